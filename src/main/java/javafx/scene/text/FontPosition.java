/*
 * Where text sits against its baseline: regular, superscript or subscript.
 */
package javafx.scene.text;

public enum FontPosition {
    REGULAR, SUPERSCRIPT, SUBSCRIPT
}
