package app.statusui;

import android.content.Context;

import statussaver.statusdownloader.videodownloader.wastatus.R;
import statussaver.statusdownloader.videodownloader.wastatus.ui.fragments.newvarient.MainActivityB;
import statussaver.statusdownloader.videodownloader.wastatus.utils.WhatsappStatusModel;

import app.dialogs.AppUiUtilsKt;
import app.dialogs.StatusActions;
import app.ui.binding.HomeBindingBase;
import coroutines.CoroutineUtils;

// Marks the status as downloaded, or reports that it already was, then hides the loading view
@vb.e_2(c = "statussaver.statusdownloader.videodownloader.wastatus.ui.fragments.newvarient.LiveStatusFragmentX$initRecyclerView$4$1$1$2$1$1", f = "LiveStatusFragmentX.kt", l = {}, m = "invokeSuspend")
public final class LiveStatusDownloadCoroutine extends vb.h_2 implements ac.p_2 {
    public final boolean success;
    public final WhatsappStatusModel model;
    public final LiveStatusFragment fragment;
    public final Context context;

    public LiveStatusDownloadCoroutine(boolean success, WhatsappStatusModel model, LiveStatusFragment fragment, Context context, tb.d_2<? super LiveStatusDownloadCoroutine> continuation) {
        super(continuation);
        this.success = success;
        this.model = model;
        this.fragment = fragment;
        this.context = context;
    }

    @Override
    public Object l(Object obj) {
        CoroutineUtils.checkResult(obj);
        // On success the model is marked downloaded and the stop callback fires. Otherwise the
        // message shows only when the host is a MainActivityB whose binding has a snackbar layout.
        if (success) {
            model.setDownloaded(true);
            var stop = StatusActions.onStop;
            if (stop != null) {
                stop.a();
            }
        } else {
            MainActivityB activity = null;
            var hostContext = fragment.context;
            if (hostContext instanceof MainActivityB) {
                activity = (MainActivityB) hostContext;
            }
            var snackLayout = activity != null ? activity.getBinding().snackbarLayout : null;
            if (snackLayout != null) {
                String alreadyDownloaded = context.getString(R.string.already_downloaded);
                bc.j_2.d(alreadyDownloaded, "getString(R.string.already_downloaded)");
                AppUiUtilsKt.showSnackbar(0, snackLayout, alreadyDownloaded);
            }
        }
        // The loading view is hidden on both paths. A null binding throws only after the flag or
        // the snackbar has already been handled.
        HomeBindingBase viewBinding = fragment.mainStatusBinding;
        if (viewBinding == null) {
            bc.j_2.j("mainStatusBinding");
            throw null;
        }
        // 8 is View.GONE, so the loading layout also gives up its space.
        viewBinding.loadingLayout.setVisibility(8);
        viewBinding = fragment.mainStatusBinding;
        if (viewBinding == null) {
            bc.j_2.j("mainStatusBinding");
            throw null;
        }
        viewBinding.lottieView.e();
        return qb.j_2.a;
    }

    @Override
    public tb.d_2<qb.j_2> b(Object obj, tb.d_2<?> continuation) {
        // A new instance carries the same captured values. h() builds one and runs it at once with
        // the unit value.
        return (tb.d_2<qb.j_2>) (tb.d_2) new LiveStatusDownloadCoroutine(success, model, fragment, context, (tb.d_2) continuation);
    }

    @Override
    public Object h(Object p1, Object p2) {
        return ((LiveStatusDownloadCoroutine) b(p1, (tb.d_2) p2)).l(qb.j_2.a);
    }
}
