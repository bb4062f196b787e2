/*
 * Holds an int together with whether it was ever assigned. make() starts unassigned at 0, and
 * make(value) starts assigned.
 */
package com.sun.javafx.runtime.location;

public class IntVariable implements Location {
    private int value;
    private boolean assigned;

    private IntVariable(int value, boolean assigned) {
        this.value = value;
        this.assigned = assigned;
    }

    public static IntVariable make() {
        return new IntVariable(0, false);
    }

    public static IntVariable make(int value) {
        return new IntVariable(value, true);
    }

    public int getAsInt() {
        return value;
    }

    public int setAsInt(int newValue) {
        assigned = true;
        return value = newValue;
    }

    /**
     * Only an unassigned variable is set to 0, which also marks it assigned; after make(5),
     * setDefault returns 5 untouched.
     */
    public int setDefault() {
        return assigned ? value : setAsInt(0);
    }
}
