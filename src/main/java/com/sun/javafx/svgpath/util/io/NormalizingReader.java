package com.sun.javafx.svgpath.util.io;

import java.io.IOException;
import java.io.Reader;

/**
 * A Reader that also has methods to get the current line and column number.
 */
public abstract class NormalizingReader extends Reader {
    /**
     * Bulk read built only on the single-character read(), so subclasses need to implement just
     * that.
     */
    public int read(char[] cbuf, int off, int len) throws IOException {
        // A zero-length request returns 0 without reading, as the Reader contract requires.
        if (len == 0) {
            return 0;
        }
        int c = read();
        // -1 is returned only when the stream is already at its end before any character is
        // copied.
        if (c == -1) {
            return -1;
        }
        int n = 0;
        do {
            cbuf[n + off] = (char)c;
            n++;
        } while (n < len && (c = read()) != -1);
        return n;
    }

    /**
     * Position tracking is left to subclasses; these report where the reader currently is in the
     * input.
     */
    public abstract int getLine();
    public abstract int getColumn();
}
