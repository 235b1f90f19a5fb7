/*
 * LiveData observer for LiveStatusFragment2. Whatever value is emitted, it empties the ad frame,
 * hides it, and moves the guideline to 0% of its parent. The binding must be set on each of the
 * three reads, or an UninitializedPropertyAccessException naming mainStatusBinding is thrown.
 */
package app.statusui;

import android.view.View;

import androidx.lifecycle.Observer;

import app.ui.binding.HomeBindingBase;
import kotlin.jvm.internal.Intrinsics;

public final class StatusBindingObserver implements Observer<Object> {
    public final LiveStatusFragment2 owner;

    public StatusBindingObserver(LiveStatusFragment2 liveStatusFragment2) {
        this.owner = liveStatusFragment2;
    }

    @Override
    public final void onChanged(Object obj) {
        LiveStatusFragment2 liveStatusFragment2 = this.owner;
        int defaultId = LiveStatusFragment2.DEFAULT_ID;
        Intrinsics.checkNotNullParameter(liveStatusFragment2, "this$0");
        // Each step re-reads binding, so a missing binding fails before any later step runs.
        HomeBindingBase binding = liveStatusFragment2.binding;
        if (binding != null) {
            binding.adFrame.removeAllViews();
            HomeBindingBase bindingForVisibility = liveStatusFragment2.binding;
            if (bindingForVisibility != null) {
                // GONE also frees the frame's layout space, unlike INVISIBLE.
                bindingForVisibility.adFrame.setVisibility(View.GONE);
                HomeBindingBase bindingForGuideline = liveStatusFragment2.binding;
                if (bindingForGuideline != null) {
                    // A percent of 0.0 places the guideline at the start edge of its parent.
                    bindingForGuideline.guideline.setGuidelinePercent(0.0f);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mainStatusBinding");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("mainStatusBinding");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mainStatusBinding");
            throw null;
        }
    }
}
