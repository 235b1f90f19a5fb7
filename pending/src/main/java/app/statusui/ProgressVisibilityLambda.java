package app.statusui;

import android.view.View;

import app.ui.binding.HomeBindingBase;

/**
 * Loading observer. True makes the loading layout visible and false sets it to GONE; each branch
 * then calls the animation view. A null binding ends in a throw.
 */
public final class ProgressVisibilityLambda extends bc.k_2 implements ac.l_2 {
    public final LiveStatusFragment fragment;

    @Override
    public final Object d(Object p0) {
        Boolean isLoading = (Boolean) p0;
        bc.j_2.d(isLoading, "it");
        if (isLoading) {
            HomeBindingBase homeBindingBase = fragment.mainStatusBinding;
            if (homeBindingBase != null) {
                homeBindingBase.loadingLayout.setVisibility(View.VISIBLE);
                HomeBindingBase homeBindingBase2 = fragment.mainStatusBinding;
                if (homeBindingBase2 != null) {
                    homeBindingBase2.lottieView.g();
                } else {
                    bc.j_2.j("mainStatusBinding");
                    throw null;
                }
            } else {
                bc.j_2.j("mainStatusBinding");
                throw null;
            }
        } else {
            HomeBindingBase homeBindingBase3 = fragment.mainStatusBinding;
            if (homeBindingBase3 != null) {
                homeBindingBase3.loadingLayout.setVisibility(View.GONE);
                HomeBindingBase homeBindingBase4 = fragment.mainStatusBinding;
                if (homeBindingBase4 != null) {
                    homeBindingBase4.lottieView.e();
                } else {
                    bc.j_2.j("mainStatusBinding");
                    throw null;
                }
            } else {
                bc.j_2.j("mainStatusBinding");
                throw null;
            }
        }
        return qb.j_2.a;
    }

    public ProgressVisibilityLambda(LiveStatusFragment liveStatusFragment) {
        super(1);
        fragment = liveStatusFragment;
    }
}
