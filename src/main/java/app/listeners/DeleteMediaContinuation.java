/*
 * Coroutine body that runs once deletion of the media shown in ImageViewerActivity is confirmed.
 * It removes the cached copy from the deleted-media folder, optionally starts a DeleteFileTask for
 * the gallery file and starts a DeleteMediaTask on the view model for the entity. It then fires a
 * shared hook, shows a snackbar, closes the sheet and finishes the activity half a second later.
 * The body has no suspension point and the two launched tasks run on their own, so invokeSuspend
 * returns without waiting for them.
 */
package app.listeners;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.io.File;

import app.dialogs.AppUiUtilsKt;
import app.dialogs.StatusActions;
import app.statuses.DeleteMediaTask;
import app.statuses.WhatsappMediaViewModel;
import app.ui.binding.StatusViewerBaseBinding;
import statussaver.statusdownloader.videodownloader.wastatus.R;
import statussaver.statusdownloader.videodownloader.wastatus.database.media.MediaEntity;
import statussaver.statusdownloader.videodownloader.wastatus.ui.activities.ImageViewerActivity;
import app.utils.CoroutineUtils;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import parcel.Analytics;

/* compiled from: ImageViewerActivity.kt */
@DebugMetadata(c = "statussaver.statusdownloader.videodownloader.wastatus.ui.activities.ImageViewerActivity$showDeleteItemsDialog$4$1$1", f = "ImageViewerActivity.kt", l = {}, m = "invokeSuspend")
public final class DeleteMediaContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    // The fields below hold the values captured at construction; create copies all five into each
    // new instance.
    public final File $file;
    public final Ref.BooleanRef $isDeleteFromGalleryChecked;
    public final MediaEntity $mediaEntity;
    public final BottomSheetDialog $sheetDialog;
    public final ImageViewerActivity this$0;

    public DeleteMediaContinuation(ImageViewerActivity imageViewerActivity, Ref.BooleanRef booleanRef, File file, MediaEntity mediaEntity, BottomSheetDialog sheetDialog, Continuation<? super DeleteMediaContinuation> continuation) {
        super(2, (Continuation) continuation);
        this.this$0 = imageViewerActivity;
        this.$isDeleteFromGalleryChecked = booleanRef;
        this.$file = file;
        this.$mediaEntity = mediaEntity;
        this.$sheetDialog = sheetDialog;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        String name;
        File file;
        CoroutineUtils.throwOnFailure(obj);
        // The cached file name comes from the activity's current media field, not from
        // $mediaEntity; a null media or a null name skips the cache delete.
        MediaEntity mediaEntity = this.this$0.media;
        if (mediaEntity == null || (name = mediaEntity.getName()) == null) {
            file = null;
        } else {
            ImageViewerActivity imageViewerActivity = this.this$0;
            file = new File(AppUiUtilsKt.getDeletedMediaPath(imageViewerActivity), name);
        }
        // delete() returns false for a missing file, so the log line appears only when a file was
        // actually removed.
        if (file != null && file.delete()) {
            Log.i("TAG", "showDeleteDialog: else deleted from cache");
        }
        // The gallery file is removed only when the toggle flag is true at the moment this body
        // runs and the file still exists.
        if (this.$isDeleteFromGalleryChecked.element) {
            File file2 = this.$file;
            if (file2 != null && file2.exists()) {
                ImageViewerActivity imageViewerActivity2 = this.this$0;
                File file3 = this.$file;
                imageViewerActivity2.getClass();
                CoroutineUtils.launch(Analytics.getLifecycleScope(imageViewerActivity2), null, new DeleteFileTask(file3, null), 3);
            }
        }
        // The entity delete is launched in the view model's scope, so its lifetime follows the
        // view model and not the lifecycle scope used for the file delete above.
        WhatsappMediaViewModel viewModel = (WhatsappMediaViewModel) this.this$0.viewModelLazy.getValue();
        MediaEntity media = this.$mediaEntity;
        viewModel.getClass();
        Intrinsics.checkNotNullParameter(media, "media");
        CoroutineUtils.launch(CoroutineUtils.viewModelScope(viewModel), null, new DeleteMediaTask(viewModel, media, null), 3);
        // StatusActions.onRetry is a shared static hook; it runs only when some screen has set it.
        Function0<Unit> onRetry = StatusActions.onRetry;
        if (onRetry != null) {
            onRetry.invoke();
        }
        StatusViewerBaseBinding statusViewerBaseBinding = this.this$0.binding;
        if (statusViewerBaseBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        View view = statusViewerBaseBinding.snackBar;
        Intrinsics.checkNotNullExpressionValue(view, "binding.vSnack");
        String string = this.this$0.getString(R.string.media_file_deleted);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.media_file_deleted)");
        AppUiUtilsKt.showSnackbar(0, view, string);
        this.$sheetDialog.dismiss();
        ImageViewerActivity imageViewerActivity3 = this.this$0;
        Runnable finishTask = imageViewerActivity3::finish;
        // finish is posted to the main looper with a 500 ms delay, so the snackbar and dismissal
        // come first, and finish runs on the main thread whatever thread this body ran on.
        new Handler(Looper.getMainLooper()).postDelayed(finishTask, 500L);
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new DeleteMediaContinuation(this.this$0, this.$isDeleteFromGalleryChecked, this.$file, this.$mediaEntity, this.$sheetDialog, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((DeleteMediaContinuation) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}
