package com.sun.javafx.runtime;

import com.sun.javafx.runtime.sequence.ObjectArraySequence;
import com.sun.javafx.runtime.sequence.Sequence;

/**
 * The element type of a script sequence: its default value, which a sequence gives for an index
 * outside it, and the empty sequence of that type.
 */
public class TypeInfo<T> {
    public static final TypeInfo<String> String = new TypeInfo<String>("");

    public final T defaultValue;
    public final Sequence<T> emptySequence;

    public TypeInfo(T defaultValue) {
        this.defaultValue = defaultValue;
        this.emptySequence = new ObjectArraySequence<T>(0, this);
    }
}
