package com.sun.javafx.runtime.location;

public class BooleanVariable implements Location {
    private boolean value;

    private BooleanVariable(boolean value) {
        this.value = value;
    }

    public static BooleanVariable make(boolean value) {
        return new BooleanVariable(value);
    }

    public boolean getAsBoolean() {
        return value;
    }

    public boolean setAsBoolean(boolean newValue) {
        return value = newValue;
    }

    /**
     * Ends the initialization of a static variable; the value is live from its first set, so
     * nothing is left to do.
     */
    public void initialize() {
    }
}
