/*
 * Binds the main activity layout, whose root holds a pager, a bottom navigation bar, a filter
 * tutorial overlay and an included toolbar layout. The public constructor has mapBindings walk the
 * inflated tree into a 22-slot array, using sViewsWithIds for views with ids and sIncludes for the
 * toolbar. The private constructor casts those slots into the base class fields. It then links the
 * toolbar binding to this one, tags the root and calls invalidateAll, which marks both bindings
 * dirty and schedules a pass. executeBindings later clears this binding's flag and runs the
 * toolbar's pending bindings.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import statussaver.statusdownloader.videodownloader.wastatus.R;
import statussaver.statusdownloader.videodownloader.wastatus.ui.smartviewpager.SmartViewPager;

/**
 * Main activity binding. Unlike the list screens it owns an included toolbar binding, so executeBindings,
 * hasPendingBindings and invalidateAll also act on that binding.
 */
public final class MainActivityBinding extends BaseMainBinding {

    /**
     * Sized 22, the same slot count passed to mapBindings in the constructor.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(22);
    /**
     * Maps each view id to its array slot. Numbering starts at 2 because slot 0 is the root and
     * slot 1 is taken by the included toolbar.
     */
    public static final SparseIntArray sViewsWithIds;

    /**
     * Starts with every bit set. The constructor's invalidateAll then replaces it with 2, which
     * stays nonzero until executeBindings runs.
     */
    public long mDirtyFlags = -1L;

    static {
        // The toolbar layout is included at binding index 1.
        sIncludes.layouts[0] = new String[]{"li_toolbar_beta"};
        // Row 0 lists the includes placed directly inside the root view, which occupies slot 0.
        sIncludes.indexes[0] = new int[]{1};
        // The layout resource used to inflate and bind the include; its position in the array
        // pairs it with the name and slot set just above.
        sIncludes.layoutIds[0] = new int[]{R.layout.li_toolbar_beta};

        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.pb_loading, 2);
        sViewsWithIds.put(R.id.smart_VP, 3);
        sViewsWithIds.put(R.id.ly_bottom_nav, 4);
        sViewsWithIds.put(R.id.ly_nav_whatsapp, 5);
        sViewsWithIds.put(R.id.iv_nav_whatsapp, 6);
        sViewsWithIds.put(R.id.tv_whatsapp, 7);
        sViewsWithIds.put(R.id.ly_nav_whatsapp_business, 8);
        sViewsWithIds.put(R.id.iv_nav_whatsapp_business, 9);
        sViewsWithIds.put(R.id.tv_whatsapp_business, 10);
        sViewsWithIds.put(R.id.ly_recover_chat, 11);
        sViewsWithIds.put(R.id.iv_nav_recover_chats, 12);
        sViewsWithIds.put(R.id.tv_recover_chats, 13);
        sViewsWithIds.put(R.id.ly_nav_direct_message, 14);
        sViewsWithIds.put(R.id.iv_nav_direct_message, 15);
        sViewsWithIds.put(R.id.tv_direct_message, 16);
        sViewsWithIds.put(R.id.clFilterTutorial, 17);
        sViewsWithIds.put(R.id.laFilter, 18);
        sViewsWithIds.put(R.id.tvFilterTitle, 19);
        sViewsWithIds.put(R.id.tvFilterDescription, 20);
        sViewsWithIds.put(R.id.tvGotIt, 21);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
        // Runs outside the lock, so this binding's monitor is not held while the toolbar executes
        // its own pending bindings.
        executeBindingsOn(toolbarBinding);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L)
                return true;
        }
        // Dirty if either this binding or the toolbar has pending work. The toolbar is checked
        // outside this lock for the same reason as in executeBindings.
        if (toolbarBinding.hasPendingBindings())
            return true;
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Uses 2 where the other bindings use 1. The toolbar is then marked through its own
            // invalidateAll() before requestRebind() runs.
            mDirtyFlags = 2L;
        }
        // Called after the lock is released, so marking the toolbar dirty never happens while this
        // binding's monitor is held.
        toolbarBinding.invalidateAll();
        // One rebind request covers both bindings, because executeBindings also runs the toolbar's
        // pass.
        requestRebind();
    }

    public MainActivityBinding(androidx.databinding.DataBindingComponent component, View root) {
        // 22 slots: the root at 0, the toolbar include at 1, and the twenty ids in slots 2 to 21
        // from sViewsWithIds.
        this(component, root, ViewDataBinding.mapBindings(
                component,
                root,
                22,
                sIncludes,
                sViewsWithIds));
    }

    private MainActivityBinding(androidx.databinding.DataBindingComponent component, View root, Object[] b) {
        // Slot order must match BaseMainBinding's parameter list. For example, slot 17 is the
        // tutorial overlay passed first, and slot 15 is the first ImageView.
        super(component, root, (ConstraintLayout) b[17], (LiToolbarBetaBinding) b[1], (ImageView) b[15], (ImageView) b[12], (ImageView) b[6], (ImageView) b[9], (LottieAnimationView) b[18], (ConstraintLayout) b[4], (ConstraintLayout) b[14], (ConstraintLayout) b[5], (ConstraintLayout) b[8], (ConstraintLayout) b[11], (SmartViewPager) b[3], (TextView) b[16], (TextView) b[20], (TextView) b[21], (TextView) b[13], (TextView) b[7], (TextView) b[10]);

        ConstraintLayout clFilterTutorial = (ConstraintLayout) b[17];
        LiToolbarBetaBinding toolbarBinding = (LiToolbarBetaBinding) b[1];

        ImageView ivNavDirectMessage = (ImageView) b[15];
        ImageView ivNavRecoverChats = (ImageView) b[12];
        ImageView ivNavWhatsapp = (ImageView) b[6];
        ImageView ivNavWhatsappBusiness = (ImageView) b[9];

        LottieAnimationView laFilter = (LottieAnimationView) b[18];

        ConstraintLayout lyBottomNav = (ConstraintLayout) b[4];
        ConstraintLayout lyNavDirectMessage = (ConstraintLayout) b[14];
        ConstraintLayout lyNavWhatsapp = (ConstraintLayout) b[5];
        ConstraintLayout lyNavWhatsappBusiness = (ConstraintLayout) b[8];
        ConstraintLayout lyRecoverChat = (ConstraintLayout) b[11];

        ProgressBar pbLoading = (ProgressBar) b[2];
        SmartViewPager smartViewPager = (SmartViewPager) b[3];

        TextView tvDirectMessage = (TextView) b[16];
        TextView tvFilterDescription = (TextView) b[20];
        TextView tvFilterTitle = (TextView) b[19];
        TextView tvGotIt = (TextView) b[21];
        TextView tvRecoverChats = (TextView) b[13];
        TextView tvWhatsapp = (TextView) b[7];
        TextView tvWhatsappBusiness = (TextView) b[10];


        // Points the toolbar's containing binding at this binding. Skipped when slot 1 held nothing.
        if (toolbarBinding != null) {
            setContainedBinding(toolbarBinding);
        }

        ((ConstraintLayout) b[0]).setTag(null);
        // Registers this binding on the root view so it can be fetched from that view later.
        root.setTag(R.id.dataBinding, this);

        // Leaves mDirtyFlags at 2 and the toolbar invalidated, with a rebind scheduled.
        invalidateAll();
    }
}
