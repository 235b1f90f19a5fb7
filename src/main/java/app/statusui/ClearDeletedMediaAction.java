/*
 * Shows the fragment's loading overlay and starts its Lottie progress animation, then copies the
 * fragment's selected items into a new list. It calls the shared AppUiUtilsKt.onMediaCleared
 * callback if one is set, and posts a DelayedAction holding that copy to the main thread one
 * second later. The fragment's binding must already be assigned, or invoke throws Kotlin's
 * uninitialized-property exception before any UI change. The analytics event is skipped when the
 * fragment has no context, but the rest still runs.
 */
package app.statusui;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.airbnb.lottie.LottieAnimationView;

import app.dialogs.AppUiUtilsKt;
import app.tasks.DelayedAction;
import app.ui.binding.RecoverMediaFragmentBinding;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import parcel.Analytics;

import java.util.ArrayList;

public final class ClearDeletedMediaAction extends Lambda implements Function0 {
    public final RecoverMediaFragment fragment;

    public ClearDeletedMediaAction(RecoverMediaFragment recoverMediaFragment) {
        super(0);
        this.fragment = recoverMediaFragment;
    }

    @Override
    public final Object invoke() {

        Context context = fragment.getContext();
        if (context != null) {
            Analytics.logEvent(context, "deleted_media_shared");
        }
        RecoverMediaFragmentBinding recoverMediaFragmentBinding = fragment.binding;
        if (recoverMediaFragmentBinding == null) {
            // A null binding here means the fragment's view was never bound, so invoke stops with
            // an exception and the overlay is never shown.
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        recoverMediaFragmentBinding.loadingLayout.setVisibility(View.VISIBLE);
        RecoverMediaFragmentBinding recoverMediaFragmentBinding2 = fragment.binding;
        if (recoverMediaFragmentBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((LottieAnimationView) recoverMediaFragmentBinding2.progressBar).playAnimation();


        // Create an ArrayList named 'data'


        ArrayList data = new ArrayList<>();
        data.clear();

        // Add each item from fragment.selectedItems to 'data'
        data.addAll(fragment.selectedItems);


        // Invoke the 'onMediaCleared' function
        Function0<Unit> onMediaCleared = AppUiUtilsKt.onMediaCleared;
        if (onMediaCleared != null) {
            onMediaCleared.invoke();
        }

        // Post a delayed action after 1 second
        RecoverMediaFragment recoverMediaFragment = fragment;
        // The Handler is bound to the main looper, so the DelayedAction runs on the UI thread
        // about 1000 ms later, whatever thread invoke ran on.
        new Handler(Looper.getMainLooper()).postDelayed(new DelayedAction(recoverMediaFragment, 8, data), 1000);

        return Unit.INSTANCE;
    }
}
