package statussaver.statusdownloader.videodownloader.wastatus.ui.activities;

import android.content.ComponentCallbacks;

import app.statuses.WhatsappMediaViewModel;
import app.utils.CoroutineUtils;

import bc.k_2;
import bc.r_2;

/**
 * Asks Koin for WhatsappMediaViewModel, through the Koin instance of the given component, each
 * time a() runs.
 */
public final class MediaServiceLazy extends k_2 implements ac.a_2 {
    public final ComponentCallbacks $this_inject;

    public MediaServiceLazy(ComponentCallbacks componentCallbacks) {
        super(0);
        this.$this_inject = componentCallbacks;
    }

    @Override
    public final Object a() {
        return CoroutineUtils.getKoin(this.$this_inject).a(null, r_2.a(WhatsappMediaViewModel.class), null);
    }
}
