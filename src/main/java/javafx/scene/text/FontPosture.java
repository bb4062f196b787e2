/*
 * Upright or italic slant; the font loader test gets oblique for ITALIC.
 */
package javafx.scene.text;

public enum FontPosture {
    REGULAR, ITALIC
}
