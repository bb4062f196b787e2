/*
 * A Sequence backed by an ArrayList that grows only through add. For any index outside
 * 0..size()-1, get returns the element type's defaultValue instead of throwing, so both get(-1)
 * and get(size()) give that default.
 */
package com.sun.javafx.runtime.sequence;

import com.sun.javafx.runtime.TypeInfo;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ObjectArraySequence<T> implements Sequence<T> {
    private final List<T> elements;
    private final TypeInfo<T> elementType;

    /**
     * capacity only presizes the list; the sequence starts with no elements.
     */
    public ObjectArraySequence(int capacity, TypeInfo<T> elementType) {
        this.elements = new ArrayList<T>(capacity);
        this.elementType = elementType;
    }

    public void add(T element) {
        elements.add(element);
    }

    public int size() {
        return elements.size();
    }

    public T get(int index) {
        return index >= 0 && index < elements.size() ? elements.get(index) : elementType.defaultValue;
    }

    public TypeInfo<T> getElementType() {
        return elementType;
    }

    public Iterator<T> iterator() {
        return elements.iterator();
    }
}
