/*
 * Binds the splash layout. mapBindings fills an 8-slot array with the root at slot 0 and the seven
 * viewIds entries at 1 to 7. The private constructor hands slot 0 as the root layout, slot 4 as
 * the animation view and slot 7 as the progress bar to SplashBaseBinding. It then clears the
 * root's tag, tags the root view with this binding and invalidates it, and the flag methods share
 * dirtyFlags under this object's lock.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.airbnb.lottie.LottieAnimationView;

import statussaver.statusdownloader.videodownloader.wastatus.R;

public final class SplashBinding extends SplashBaseBinding {

    public static final SparseIntArray viewIds;

    static {
        // Every index here must stay below 8, the array size passed to mapBindings.
        viewIds = new SparseIntArray();

        viewIds.put(R.id.iv_img_bg, 1);
        viewIds.put(R.id.appCompatImageView, 2);
        viewIds.put(R.id.tv_textView7, 3);
        viewIds.put(R.id.lav_progress_bar, 4);
        viewIds.put(R.id.gl_guidelineAboveWAIcon, 5);
        viewIds.put(R.id.gl_guidelineAboveWAStatus, 6);
        viewIds.put(R.id.pbSplash, 7);
    }

    public long dirtyFlags = -1L;

    public SplashBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 8, null, viewIds));
    }

    private SplashBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, (ConstraintLayout) bindings[0],
                (LottieAnimationView) bindings[4], (ProgressBar) bindings[7]);
        // rootLayout is slot 0, so this clears the same root tag that the other bindings clear
        // through bindings[0].
        this.rootLayout.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }
}
