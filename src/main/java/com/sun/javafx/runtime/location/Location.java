package com.sun.javafx.runtime.location;

/**
 * The common type of the variables that hold a script object's values.
 */
public interface Location {
}
