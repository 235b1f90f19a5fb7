/*
 * Binds the video viewer layout and supplies its views to VideoViewerBaseBinding. mapBindings
 * fills a 25-slot array: the root ConstraintLayout at 0 and the 24 ids of viewIds at 1 to 24. The
 * private constructor casts twelve of those slots into the parent's arguments, then clears the
 * root's tag, registers the binding on the root view and invalidates it. The flag methods then
 * record whether a rebind is pending.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.google.android.exoplayer2.ui.PlayerView;

import statussaver.statusdownloader.videodownloader.wastatus.R;

public final class VideoViewerBinding extends VideoViewerBaseBinding {

    public static final SparseIntArray viewIds;

    static {
        viewIds = new SparseIntArray();

        // The constructor's casts index into these slot numbers. Renumbering an entry without
        // changing the matching cast hands the parent the wrong view or throws a
        // ClassCastException.
        viewIds.put(R.id.exoPlayerView, 1);
        viewIds.put(R.id.v_video_play, 2);
        viewIds.put(R.id.v_app_bar, 3);
        viewIds.put(R.id.ll_showProgressLayout, 4);
        viewIds.put(R.id.tv_current, 5);
        viewIds.put(R.id.sb_seekbar, 6);
        viewIds.put(R.id.tv_total, 7);
        viewIds.put(R.id.bottomView, 8);
        viewIds.put(R.id.ll_img_btn_share_layout, 9);
        viewIds.put(R.id.iv_img_btn_share, 10);
        viewIds.put(R.id.tv_img_btn_share_text, 11);
        viewIds.put(R.id.ll_img_re_post_layout, 12);
        viewIds.put(R.id.iv_img_re_post, 13);
        viewIds.put(R.id.tv_img_re_post_text, 14);
        viewIds.put(R.id.ll_btn_download_layout, 15);
        viewIds.put(R.id.iv_btn_download, 16);
        viewIds.put(R.id.tv_btn_download_text, 17);
        viewIds.put(R.id.tv_text_title_status, 18);
        viewIds.put(R.id.iv_btn_back, 19);
        viewIds.put(R.id.cv_ad_status_container, 20);
        viewIds.put(R.id.cl_loading_layout, 21);
        viewIds.put(R.id.pb_progress_bar, 22);
        viewIds.put(R.id.fl_banner_ad_view_video_viewer, 23);
        viewIds.put(R.id.vSnack, 24);
    }

    public long dirtyFlags = -1L;

    public VideoViewerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 25, null, viewIds));
    }

    private VideoViewerBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // In argument order the slots are 21 loading layout, 1 player, 0 root, 19 back, 16
        // download icon, 15 download row, 9 share row, 12 repost row, 17 download text, 18 title,
        // 24 snack view and 2 play icon.
        super(bindingComponent, view, (ConstraintLayout) bindings[21],
                (PlayerView) bindings[1],
                (ConstraintLayout) bindings[0],
                (ImageView) bindings[19],
                (ImageView) bindings[16],
                (LinearLayout) bindings[15],
                (LinearLayout) bindings[9],
                (LinearLayout) bindings[12],
                (TextView) bindings[17],
                (TextView) bindings[18],
                (View) bindings[24], (ImageView) bindings[2]);
        // rootLayout is slot 0, so this clears the root's tag through the field the parent just
        // set.
        this.rootLayout.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Nothing is written to the player or the labels; the reset alone makes
            // hasPendingBindings return false.
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }
}
