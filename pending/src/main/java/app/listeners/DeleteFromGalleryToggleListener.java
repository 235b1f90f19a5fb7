package app.listeners;

import android.view.View;
import android.widget.ImageView;

import app.statusui.RecoverMediaFragment;
import statussaver.statusdownloader.videodownloader.wastatus.R;
import statussaver.statusdownloader.videodownloader.wastatus.ui.activities.ChatDetailsActivity;
import statussaver.statusdownloader.videodownloader.wastatus.ui.activities.ImageViewerActivity;

public final class DeleteFromGalleryToggleListener implements View.OnClickListener {
    public final int caseIndex;
    public final bc.o_2 deleteFromGallery;
    public final ImageView imageView;

    public DeleteFromGalleryToggleListener(bc.o_2 booleanRef, ImageView imageView, int caseIndex) {
        this.caseIndex = caseIndex;
        this.deleteFromGallery = booleanRef;
        this.imageView = imageView;
    }

    @Override
    public final void onClick(View view) {
        switch (caseIndex) {
            case 0:
                bc.o_2 booleanRef = this.deleteFromGallery;
                ImageView imageView = this.imageView;
                int requestCode = ChatDetailsActivity.REQUEST_CODE;
                bc.j_2.e(booleanRef, "$isDeleteFromGalleryChecked");
                boolean checked = booleanRef.p;
                if (!checked) {
                    booleanRef.p = !checked;
                    imageView.setImageResource(R.drawable.ic_select_all_filled_icon);
                    return;
                } else {
                    booleanRef.p = !checked;
                    imageView.setImageResource(R.drawable.ic_select_all_empty_icon);
                    return;
                }
            case 1:
                bc.o_2 booleanRef2 = this.deleteFromGallery;
                ImageView imageView2 = this.imageView;
                int requestCode2 = ImageViewerActivity.REQUEST_CODE;
                bc.j_2.e(booleanRef2, "$isDeleteFromGalleryChecked");
                boolean checked2 = booleanRef2.p;
                if (!checked2) {
                    booleanRef2.p = !checked2;
                    imageView2.setImageResource(R.drawable.ic_select_all_filled_icon);
                    return;
                } else {
                    booleanRef2.p = !checked2;
                    imageView2.setImageResource(R.drawable.ic_select_all_empty_icon);
                    return;
                }
            case 2:
                bc.o_2 booleanRef3 = this.deleteFromGallery;
                ImageView imageView3 = this.imageView;
                int defaultPosition = RecoverMediaFragment.DEFAULT_POSITION;
                bc.j_2.e(booleanRef3, "$isDeleteFromGalleryChecked");
                boolean checked3 = booleanRef3.p;
                if (!checked3) {
                    booleanRef3.p = !checked3;
                    imageView3.setImageResource(R.drawable.ic_select_all_filled_icon);
                    return;
                } else {
                    booleanRef3.p = !checked3;
                    imageView3.setImageResource(R.drawable.ic_select_all_empty_icon);
                    return;
                }
            default:
                bc.o_2 booleanRef4 = this.deleteFromGallery;
                ImageView imageView4 = this.imageView;
                int instance = app.fragments.RecoverMediaFragment.INSTANCE;
                bc.j_2.e(booleanRef4, "$isDeleteFromGalleryChecked");
                boolean checked4 = booleanRef4.p;
                if (!checked4) {
                    booleanRef4.p = !checked4;
                    imageView4.setImageResource(R.drawable.ic_select_all_filled_icon);
                    return;
                } else {
                    booleanRef4.p = !checked4;
                    imageView4.setImageResource(R.drawable.ic_select_all_empty_icon);
                    return;
                }
        }
    }
}
