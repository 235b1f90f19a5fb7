/*
 * Handler for a save tap on a live status. It logs a status_saved event, switches the tapped
 * download icon to the saved drawable, and launches a LiveStatusPathResolver on the IO dispatcher
 * in the fragment's lifecycle scope, passing the status model and fragment.
 */
package app.livestatus;

import android.content.Context;
import android.widget.ImageView;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import androidx.core.content.ContextCompat;
import functional.BinaryFunction;
import kotlinx.coroutines.Dispatchers;
import parcel.Analytics;
import kotlin.Unit;
import statussaver.statusdownloader.videodownloader.wastatus.R;
import statussaver.statusdownloader.videodownloader.wastatus.utils.WhatsappStatusModel;
import app.utils.CoroutineUtils;

public final class SaveStatusAction2 extends Lambda<Unit> implements BinaryFunction<Object, Object, Unit> {
    public final LiveStatusFragment owner;

    public SaveStatusAction2(LiveStatusFragment owner) {
        super(2);
        this.owner = owner;
    }

    @Override
    public final Unit invoke(Object obj, Object obj2) {
        ImageView downloadImg = (ImageView) obj;
        WhatsappStatusModel waStatusModel = (WhatsappStatusModel) obj2;
        Intrinsics.checkNotNullParameter(downloadImg, "downloadImg");
        Intrinsics.checkNotNullParameter(waStatusModel, "waStatusModel");
        Context context = this.owner.mContext;
        // mContext must be set, or the method throws before logging anything. The icon changes
        // before the background job starts, so it shows as saved while that job is still running.
        if (context != null) {
            Analytics.logEvent(context, "status_saved");
            Context context2 = this.owner.mContext;
            if (context2 != null) {
                downloadImg.setImageDrawable(ContextCompat.getDrawable(context2, R.drawable.ic_saved_circle_icon));
                // The trailing 2 is passed to the launch helper as given. The job runs off the
                // main thread.
                CoroutineUtils.launch(Analytics.getLifecycleScope(this.owner), Dispatchers.getIO(), new LiveStatusPathResolver(waStatusModel, this.owner, null), 2);
                return Unit.INSTANCE;
            }
            // These throws are reached only when mContext is null at the second read or the first
            // read respectively.
            Intrinsics.throwUninitializedPropertyAccessException("mContext");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mContext");
        throw null;
    }
}
