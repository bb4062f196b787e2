/*
 * Script built-in output: println prints the value, and null as "null".
 */
package javafx.lang;

public class Builtins {
    public static void println(Object value) {
        System.out.println(value);
    }
}
