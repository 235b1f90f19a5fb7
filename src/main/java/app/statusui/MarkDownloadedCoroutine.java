/*
 * Reports the result of a download attempt on a LiveStatusFragment. When downloaded is true, it
 * flags the model as downloaded and fires the shared StatusActions.onPermissionRequest callback if
 * one is set. Otherwise it shows an already-downloaded snackbar on the host activity's banner
 * layout. Either way, it then hides the fragment's loading layout and cancels its lottieView
 * animation. The body contains no suspending calls, so invokeSuspend finishes in a single pass.
 */
package app.statusui;

import android.content.Context;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.dialogs.AppUiUtilsKt;
import app.dialogs.StatusActions;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import statussaver.statusdownloader.videodownloader.wastatus.R;
import statussaver.statusdownloader.videodownloader.wastatus.ui.fragments.newvarient.MainActivityB;
import statussaver.statusdownloader.videodownloader.wastatus.utils.WhatsappStatusModel;

@DebugMetadata(c = "statussaver.statusdownloader.videodownloader.wastatus.ui.fragments.newvarient.LiveBusinessStatusFragmentX$initRecyclerView$5$2$2$1$1", f = "LiveBusinessStatusFragmentX.kt", l = {}, m = "invokeSuspend")
public final class MarkDownloadedCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    // Captured inputs: the outcome flag, the model to update and the fragment whose views change.
    // create copies all three into each fresh instance.
    public final boolean $downloaded;
    public final WhatsappStatusModel $model;
    public final LiveStatusFragment $fragment;

    public MarkDownloadedCoroutine(boolean downloaded, WhatsappStatusModel $receiver, LiveStatusFragment $receiver2, Continuation<? super MarkDownloadedCoroutine> $completion) {
    
        super(2, (Continuation) $completion);
        this.$downloaded = downloaded;
        this.$model = $receiver;
        this.$fragment = $receiver2;
    }
    
    @Override
    public final Object invokeSuspend(Object $result) {
        if (this.$downloaded) {
            this.$model.setDownloaded(true);
            Function0<Unit> function0 = StatusActions.onPermissionRequest;
            if (function0 != null) {
                function0.invoke();
            }
        } else {
            MainActivityB mainActivityB = null;
            Context context = this.$fragment.context;
            // The snackbar appears only when the fragment's context is a MainActivityB and its
            // banner layout is not null. Any other host skips it silently and goes straight to
            // hiding the loading views.
            if (context instanceof MainActivityB) {
                mainActivityB = (MainActivityB) context;
            }
            MainActivityB mainActivity = mainActivityB;
            if (mainActivity != null) {
                ConstraintLayout constraintLayout = mainActivity.getBinding().bannerLayout;
                if (constraintLayout != null) {
                    String string = this.$fragment.getString(R.string.already_downloaded);
                    AppUiUtilsKt.showSnackbar(0, constraintLayout, string);
                }
            }
        }
        // This runs after both branches, so the loading layout is hidden whatever
        // the outcome.
        this.$fragment.mainStatusBinding.loadingLayout.setVisibility(View.GONE);
        this.$fragment.mainStatusBinding.lottieView.cancelAnimation();
        return Unit.INSTANCE;
    
    }
    
    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> $completion) {
        // Builds a new instance that carries the same captured values and the supplied completion.
        // The value argument is not used.
        return (Continuation<Unit>) (Continuation) new MarkDownloadedCoroutine(this.$downloaded, this.$model, this.$fragment, (Continuation) $completion);
    }
    
    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        // Creates a fresh instance and runs its body at once, with Unit as the resumed result, so
        // no state carries over between invocations.
        return ((MarkDownloadedCoroutine) (Object) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
