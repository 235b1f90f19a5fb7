/*
 * Shrinks and extends the fragment's extended floating action button as its RecyclerView scrolls.
 * Each onScrolled call checks the vertical delta against a 10-pixel dead zone, then forces the
 * button open once the list can no longer scroll up. Every branch reads the fragment's binding and
 * throws UninitializedPropertyAccessException if it was never set.
 */
package app.statusui;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import kotlin.jvm.internal.Intrinsics;

import app.ui.binding.BaseRecoverChatsBinding;

public final class FabScrollListener extends RecyclerView.OnScrollListener {
    public final RecoverChatFragment this$0;

    public FabScrollListener(RecoverChatFragment fragment) {
        this.this$0 = fragment;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.OnScrollListener
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        ExtendedFloatingActionButton extendedFloatingActionButton;
        // A null recyclerView throws here, before any binding access.
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        // Only downward moves of more than 10 pixels shrink the button. For example, dy = 8
        // changes nothing, and dy = 12 shrinks it if it is extended.
        if (dy > 10) {
            BaseRecoverChatsBinding baseRecoverChatsBinding = this.this$0.binding;
            if (baseRecoverChatsBinding != null) {
                extendedFloatingActionButton = baseRecoverChatsBinding.btnFontStyle;
                if (extendedFloatingActionButton.isExtended()) {
                    extendedFloatingActionButton.shrink();
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
        // Mirrors the shrink check for upward moves. For example, dy = -12 extends a shrunk
        // button, and dy = -10 leaves it alone.
        if (dy < -10) {
            BaseRecoverChatsBinding baseRecoverChatsBinding2 = this.this$0.binding;
            if (baseRecoverChatsBinding2 != null) {
                extendedFloatingActionButton = baseRecoverChatsBinding2.btnFontStyle;
                if (!extendedFloatingActionButton.isExtended()) {
                    extendedFloatingActionButton.extend();
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
        // This check runs after the dy checks. At the top of the list, extend() is therefore
        // called even on a downward move and whatever isExtended() returns.
        if (!recyclerView.canScrollVertically(-1)) {
            BaseRecoverChatsBinding baseRecoverChatsBinding3 = this.this$0.binding;
            if (baseRecoverChatsBinding3 != null) {
                baseRecoverChatsBinding3.btnFontStyle.extend();
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
    }
}
