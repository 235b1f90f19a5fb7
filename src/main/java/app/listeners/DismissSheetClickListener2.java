/*
 * Click listener that dismisses the bottom sheet it was built with whenever the view is tapped.
 */
package app.listeners;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class DismissSheetClickListener2 implements View.OnClickListener {
    public final BottomSheetDialog sheet;

    public final int kind;

    @Override
    public final void onClick(View v) {
        // All three branches, default included, run the same dismiss, so kind 0, 1 or any other
        // value gives the same result; the clicked view is not read.
        switch (kind) {
            case 0: {
                BottomSheetDialog bottomSheetDialog = this.sheet;
                bottomSheetDialog.dismiss();
                break;
            }
            case 1: {
                BottomSheetDialog bottomSheetDialog = this.sheet;
                bottomSheetDialog.dismiss();
                break;
            }
            default: {
                BottomSheetDialog bottomSheetDialog = this.sheet;
                bottomSheetDialog.dismiss();
                break;
            }
        }
    }

    public DismissSheetClickListener2(BottomSheetDialog sheet, int kind) {
        this.kind = kind;
        this.sheet = sheet;
    }
}
