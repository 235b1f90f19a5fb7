/*
 * Boolean Flag constants keyed by string: the four load-related keys default to true, and the
 * banner destroy, pause and resume keys default to false.
 */
package ads.client;

public final class ThreadFlags {
    public static final Flag ADLOADER_LOAD_BG_THREAD = Flag.ofBoolean("gads:adloader_load_bg_thread", true);
    public static final Flag APPOPEN_LOAD_BG_THREAD = Flag.ofBoolean("gads:appopen_load_on_bg_thread", true);
    public static final Flag BANNER_DESTROY_BG_THREAD = Flag.ofBoolean("gads:banner_destroy_bg_thread", false);
    public static final Flag BANNER_LOAD_BG_THREAD = Flag.ofBoolean("gads:banner_load_bg_thread", true);
    public static final Flag BANNER_PAUSE_BG_THREAD = Flag.ofBoolean("gads:banner_pause_bg_thread", false);
    public static final Flag BANNER_RESUME_BG_THREAD = Flag.ofBoolean("gads:banner_resume_bg_thread", false);
    public static final Flag INTERSTITIAL_LOAD_BG_THREAD = Flag.ofBoolean("gads:interstitial_load_on_bg_thread", true);
}
