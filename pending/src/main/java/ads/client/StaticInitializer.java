/*
 * Loading this class runs its static block, which constructs a StaticHelper once per class loader.
 */
package ads.client;

public final class StaticInitializer extends BaseStaticInit {
    static {
        new StaticHelper();
    }
}
