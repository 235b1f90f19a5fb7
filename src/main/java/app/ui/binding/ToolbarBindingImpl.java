/*
 * Builds the toolbar binding by mapping the inflated toolbar view tree into 27 slots and passing
 * typed views to ToolbarBinding. Slot 0 is the root layout, and sViewsWithIds places the views for
 * slots 1 to 26 by id. A containing binding such as MainActivityBindingImpl may drive it through
 * executePendingBindings, hasPendingBindings and invalidateAll. Since no variables are bound, each
 * of these only reads or writes mDirtyFlags, and invalidateAll also requests a rebind.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.airbnb.lottie.LottieAnimationView;

import statussaver.statusdownloader.videodownloader.wastatus.R;

public final class ToolbarBindingImpl extends ToolbarBinding {

    /**
     * Each id gets its own slot from 1 to 26. Adding a view means taking slot 27 and raising the
     * count passed to mapBindings to 28.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_toolbar_title_txt, 1);
        sViewsWithIds.put(R.id.iv_toolbar_premium, 2);
        sViewsWithIds.put(R.id.iv_toolbar_direct_msg, 3);
        sViewsWithIds.put(R.id.iv_toolbar_wa_img, 4);
        sViewsWithIds.put(R.id.iv_toolbar_filter_img, 5);
        sViewsWithIds.put(R.id.iv_toolbar_setting_img, 6);
        sViewsWithIds.put(R.id.cl_toolbar_selection_layout, 7);
        sViewsWithIds.put(R.id.iv_back_img, 8);
        sViewsWithIds.put(R.id.tv_toolbar_selection_title_txt, 9);
        sViewsWithIds.put(R.id.iv_toolbar_select_all_img, 10);
        sViewsWithIds.put(R.id.iv_toolbar_select_share_img, 11);
        sViewsWithIds.put(R.id.iv_toolbar_select_repost_img, 12);
        sViewsWithIds.put(R.id.iv_toolbar_select_download_img, 13);
        sViewsWithIds.put(R.id.cl_toolbar_chat_selection_layout, 14);
        sViewsWithIds.put(R.id.iv_back_img_chat, 15);
        sViewsWithIds.put(R.id.tv_toolbar_selection_title_txt_chat, 16);
        sViewsWithIds.put(R.id.iv_empty, 17);
        sViewsWithIds.put(R.id.iv_toolbar_select_all_img_chat, 18);
        sViewsWithIds.put(R.id.iv_toolbar_select_delete_img_chat, 19);
        sViewsWithIds.put(R.id.cl_toolbar_media_selection_layout, 20);
        sViewsWithIds.put(R.id.iv_back_img_media, 21);
        sViewsWithIds.put(R.id.tv_toolbar_selection_title_txt_media, 22);
        sViewsWithIds.put(R.id.iv_share_img_media, 23);
        sViewsWithIds.put(R.id.iv_toolbar_select_all_img_media, 24);
        sViewsWithIds.put(R.id.iv_toolbar_select_delete_img_media, 25);
        sViewsWithIds.put(R.id.iv_toolbar_select_download_img_media, 26);
    }

    /**
     * invalidateAll() sets this to 1 and executeBindings() clears it to 0. Any non-zero value makes hasPendingBindings() return true.
     */
    public long mDirtyFlags = -1L;

    public ToolbarBindingImpl(DataBindingComponent bindingComponent,
                              View root) {
        // 27 slots hold slot 0 plus the 26 ids. No IncludedLayouts are passed, so no child binding
        // is created.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, null, sViewsWithIds));
    }

    private ToolbarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view class in the layout, or construction throws
        // ClassCastException. For example, slot 2 must be a LottieAnimationView and slot 1 a
        // TextView.
        super(bindingComponent, root,
                (ConstraintLayout) bindings[14],
                (ConstraintLayout) bindings[0],
                (ConstraintLayout) bindings[20],
                (ConstraintLayout) bindings[7],
                (ImageView) bindings[8],
                (ImageView) bindings[15],
                (ImageView) bindings[21],
                (ImageView) bindings[17],
                (ImageView) bindings[23],
                (ImageView) bindings[5],
                (LottieAnimationView) bindings[2],
                (ImageView) bindings[10],
                (ImageView) bindings[18],
                (ImageView) bindings[24],
                (ImageView) bindings[19],
                (ImageView) bindings[25],
                (ImageView) bindings[13],
                (ImageView) bindings[26],
                (ImageView) bindings[12],
                (ImageView) bindings[11],
                (ImageView) bindings[6],
                (ImageView) bindings[4],
                (TextView) bindings[9],
                (TextView) bindings[16],
                (TextView) bindings[22],
                (TextView) bindings[1]);
        // Clears the tag on the slot-0 view once mapping is done with it.
        this.rootLayout.setTag(null);
        // Lets DataBindingUtil.getBinding(root) return this object.
        root.setTag(R.id.dataBinding, this);
        // Called last, so every field is assigned before requestRebind() runs.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // A call to invalidateAll that lands before this is absorbed by the clear. One that
            // lands after leaves the flag at 1 and another pass follows.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // There are no child bindings to ask, so a zero flag alone gives false.
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        // Runs outside the lock. When this binding is contained in another, ViewDataBinding hands
        // the request up to that container.
        requestRebind();
    }
}
