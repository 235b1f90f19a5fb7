/*
 * Concrete binding for the full-screen status viewer layout. mapBindings fills a 19-slot array:
 * slot 0 holds the root and slots 1 to 18 hold the ids listed in the static block. The private
 * constructor passes twelve of those slots to the base by index. Slots 2, 6, 9, 13, 15, 17 and 18
 * are filled but not handed on. There are no expressions, so executeBindings only clears the dirty
 * flag.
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
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import statussaver.statusdownloader.videodownloader.wastatus.R;

public final class MainScreenBinding extends BaseMainScreenBinding {
    /**
     * Eighteen ids mapped to slots 1 through 18; the array size below must stay at least one more
     * than the highest slot.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Nonzero means a rebind was requested; the constructor's invalidateAll replaces the initial
     * -1 with 1.
     */
    public long mDirtyFlags = -1L;

    static {
        // view ids mapped to their index in the bindings array
        sViewsWithIds.put(R.id.vp_view_pager, 1);
        sViewsWithIds.put(R.id.v_app_bar, 2);
        sViewsWithIds.put(R.id.cl_bottom, 3);
        sViewsWithIds.put(R.id.ll_img_btn_share_layout, 4);
        sViewsWithIds.put(R.id.iv_img_btn_share, 5);
        sViewsWithIds.put(R.id.tv_img_btn_share_text, 6);
        sViewsWithIds.put(R.id.ll_img_re_post_layout, 7);
        sViewsWithIds.put(R.id.iv_img_re_post, 8);
        sViewsWithIds.put(R.id.tv_img_re_post_text, 9);
        sViewsWithIds.put(R.id.ll_btn_download_layout, 10);
        sViewsWithIds.put(R.id.iv_btn_download, 11);
        sViewsWithIds.put(R.id.tv_btn_download_text, 12);
        sViewsWithIds.put(R.id.tv_text_title_status, 13);
        sViewsWithIds.put(R.id.iv_btn_back, 14);
        sViewsWithIds.put(R.id.ad_status_container, 15);
        sViewsWithIds.put(R.id.loading_layout, 16);
        sViewsWithIds.put(R.id.progress_bar, 17);
        sViewsWithIds.put(R.id.banner_ad_view, 18);
    }

    public MainScreenBinding(@Nullable DataBindingComponent bindingComponent,
                             @NonNull View root) {
        // 19 = the root in slot 0 plus eighteen mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19,
                                              null, sViewsWithIds));
    }

    private MainScreenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order follows the base constructor: slot 3 (cl_bottom) becomes bottomBar, slot 0 (the
        // root) becomes rootLayout, slot 14 becomes backIcon, slot 11 downloadIcon, slot 5
        // shareIcon, slot 8 repostIcon, slots 10, 4 and 7 the three layouts, slot 16
        // loadingLayout, slot 12 downloadText and slot 1 viewPager.
        super(bindingComponent, root, (ConstraintLayout) bindings[3], (ConstraintLayout) bindings[0], (ImageView) bindings[14], (ImageView) bindings[11], (ImageView) bindings[5], (ImageView) bindings[8], (LinearLayout) bindings[10], (LinearLayout) bindings[4], (LinearLayout) bindings[7], (ConstraintLayout) bindings[16], (TextView) bindings[12], (ViewPager2) bindings[1]);
        // rootLayout is slot 0, so this clears the root's layout tag, as the other classes do
        // through a cast of slot 0.
        rootLayout.setTag(null);
        // Registers this binding on the root view under the library's data-binding tag.
        root.setTag(R.id.dataBinding, this);
        // Leaves the binding dirty with a pass scheduled.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // No expressions exist, so this only resets the flag.
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Any nonzero value signals pending work to hasPendingBindings.
            mDirtyFlags = 1L;
        }
        // Called outside the lock so the scheduled pass can take the lock itself.
        requestRebind();
    }

}
