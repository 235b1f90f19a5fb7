/*
 * A single-method contract that the platform and policy classes implement to report whether
 * something is supported.
 */
package tls;

public interface Capability {
    boolean isSupported();
}
