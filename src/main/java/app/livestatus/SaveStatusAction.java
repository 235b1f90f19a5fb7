/*
 * Handles the download tap on a status. Given the item's ImageView and its WhatsappStatusModel, it
 * logs a "status_saved" analytics event, switches the icon to the saved drawable straight away,
 * and launches SaveStatusDownloadCoroutine on the IO dispatcher to perform the save. The
 * fragment's mContext must be set before invoke. The fragment must also be a
 * SavedStatusesFragment, because it is cast to one when the coroutine is built.
 */
package app.livestatus;

import fragments.StatusListFragment;
import android.content.Context;
import android.widget.ImageView;

import parcel.Analytics;
import statussaver.statusdownloader.videodownloader.wastatus.R;
import statussaver.statusdownloader.videodownloader.wastatus.utils.WhatsappStatusModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import androidx.core.content.ContextCompat;
import app.utils.CoroutineUtils;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

public final class SaveStatusAction extends Lambda<Unit> implements Function2<Object, Object, Unit> {
    public final StatusListFragment fragment;

    @Override
    public final Unit invoke(Object obj, Object obj2) {
        ImageView imageView = (ImageView) obj;
        WhatsappStatusModel whatsappStatusModel = (WhatsappStatusModel) obj2;
        Intrinsics.checkNotNullParameter(imageView, "downloadImg");
        Intrinsics.checkNotNullParameter(whatsappStatusModel, "waStatusModel");
        Context context = this.fragment.mContext;
        if (context == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mContext");
            throw null;
        }
        Analytics.logEvent(context, "status_saved");
        Context context2 = this.fragment.mContext;
        if (context2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mContext");
            throw null;
        }
        // The icon changes before the background save is launched, so the icon does not wait for
        // the save to finish.
        imageView.setImageDrawable(ContextCompat.getDrawable(context2, R.drawable.ic_saved_circle_icon));
        // Save the status file in the background.
        CoroutineUtils.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), null, new SaveStatusDownloadCoroutine(whatsappStatusModel, (SavedStatusesFragment) this.fragment, null), 3);
        return Unit.INSTANCE;
    }

    public SaveStatusAction(StatusListFragment statusListFragment) {
        super(2);
        this.fragment = statusListFragment;
    }
}
