package com.sun.javafx.runtime;

import com.sun.javafx.runtime.location.Location;

/**
 * Root of the compiled script classes. It owns no variable slots; subclasses add theirs after the
 * slots of their parent and hand the slots they do not own to super.
 */
public class FXBase implements FXObject {

    public static int VCNT$() {
        return 0;
    }

    public int count$() {
        return VCNT$();
    }

    public FXBase(boolean dummy) {
    }

    public boolean isInitialized$(int varNum) {
        return false;
    }

    public void applyDefaults$(int varNum) {
    }

    /**
     * Gives every slot, in slot order, its default unless it was set.
     */
    public void applyDefaults$() {
        int count = count$();
        for (int i = 0; i < count; i++) {
            applyDefaults$(i);
        }
    }

    public void addTriggers$() {
    }

    public void complete$() {
    }

    public Location loc$(int varNum) {
        throw new IllegalArgumentException("No variable in slot " + varNum + " of " + getClass().getName());
    }

    /**
     * Maps each of count slots to 0, except the slot offsets[k], which maps to k + 1, so that an
     * object literal can switch on the variables it assigns and default the others.
     */
    public static short[] makeInitMap$(int count, int[] offsets) {
        short[] map = new short[count];
        for (int k = 0; k < offsets.length; k++) {
            map[offsets[k]] = (short) (k + 1);
        }
        return map;
    }
}
