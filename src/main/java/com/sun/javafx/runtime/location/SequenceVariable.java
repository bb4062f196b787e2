package com.sun.javafx.runtime.location;

import com.sun.javafx.runtime.TypeInfo;
import com.sun.javafx.runtime.sequence.ObjectArraySequence;
import com.sun.javafx.runtime.sequence.Sequence;

/**
 * A variable holding a sequence. Sequences are values: a set or an insert holds a new sequence,
 * and one handed out earlier does not change.
 */
public class SequenceVariable<T> implements Location {
    private final TypeInfo<T> elementType;
    private Sequence<T> value;

    private SequenceVariable(TypeInfo<T> elementType) {
        this.elementType = elementType;
        this.value = elementType.emptySequence;
    }

    public static <T> SequenceVariable<T> make(TypeInfo<T> elementType) {
        return new SequenceVariable<T>(elementType);
    }

    public Sequence<T> getAsSequence() {
        return value;
    }

    public Sequence<T> setAsSequence(Sequence<? extends T> newValue) {
        ObjectArraySequence<T> copy = new ObjectArraySequence<T>(newValue.size(), elementType);
        for (T element : newValue) {
            copy.add(element);
        }
        return value = copy;
    }

    /**
     * Appends the element.
     */
    public Sequence<T> insert(T element) {
        setAsSequence(value);
        ((ObjectArraySequence<T>) value).add(element);
        return value;
    }

    /**
     * Ends the initialization of a static variable; the value is live from its first set, so
     * nothing is left to do.
     */
    public void initialize() {
    }
}
