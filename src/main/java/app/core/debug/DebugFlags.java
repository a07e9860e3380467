/*
 * Holds a process-wide logging switch; the private constructor means there are no instances.
 */
package app.core.debug;

/**
 * Debug switches shared by the app. While forceLogging is on, debug messages are always logged;
 * once it is off, they need the "debug.comet" tag to be loggable.
 */
public final class DebugFlags {
    /**
     * Volatile, so a change made on one thread is seen by reads on any other thread.
     */
    public static volatile boolean forceLogging = true;

    private DebugFlags() {
    }
}
