/*
 * Coroutine body that finds a local file path for one status model and copies that file into the
 * save folder of the model's status type. A model path is used when present. Otherwise the model's
 * Uri is turned into a File through FileUtils.getFileFromUri with the fragment's mContext. When a
 * path is found, StatusActions.copyFile runs with a StatusCopyCallback that receives the outcome.
 * When none is found, the fragment's loading layout is hidden and its progress animation
 * cancelled. Each launch runs the body once, through invoke, create and invokeSuspend.
 */
package app.statusui;

import android.content.Context;
import android.net.Uri;
import android.util.Log;
import android.view.View;

import java.io.File;

import app.ui.binding.StatusFragmentBinding;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import statussaver.statusdownloader.videodownloader.wastatus.utils.WhatsappStatusModel;
import app.dialogs.FileUtils;
import app.dialogs.StatusActions;
import app.utils.CoroutineUtils;
import kotlin.coroutines.jvm.internal.SuspendLambda;

@DebugMetadata(c = "statussaver.statusdownloader.videodownloader.wastatus.ui.fragments.newvarient.SavedBusinessStatusesFragmentX$initRecyclerView$4$1", f = "SavedBusinessStatusesFragmentX.kt", l = {}, m = "invokeSuspend")
public final class StatusCopyCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final /* synthetic */ WhatsappStatusModel $model;
    public final /* synthetic */ StatusViewerFragment this$0;
    // Holds the CoroutineScope that create passes in, read back at the start of invokeSuspend.
    public Object L$0;

    public StatusCopyCoroutine(WhatsappStatusModel whatsappStatusModel, StatusViewerFragment statusViewerFragment, Continuation<? super StatusCopyCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.this$0 = statusViewerFragment;
        this.$model = whatsappStatusModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((StatusCopyCoroutine) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Each create builds a new instance with the same model and fragment and stores the scope
        // in L$0. So invoke always starts the body on a separate object from its initial state.
        StatusCopyCoroutine statusCopyCoroutine = new StatusCopyCoroutine(this.$model, this.this$0, (Continuation) continuation);
        statusCopyCoroutine.L$0 = obj;
        return (Continuation<Unit>) (Continuation) statusCopyCoroutine;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        String str;
        CoroutineUtils.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.L$0;
        // Path wins over Uri, and a model with neither leaves str null and goes straight to the
        // hide branch.
        if (this.$model.getPath() != null) {
            str = this.$model.getPath();
        } else if (this.$model.getUri() != null) {
            Uri uri = this.$model.getUri();
            if (uri != null) {
                StatusViewerFragment statusViewerFragment = this.this$0;
                // str is cleared before the try, so a SecurityException from the lookup leaves it
                // null and the hide branch runs. getFileFromUri returning null ends the same way.
                str = null;
                try {
                    Context context = statusViewerFragment.mContext;
                    // An unset mContext throws UninitializedPropertyAccessException. The catch
                    // takes only SecurityException, so that exception leaves the coroutine.
                    if (context == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mContext");
                        throw null;
                    }
                    File fileFromUri = FileUtils.getFileFromUri(context, uri);
                    str = fileFromUri != null ? fileFromUri.getAbsolutePath() : null;
                    Unit unit = Unit.INSTANCE;
                } catch (SecurityException e) {
                    Log.d("TAG", "initRecyclerView: " + e.getMessage());
                }
            } else {
                str = null;
            }
        } else {
            str = null;
        }
        if (str != null) {
            StatusViewerFragment statusViewerFragment2 = this.this$0;
            Context context2 = statusViewerFragment2.mContext;
            if (context2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mContext");
                throw null;
            }
            // The source is the resolved file, and the target is a File built from the model's
            // status type save path. The callback is told whether the copy succeeded and then
            // hands the result to its own coroutine.
            StatusActions.copyFile(context2, new File(str), new File(this.$model.getStatusType().getSavePath()), new StatusCopyCallback(this.$model, statusViewerFragment2));
            Unit unit2 = Unit.INSTANCE;
        }
        // No file was resolved, so no copy runs and no callback fires. The loading layout is
        // hidden here instead.
        if (str == null) {
            StatusFragmentBinding statusFragmentBinding = this.this$0.mainStatusBinding;
            if (statusFragmentBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mainStatusBinding");
                throw null;
            }
            statusFragmentBinding.loadingLayout.setVisibility(View.GONE);
            StatusFragmentBinding statusFragmentBinding2 = this.this$0.mainStatusBinding;
            if (statusFragmentBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mainStatusBinding");
                throw null;
            }
            statusFragmentBinding2.progressAnimation.cancelAnimation();
        }
        return Unit.INSTANCE;
    }
}
