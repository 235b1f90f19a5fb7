/*
 * Click listener that closes a bottom sheet dialog. The constructor's type picks a switch branch,
 * but every branch, default included, runs the same null check and dismiss, so any int value gives
 * the same result.
 */
package app.livestatus;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import kotlin.jvm.internal.Intrinsics;

public final class DismissSheetClickListener implements View.OnClickListener {
    public final BottomSheetDialog bottomSheetDialog;
    /**
     * Read only to choose a switch branch in onClick; no value changes what happens.
     */
    public final int type;

    public DismissSheetClickListener(BottomSheetDialog bottomSheetDialog, int i) {
        this.type = i;
        this.bottomSheetDialog = bottomSheetDialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                // Throws if the constructor got a null dialog, before dismiss is reached.
                Intrinsics.checkNotNullParameter(this.bottomSheetDialog, "$bottomSheetDialog");
                this.bottomSheetDialog.dismiss();
                return;
            case 1:
                Intrinsics.checkNotNullParameter(this.bottomSheetDialog, "$bottomSheetDialog");
                this.bottomSheetDialog.dismiss();
                return;
            case 2:
                Intrinsics.checkNotNullParameter(this.bottomSheetDialog, "$bottomSheetDialog");
                this.bottomSheetDialog.dismiss();
                return;
            case 3:
                Intrinsics.checkNotNullParameter(this.bottomSheetDialog, "$bottomSheetDialog");
                this.bottomSheetDialog.dismiss();
                return;
            case 4:
                Intrinsics.checkNotNullParameter(this.bottomSheetDialog, "$bottomSheetDialog");
                this.bottomSheetDialog.dismiss();
                return;
            default:
                Intrinsics.checkNotNullParameter(this.bottomSheetDialog, "$bottomSheetDialog");
                this.bottomSheetDialog.dismiss();
                return;
        }
    }
}
