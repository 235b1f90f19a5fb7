/*
 * Adds no behaviour: both constructor arguments pass straight to the handlers superclass.
 */
package callbacks;

/** The name the status page uses for handlers.TabConfigurationCallback. */
public final class MultiCallback extends handlers.TabConfigurationCallback {
    public MultiCallback(int kind, Object target) {
        super(kind, target);
    }
}
