package com.sun.javafx.tk.desktop;

import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.font.FontRenderContext;
import java.awt.image.BufferedImage;

import sun.font.FontUtilities;

/**
 * Font helpers of the AWT font loader; they need no screen.
 */
public class AWTFontUtils {

    private static final FontRenderContext FRC = new FontRenderContext(null, true, true);

    private static Graphics2D graphics;

    /**
     * The font in its composite form, which takes the glyphs that it lacks from other fonts.
     */
    public static Font getCompositeFont(Font font) {
        return FontUtilities.getCompositeFontUIResource(font);
    }

    public static synchronized FontMetrics getFontMetrics(Font font) {
        if (graphics == null) {
            graphics = new BufferedImage(1, 1, BufferedImage.TYPE_INT_ARGB).createGraphics();
        }
        return graphics.getFontMetrics(font);
    }

    /**
     * The height of a lowercase x.
     */
    public static double computeXHeight(Font font) {
        return font.createGlyphVector(FRC, "x").getVisualBounds().getHeight();
    }

    /**
     * The advance of the string.
     */
    public static double computeStringWidth(Font font, String string) {
        return font.getStringBounds(string, FRC).getWidth();
    }
}
