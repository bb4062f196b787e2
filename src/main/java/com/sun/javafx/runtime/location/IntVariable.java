package com.sun.javafx.runtime.location;

public class IntVariable implements Location {
    private int value;

    private IntVariable(int value) {
        this.value = value;
    }

    public static IntVariable make() {
        return new IntVariable(0);
    }

    public static IntVariable make(int value) {
        return new IntVariable(value);
    }

    public int getAsInt() {
        return value;
    }

    public int setAsInt(int newValue) {
        return value = newValue;
    }

    public int setDefault() {
        return setAsInt(0);
    }
}
