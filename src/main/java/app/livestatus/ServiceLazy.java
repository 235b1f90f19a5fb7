/*
 * Supplies the initializer for FavouriteFontsFragment's lazy viewModel. It asks the Koin container
 * reached through the given component for a FontViewModel, with no qualifier and no parameters.
 * Because it is wrapped in LazyKt.lazy, the lookup runs on the first getValue() and the same
 * instance is returned after that.
 */
package app.livestatus;

import android.content.ComponentCallbacks;

import app.statuses.FontViewModel;
import app.utils.CoroutineUtils;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * Resolves a FontViewModel for the given component through CoroutineUtils.getKoin each time invoke() runs.
 */
public final class ServiceLazy extends Lambda implements Function0 {
    public final ComponentCallbacks callbacks;

    public ServiceLazy(ComponentCallbacks componentCallbacks) {
        super(0);
        this.callbacks = componentCallbacks;
    }

    @Override
    public final Object invoke() {
        return CoroutineUtils.getKoin(this.callbacks).get(Reflection.getOrCreateKotlinClass(FontViewModel.class), null, null);
    }
}
