/*
 * Callback that sets the direct message screen's adFrame view to GONE, removing it from layout.
 * The binding is read at call time, so the callback must run after the binding is set; a null
 * binding throws the uninitialized-property exception.
 */
package app.listeners;

import android.view.View;

import app.ui.binding.LayoutViewHolder;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import statussaver.statusdownloader.videodownloader.wastatus.ui.activities.DirectMessageActivity;

public final class HideDirectMessageFooterAction extends Lambda<Unit> implements Function0<Unit> {
    public final DirectMessageActivity activity;

    @Override
    public final Unit invoke() {
        LayoutViewHolder binding = activity.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("fragmentBinding");
            throw null;
        }
        binding.adFrame.setVisibility(View.GONE);
        return Unit.INSTANCE;
    }

    public HideDirectMessageFooterAction(DirectMessageActivity activity) {
        super(0);
        this.activity = activity;
    }
}
