package com.sun.javafx.svgpath.util.io;

/**
 * Reads a String, giving CR and CR LF as one LF, and tells the line and column reached.
 */
public class StringNormalizingReader extends NormalizingReader {
    private final String string;
    private final int length;
    private int next;
    private int line = 1;
    private int column;

    public StringNormalizingReader(String s) {
        string = s;
        length = s.length();
    }

    /**
     * @return the next character, or -1 at the end
     */
    public int read() {
        if (next >= length) {
            return -1;
        }
        int c = string.charAt(next++);
        if (c == '\r') {
            if (next < length && string.charAt(next) == '\n') {
                next++;
            }
            c = '\n';
        }
        if (c == '\n') {
            line++;
            column = 0;
        } else {
            column++;
        }
        return c;
    }

    /**
     * Counts from 1.
     */
    public int getLine() {
        return line;
    }

    /**
     * The number of characters read on the current line.
     */
    public int getColumn() {
        return column;
    }

    public void close() {
    }
}
