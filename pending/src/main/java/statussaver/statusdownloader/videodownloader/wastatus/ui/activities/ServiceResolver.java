package statussaver.statusdownloader.videodownloader.wastatus.ui.activities;

import functional.Function0;

import android.content.ComponentCallbacks;

import bc.Lambda;
import bc.Reflection;

import app.statuses.WaChatViewModel;

import y9.b_2;

// Resolves the chat view model from the dependency container of the given component
public final class ServiceResolver extends Lambda implements Function0 {
    /**
     * The component is kept so the lookup runs at call time against it.
     */
    public final ComponentCallbacks callbacks;

    @Override
    public final Object a() {
        // Nothing is cached here; each call to a repeats the lookup.
        return b_2.C(this.callbacks).a(null, Reflection.a(WaChatViewModel.class), null);
    }

    public ServiceResolver(ComponentCallbacks callbacks) {
        super(0);
        this.callbacks = callbacks;
    }
}
