/*
 * Eleven font weights, declared in an order that is not lightest-to-heaviest.
 */
package javafx.scene.text;

public enum FontWeight {
    REGULAR, EXTRA_LIGHT, LIGHT, DEMI_LIGHT, SEMI_BOLD, MEDIUM, DEMI_BOLD, BOLD, HEAVY, EXTRA_BOLD, ULTRA_BOLD
}
