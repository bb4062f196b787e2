package com.sun.javafx.runtime;

import java.util.function.Consumer;

/**
 * Builds an object as a script object literal does: the triggers, then the variables that the
 * setter assigns, the defaults of all the others, then complete$.
 */
public class Literal {
    public static <T extends FXBase> T of(T object, Consumer<? super T> setter) {
        object.addTriggers$();
        setter.accept(object);
        object.applyDefaults$();
        object.complete$();
        return object;
    }
}
