package com.sun.javafx.svgpath.parser;

/**
 * An error in the text that a parser reads.
 */
public class ParseException extends RuntimeException {
    public ParseException(String message) {
        super(message);
    }
}
