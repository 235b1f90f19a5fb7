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

/* compiled from: ImageViewerActivity.kt */
@vb.e_2(c = "statussaver.statusdownloader.videodownloader.wastatus.ui.activities.ImageViewerActivity$showDeleteItemsDialog$4$1$1", f = "ImageViewerActivity.kt", l = {}, m = "invokeSuspend")
public final class DeleteMediaContinuation extends vb.h_2 implements ac.p_2 {
    public final File $file;
    public final bc.o_2 $isDeleteFromGalleryChecked;
    public final MediaEntity $mediaEntity;
    public final BottomSheetDialog $sheetDialog;
    public final ImageViewerActivity this$0;

    public DeleteMediaContinuation(ImageViewerActivity imageViewerActivity, bc.o_2 booleanRef, File file, MediaEntity mediaEntity, BottomSheetDialog sheetDialog, tb.d_2<? super DeleteMediaContinuation> continuation) {
        super(continuation);
        this.this$0 = imageViewerActivity;
        this.$isDeleteFromGalleryChecked = booleanRef;
        this.$file = file;
        this.$mediaEntity = mediaEntity;
        this.$sheetDialog = sheetDialog;
    }

    @Override
    public final Object l(Object obj) {
        String name;
        File file;
        y9.b_2.g0(obj);
        MediaEntity mediaEntity = this.this$0.media;
        if (mediaEntity == null || (name = mediaEntity.getName()) == null) {
            file = null;
        } else {
            ImageViewerActivity imageViewerActivity = this.this$0;
            file = new File(AppUiUtilsKt.getDeletedMediaPath(imageViewerActivity), name);
        }
        if (file != null && file.delete()) {
            Log.i("TAG", "showDeleteDialog: else deleted from cache");
        }
        if (this.$isDeleteFromGalleryChecked.p) {
            File file2 = this.$file;
            if (file2 != null && file2.exists()) {
                ImageViewerActivity imageViewerActivity2 = this.this$0;
                File file3 = this.$file;
                imageViewerActivity2.getClass();
                y9.b_2.P(a8.b_2.t(imageViewerActivity2), null, new DeleteFileTask(file3, null), 3);
            }
        }
        WhatsappMediaViewModel viewModel = (WhatsappMediaViewModel) this.this$0.viewModelLazy.getValue();
        MediaEntity media = this.$mediaEntity;
        viewModel.getClass();
        bc.j_2.e(media, "media");
        y9.b_2.P(y9.b_2.G(viewModel), null, new DeleteMediaTask(viewModel, media, null), 3);
        ac.a_2<qb.j_2> onRetry = StatusActions.onRetry;
        if (onRetry != null) {
            onRetry.a();
        }
        StatusViewerBaseBinding statusViewerBaseBinding = this.this$0.binding;
        if (statusViewerBaseBinding == null) {
            bc.j_2.j("binding");
            throw null;
        }
        View view = statusViewerBaseBinding.snackBar;
        bc.j_2.d(view, "binding.vSnack");
        String string = this.this$0.getString(R.string.media_file_deleted);
        bc.j_2.d(string, "getString(R.string.media_file_deleted)");
        AppUiUtilsKt.showSnackbar(0, view, string);
        this.$sheetDialog.dismiss();
        ImageViewerActivity imageViewerActivity3 = this.this$0;
        androidx.activity.l_2 finishTask = new androidx.activity.l_2(10, imageViewerActivity3);
        new Handler(Looper.getMainLooper()).postDelayed(finishTask, 500L);
        return qb.j_2.a;
    }

    @Override
    public final tb.d_2<qb.j_2> b(Object obj, tb.d_2<?> continuation) {
        return (tb.d_2<qb.j_2>) (tb.d_2) new DeleteMediaContinuation(this.this$0, this.$isDeleteFromGalleryChecked, this.$file, this.$mediaEntity, this.$sheetDialog, (tb.d_2) continuation);
    }

    @Override
    public final Object h(Object obj, Object obj2) {
        return ((DeleteMediaContinuation) (Object) b((ic.a0) obj, (tb.d_2) obj2)).l(qb.j_2.a);
    }
}
