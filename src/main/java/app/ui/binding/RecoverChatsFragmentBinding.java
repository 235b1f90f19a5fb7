/*
 * Binds the recover-chats fragment layout. The public constructor has mapBindings walk the
 * inflated view tree into a 32-slot array indexed by the ids in sViewsWithIds. The private
 * constructor then casts eleven of those slots into the fields of BaseRecoverChatsBinding. The
 * binding has no variables, so its dirty flag only tracks whether a pass is due: invalidateAll
 * sets it to 1 and schedules a rebind, and executeBindings resets it to 0 without writing to any
 * view.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import statussaver.statusdownloader.videodownloader.wastatus.R;

public final class RecoverChatsFragmentBinding extends BaseRecoverChatsBinding {
    /**
     * Id-to-slot map for mapBindings. Slot 0 is the root view, so the ids take slots 1 to 31 and
     * every slot below 32 is accounted for.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Zero means no pass is pending, and any other value means one is. The flag is read and
     * written only under this object's monitor in the three overrides below.
     */
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.restart_service_layout, 1);
        sViewsWithIds.put(R.id.premiumIcon, 2);
        sViewsWithIds.put(R.id.premiumText, 3);
        sViewsWithIds.put(R.id.premiumDescription, 4);
        sViewsWithIds.put(R.id.arrowPremiumIcon, 5);
        sViewsWithIds.put(R.id.swipeRefreshChat, 6);
        sViewsWithIds.put(R.id.recView, 7);
        sViewsWithIds.put(R.id.how_to_layout, 8);
        sViewsWithIds.put(R.id.guideline_two, 9);
        sViewsWithIds.put(R.id.imageView2, 10);
        sViewsWithIds.put(R.id.textView5, 11);
        sViewsWithIds.put(R.id.how_btn, 12);
        sViewsWithIds.put(R.id.adView, 13);
        sViewsWithIds.put(R.id.adContainer, 14);
        sViewsWithIds.put(R.id.allow_notification_layout, 15);
        sViewsWithIds.put(R.id.guideline3, 16);
        sViewsWithIds.put(R.id.imageViewNotification, 17);
        sViewsWithIds.put(R.id.tvNotificationReader, 18);
        sViewsWithIds.put(R.id.textView2, 19);
        sViewsWithIds.put(R.id.textView3, 20);
        sViewsWithIds.put(R.id.permissionBtn, 21);
        sViewsWithIds.put(R.id.allow_autostart_layout, 22);
        sViewsWithIds.put(R.id.guideline33, 23);
        sViewsWithIds.put(R.id.imageViewNotificationAutoStart, 24);
        sViewsWithIds.put(R.id.tvAutoStart, 25);
        sViewsWithIds.put(R.id.textView22, 26);
        sViewsWithIds.put(R.id.textView33, 27);
        sViewsWithIds.put(R.id.permissionBtnAutoStart, 28);
        sViewsWithIds.put(R.id.loading_layout, 29);
        sViewsWithIds.put(R.id.progress_bar, 30);
        // The font-style button takes the last slot, 31, which is why the array holds 32 entries.
        sViewsWithIds.put(R.id.tvBtnFontStyle, 31);
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            // Set before requestRebind() so the pending pass is visible when it runs.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    public RecoverChatsFragmentBinding(androidx.databinding.DataBindingComponent component, View view) {
        // 32 slots and no included layouts. An id that is absent from the inflated tree leaves its
        // slot null, and the casts below then pass null on.
        this(component, view, ViewDataBinding.mapBindings(component, view, 32, null, sViewsWithIds));
    }

    private RecoverChatsFragmentBinding(androidx.databinding.DataBindingComponent component, View view, Object[] bindings) {
        // Base parameters are positional: the autostart layout is slot 22, the notification layout
        // 15, how-to 8, loading 29, the two buttons 21 and 28, the progress view 30, the list 7,
        // the restart panel 1, the refresh wrapper 6 and the font button 31.
        super(component, view, (ConstraintLayout) bindings[22], (ConstraintLayout) bindings[15], (ConstraintLayout) bindings[8], (ConstraintLayout) bindings[29], (Button) bindings[21], (Button) bindings[28], (LottieAnimationView) bindings[30], (RecyclerView) bindings[7], (ConstraintLayout) bindings[1], (SwipeRefreshLayout) bindings[6], (ExtendedFloatingActionButton) bindings[31]);
        FrameLayout adContainer = (FrameLayout) bindings[14];
        LinearLayout adView = (LinearLayout) bindings[13];
        ConstraintLayout allowAutostartLayout = (ConstraintLayout) bindings[22];
        ConstraintLayout allowNotificationLayout = (ConstraintLayout) bindings[15];
        ImageView arrowPremiumIcon = (ImageView) bindings[5];
        Guideline guideline3 = (Guideline) bindings[16];
        Guideline guideline33 = (Guideline) bindings[23];
        Guideline guidelineTwo = (Guideline) bindings[9];
        View howBtn = (View) bindings[12];
        ConstraintLayout howToLayout = (ConstraintLayout) bindings[8];
        ImageView imageView2 = (ImageView) bindings[10];
        ImageView imageViewNotification = (ImageView) bindings[17];
        ImageView imageViewNotificationAutoStart = (ImageView) bindings[24];
        ConstraintLayout loadingLayout = (ConstraintLayout) bindings[29];
        Button permissionBtn = (Button) bindings[21];
        Button permissionBtnAutoStart = (Button) bindings[28];
        TextView premiumDescription = (TextView) bindings[4];
        ImageView premiumIcon = (ImageView) bindings[2];
        TextView premiumText = (TextView) bindings[3];
        LottieAnimationView progressBar = (LottieAnimationView) bindings[30];
        RecyclerView recView = (RecyclerView) bindings[7];
        ConstraintLayout restartServiceLayout = (ConstraintLayout) bindings[1];
        SwipeRefreshLayout swipeRefreshChat = (SwipeRefreshLayout) bindings[6];
        TextView textView2 = (TextView) bindings[19];
        TextView textView22 = (TextView) bindings[26];
        TextView textView3 = (TextView) bindings[20];
        TextView textView33 = (TextView) bindings[27];
        TextView textView5 = (TextView) bindings[11];
        TextView tvAutoStart = (TextView) bindings[25];
        ExtendedFloatingActionButton tvBtnFontStyle = (ExtendedFloatingActionButton) bindings[31];
        TextView tvNotificationReader = (TextView) bindings[18];
        // -1 sets every bit, so the binding is dirty until executeBindings clears it.
        this.mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Registers this binding on the root view so it can be looked up from that view later.
        view.setTag(R.id.dataBinding, this);
        // Overwrites the -1 with 1 and requests a rebind, so a freshly built binding always has
        // one pass queued.
        invalidateAll();
    }
}
