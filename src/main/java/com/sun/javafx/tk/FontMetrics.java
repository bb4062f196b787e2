/*
 * An immutable value of a loaded font's metrics and the Font they belong to. The constructor is
 * private, so instances come only from the static factory. Every field is final, and each getter
 * returns its field unchanged.
 */
package com.sun.javafx.tk;

import javafx.scene.text.Font;

/**
 * The metrics of a loaded font, in pixels.
 */
public class FontMetrics {
    private final int maxAscent;
    private final int ascent;
    /**
     * xheight alone is a float; the other metrics are ints.
     */
    private final float xheight;
    private final int descent;
    private final int maxDescent;
    private final int leading;
    private final Font font;

    private FontMetrics(int maxAscent, int ascent, float xheight, int descent, int maxDescent,
                        int leading, Font font) {
        this.maxAscent = maxAscent;
        this.ascent = ascent;
        this.xheight = xheight;
        this.descent = descent;
        this.maxDescent = maxDescent;
        this.leading = leading;
        this.font = font;
    }

    /**
     * Passes its arguments straight to the constructor in the same order. Nothing is checked, so
     * any values, negative ones included, are stored as given.
     */
    public static FontMetrics impl_createFontMetrics(int maxAscent, int ascent, float xheight,
                                                     int descent, int maxDescent, int leading,
                                                     Font font) {
        return new FontMetrics(maxAscent, ascent, xheight, descent, maxDescent, leading, font);
    }

    public int getMaxAscent() {
        return maxAscent;
    }

    public int getAscent() {
        return ascent;
    }

    public float getXheight() {
        return xheight;
    }

    public int getDescent() {
        return descent;
    }

    public int getMaxDescent() {
        return maxDescent;
    }

    public int getLeading() {
        return leading;
    }

    public Font getFont() {
        return font;
    }
}
