package app.livestatus;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.BaseRecoverChatsBinding;
import bc.Intrinsics;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

public final class FabScrollListener extends RecyclerView.OnScrollListener {
    public final RecoverChatFragment fragment;

    public FabScrollListener(RecoverChatFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * i2 is the vertical scroll delta in pixels; a positive value means scrolling toward later
     * items. Deltas from -10 to 10 trigger neither of the first two branches.
     */
    @Override
    public final void onScrolled(RecyclerView recyclerView, int i, int i2) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        // Scrolling down by more than 10 px calls f only while Q is set. Throws if binding is
        // unset.
        if (i2 > 10) {
            BaseRecoverChatsBinding baseRecoverChatsBinding = this.fragment.binding;
            if (baseRecoverChatsBinding != null) {
                ExtendedFloatingActionButton btnFontStyle = baseRecoverChatsBinding.btnFontStyle;
                if (btnFontStyle.Q) {
                    btnFontStyle.f(btnFontStyle.I);
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
        // Scrolling up by more than 10 px calls e only while Q is clear.
        if (i2 < -10) {
            BaseRecoverChatsBinding baseRecoverChatsBinding2 = this.fragment.binding;
            if (baseRecoverChatsBinding2 != null) {
                ExtendedFloatingActionButton btnFontStyle2 = baseRecoverChatsBinding2.btnFontStyle;
                if (!btnFontStyle2.Q) {
                    btnFontStyle2.e();
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
        // At the very top, e is called without checking Q. It can therefore run twice in one pass,
        // right after the branch above.
        if (!recyclerView.canScrollVertically(-1)) {
            BaseRecoverChatsBinding baseRecoverChatsBinding3 = this.fragment.binding;
            if (baseRecoverChatsBinding3 != null) {
                baseRecoverChatsBinding3.btnFontStyle.e();
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
    }
}
