/*
 * Opens a bottom sheet with camera, gallery and cancel choices for the feedback screen. The camera
 * and gallery rows get listeners built with the activity, mode 3 and the dialog, and cancel uses
 * DismissSheetClickListener in mode 1 to close it. The sheet opens expanded, and it is shown only
 * when it is not already showing and the activity is not finishing.
 */
package app.listeners;

import android.app.Activity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.adapters.DialogActionClickListener;
import app.adapters.ChatActionClickListener;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import statussaver.statusdownloader.videodownloader.wastatus.R;
import statussaver.statusdownloader.videodownloader.wastatus.ui.activities.FeedbackActivity;

public final class ImagePickerSheetAction extends Lambda implements Function0 {
    public final FeedbackActivity feedbackActivity;

    public ImagePickerSheetAction(FeedbackActivity activity) {
        super(0);
        this.feedbackActivity = activity;
    }

    @Override
    public final Object invoke() {
        Activity ctx = this.feedbackActivity;
        int requestCode = FeedbackActivity.REQUEST_CODE;
        View view = ctx.getLayoutInflater().inflate(R.layout.image_picker_layout, null);
        final BottomSheetDialog dialog = new BottomSheetDialog(ctx, R.style.AppBottomSheetDialogTheme);
        dialog.setContentView(view);
        View cancelView = view.findViewById(R.id.tvCancel);
        TextView cancelBtn = (TextView) cancelView;
        View cameraView = view.findViewById(R.id.clFromCamera);
        ConstraintLayout photoFromCamera = (ConstraintLayout) cameraView;
        View galleryView = view.findViewById(R.id.clFromGallery);
        ConstraintLayout photoFromGallery = (ConstraintLayout) galleryView;

        photoFromCamera.setOnClickListener(new DialogActionClickListener(ctx, 3, dialog));
        // This ChatActionClickListener is the one imported from app.adapters, not the class of the
        // same name in this package.
        photoFromGallery.setOnClickListener(new ChatActionClickListener(ctx, 3, dialog));

        BottomSheetBehavior behavior = dialog.getBehavior();
        // 3 is STATE_EXPANDED; together with skipCollapsed, the sheet opens at full height and
        // hides rather than collapses when dragged down.
        behavior.setState(3);
        behavior.setSkipCollapsed(true);

        cancelBtn.setOnClickListener(new DismissSheetClickListener(dialog, 1));

        if (!dialog.isShowing()) {
            if (!ctx.isFinishing()) {
                // show throws BadTokenException when the activity's window token is no longer
                // valid; it is caught so the tap does not crash the app, and the sheet is simply
                // not shown.
                try {
                    dialog.show();
                } catch (WindowManager.BadTokenException unused) {
                }
            }
        }
        return Unit.INSTANCE;
    }
}
