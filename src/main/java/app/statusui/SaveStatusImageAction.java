/*
 * Handles the save tap on a status. It logs a status_saved analytics event with the fragment's
 * context, swaps the tapped image to the saved icon, and starts a StatusCopyCoroutine for the
 * model on an IO-dispatcher scope. The icon is changed before the copy starts, so it already shows
 * as saved while the copy is running.
 */
package app.statusui;

import android.content.Context;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import parcel.Analytics;
import statussaver.statusdownloader.videodownloader.wastatus.R;
import statussaver.statusdownloader.videodownloader.wastatus.utils.WhatsappStatusModel;
import app.utils.CoroutineUtils;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

public final class SaveStatusImageAction extends Lambda implements Function2 {
    public final StatusViewerFragment fragment;

    public SaveStatusImageAction(StatusViewerFragment statusViewerFragment) {
        super(2);
        this.fragment = statusViewerFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ImageView downloadImg = (ImageView) obj;
        WhatsappStatusModel waStatusModel = (WhatsappStatusModel) obj2;
        // Both arguments are cast first, so a wrong type fails with ClassCastException and a null
        // fails these checks.
        Intrinsics.checkNotNullParameter(downloadImg, "downloadImg");
        Intrinsics.checkNotNullParameter(waStatusModel, "waStatusModel");
        Context context = this.fragment.context;
        if (context == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mContext");
            throw null;
        } else {
            Analytics.logEvent(context, "status_saved");
            // The context is read again before getDrawable, and a null here throws just like the
            // first read did.
            Context context2 = this.fragment.context;
            if (context2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mContext");
                throw null;
            } else {
                downloadImg.setImageDrawable(ContextCompat.getDrawable(context2, R.drawable.ic_saved_circle_icon));
                // The scope is created here on Dispatchers.IO rather than taken from the fragment,
                // so cancelling the fragment's own scopes does not reach this job. The null and 3
                // are passed to launch as given.
                CoroutineUtils.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), null, new StatusCopyCoroutine(waStatusModel, this.fragment, null), 3);
                return Unit.INSTANCE;
            }
        }
    }
}
