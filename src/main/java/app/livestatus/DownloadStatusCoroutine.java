/*
 * A suspend block that runs after a status save check on the live-status screen and carries a
 * flag, the status model and the fragment. When the flag is set, it marks the model downloaded and
 * runs StatusActions.onStop. When the flag is clear, it shows the already_downloaded string in a
 * snackbar on MainActivityA's root layout. Either way it hides the fragment's loading view, so it
 * has to run on the main thread like any Android view change.
 */
package app.livestatus;
import kotlin.jvm.functions.Function2;

import android.content.Context;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.dialogs.AppUiUtilsKt;
import app.dialogs.StatusActions;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import functional.BinaryFunction;
import kotlin.jvm.functions.Function0;
import app.utils.CoroutineUtils;
import kotlin.jvm.internal.Intrinsics;
import statussaver.statusdownloader.videodownloader.wastatus.ui.main.MainActivityA;
import statussaver.statusdownloader.videodownloader.wastatus.utils.WhatsappStatusModel;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

@DebugMetadata(c = "statussaver.statusdownloader.videodownloader.wastatus.ui.fragments.LiveStatusFragment$initRecyclerView$4$1$2$1$1", f = "LiveStatusFragment.kt", l = {}, m = "invokeSuspend")
public final class DownloadStatusCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    // These are the values captured when the block was built: the flag that picks the branch, the
    // model that may be marked downloaded, and the fragment whose context, strings and views are
    // used.
    public final boolean $alreadySaved;
    public final WhatsappStatusModel $model;
    public final LiveStatusFragment this$0;

    public DownloadStatusCoroutine(boolean z, WhatsappStatusModel whatsappStatusModel, LiveStatusFragment liveStatusFragment, Continuation<? super DownloadStatusCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.$alreadySaved = z;
        this.$model = whatsappStatusModel;
        this.this$0 = liveStatusFragment;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // create builds a fresh instance with the same captured values and the given continuation,
        // so each run gets its own state.
        return (Continuation<Unit>) (Continuation) new DownloadStatusCoroutine(this.$alreadySaved, this.$model, this.this$0, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // invoke runs the body at once with Unit as the resume value; the body has no suspension
        // points, so it finishes within this call.
        return ((DownloadStatusCoroutine) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineUtils.throwOnFailure(obj);
        if (this.$alreadySaved) {
            // setDownloaded(true) changes only the in-memory model passed in.
            this.$model.setDownloaded(true);
            Function0<Unit> function02 = StatusActions.onStop;
            if (function02 != null) {
                function02.invoke();
            }
        } else {
            Context context = this.this$0.mContext;
            // mContext must be set and must be a MainActivityA; otherwise the call throws.
            if (context != null) {
                ConstraintLayout constraintLayout = ((MainActivityA) context).getBinding().rootLayout;
                if (constraintLayout != null) {
                    String string = this.this$0.getString(statussaver.statusdownloader.videodownloader.wastatus.R.string.already_downloaded);
                    // The message is taken from the fragment's string resources, so the fragment
                    // must be attached when this runs.
                    Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.already_downloaded)");
                    AppUiUtilsKt.showSnackbar(0, constraintLayout, string);
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("mContext");
                throw null;
            }
        }
        // Hides the loading view on both branches.
        this.this$0.getMainStatusBinding().loadingView.setVisibility(View.GONE);
        return Unit.INSTANCE;
    }
}
