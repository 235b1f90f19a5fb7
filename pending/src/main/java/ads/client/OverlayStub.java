/*
 * Base for local IAdOverlayCreator implementations, registered with a null descriptor.
 */
package ads.client;

public abstract class OverlayStub extends InterfaceStub implements IAdOverlayCreator {
    public static final int NO_FLAGS = 0;

    protected OverlayStub() {
        super(null);
    }
}
