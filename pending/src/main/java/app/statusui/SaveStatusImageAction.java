package app.statusui;

import android.content.Context;
import android.widget.ImageView;

import functional.Function2;
import kotlinbase.Unit;
import kotlinjvm.Intrinsics;
import kotlinjvm.Lambda;
import parcel.Analytics;
import statussaver.statusdownloader.videodownloader.wastatus.R;
import statussaver.statusdownloader.videodownloader.wastatus.utils.WhatsappStatusModel;

/**
 * Save action for one status: takes the download ImageView and the model, logs "status_saved",
 * shows the saved icon and starts StatusCopyCoroutine.
 */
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
        Intrinsics.checkNotNullParameter(downloadImg, "downloadImg");
        Intrinsics.checkNotNullParameter(waStatusModel, "waStatusModel");
        Context context = this.fragment.context;
        // The context is read twice and must be non-null both times, otherwise this throws.
        if (context == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mContext");
            throw null;
        } else {
            Analytics.logEvent(context, "status_saved");
            Context context2 = this.fragment.context;
            if (context2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mContext");
                throw null;
            } else {
                // The saved icon is set before the copy coroutine is launched. The icon is not
                // tied to how that copy turns out.
                downloadImg.setImageDrawable(e0.a_2.c_2.b(context2, R.drawable.ic_saved_circle_icon));
                y9.b_2.P(ic.b0_2.a(ic.m0_2.b), null, new StatusCopyCoroutine(waStatusModel, this.fragment, null), 3);
                return Unit.INSTANCE;
            }
        }
    }
}
