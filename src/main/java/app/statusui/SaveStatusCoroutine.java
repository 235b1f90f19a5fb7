/*
 * Background step of saving a status. It resolves a filesystem path for the captured
 * WhatsappStatusModel and copies that file into the save directory of the model's status type.
 * SavedIconBinder launches it on the IO dispatcher, and StatusActions.copyFile reports the outcome
 * through a SaveStatusCallback, which moves the follow-up to the main dispatcher. When no path can
 * be resolved, the fragment's loading layout is hidden and its progress animation cancelled
 * instead.
 */
package app.statusui;

import android.content.Context;
import android.net.Uri;
import android.util.Log;
import android.view.View;

import java.io.File;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

import app.dialogs.FileUtils;
import app.dialogs.StatusActions;
import app.ui.binding.StatusFragmentBinding;
import statussaver.statusdownloader.videodownloader.wastatus.utils.WhatsappStatusModel;

@DebugMetadata(c = "statussaver.statusdownloader.videodownloader.wastatus.ui.fragments.newvarient.SavedStatusesFragmentX$initRecyclerView$3$2", f = "SavedStatusesFragmentX.kt", l = {}, m = "invokeSuspend")
public final class SaveStatusCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SavedStatusesFragment this$0;
    public final WhatsappStatusModel $waStatusModel;

    public SaveStatusCoroutine(SavedStatusesFragment fragment, WhatsappStatusModel model, Continuation<? super SaveStatusCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.this$0 = fragment;
        this.$waStatusModel = model;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new SaveStatusCoroutine(this.this$0, this.$waStatusModel, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SaveStatusCoroutine) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        String nPath;
        ResultKt.throwOnFailure(obj);
        Context it = this.this$0.context;
        // With a null fragment context nothing happens at all, not even hiding the loading layout.
        if (it != null) {
            WhatsappStatusModel it2 = this.$waStatusModel;
            // Paths are tried in order: first the model's own path, then a File derived from its
            // Uri through FileUtils.getFileFromUri. For example, a model with only a content Uri
            // reaches the try block.
            if (it2.getPath() != null) {
                nPath = it2.getPath();
            } else if (it2.getUri() != null) {
                Uri uri = it2.getUri();
                if (uri != null) {
                    nPath = null;
                    try {
                        File fileFromUri = FileUtils.getFileFromUri(it, uri);
                        String str = null;
                        // A null File from getFileFromUri also leaves nPath null.
                        if (fileFromUri != null) {
                            str = fileFromUri.getAbsolutePath();
                        }
                        nPath = str;
                    } catch (SecurityException e) {
                        Log.d("TAG", Intrinsics.stringPlus("initRecyclerView: ", e.getMessage()));
                    }
                } else {
                    nPath = null;
                }
            } else {
                nPath = null;
            }
            Unit unit = null;
            if (nPath != null) {
                // The source is the resolved path and the destination is the status type's save
                // path as a File. The callback receives the copy's Boolean result.
                StatusActions.copyFile(it, new File(nPath), new File(it2.getStatusType().getSavePath()), new SaveStatusCallback(it2, this.this$0, it));
                unit = Unit.INSTANCE;
            }
            // unit stays null only when no path was found, so the loading layout is cleared only
            // in that case; on the copy path this coroutine leaves it as it is.
            if (unit == null) {
                // Each binding read throws UninitializedPropertyAccessException if the fragment's
                // binding was never assigned.
                StatusFragmentBinding statusFragmentBinding = this.this$0.binding;
                if (statusFragmentBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mainStatusBinding");
                    throw null;
                }
                statusFragmentBinding.loadingLayout.setVisibility(View.GONE);
                StatusFragmentBinding statusFragmentBinding2 = this.this$0.binding;
                if (statusFragmentBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mainStatusBinding");
                    throw null;
                }
                statusFragmentBinding2.progressAnimation.cancelAnimation();
            }
        }
        return Unit.INSTANCE;
    }
}
