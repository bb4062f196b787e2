package com.sun.javafx.functions;

/**
 * A script function of no argument.
 */
public interface Function0<R> {
    R invoke();
}
