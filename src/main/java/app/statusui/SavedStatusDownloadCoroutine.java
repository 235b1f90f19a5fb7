/*
 * Reports the outcome of a download on a StatusViewerFragment. A true downloaded flag marks the
 * model as downloaded and fires StatusActions.onPermissionRequest when that callback is set. A
 * false flag shows an already-downloaded snackbar in the host activity's banner layout. After
 * either branch, it hides the fragment's loading layout and cancels its progress animation, and no
 * suspending call occurs anywhere in the body.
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

@DebugMetadata(c = "statussaver.statusdownloader.videodownloader.wastatus.ui.fragments.newvarient.SavedBusinessStatusesFragmentX$initRecyclerView$4$1$2$1$1", f = "SavedBusinessStatusesFragmentX.kt", l = {}, m = "invokeSuspend")
public final class SavedStatusDownloadCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    // Captured inputs that create copies into each fresh instance: the outcome flag, the model to
    // update and the fragment whose views change.
    public final boolean $downloaded;
    public final WhatsappStatusModel $model;
    public final StatusViewerFragment $fragment;

    public SavedStatusDownloadCoroutine(boolean downloaded, WhatsappStatusModel $receiver, StatusViewerFragment $receiver2, Continuation<? super SavedStatusDownloadCoroutine> $completion) {
    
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
            // mContext is cast directly to MainActivityB, so the false branch requires the
            // fragment to be hosted by that activity. A null banner layout only skips the
            // snackbar.
            Context mContext = this.$fragment.mContext;
            ConstraintLayout constraintLayout = ((MainActivityB) mContext).getBinding().bannerLayout;
            if (constraintLayout != null) {
                String string = this.$fragment.getString(R.string.already_downloaded);
                AppUiUtilsKt.showSnackbar(0, constraintLayout, string);
            }
        }
        // This runs after both branches, so the loading layout never stays visible
        // after this coroutine.
        this.$fragment.mainStatusBinding.clLoadingLayout.setVisibility(View.GONE);
        this.$fragment.mainStatusBinding.progressAnimation.cancelAnimation();
        return Unit.INSTANCE;
    
    }
    
    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> $completion) {
        // Returns a new instance carrying the same captured values and the given completion; the
        // value argument is unused.
        return (Continuation<Unit>) (Continuation) new SavedStatusDownloadCoroutine(this.$downloaded, this.$model, this.$fragment, (Continuation) $completion);
    }
    
    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        // Starts a fresh copy and runs its body immediately, with Unit as the result.
        return ((SavedStatusDownloadCoroutine) (Object) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
