package com.sun.javafx.perf;

/**
 * Logs timed events to standard output where the system property javafx.perfLog is true.
 */
public class PerformanceTracker {
    private static long firstEventMillis = -1;

    public static synchronized void logEvent(String event) {
        if (!Boolean.getBoolean("javafx.perfLog")) {
            return;
        }
        long now = System.currentTimeMillis();
        if (firstEventMillis < 0) {
            firstEventMillis = now;
        }
        System.out.println("PerformanceTracker: " + (now - firstEventMillis) + " ms: " + event);
    }
}
