/*
 * Binds a 27-slot view tree with the same id-to-slot table as ToolbarBindingImpl, but hands the
 * views to LiToolbarBetaBinding instead of ToolbarBinding. That parent constructor takes 27 views
 * rather than 26. The extra one is slot 3, mapped from R.id.iv_toolbar_direct_msg and passed as
 * the tenth view argument. Dirty tracking is a single flag: invalidateAll sets it and requests a
 * rebind, executeBindings clears it and hasPendingBindings reports it. The R class is written out
 * in full throughout because this file does not import it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

/**
 * Its parent's constructor takes 27 views after the component and root, one more than
 * ToolbarBinding's.
 */
public final class ToolbarSelectionBindingImpl extends LiToolbarBetaBinding {

    /**
     * Holds the same id-to-slot pairs as ToolbarBindingImpl's table. Each class builds its own
     * array, so editing one table leaves the other unchanged.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots run from 1 to 26 in id order, and slot 0 has no id entry here.
        sViewsWithIds.put(statussaver.statusdownloader.videodownloader.wastatus.R.id.tv_toolbar_title_txt, 1);
        sViewsWithIds.put(statussaver.statusdownloader.videodownloader.wastatus.R.id.iv_toolbar_premium, 2);
        sViewsWithIds.put(statussaver.statusdownloader.videodownloader.wastatus.R.id.iv_toolbar_direct_msg, 3);
        sViewsWithIds.put(statussaver.statusdownloader.videodownloader.wastatus.R.id.iv_toolbar_wa_img, 4);
        sViewsWithIds.put(statussaver.statusdownloader.videodownloader.wastatus.R.id.iv_toolbar_filter_img, 5);
        sViewsWithIds.put(statussaver.statusdownloader.videodownloader.wastatus.R.id.iv_toolbar_setting_img, 6);
        sViewsWithIds.put(statussaver.statusdownloader.videodownloader.wastatus.R.id.cl_toolbar_selection_layout, 7);
        sViewsWithIds.put(statussaver.statusdownloader.videodownloader.wastatus.R.id.iv_back_img, 8);
        sViewsWithIds.put(statussaver.statusdownloader.videodownloader.wastatus.R.id.tv_toolbar_selection_title_txt, 9);
        sViewsWithIds.put(statussaver.statusdownloader.videodownloader.wastatus.R.id.iv_toolbar_select_all_img, 10);
        sViewsWithIds.put(statussaver.statusdownloader.videodownloader.wastatus.R.id.iv_toolbar_select_share_img, 11);
        sViewsWithIds.put(statussaver.statusdownloader.videodownloader.wastatus.R.id.iv_toolbar_select_repost_img, 12);
        sViewsWithIds.put(statussaver.statusdownloader.videodownloader.wastatus.R.id.iv_toolbar_select_download_img, 13);
        sViewsWithIds.put(statussaver.statusdownloader.videodownloader.wastatus.R.id.cl_toolbar_chat_selection_layout, 14);
        sViewsWithIds.put(statussaver.statusdownloader.videodownloader.wastatus.R.id.iv_back_img_chat, 15);
        sViewsWithIds.put(statussaver.statusdownloader.videodownloader.wastatus.R.id.tv_toolbar_selection_title_txt_chat, 16);
        sViewsWithIds.put(statussaver.statusdownloader.videodownloader.wastatus.R.id.iv_empty, 17);
        sViewsWithIds.put(statussaver.statusdownloader.videodownloader.wastatus.R.id.iv_toolbar_select_all_img_chat, 18);
        sViewsWithIds.put(statussaver.statusdownloader.videodownloader.wastatus.R.id.iv_toolbar_select_delete_img_chat, 19);
        sViewsWithIds.put(statussaver.statusdownloader.videodownloader.wastatus.R.id.cl_toolbar_media_selection_layout, 20);
        sViewsWithIds.put(statussaver.statusdownloader.videodownloader.wastatus.R.id.iv_back_img_media, 21);
        sViewsWithIds.put(statussaver.statusdownloader.videodownloader.wastatus.R.id.tv_toolbar_selection_title_txt_media, 22);
        sViewsWithIds.put(statussaver.statusdownloader.videodownloader.wastatus.R.id.iv_share_img_media, 23);
        sViewsWithIds.put(statussaver.statusdownloader.videodownloader.wastatus.R.id.iv_toolbar_select_all_img_media, 24);
        sViewsWithIds.put(statussaver.statusdownloader.videodownloader.wastatus.R.id.iv_toolbar_select_delete_img_media, 25);
        sViewsWithIds.put(statussaver.statusdownloader.videodownloader.wastatus.R.id.iv_toolbar_select_download_img_media, 26);
    }

    /**
     * Starts with every bit set. The constructor's invalidateAll() call replaces it with 1, and executeBindings() clears it
     * to 0. Any non-zero value makes hasPendingBindings() return true.
     */
    public long mDirtyFlags = -1L;

    public ToolbarSelectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 27 slots with no includes. Every index cast in the private constructor, at most 26, must
        // stay below this count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, null, sViewsWithIds));
    }
    private ToolbarSelectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot-to-argument order must match LiToolbarBetaBinding's constructor. For example, the
        // tenth view argument is slot 3, the eleventh is slot 5 and the twelfth, the Lottie view,
        // is slot 2. A cast that disagrees with the layout's view class throws ClassCastException
        // during construction.
        super(bindingComponent, root, (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
                , (android.widget.ImageView) bindings[8]
                , (android.widget.ImageView) bindings[15]
                , (android.widget.ImageView) bindings[21]
                , (android.widget.ImageView) bindings[17]
                , (android.widget.ImageView) bindings[23]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.ImageView) bindings[5]
                , (com.airbnb.lottie.LottieAnimationView) bindings[2]
                , (android.widget.ImageView) bindings[10]
                , (android.widget.ImageView) bindings[18]
                , (android.widget.ImageView) bindings[24]
                , (android.widget.ImageView) bindings[19]
                , (android.widget.ImageView) bindings[25]
                , (android.widget.ImageView) bindings[13]
                , (android.widget.ImageView) bindings[26]
                , (android.widget.ImageView) bindings[12]
                , (android.widget.ImageView) bindings[11]
                , (android.widget.ImageView) bindings[6]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[16]
                , (android.widget.TextView) bindings[22]
                , (android.widget.TextView) bindings[1]
                );
        // Clears the tag on the parent's clLogo field. That field must already be non-null when
        // the parent constructor returns, or this line throws NullPointerException.
        this.clLogo.setTag(null);
        // Lets DataBindingUtil.getBinding(root) return this object later.
        root.setTag(statussaver.statusdownloader.videodownloader.wastatus.R.id.dataBinding, this);
        // Called last, so every field is assigned before requestRebind() runs.
        invalidateAll();
    }
    @Override
    public void executeBindings() {
        synchronized(this) {
            // With no expressions to evaluate, zeroing the flag is the whole pass.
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
        // No nested binding is checked, so the answer rests on mDirtyFlags alone. It is 1 after
        // construction until a pass runs.
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1;
        }
        // Runs after the lock is released, so a request forwarded to a containing binding never
        // runs while this object's monitor is held.
        requestRebind();
    }
}
