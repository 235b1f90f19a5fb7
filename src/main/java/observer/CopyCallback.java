/*
 * Callback that takes a copy's Boolean result on the direct-file auto-save path. It picks between
 * the onDenyClick and onAllowClick hooks by the same rule as AutoSaveCopyCallback.
 */
package observer;

import android.util.Log;

import parcel.Analytics;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.dialogs.StatusActions;

public final class CopyCallback extends Lambda implements Function1 {
    public final String $fileName;
    public final StatusObserver this$0;

    public CopyCallback(String fileName, StatusObserver observer) {
        super(1);
        this.$fileName = fileName;
        this.this$0 = observer;
    }

    @Override
    public final Object invoke(Object v) {
        boolean success = (Boolean) v;
        // Logged before the result is checked, so a failed copy is logged here as well.
        Log.d("copyFile", "onCopySuccess " + this.$fileName);
        // A failed copy returns Unit without calling either hook.
        if (success) {
            if (Intrinsics.areEqual(this.this$0.folderPath, "/storage/emulated/0/Download/StatusSaverPlay/BusinessWhatsApp") && !Analytics.isNewVariant) {
                Function0<Unit> function02 = StatusActions.onDenyClick;
                if (function02 != null) {
                    function02.invoke();
                }
            } else {
                Function0<Unit> function03 = StatusActions.onAllowClick;
                if (function03 != null) {
                    function03.invoke();
                }
            }
        }
        return Unit.INSTANCE;
    }
}
