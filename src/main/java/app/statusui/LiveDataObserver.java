/*
 * One LiveData observer class that serves two owners, chosen by kind. Kind 0 stores each emitted
 * value as MainActivityB.currentFragment. Any other kind ignores the value: it empties and hides
 * SavedStatusesFragment's ad container and moves its no-media guideline to 0%. target must have
 * the type that kind expects, or the cast throws.
 */
package app.statusui;

import android.util.Log;
import android.view.View;

import androidx.lifecycle.Observer;

import app.ui.binding.StatusFragmentBinding;
import statussaver.statusdownloader.videodownloader.wastatus.ui.fragments.newvarient.MainActivityB;
import kotlin.jvm.internal.Intrinsics;

public final class LiveDataObserver implements Observer<Object> {
    /**
     * 0 expects target to be a MainActivityB; any other value expects a SavedStatusesFragment.
     */
    public final int kind;
    public final Object target;

    public LiveDataObserver(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onChanged(Object obj) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                MainActivityB mainActivityB = (MainActivityB) target;
                int defaultIndex = MainActivityB.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(mainActivityB, "this$0");
                // The log shows the previous currentFragment, because it is written before the
                // field is overwritten.
                Log.d("StatusViewerActivity", "getCurrentActiveFragment: " + mainActivityB.currentFragment);
                mainActivityB.currentFragment = obj;
                return;
            default:
                SavedStatusesFragment savedStatusesFragment = (SavedStatusesFragment) target;
                int noOpFlag = SavedStatusesFragment.NO_OP_FLAG;
                Intrinsics.checkNotNullParameter(savedStatusesFragment, "this$0");
                // binding is re-read before each of the three steps, and each missing read throws
                // an UninitializedPropertyAccessException naming mainStatusBinding.
                StatusFragmentBinding binding = savedStatusesFragment.binding;
                if (binding != null) {
                    binding.adContainer.removeAllViews();
                    StatusFragmentBinding bindingForVisibility = savedStatusesFragment.binding;
                    if (bindingForVisibility != null) {
                        // GONE, not INVISIBLE, so the container also gives up its layout space.
                        bindingForVisibility.adContainer.setVisibility(View.GONE);
                        StatusFragmentBinding bindingForGuideline = savedStatusesFragment.binding;
                        if (bindingForGuideline != null) {
                            // A percent of 0.0 places the guideline at the start edge of its
                            // parent.
                            bindingForGuideline.noMediaGuideline.setGuidelinePercent(0.0f);
                            return;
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
}
