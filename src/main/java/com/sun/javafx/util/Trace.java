package com.sun.javafx.util;

/**
 * Debug tracing stubs; tracing is always disabled and all calls do nothing.
 */
class Trace {
    /**
     * Always false, so any tracing branch guarded by this never runs.
     */
    protected static boolean isEnabled() {
        return false;
    }
    protected static void ignoredException(Exception e) {
    }
    protected static void msgNetPrintln(Object... obj) {
    }

}
