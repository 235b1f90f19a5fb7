/*
 * Supplies the chat view model on demand: the activity wraps an instance in a Kotlin lazy, and the
 * first access calls invoke, which fetches WaChatViewModel from the Koin container reached through
 * the stored component.
 */
package statussaver.statusdownloader.videodownloader.wastatus.ui.activities;

import kotlin.jvm.functions.Function0;

import android.content.ComponentCallbacks;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import app.statuses.WaChatViewModel;

import app.utils.CoroutineUtils;

// Resolves the chat view model from the dependency container of the given component
public final class ServiceResolver extends Lambda implements Function0 {
    public final ComponentCallbacks callbacks;

    @Override
    public final Object invoke() {
        return CoroutineUtils.getKoin(this.callbacks).get(Reflection.getOrCreateKotlinClass(WaChatViewModel.class), null, null);
    }

    public ServiceResolver(ComponentCallbacks callbacks) {
        // Arity 0 matches Function0, whose invoke takes no arguments.
        super(0);
        this.callbacks = callbacks;
    }
}
