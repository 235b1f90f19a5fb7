/*
 * Initializer handed to kotlin.lazy: on first access it fetches a FontViewModel from the Koin
 * container found for the given component, with no qualifier and no parameters, and lazy keeps
 * that instance for later reads.
 */
package app.livestatus;

import android.content.ComponentCallbacks;

import app.utils.CoroutineUtils;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import app.statuses.FontViewModel;

public final class LazyViewModelInit extends Lambda implements Function0 {
    public final ComponentCallbacks callbacks;

    public LazyViewModelInit(ComponentCallbacks callbacks) {
        super(0);
        this.callbacks = callbacks;
    }

    @Override
    public final Object invoke() {
        return CoroutineUtils.getKoin(this.callbacks)
                .get(Reflection.getOrCreateKotlinClass(FontViewModel.class), null,
                        null);
    }
}
