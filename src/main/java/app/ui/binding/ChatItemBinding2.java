/*
 * Concrete binding for the chat row layout. mapBindings walks the inflated tree and fills an
 * eight-slot array: slot 0 holds the root and slots 1 to 7 hold the id'd views. The private
 * constructor picks views out of that array by index and hands them to the base. The layout has no
 * binding expressions, so the dirty-flag methods only track whether a rebind was requested;
 * executeBindings never writes to a view.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import statussaver.statusdownloader.videodownloader.wastatus.R;

public final class ChatItemBinding2 extends BaseChatItemBinding {
    /**
     * Maps each view id to its slot in the array mapBindings returns; the slot numbers must stay
     * within the array size passed below.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts at -1, but the private constructor's invalidateAll sets it to 1 straight away; zero
     * means no rebind is pending.
     */
    public long mDirtyFlags = -1L;

    static {
        // view ids mapped to their index in the bindings array
        sViewsWithIds.put(R.id.v_chatItemBg, 1);
        sViewsWithIds.put(R.id.iv_dp, 2);
        sViewsWithIds.put(R.id.iv_chat_selected_icon, 3);
        sViewsWithIds.put(R.id.tv_userName, 4);
        sViewsWithIds.put(R.id.tv_time, 5);
        sViewsWithIds.put(R.id.tv_lastMessage, 6);
        sViewsWithIds.put(R.id.tv_noOfUnreadMessages, 7);
    }

    public ChatItemBinding2(@Nullable DataBindingComponent bindingComponent,
                            @NonNull View root) {
        // The size 8 is one slot for the root plus the seven ids above; adding an id without
        // raising this would put its index out of range.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8,
                                              null, sViewsWithIds));
    }

    private ChatItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are picked by index, for example slot 3 (iv_chat_selected_icon) becomes
        // selectedIcon and slot 2 (iv_dp) becomes avatarImage, matching the base constructor's
        // order.
        super(bindingComponent, root, (ImageView) bindings[3], (ImageView) bindings[2], (TextView) bindings[6], (TextView) bindings[7], (TextView) bindings[5], (TextView) bindings[4], (View) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Tagging the root with this binding lets the library find it again from the view.
        root.setTag(R.id.dataBinding, this);
        // Marks the binding dirty and asks the library to schedule a pass that ends in
        // executeBindings.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // With no expressions to evaluate, clearing the flag is the whole binding pass.
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Reads under the same lock that invalidateAll and executeBindings write under, so
            // another thread sees a consistent value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Setting 1 rather than -1 is enough, because any nonzero value reports pending work.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

}
