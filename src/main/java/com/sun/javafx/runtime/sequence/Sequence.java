package com.sun.javafx.runtime.sequence;

import com.sun.javafx.runtime.TypeInfo;

/**
 * A script sequence: an ordered list whose index outside the list gives the element type's
 * default value instead of failing.
 */
public interface Sequence<T> extends Iterable<T> {
    int size();

    T get(int index);

    TypeInfo<T> getElementType();
}
