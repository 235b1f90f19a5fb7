/*
 * Suspend lambda that finishes a live-status save on the UI side. On success it marks the
 * WhatsappStatusModel as downloaded and fires the shared StatusActions.onStop callback. Otherwise
 * it shows an already-downloaded snackbar through the hosting MainActivityB. Either way it then
 * hides the fragment's loading layout and stops its Lottie animation.
 */
package app.statusui;

import android.content.Context;
import android.view.View;

import statussaver.statusdownloader.videodownloader.wastatus.R;
import statussaver.statusdownloader.videodownloader.wastatus.ui.fragments.newvarient.MainActivityB;
import statussaver.statusdownloader.videodownloader.wastatus.utils.WhatsappStatusModel;

import app.dialogs.AppUiUtilsKt;
import app.dialogs.StatusActions;
import app.ui.binding.HomeBindingBase;
import app.utils.CoroutineUtils;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

// Marks the status as downloaded, or reports that it already was, then hides the loading view
@DebugMetadata(c = "statussaver.statusdownloader.videodownloader.wastatus.ui.fragments.newvarient.LiveStatusFragmentX$initRecyclerView$4$1$1$2$1$1", f = "LiveStatusFragmentX.kt", l = {}, m = "invokeSuspend")
public final class LiveStatusDownloadCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    // success picks the branch in invokeSuspend; model is only touched when it is true.
    public final boolean success;
    public final WhatsappStatusModel model;
    public final LiveStatusFragment fragment;
    // The snackbar text comes from this captured context, while the host activity is looked up
    // through fragment.context when the body runs.
    public final Context context;

    public LiveStatusDownloadCoroutine(boolean success, WhatsappStatusModel model, LiveStatusFragment fragment, Context context, Continuation<? super LiveStatusDownloadCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.success = success;
        this.model = model;
        this.fragment = fragment;
        this.context = context;
    }

    @Override
    public Object invokeSuspend(Object obj) {
        // The resume value goes through CoroutineUtils.checkResult before any state changes. The
        // body has no suspending calls, so it runs straight through.
        CoroutineUtils.checkResult(obj);
        if (success) {
            model.setDownloaded(true);
            var stop = StatusActions.onStop;
            // onStop is a shared static callback that may be unset; when it is null, only the
            // model flag changes.
            if (stop != null) {
                stop.invoke();
            }
        } else {
            MainActivityB activity = null;
            var hostContext = fragment.context;
            // If the host is not a MainActivityB, or it has no snackbar layout, the failure is
            // silent, but the loading cleanup below still runs.
            if (hostContext instanceof MainActivityB) {
                activity = (MainActivityB) hostContext;
            }
            var snackLayout = activity != null ? activity.getBinding().snackbarLayout : null;
            if (snackLayout != null) {
                String alreadyDownloaded = context.getString(R.string.already_downloaded);
                Intrinsics.checkNotNullExpressionValue(alreadyDownloaded, "getString(R.string.already_downloaded)");
                AppUiUtilsKt.showSnackbar(0, snackLayout, alreadyDownloaded);
            }
        }
        HomeBindingBase viewBinding = fragment.mainStatusBinding;
        // Cleanup runs for both outcomes. An unset mainStatusBinding throws
        // UninitializedPropertyAccessException here and leaves the loading view showing.
        if (viewBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mainStatusBinding");
            throw null;
        }
        // GONE, not INVISIBLE, so the loading layout also gives up its space.
        viewBinding.loadingLayout.setVisibility(View.GONE);
        viewBinding = fragment.mainStatusBinding;
        if (viewBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mainStatusBinding");
            throw null;
        }
        viewBinding.lottieView.cancelAnimation();
        return Unit.INSTANCE;
    }

    @Override
    public Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // A new instance carries the same captured values. invoke() builds one and runs it at once
        // with the unit value.
        return (Continuation<Unit>) (Continuation) new LiveStatusDownloadCoroutine(success, model, fragment, context, (Continuation) continuation);
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        return ((LiveStatusDownloadCoroutine) (Object) create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }
}
