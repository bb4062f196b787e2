/*
 * Checks once, at class load, whether java.awt.LinearGradientPaint can be loaded, and reports that
 * as Java 6 support; it also opens resources relative to this class.
 */
package com.sun.javafx.tk.desktop;

import java.io.InputStream;

public class JUtil {

    private static boolean java6Support = false;

    static {
        try {
            Class clazz = Class.forName("java.awt.LinearGradientPaint");
            if (clazz != null) {
                java6Support = true;
            }
        } catch (ClassNotFoundException ignore) {
        }
    }

    public static boolean isJava6() {
        return java6Support;
    }

    public static InputStream getResourceAsStream(String name) {
        return JUtil.class.getResourceAsStream(name);
    }
}
