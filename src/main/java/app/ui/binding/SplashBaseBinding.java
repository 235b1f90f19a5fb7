/*
 * Holds the splash screen's root layout, Lottie animation view and progress bar. Each is set once
 * by the concrete binding's constructor and exposed as a final public field.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public abstract class SplashBaseBinding extends ViewDataBinding {

    // views
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final LottieAnimationView lottieView;
    @NonNull
    public final ProgressBar progressBar;

    public SplashBaseBinding(Object bindingComponent, View view,ConstraintLayout rootLayout,
                                LottieAnimationView lottieView, ProgressBar progressBar) {
        // No observable fields are tracked for this screen.
        super(bindingComponent, view, 0);

        this.rootLayout = rootLayout;
        this.lottieView = lottieView;
        this.progressBar = progressBar;
    }
}
