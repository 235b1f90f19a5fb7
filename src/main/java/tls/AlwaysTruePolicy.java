/*
 * A Capability that always reports support; the Marker passed to its constructor is not stored.
 */
package tls;

public final class AlwaysTruePolicy implements Capability {

    public AlwaysTruePolicy(Marker marker) {}

    public interface Marker {}

    @Override
    public boolean isSupported() {
        return true;
    }
}
