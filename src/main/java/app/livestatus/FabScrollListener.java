package app.livestatus;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.BaseRecoverChatsBinding;
import kotlin.jvm.internal.Intrinsics;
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
        // Scrolling down by more than 10 px shrinks the button only while extended. Throws if binding is
        // unset.
        if (i2 > 10) {
            BaseRecoverChatsBinding baseRecoverChatsBinding = this.fragment.binding;
            if (baseRecoverChatsBinding != null) {
                ExtendedFloatingActionButton btnFontStyle = baseRecoverChatsBinding.btnFontStyle;
                if (btnFontStyle.isExtended()) {
                    btnFontStyle.shrink();
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
        // Scrolling up by more than 10 px extends the button only while it is shrunk.
        if (i2 < -10) {
            BaseRecoverChatsBinding baseRecoverChatsBinding2 = this.fragment.binding;
            if (baseRecoverChatsBinding2 != null) {
                ExtendedFloatingActionButton btnFontStyle2 = baseRecoverChatsBinding2.btnFontStyle;
                if (!btnFontStyle2.isExtended()) {
                    btnFontStyle2.extend();
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
        // At the very top, extend() runs without checking isExtended(). It can therefore run twice in one pass,
        // right after the branch above.
        if (!recyclerView.canScrollVertically(-1)) {
            BaseRecoverChatsBinding baseRecoverChatsBinding3 = this.fragment.binding;
            if (baseRecoverChatsBinding3 != null) {
                baseRecoverChatsBinding3.btnFontStyle.extend();
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
    }
}
