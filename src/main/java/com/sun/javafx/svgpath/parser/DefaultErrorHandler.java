/*
 * Rethrows each ParseException it receives unchanged, so any reported parse error propagates to
 * the caller.
 */
package com.sun.javafx.svgpath.parser;

public class DefaultErrorHandler implements ErrorHandler
{
    public void error(ParseException pe) throws ParseException {
        throw pe;
    }
}
