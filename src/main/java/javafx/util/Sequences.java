/*
 * Sequence helpers; sort copies the elements into a list, sorts them by natural order and builds a
 * new sequence of the same element type, reading the input without changing it.
 */
package javafx.util;

import com.sun.javafx.runtime.sequence.ObjectArraySequence;
import com.sun.javafx.runtime.sequence.Sequence;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Sequences {
    /**
     * A new sequence with the elements in their natural order.
     */
    @SuppressWarnings("unchecked")
    public static <T> Sequence<T> sort(Sequence<T> seq) {
        List<T> elements = new ArrayList<T>();
        for (T element : seq) {
            elements.add(element);
        }
        // The raw cast lets Collections.sort take any T, so elements that are not mutually
        // Comparable fail only at run time with ClassCastException.
        Collections.sort((List) elements);
        ObjectArraySequence<T> sorted = new ObjectArraySequence<T>(elements.size(), seq.getElementType());
        for (T element : elements) {
            sorted.add(element);
        }
        return sorted;
    }
}
