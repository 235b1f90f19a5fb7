/*
 * Binds the status viewer layout. mapBindings fills an 18-slot array; ten slots, including the
 * root at 0, go to the base holder's fields, and the other eight are only cast. Unlike the other
 * bindings here, this one reaches the root through the rootLayout field to clear its marker tag.
 * After registering itself on the root, it calls invalidateAll(), which schedules an
 * executeBindings() that only clears mDirtyFlags because no data is bound.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.alexvasilkov.gestures.views.GestureImageView;

import statussaver.statusdownloader.videodownloader.wastatus.R;

public final class StatusViewerBinding extends StatusViewerBaseBinding {

    /**
     * Slot 0 is not listed because it belongs to the layout root; 17 is the highest slot, hence
     * the length of 18 below.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.pager_image_view, 1);
        sViewsWithIds.put(R.id.ll_btn_share_layout, 2);
        sViewsWithIds.put(R.id.img_btn_share, 3);
        sViewsWithIds.put(R.id.img_btn_share_text, 4);
        sViewsWithIds.put(R.id.ll_re_post_layout, 5);
        sViewsWithIds.put(R.id.img_re_post, 6);
        sViewsWithIds.put(R.id.tv_re_post_text, 7);
        sViewsWithIds.put(R.id.ll_download_layout, 8);
        sViewsWithIds.put(R.id.iv_download, 9);
        sViewsWithIds.put(R.id.tv_download_text, 10);
        sViewsWithIds.put(R.id.tv_title_status, 11);
        sViewsWithIds.put(R.id.iv_back, 12);
        sViewsWithIds.put(R.id.cv_ad_status_container, 13);
        sViewsWithIds.put(R.id.loading_layout, 14);
        sViewsWithIds.put(R.id.progress_bar, 15);
        sViewsWithIds.put(R.id.banner_ad_view_picture_viewer, 16);
        sViewsWithIds.put(R.id.vSnack, 17);
    }

    /**
     * -1L sets every bit, so hasPendingBindings() returns true from the start. The call to invalidateAll() at the end of the
     * constructor narrows it to 0x1.
     */
    public long mDirtyFlags = -1L;


    public StatusViewerBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, null, sViewsWithIds));
    }
    private StatusViewerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is passed as rootLayout, so that field is the root view itself. The remaining
        // arguments must stay in the base constructor's order: back 12, download icon 9, share row
        // 2, download row 8, repost row 5, image 1, download text 10, title 11, snackBar view 17.
        super(bindingComponent, root,
            (ConstraintLayout) bindings[0],
            (ImageView) bindings[12],
            (ImageView) bindings[9],
            (LinearLayout) bindings[2],
            (LinearLayout) bindings[8],
            (LinearLayout) bindings[5],
            (GestureImageView) bindings[1],
            (TextView) bindings[10],
            (TextView) bindings[11],
            (View) bindings[17]
            );
        // Views without a field of their own are still type-checked
        FrameLayout bannerAdView = (FrameLayout) bindings[16];
        // A CardView is required at slot 13 and a FrameLayout at slot 16; any other type fails the
        // cast during construction.
        CardView adStatusContainer = (CardView) bindings[13];
        ImageView shareButton = (ImageView) bindings[3];
        TextView shareText = (TextView) bindings[4];
        ImageView repostButton = (ImageView) bindings[6];
        ConstraintLayout loadingLayout = (ConstraintLayout) bindings[14];
        ProgressBar progressBar = (ProgressBar) bindings[15];
        TextView repostText = (TextView) bindings[7];
        // Has the same effect as clearing bindings[0], because rootLayout was assigned from that
        // slot.
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

}
