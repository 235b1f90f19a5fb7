/*
 * Holds one process-wide mutable flag, enabled, which starts out true.
 */
package app.listeners;

public final class AppFlags {
    public static boolean enabled = true;
}
