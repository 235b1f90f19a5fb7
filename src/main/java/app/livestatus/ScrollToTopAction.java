package app.livestatus;

import app.ui.binding.RecoverMediaFragmentBinding;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Scrolls the fragment's recycler view to position 0. binding is a lateinit, so calling this before it is
 * set throws UninitializedPropertyAccessException.
 */
public final class ScrollToTopAction extends Lambda<Unit> implements Function0<Unit> {
    public final MediaListFragment fragment;

    public ScrollToTopAction(MediaListFragment mediaListFragment) {
        super(0);
        this.fragment = mediaListFragment;
    }

    @Override
    public final Unit invoke() {
        RecoverMediaFragmentBinding recoverMediaFragmentBinding = this.fragment.binding;
        if (recoverMediaFragmentBinding != null) {
            recoverMediaFragmentBinding.recyclerView.smoothScrollToPosition(0);
            return Unit.INSTANCE;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}
