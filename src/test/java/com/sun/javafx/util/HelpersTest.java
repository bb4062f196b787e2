/*
 * Checks small helpers used across the toolkit: the SVG path parser's default error handler,
 * StringNormalizingReader's bulk read with line and column tracking, Platform's OS and
 * cross-domain checks, and JUtil's Java version check and resource lookup. Each test stands alone
 * and shares no state.
 */
package com.sun.javafx.util;

import static org.junit.jupiter.api.Assertions.*;

import com.sun.javafx.svgpath.parser.DefaultErrorHandler;
import com.sun.javafx.svgpath.parser.ParseException;
import com.sun.javafx.svgpath.util.io.StringNormalizingReader;
import com.sun.javafx.tk.desktop.JUtil;

import java.io.IOException;
import java.io.InputStream;

import org.junit.jupiter.api.Test;

class HelpersTest {

    @Test
    void defaultErrorHandlerRethrowsTheSameException() {
        ParseException pe = new ParseException("bad path");
        assertSame(pe, assertThrows(ParseException.class, () -> new DefaultErrorHandler().error(pe)));
    }

    @Test
    void bulkReadFillsFromOffsetAndNormalizesLineEnds() throws IOException {
        StringNormalizingReader reader = new StringNormalizingReader("ab\r\ncd\ref");
        char[] buf = new char[8];
        // A zero-length read returns 0 and consumes nothing, so the next read still starts at 'a'.
        assertEquals(0, reader.read(buf, 0, 0));
        assertEquals(2, reader.read(buf, 1, 2));
        assertEquals("ab", new String(buf, 1, 2));
        assertEquals(1, reader.getLine());
        assertEquals(2, reader.getColumn());

        // The \r\n pair and the lone \r each come back as one \n, so the four chars are '\n', 'c',
        // 'd', '\n'; those two line breaks move the line from 1 to 3 and reset the column to 0.
        assertEquals(4, reader.read(buf, 0, 4));
        assertEquals("\ncd\n", new String(buf, 0, 4));
        assertEquals(3, reader.getLine());
        assertEquals(0, reader.getColumn());

        assertEquals(2, reader.read(buf, 0, 8));
        assertEquals("ef", new String(buf, 0, 2));
        assertEquals(2, reader.getColumn());
        assertEquals(-1, reader.read(buf, 0, 8));
        reader.close();
    }

    @Test
    void platformTellsMacAndRefusesMalformedUrls() {
        assertEquals("Mac OS X".equals(System.getProperty("os.name")), Platform.isMac());
        assertFalse(Platform.checkConnectAcrossDomain("not a url"));
    }

    @Test
    void jutilFindsJava6AndResources() throws IOException {
        assertTrue(JUtil.isJava6());
        try (InputStream relative = JUtil.getResourceAsStream("JUtil.class");
             InputStream absolute = JUtil.getResourceAsStream("/META-INF/fonts.mf")) {
            // The name without a slash resolves next to JUtil, so this reads JUtil's own class
            // file, whose first four bytes are the class-file magic number.
            assertEquals(0xCAFEBABE, new java.io.DataInputStream(relative).readInt());
            assertTrue(new String(absolute.readAllBytes()).contains("Missing"));
        }
        // Without the leading slash the name is looked up beside JUtil, as with JUtil.class above,
        // so the file at the root is not found and null comes back.
        assertNull(JUtil.getResourceAsStream("META-INF/fonts.mf"));
    }
}
