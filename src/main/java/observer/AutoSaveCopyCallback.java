/*
 * Callback that takes a copy's Boolean result on the document-URI auto-save path. On success it
 * calls StatusActions.onDenyClick for the Business WhatsApp folder when Analytics.isNewVariant is
 * false, and onAllowClick otherwise.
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

public final class AutoSaveCopyCallback extends Lambda implements Function1 {
    public final StatusObserver this$0;
    public final String $fileName;

    public AutoSaveCopyCallback(String fileName, StatusObserver observer) {
        super(1);
        this.this$0 = observer;
        this.$fileName = fileName;
    }

    @Override
    public final Object invoke(Object v) {
        // The argument is unboxed, so it must be a non-null Boolean. On false neither callback
        // runs.
        if ((Boolean) v) {
            if (Intrinsics.areEqual(this.this$0.folderPath, "/storage/emulated/0/Download/StatusSaverPlay/BusinessWhatsApp") &&
                    !Analytics.isNewVariant) {
                Function0<Unit> function01 = StatusActions.onDenyClick;
                if (function01 != null) {
                    function01.invoke();
                }
            } else {
                Function0<Unit> function02 = StatusActions.onAllowClick;
                if (function02 != null) {
                    function02.invoke();
                }
            }
        }
        // This line is logged after the branch and also when the copy failed.
        Log.d("copyFile", "onCopySuccess " + this.$fileName);
        return Unit.INSTANCE;
    }
}
