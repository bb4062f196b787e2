/*
 * Holds one object value, an optional default and an assigned flag. set stores the value and then
 * tells the SBECL listeners through onChange; setDefault assigns the default only while nothing
 * has been assigned.
 */
package com.sun.javafx.runtime.location;

import com.sun.javafx.runtime.Util;

import java.util.ArrayList;
import java.util.List;

/**
 * A variable holding an object. Its listeners are told of each change, and of the first
 * assignment even when it keeps the value that the variable held.
 */
public class ObjectVariable<T> implements Location {
    private final T defaultValue;
    private T value;
    private boolean assigned;
    private final List<SBECL<? super T>> listeners = new ArrayList<SBECL<? super T>>();

    private ObjectVariable(T defaultValue, T value, boolean assigned) {
        this.defaultValue = defaultValue;
        this.value = value;
        this.assigned = assigned;
    }

    public static <T> ObjectVariable<T> make() {
        return new ObjectVariable<T>(null, null, false);
    }

    public static <T> ObjectVariable<T> make(T value) {
        return new ObjectVariable<T>(null, value, true);
    }

    /**
     * The value starts as the default but unassigned, so the first set or setDefault still
     * notifies listeners.
     */
    public static <T> ObjectVariable<T> makeWithDefault(T defaultValue) {
        return new ObjectVariable<T>(defaultValue, defaultValue, false);
    }

    public static <T> ObjectVariable<T> makeWithDefault(T defaultValue, T value) {
        return new ObjectVariable<T>(defaultValue, value, true);
    }

    public T get() {
        return value;
    }

    public T set(T newValue) {
        T oldValue = value;
        // Before the first assignment any set counts as a change: setDefault on make() calls each
        // listener with (null, null).
        boolean changed = !assigned || !Util.isEqual(oldValue, newValue);
        value = newValue;
        assigned = true;
        if (changed) {
            // Loops over a copy, so a listener added during onChange cannot break the iteration;
            // it hears only later changes.
            for (SBECL<? super T> listener : new ArrayList<SBECL<? super T>>(listeners)) {
                listener.onChange(oldValue, newValue);
            }
        }
        return value;
    }

    public T setDefault() {
        return assigned ? value : set(defaultValue);
    }

    public void addChangeListener(SBECL<? super T> listener) {
        listeners.add(listener);
    }
}
