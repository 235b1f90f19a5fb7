/*
 * Resolves WhatsappMediaViewModel from the Koin container reachable through an Android component,
 * as a zero-argument function. VideoViewerActivity wraps an instance in LazyKt.lazy, so the lookup
 * runs on the first read of its mediaService field and the result is kept after that.
 */
package statussaver.statusdownloader.videodownloader.wastatus.ui.activities;

import android.content.ComponentCallbacks;

import app.statuses.WhatsappMediaViewModel;
import app.utils.CoroutineUtils;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * Asks Koin for WhatsappMediaViewModel, through the Koin instance of the given component, each
 * time invoke() runs.
 */
public final class MediaServiceLazy extends Lambda implements Function0 {
    public final ComponentCallbacks $this_inject;

    public MediaServiceLazy(ComponentCallbacks componentCallbacks) {
        super(0);
        this.$this_inject = componentCallbacks;
    }

    @Override
    public final Object invoke() {
        return CoroutineUtils.getKoin(this.$this_inject).get(Reflection.getOrCreateKotlinClass(WhatsappMediaViewModel.class), null, null);
    }
}
