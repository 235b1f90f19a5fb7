/*
 * Logs the start of eager-instance creation, then asks the components' instance registry to create
 * those instances, timing the call only when the logger is at DEBUG level. The constructor marks
 * the initializer as initialized.
 */
package startup;

import exceptions.StartupException;

import logging.LogLevel;

public final class StartupInitializer {
    public final StartupComponents components = new StartupComponents();
    public boolean initialized;

    public StartupInitializer() {
        this.initialized = true;
    }

    public final void createEagerInstances() throws StartupException {
        StartupComponents components = this.components;
        String message = "create eager instances ...";
        components.logger.info(message);
        LogLevel level = LogLevel.DEBUG;
        if (components.logger.isAt(level)) {
            // Measure how long creating the eager instances takes.
            long start = System.nanoTime();
            components.instances.createEagerInstances();
            long end = System.nanoTime();
            // Nanoseconds to milliseconds: a gap of 2,500,000 ns logs as 2.5 ms.
            double durationMs = ((double)(end - start)) / 1000000.0D;
            components.logger.debug("eager instances created in " + durationMs + " ms");
            return;
        }
        // Below DEBUG level the same work runs without timing or the extra log line.
        components.instances.createEagerInstances();
    }
}
