/*
 * Flips a shared "delete from gallery" flag and mirrors it in a check icon. The flag is a
 * Ref.BooleanRef that the dialog code creates, passes in here and also gives to that dialog's
 * confirm listener, so a toggle here shows up through the same object there. All four caseIndex
 * branches run the same steps; they differ only in which static constant they read before the null
 * check.
 */
package app.listeners;

import android.view.View;
import android.widget.ImageView;

import app.statusui.RecoverMediaFragment;
import statussaver.statusdownloader.videodownloader.wastatus.R;
import statussaver.statusdownloader.videodownloader.wastatus.ui.activities.ChatDetailsActivity;
import statussaver.statusdownloader.videodownloader.wastatus.ui.activities.ImageViewerActivity;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class DeleteFromGalleryToggleListener implements View.OnClickListener {
    public final int caseIndex;
    /**
     * Created and owned by the dialog code; this class only reads and writes element.
     */
    public final Ref.BooleanRef deleteFromGallery;
    public final ImageView imageView;

    public DeleteFromGalleryToggleListener(Ref.BooleanRef booleanRef, ImageView imageView, int caseIndex) {
        this.caseIndex = caseIndex;
        this.deleteFromGallery = booleanRef;
        this.imageView = imageView;
    }

    @Override
    public final void onClick(View view) {
        switch (caseIndex) {
            case 0:
                Ref.BooleanRef booleanRef = this.deleteFromGallery;
                ImageView imageView = this.imageView;
                int requestCode = ChatDetailsActivity.REQUEST_CODE;
                // Throws NullPointerException when no flag was supplied, before the flag or icon
                // changes.
                Intrinsics.checkNotNullParameter(booleanRef, "$isDeleteFromGalleryChecked");
                // Worked: element false becomes true and shows the filled icon; a second tap makes
                // it false and shows the empty icon. The icon always follows the new value.
                boolean checked = booleanRef.element;
                if (!checked) {
                    booleanRef.element = !checked;
                    imageView.setImageResource(R.drawable.ic_select_all_filled_icon);
                    return;
                } else {
                    booleanRef.element = !checked;
                    imageView.setImageResource(R.drawable.ic_select_all_empty_icon);
                    return;
                }
            case 1:
                Ref.BooleanRef booleanRef2 = this.deleteFromGallery;
                ImageView imageView2 = this.imageView;
                int requestCode2 = ImageViewerActivity.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(booleanRef2, "$isDeleteFromGalleryChecked");
                boolean checked2 = booleanRef2.element;
                if (!checked2) {
                    booleanRef2.element = !checked2;
                    imageView2.setImageResource(R.drawable.ic_select_all_filled_icon);
                    return;
                } else {
                    booleanRef2.element = !checked2;
                    imageView2.setImageResource(R.drawable.ic_select_all_empty_icon);
                    return;
                }
            case 2:
                Ref.BooleanRef booleanRef3 = this.deleteFromGallery;
                ImageView imageView3 = this.imageView;
                int defaultPosition = RecoverMediaFragment.DEFAULT_POSITION;
                Intrinsics.checkNotNullParameter(booleanRef3, "$isDeleteFromGalleryChecked");
                boolean checked3 = booleanRef3.element;
                if (!checked3) {
                    booleanRef3.element = !checked3;
                    imageView3.setImageResource(R.drawable.ic_select_all_filled_icon);
                    return;
                } else {
                    booleanRef3.element = !checked3;
                    imageView3.setImageResource(R.drawable.ic_select_all_empty_icon);
                    return;
                }
            // Covers every caseIndex other than 0 to 2, negatives included.
            default:
                Ref.BooleanRef booleanRef4 = this.deleteFromGallery;
                ImageView imageView4 = this.imageView;
                int instance = app.statusui.RecoverMediaFragment.INITIAL_MODE;
                Intrinsics.checkNotNullParameter(booleanRef4, "$isDeleteFromGalleryChecked");
                boolean checked4 = booleanRef4.element;
                if (!checked4) {
                    booleanRef4.element = !checked4;
                    imageView4.setImageResource(R.drawable.ic_select_all_filled_icon);
                    return;
                } else {
                    booleanRef4.element = !checked4;
                    imageView4.setImageResource(R.drawable.ic_select_all_empty_icon);
                    return;
                }
        }
    }
}
