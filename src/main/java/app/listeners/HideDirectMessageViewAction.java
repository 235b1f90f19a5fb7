/*
 * No-argument Kotlin function for DirectMessageActivity that hides the Lottie animation view in
 * the activity's binding and then runs the StatusActions.onSettingsOpen callback if one is set. It
 * returns Unit.
 */
package app.listeners;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.ui.binding.LayoutViewHolder;
import app.dialogs.StatusActions;

import statussaver.statusdownloader.videodownloader.wastatus.ui.activities.DirectMessageActivity;

public final class HideDirectMessageViewAction extends Lambda implements Function0 {
    public final DirectMessageActivity activity;

    @Override
    public final Object invoke() {
        LayoutViewHolder fragmentBinding = this.activity.binding;
        if (fragmentBinding == null) {
            // This throws when the binding was never set, so nothing below runs on a null binding.
            Intrinsics.throwUninitializedPropertyAccessException("fragmentBinding");
            fragmentBinding = (LayoutViewHolder) null;
        }

        View animationView = fragmentBinding.lottieAnimation;
        // When the binding has no animation view, only the callback runs.
        if (animationView != null) {
            animationView.setVisibility(View.GONE);
        }

        Function0<Unit> callback = StatusActions.onSettingsOpen;
        if (callback != null) {
            callback.invoke();
        }

        return Unit.INSTANCE;
    }

    public HideDirectMessageViewAction(DirectMessageActivity activity) {
        super(0);
        this.activity = activity;
    }
}
