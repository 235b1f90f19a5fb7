/*
 * Builds and shows the delete confirmation bottom sheet for the media in the image viewer. The
 * decision is shared through a BooleanRef: the gallery toggle on the icon flips it, and the OK
 * handler reads it when pressed. The extra delete-from-gallery row is shown only when a copy with
 * the media's name exists in the deleted-media folder. The sheet opens fully expanded, and OK and
 * Cancel get their handlers before show is called.
 */
package app.listeners;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.io.File;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import statussaver.statusdownloader.videodownloader.wastatus.R;
import statussaver.statusdownloader.videodownloader.wastatus.database.media.MediaEntity;
import statussaver.statusdownloader.videodownloader.wastatus.ui.activities.ImageViewerActivity;
import app.utils.CoroutineUtils;
import kotlin.jvm.internal.Ref;

/* compiled from: ImageViewerActivity.kt */
@DebugMetadata(c = "statussaver.statusdownloader.videodownloader.wastatus.ui.activities.ImageViewerActivity$listeners$1$1$1$1$1", f = "ImageViewerActivity.kt", l = {}, m = "invokeSuspend")
public final class ShowDeleteDialogCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final ImageViewerActivity activity;

    public ShowDeleteDialogCoroutine(ImageViewerActivity imageViewerActivity, Continuation<? super ShowDeleteDialogCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.activity = imageViewerActivity;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Each run gets a new instance, so every launch builds its own sheet and its own toggle
        // state.
        return (Continuation<Unit>) (Continuation) new ShowDeleteDialogCoroutine(this.activity, (Continuation) continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((ShowDeleteDialogCoroutine) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        // Passes the incoming result to CoroutineUtils.throwOnFailure before the dialog is built.
        CoroutineUtils.throwOnFailure(obj);
        ImageViewerActivity imageViewerActivity = this.activity;
        int requestCode = ImageViewerActivity.REQUEST_CODE;
        // Starts false. Both the toggle listener and the OK listener hold this same reference, so
        // the OK handler sees the last toggled value.
        Ref.BooleanRef deleteFromGallery = new Ref.BooleanRef();
        // Inflating with a null parent means the layout params of the root element are not
        // applied; the sheet sizes the view itself.
        View dialogView = imageViewerActivity.getLayoutInflater().inflate(R.layout.deletes_dialog, (ViewGroup) null);
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(imageViewerActivity, R.style.AppBottomSheetDialogTheme);
        bottomSheetDialog.setContentView(dialogView);
        TextView cancelButton = (TextView) dialogView.findViewById(R.id.tv_cancelBtn);
        TextView okButton = (TextView) dialogView.findViewById(R.id.tv_okBtn);
        TextView messageText = (TextView) dialogView.findViewById(R.id.tv_textView5);
        ImageView deleteFromGalleryIcon = (ImageView) dialogView.findViewById(R.id.iv_delete_from_gallery);
        RelativeLayout deleteFromGalleryLayout = (RelativeLayout) dialogView.findViewById(R.id.cl_delete_from_gallery);
        MediaEntity mediaEntity = imageViewerActivity.media;
        if (mediaEntity != null) {
            String name = mediaEntity.getName();
            if (name != null) {
                // The row appears only for media whose copy exists in the folder. It replaces the
                // plain message text, and otherwise stays in its layout default state.
                if (new File("/storage/emulated/0/Download/StatusSaverPlay/DeletedMedia", name).exists()) {
                    deleteFromGalleryLayout.setVisibility(View.VISIBLE);
                    messageText.setVisibility(View.GONE);
                }
            }
        }
        deleteFromGalleryIcon.setOnClickListener(new DeleteFromGalleryToggleListener(deleteFromGallery, deleteFromGalleryIcon, 1));
        BottomSheetBehavior<FrameLayout> behavior = bottomSheetDialog.getBehavior();
        // 3 is BottomSheetBehavior.STATE_EXPANDED, so the sheet opens at full height.
        behavior.setState(3);
        // With collapsing skipped, a downward drag from the expanded state hides the sheet instead
        // of stopping halfway.
        behavior.setSkipCollapsed(true);
        // The OK handler receives the activity, the shared flag and the dialog, so it can act on
        // the choice and then close the sheet.
        okButton.setOnClickListener(new MultiActionClickListener(imageViewerActivity, deleteFromGallery, bottomSheetDialog, 1));
        cancelButton.setOnClickListener(new DismissSheetClickListener2(bottomSheetDialog, 1));
        // All listeners are attached before show, so the buttons work as soon as the sheet
        // appears.
        bottomSheetDialog.show();
        return Unit.INSTANCE;
    }
}
