package com.sun.javafx.runtime;

public class Checks {
    public static boolean equals(Object a, Object b) {
        return Util.isEqual(a, b);
    }

    /**
     * The script language treats the empty string as null.
     */
    public static boolean isNull(Object value) {
        return value == null || "".equals(value);
    }
}
