/*
 * Callback that carries the AdLoader it was built with in a final field, unchanged.
 */
package ads.client;

import ads.loader.AdLoader;
import ads.service.AdRequestCallback;

public final class AdRequestWrapper extends AdRequestCallback {
    public final AdLoader adLoader;

    public AdRequestWrapper(AdLoader adLoader) {
        this.adLoader = adLoader;
    }
}
