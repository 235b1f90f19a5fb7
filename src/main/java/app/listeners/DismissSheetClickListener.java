/*
 * Click listener that dismisses the bottom-sheet dialog it was built with. Mode 0 is used by the
 * chat image viewer's delete sheet and mode 1 by the feedback image picker. Both branches end in
 * the same dismiss call.
 */
package app.listeners;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import kotlin.jvm.internal.Intrinsics;
import statussaver.statusdownloader.videodownloader.wastatus.ui.activities.ChatImageViewerActivity;
import statussaver.statusdownloader.videodownloader.wastatus.ui.activities.FeedbackActivity;

public final class DismissSheetClickListener implements View.OnClickListener {
    public final BottomSheetDialog bottomSheet;
    public final int mode;

    public DismissSheetClickListener(BottomSheetDialog sheet, int i) {
        this.mode = i;
        this.bottomSheet = sheet;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                BottomSheetDialog dialog = this.bottomSheet;
                int requestCode = ChatImageViewerActivity.NO_FLAGS;
                // Fails at once with an error naming the parameter when the dialog is null,
                // instead of inside dismiss.
                Intrinsics.checkNotNullParameter(dialog, "$bottomSheetDialog");
                dialog.dismiss();
                return;
            default:
                BottomSheetDialog dialog2 = this.bottomSheet;
                int requestCode2 = FeedbackActivity.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(dialog2, "$bottomSheetDialog");
                dialog2.dismiss();
                return;
        }
    }
}
