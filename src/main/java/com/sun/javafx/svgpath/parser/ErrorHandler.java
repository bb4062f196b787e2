package com.sun.javafx.svgpath.parser;

/**
 * Told of each error that a parser finds; it may throw the exception to end the parse.
 */
public interface ErrorHandler {
    void error(ParseException e) throws ParseException;
}
