/*
 * Builds the main screen's binding from an inflated view tree and keeps its dirty state in step
 * with the included toolbar binding. The public constructor asks mapBindings to fill a 20-slot
 * array. It uses sViewsWithIds to place views by id and sIncludes to place the toolbar's binding
 * in slot 1, then passes the slots to the parent constructor. executeBindings, hasPendingBindings
 * and invalidateAll each act on this binding's mDirtyFlags under its own lock, then forward to the
 * toolbar binding outside that lock. No variables are bound, so a binding pass only clears the
 * flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import statussaver.statusdownloader.videodownloader.wastatus.R;
import statussaver.statusdownloader.videodownloader.wastatus.ui.smartviewpager.SmartViewPager;

public final class MainActivityBindingImpl extends MainActivityBinding2 {

    /**
     * Describes the include in the view at slot 0, whose binding goes to slot 1. It is sized 20 to
     * match the slot count passed to mapBindings.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;

    /**
     * Maps view ids to slots 2 to 19. Slots 0 and 1 already hold the root and the toolbar binding,
     * so no id may reuse them.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(20);
        // the li_toolbar layout is included at binding index 1
        sIncludes.layouts[0] = new String[]{"li_toolbar"};
        sIncludes.indexes[0] = new int[]{1};
        sIncludes.layoutIds[0] = new int[]{R.layout.li_toolbar};
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_pager_2_bottom_navigation, 2);
        sViewsWithIds.put(R.id.pb_loading, 3);
        sViewsWithIds.put(R.id.smart_VP, 4);
        sViewsWithIds.put(R.id.ly_bottom_nav, 5);
        sViewsWithIds.put(R.id.ly_nav_whatsapp, 6);
        sViewsWithIds.put(R.id.iv_nav_whatsapp, 7);
        sViewsWithIds.put(R.id.tv_whatsapp, 8);
        sViewsWithIds.put(R.id.ly_recover_chat, 9);
        sViewsWithIds.put(R.id.iv_nav_recover_chats, 10);
        sViewsWithIds.put(R.id.tv_recover_chats, 11);
        sViewsWithIds.put(R.id.ly_nav_direct_message, 12);
        sViewsWithIds.put(R.id.iv_nav_direct_message, 13);
        sViewsWithIds.put(R.id.tv_direct_message, 14);
        sViewsWithIds.put(R.id.clFilterTutorial, 15);
        sViewsWithIds.put(R.id.laFilter, 16);
        sViewsWithIds.put(R.id.tvFilterTitle, 17);
        sViewsWithIds.put(R.id.tvFilterDescription, 18);
        sViewsWithIds.put(R.id.tvGotIt, 19);
    }

    /**
     * invalidateAll() sets this to 2. Any non-zero value, or a dirty toolbar binding, makes hasPendingBindings() return true.
     */
    public long mDirtyFlags = -1L;

    public MainActivityBindingImpl(DataBindingComponent bindingComponent,
                                   View root) {
        // The count of 20 must stay above the largest index in sViewsWithIds and sIncludes, which
        // is 19 here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }

    private MainActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,
                (ConstraintLayout) bindings[15],
                (ToolbarBinding) bindings[1],
                (ImageView) bindings[13],
                (ImageView) bindings[10],
                (ImageView) bindings[7],
                (LottieAnimationView) bindings[16],
                (ConstraintLayout) bindings[5],
                (ConstraintLayout) bindings[12],
                (ConstraintLayout) bindings[6],
                (ConstraintLayout) bindings[9],
                (SmartViewPager) bindings[4],
                (TextView) bindings[14],
                (TextView) bindings[18],
                (TextView) bindings[19],
                (TextView) bindings[11],
                (TextView) bindings[8]);
        // Only a non-null toolbar is attached as a contained binding, so that ViewDataBinding
        // routes its rebind requests through this binding.
        if (toolbarBinding != null) {
            setContainedBinding(toolbarBinding);
        }
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Lets DataBindingUtil.getBinding(root) return this binding later.
        root.setTag(R.id.dataBinding, this);
        // Marks this binding and the toolbar dirty and schedules the first pass, once every field
        // is assigned.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // The flag is cleared before the toolbar runs. If invalidateAll arrives during that
            // run, it sets the flag back to 2 rather than being lost.
            mDirtyFlags = 0;
        }
        // The toolbar's executePendingBindings() runs after this lock is released, so the two bindings' locks are never
        // held at once.
        executeBindingsOn(toolbarBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reached only when this binding is clean. For example, mDirtyFlags 0 with a toolbar flag
        // of 1 still returns true.
        return toolbarBinding.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2;
        }
        // Marks this binding first, then calls invalidateAll() on the toolbar, then requestRebind(). This lock is not held
        // during either call.
        toolbarBinding.invalidateAll();
        // Schedules a later pass instead of binding now.
        requestRebind();
    }
}
