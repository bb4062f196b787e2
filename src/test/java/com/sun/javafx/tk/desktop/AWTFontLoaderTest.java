/*
 * Checks the desktop font loader against installed DejaVu fonts. It covers sorted lists of
 * families and font names, the caching of embedded fonts with a warning for one that fails to
 * load, fonts built from family, weight, posture and size or from an AWT font, and the AWT weight
 * chosen for each FontWeight. It also checks Font objects built as script literals: kerning,
 * ligatures, tracking, an oblique shear, super- and subscript, then metrics and string widths.
 * Most tests share one loader instance, and they read the native font's attributes through a
 * helper that fills in AWT's defaults.
 */
package com.sun.javafx.tk.desktop;

import static org.junit.jupiter.api.Assertions.*;

import com.sun.javafx.runtime.Literal;
import com.sun.javafx.runtime.sequence.Sequence;
import com.sun.javafx.tk.FontMetrics;

import java.awt.font.TextAttribute;
import java.awt.font.TransformAttribute;
import java.awt.geom.AffineTransform;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import javafx.scene.text.Font;
import javafx.scene.text.FontPosition;
import javafx.scene.text.FontPosture;
import javafx.scene.text.FontWeight;

import org.junit.jupiter.api.Test;

class AWTFontLoaderTest {

    /**
     * The shared instance; only the embedded-font test builds its own, so that caching and the
     * warning it prints happen on a loader that test controls.
     */
    final AWTFontLoader loader = AWTFontLoader.getInstance();

    /**
     * Copies a sequence into a list so JUnit can compare it and print it in messages.
     */
    static List<String> list(Sequence<? extends String> seq) {
        List<String> list = new ArrayList<>();
        seq.forEach(list::add);
        return list;
    }

    /**
     * Passes only when the list already equals its natural-order sort; duplicates are allowed, but
     * any out-of-order pair fails.
     */
    static void assertSorted(List<String> list) {
        assertEquals(list.stream().sorted().toList(), list);
    }

    /**
     * Literal.of runs the triggers, then the setter, the defaults and complete$ on the new Font,
     * so the setter's values are in place before defaults and completion.
     */
    static Font font(Consumer<Font> setter) {
        return Literal.of(new Font(true), setter);
    }

    /**
     * The native font's attributes, where AWT leaves those at their default values null.
     */
    static Map<TextAttribute, Object> attributes(Font font) {
        // Seeds AWT's defaults so that an absent key reads as its default value: regular weight
        // and posture, kerning and ligatures off.
        Map<TextAttribute, Object> attributes = new HashMap<>(Map.of(TextAttribute.WEIGHT, TextAttribute.WEIGHT_REGULAR,
            TextAttribute.POSTURE, TextAttribute.POSTURE_REGULAR, TextAttribute.KERNING, 0, TextAttribute.LIGATURES, 0));
        ((java.awt.Font) font.impl_getNativeFont()).getAttributes().forEach((key, value) -> {
            // A put of null would replace a seeded default, so null entries are dropped.
            if (value != null) {
                attributes.put(key, value);
            }
        });
        return attributes;
    }

    @Test
    void listsFamiliesAndFontNames() {
        List<String> families = list(loader.getFamilies());
        // These tests need the DejaVu fonts installed; the message prints the whole list when one
        // is missing.
        assertTrue(families.containsAll(List.of("DejaVu Sans", "DejaVu Sans Mono", "DejaVu Serif")), families.toString());
        assertSorted(families);

        List<String> names = list(loader.getFontNames());
        // The embedded font's name appears alongside installed names, so the shared loader lists
        // its embedded fonts too.
        assertTrue(names.containsAll(List.of("DejaVu Sans Bold", "DejaVu Sans Mono Embedded")), names.toString());
        assertSorted(names);

        List<String> mono = list(loader.getFontNames("DejaVu Sans Mono"));
        assertTrue(mono.contains("DejaVu Sans Mono Bold"));
        // Filtering by family may return only names that begin with that family.
        assertTrue(mono.stream().allMatch(n -> n.startsWith("DejaVu Sans Mono")), mono.toString());
        assertSorted(mono);
    }

    @Test
    void embeddedFontsLoadAndAPathThatDoesNotLoadIsReported() {
        // A new loader, so that caching the embedded fonts and its warning both happen inside the
        // captured window below.
        AWTFontLoader fresh = new AWTFontLoader();
        PrintStream err = System.err;
        ByteArrayOutputStream captured = new ByteArrayOutputStream();
        // System.err is swapped for a buffer and put back in finally, so a failing call cannot
        // leave it redirected for later tests.
        System.setErr(new PrintStream(captured, true));
        try {
            fresh.cacheEmbeddedFonts();
        } finally {
            System.setErr(err);
        }
        // cacheEmbeddedFonts must report a font it could not load from its path through
        // System.err, and still cache the others.
        assertTrue(captured.toString().contains(
            "WARNING: Attempted to find and load font 'Missing' using path '/fonts/missing.ttf' but failed"));
        // The cache is reached through its generated accessor and is keyed by font name; the
        // cached AWT font reports the real family.
        java.awt.Font embedded = (java.awt.Font) fresh.get$com$sun$javafx$tk$desktop$AWTFontLoader$fontCache()
            .get("DejaVu Sans Mono Embedded");
        assertEquals("DejaVu Sans Mono", embedded.getFamily());

        Font font = font(f -> f.set$name("DejaVu Sans Mono Embedded"));
        assertEquals("DejaVu Sans Mono", font.get$family());
        assertEquals("Embedded", font.get$style());
    }

    @Test
    void fontOfFamilyWeightPostureAndSize() {
        // Bold plus italic picks the face named Bold Oblique, and the posture attribute it carries
        // is oblique rather than italic.
        Font font = loader.font("DejaVu Sans", FontWeight.BOLD, FontPosture.ITALIC, 14);
        assertEquals("DejaVu Sans Bold Oblique", font.get$name());
        assertEquals("DejaVu Sans", font.get$family());
        assertEquals("Bold Oblique", font.get$style());
        assertEquals(14f, font.get$size());
        assertEquals(TextAttribute.POSTURE_OBLIQUE, attributes(font).get(TextAttribute.POSTURE));

        // An unknown family with null weight and posture and size 0 still yields a native font;
        // weight and posture come out regular and the size 1.
        Font unknown = loader.font("No Such Family", null, null, 0);
        assertNotNull(unknown.impl_getNativeFont());
        assertFalse(unknown.get$name().isEmpty());
        assertEquals(1f, unknown.get$size());
        assertEquals(TextAttribute.WEIGHT_REGULAR, attributes(unknown).get(TextAttribute.WEIGHT));
        assertEquals(TextAttribute.POSTURE_REGULAR, attributes(unknown).get(TextAttribute.POSTURE));
    }

    @Test
    void eachWeightMapsToItsTextAttribute() {
        // Each row pairs a FontWeight with the AWT weight the loader must set for it.
        Object[][] weights = {
            {FontWeight.REGULAR, TextAttribute.WEIGHT_REGULAR}, {FontWeight.EXTRA_LIGHT, TextAttribute.WEIGHT_EXTRA_LIGHT},
            {FontWeight.LIGHT, TextAttribute.WEIGHT_LIGHT}, {FontWeight.DEMI_LIGHT, TextAttribute.WEIGHT_DEMILIGHT},
            {FontWeight.SEMI_BOLD, TextAttribute.WEIGHT_SEMIBOLD}, {FontWeight.MEDIUM, TextAttribute.WEIGHT_MEDIUM},
            {FontWeight.DEMI_BOLD, TextAttribute.WEIGHT_DEMIBOLD}, {FontWeight.BOLD, TextAttribute.WEIGHT_BOLD},
            {FontWeight.HEAVY, TextAttribute.WEIGHT_HEAVY}, {FontWeight.EXTRA_BOLD, TextAttribute.WEIGHT_EXTRABOLD},
            {FontWeight.ULTRA_BOLD, TextAttribute.WEIGHT_ULTRABOLD},
        };
        // Fails as soon as FontWeight gains a constant without a row here.
        assertEquals(FontWeight.values().length, weights.length);
        for (Object[] w : weights) {
            Font font = loader.font("DejaVu Serif", (FontWeight) w[0], FontPosture.REGULAR, 10);
            assertEquals(w[1], attributes(font).get(TextAttribute.WEIGHT), w[0].toString());
            // The family must stay DejaVu Serif for every weight, so no weight swaps in another
            // family.
            assertEquals("DejaVu Serif", attributes(font).get(TextAttribute.FAMILY));
        }
    }

    @Test
    void fontOfNativeFont() {
        // Wrapping an AWT font keeps its name, family and size, with the size as a float.
        Font font = loader.font(new java.awt.Font("DejaVu Serif", java.awt.Font.PLAIN, 17));
        assertEquals("DejaVu Serif", font.get$name());
        assertEquals("DejaVu Serif", font.get$family());
        assertEquals(17f, font.get$size());
        assertEquals(17f, ((java.awt.Font) font.impl_getNativeFont()).getSize2D());

        // A null AWT font falls back to Dialog at 12 points.
        Font fallback = loader.font(null);
        assertEquals("Dialog", fallback.get$name());
        assertEquals(12f, fallback.get$size());
    }

    @Test
    void creatingAFontLoadsItThroughTheToolkit() {
        // The no-argument constructor initializes the Font itself, so its native font is already
        // loaded.
        Font plain = new Font();
        assertEquals("Dialog", ((java.awt.Font) plain.impl_getNativeFont()).getFamily());
        assertEquals(12f, ((java.awt.Font) plain.impl_getNativeFont()).getSize2D());

        Font bold = font(f -> {
            f.set$name("DejaVu Sans Bold");
            f.set$size(20);
        });
        assertEquals("DejaVu Sans", bold.get$family());
        assertEquals("Bold", bold.get$style());
        assertEquals(20f, ((java.awt.Font) bold.impl_getNativeFont()).getSize2D());
        // Kerning and ligatures default to on for a Font, so the native font carries 1 for both,
        // not the seeded 0.
        assertEquals(1, attributes(bold).get(TextAttribute.KERNING));
        assertEquals(1, attributes(bold).get(TextAttribute.LIGATURES));

        // An unknown name still gives a native font, but family and style are left empty.
        Font missing = font(f -> f.set$name("No Such Font"));
        assertNotNull(missing.impl_getNativeFont());
        assertEquals("", missing.get$family());
        assertEquals("", missing.get$style());
    }

    @Test
    void loadAppliesMetricsObliqueAndPosition() {
        Font font = font(f -> {
            f.set$name("DejaVu Sans");
            // Turns off kerning and ligatures and sets tracking, oblique and superscript together,
            // so each attribute is checked in a single font.
            f.set$autoKern(false);
            f.set$ligatures(false);
            f.set$letterSpacing(0.25f);
            f.set$oblique(true);
            f.set$position(FontPosition.SUPERSCRIPT);
        });
        Map<TextAttribute, Object> attributes = attributes(font);
        assertEquals(0, attributes.get(TextAttribute.KERNING));
        assertEquals(0, attributes.get(TextAttribute.LIGATURES));
        assertEquals(0.25f, attributes.get(TextAttribute.TRACKING));
        // Oblique is applied as a horizontal shear of -0.225 in the font transform, not as a
        // posture.
        assertEquals(AffineTransform.getShearInstance(-0.225f, 0),
            ((TransformAttribute) attributes.get(TextAttribute.TRANSFORM)).getTransform());
        assertEquals(TextAttribute.SUPERSCRIPT_SUPER, attributes.get(TextAttribute.SUPERSCRIPT));

        // Only position is set here; every other variable takes its default.
        Font sub = font(f -> f.set$position(FontPosition.SUBSCRIPT));
        assertEquals(TextAttribute.SUPERSCRIPT_SUB, attributes(sub).get(TextAttribute.SUPERSCRIPT));
        Font regular = new Font();
        // Without oblique, the native font has no transform, and with the regular position it has
        // no superscript attribute.
        assertFalse(((java.awt.Font) regular.impl_getNativeFont()).isTransformed());
        assertNull(attributes(regular).get(TextAttribute.SUPERSCRIPT));
    }

    @Test
    void metricsAndStringWidth() {
        Font font = font(f -> f.set$name("DejaVu Sans"));
        // Metrics are checked by their relations, not by values: positive ascent and descent,
        // maxima no smaller than the plain values, and x-height between 0 and the ascent.
        FontMetrics metrics = loader.getFontMetrics(font);
        assertTrue(metrics.getAscent() > 0 && metrics.getDescent() > 0 && metrics.getLeading() >= 0);
        assertTrue(metrics.getMaxAscent() >= metrics.getAscent() && metrics.getMaxDescent() >= metrics.getDescent());
        assertTrue(metrics.getXheight() > 0 && metrics.getXheight() < metrics.getAscent());
        assertSame(font, metrics.getFont());
        // A null font gives null metrics rather than an exception.
        assertNull(loader.getFontMetrics(null));

        float three = loader.computeStringWidth("iii", font);
        assertTrue(three > 0);
        // The width must grow with each added glyph: four i's are wider than three.
        assertTrue(loader.computeStringWidth("iiii", font) > three);
    }
}
