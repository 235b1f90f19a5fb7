package app.livestatus;

import android.content.ComponentCallbacks;

import app.statuses.FontViewModel;

/**
 * Resolves a FontViewModel for the given component through y9.b_2.C each time a() runs.
 */
public final class ServiceLazy extends bc.k_2 implements ac.a_2 {
    public final ComponentCallbacks callbacks;

    public ServiceLazy(ComponentCallbacks componentCallbacks) {
        super(0);
        this.callbacks = componentCallbacks;
    }

    @Override
    public final Object a() {
        return y9.b_2.C(this.callbacks).a(null, bc.r_2.a(FontViewModel.class), null);
    }
}
