/*
 * Throwable with a fixed message that tells callers to call androidContext() in their
 * KoinApplication configuration.
 */
package koin.errors;

public final class MissingApplicationException extends Throwable {
    public MissingApplicationException() {
        super("Can't resolve Application instance. Please use androidContext() function in your KoinApplication configuration.");
    }
}
