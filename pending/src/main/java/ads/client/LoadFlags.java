/*
 * Two boolean Flag constants keyed by string, both defaulting to false.
 */
package ads.client;

public final class LoadFlags {
    public static final Flag FORCE_LOCAL_LOADING =
            Flag.ofBoolean("gad:force_local_loading_enabled", false);
    public static final Flag FORCE_DYNAMITE_LOADING =
            Flag.ofBoolean("gad:force_dynamite_loading_enabled", false);
}
