/*
 * Base for local IAdOverlay implementations, registered with a null descriptor.
 */
package ads.client;

public abstract class AdOverlayStub extends InterfaceStub implements IAdOverlay {
    public static final int NO_FLAGS = 0;

    protected AdOverlayStub() {
        super(null);
    }
}
