/*
 * Adds no behaviour of its own: the kind and target go unchanged to the handlers superclass.
 */
package callbacks;

/** The name the fonts page uses for handlers.TabConfigurationCallback. */
public final class TabConfigurationCallback extends handlers.TabConfigurationCallback {
    public TabConfigurationCallback(int kind, Object target) {
        super(kind, target);
    }
}
