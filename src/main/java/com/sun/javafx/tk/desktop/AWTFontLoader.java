/*
 * Keeps a single shared loader that turns font requests into JavaFX Font objects backed by
 * java.awt.Font. It caches AWT fonts in a name-keyed map filled from two sources: fonts listed by
 * FontManager, loaded as TrueType from resource paths, and the fonts of the local graphics
 * environment. Two flags stop either source from being scanned again once its scan has finished.
 * The listing methods fill the whole cache first, while loadFont searches it lazily and falls back
 * to a composite font on a miss. Metrics and string widths come from the AWT font that font() or
 * loadFont attached to the JavaFX Font, and the VCNT$/VOFF$/VFLGS$0 bookkeeping numbers this
 * class's three variables after the superclass ones and records which have been set.
 */
package com.sun.javafx.tk.desktop;

import com.sun.javafx.perf.PerformanceTracker;
import com.sun.javafx.runtime.Checks;
import com.sun.javafx.runtime.FXBase;
import com.sun.javafx.runtime.FXObject;
import com.sun.javafx.runtime.TypeInfo;
import com.sun.javafx.runtime.annotation.Public;
import com.sun.javafx.runtime.annotation.ScriptPrivate;
import com.sun.javafx.runtime.annotation.SourceName;
import com.sun.javafx.runtime.annotation.Static;
import com.sun.javafx.runtime.location.BooleanVariable;
import com.sun.javafx.runtime.location.Location;
import com.sun.javafx.runtime.location.ObjectVariable;
import com.sun.javafx.runtime.location.SequenceVariable;
import com.sun.javafx.runtime.sequence.Sequence;
import com.sun.javafx.scene.text.FontManager;
import com.sun.javafx.tk.FontLoader;
import com.sun.javafx.tk.FontMetrics;

import java.awt.Font;
import java.awt.GraphicsEnvironment;
import java.awt.font.TextAttribute;
import java.awt.font.TransformAttribute;
import java.awt.geom.AffineTransform;
import java.io.InputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import javafx.lang.Builtins;
import javafx.scene.text.FontPosition;
import javafx.scene.text.FontPosture;
import javafx.scene.text.FontWeight;
import javafx.util.Sequences;

@Public()
public class AWTFontLoader extends FontLoader implements FXObject {
    /**
     * A value of -1 means the variable count has not been worked out yet; VCNT$() fills it in on
     * first use.
     */
    public static int VCNT$ = -1;
    
    /**
     * The starting values 0, 1 and 2 are replaced by VCNT$() with positions after the superclass
     * variables. For example, if FontLoader.VCNT$() returned 5, the three offsets become 5, 6 and
     * 7.
     */
    public static int VOFF$com$sun$javafx$tk$desktop$AWTFontLoader$fontCache = 0;
    
    public static int VOFF$com$sun$javafx$tk$desktop$AWTFontLoader$systemFontsLoaded = 1;
    
    public static int VOFF$com$sun$javafx$tk$desktop$AWTFontLoader$embeddedFontsLoaded = 2;
    
    /**
     * Maps a font name string to a java.awt.Font. It stays null until applyDefaults$ stores a
     * HashMap, which the no-argument constructor triggers through initialize$. Every access checks
     * for null, so a missing map means nothing is cached rather than a failure.
     */
    @ScriptPrivate() @SourceName("fontCache")
    public Map $com$sun$javafx$tk$desktop$AWTFontLoader$fontCache = null;
    /**
     * Becomes true only after cacheSystemFonts has walked every font in the graphics environment.
     */
    @ScriptPrivate() @SourceName("systemFontsLoaded")
    public boolean $com$sun$javafx$tk$desktop$AWTFontLoader$systemFontsLoaded = false;
    /**
     * Becomes true after cacheEmbeddedFonts has tried every FontManager name, including names
     * whose loading failed.
     */
    @ScriptPrivate() @SourceName("embeddedFontsLoaded")
    public boolean $com$sun$javafx$tk$desktop$AWTFontLoader$embeddedFontsLoaded = false;
    
    @Static() @ScriptPrivate() @SourceName("theInstance")
    public static AWTFontLoader $theInstance = null;
    
    /**
     * Holds the lazily built init map for javafx.scene.text.Font, shared by both font() overloads
     * through GETMAP$javafx$scene$text$Font().
     */
    static short[] MAP$javafx$scene$text$Font;
    
    static {
        // Creates the shared instance with the no-argument constructor, so its font cache map
        // already exists when getInstance first returns it.
        AWTFontLoader.set$theInstance(new AWTFontLoader());
    }
    
    @Static() @Public()
    public static AWTFontLoader getInstance() {
        return AWTFontLoader.get$theInstance();
    }
    
    @ScriptPrivate()
    public void buildFontCache() {
        PerformanceTracker.logEvent("AWTFontLoader rebuilding font cache");
        cacheEmbeddedFonts();
        cacheSystemFonts();
        PerformanceTracker.logEvent("AWTFontLoader rebuilding font cache complete");
    }
    
    @ScriptPrivate()
    public void cacheSystemFonts() {
        {
            // The flag makes repeated calls cheap, because after the first full scan later calls
            // only read the flag.
            if (!get$com$sun$javafx$tk$desktop$AWTFontLoader$systemFontsLoaded()) {
                Font[] all = null;
                GraphicsEnvironment env = null;
                int fontCacheSize = 0;
                PerformanceTracker.logEvent("AWTFontLoader.cacheSystemFonts");
                // Records the cache size before the scan so the log can report how many entries
                // this scan added.
                fontCacheSize = (get$com$sun$javafx$tk$desktop$AWTFontLoader$fontCache() != null ? get$com$sun$javafx$tk$desktop$AWTFontLoader$fontCache().size() : 0);
                env = GraphicsEnvironment.getLocalGraphicsEnvironment();
                // getAllFonts returns every font face at a size of one point. loadFont and font()
                // later derive the size they need.
                all = (env != null ? env.getAllFonts() : null);
                for (Font f : all) {
                    {
                        {
                            Object fontName = (f != null ? f.getName() : null);
                            // Only absent names are added, so the first font cached under a name
                            // wins, whether it came from the embedded scan or from an earlier
                            // system font with the same name.
                            if (!(get$com$sun$javafx$tk$desktop$AWTFontLoader$fontCache() != null ? get$com$sun$javafx$tk$desktop$AWTFontLoader$fontCache().containsKey(fontName) : false)) {
                                Object fontKey = (f != null ? f.getName() : null);
                                if (get$com$sun$javafx$tk$desktop$AWTFontLoader$fontCache() != null) {
                                    get$com$sun$javafx$tk$desktop$AWTFontLoader$fontCache()
                                        .put(fontKey, f);
                                }
                            }
                        }
                    }
                } 
                // The difference of the two sizes gives the number added. For example, 40 entries
                // before and 340 after logs "cached new 300 system fonts, total cached 340".
                PerformanceTracker.logEvent(String.format("AWTFontLoader cached new %s system fonts, total cached %s", ((get$com$sun$javafx$tk$desktop$AWTFontLoader$fontCache() != null ? get$com$sun$javafx$tk$desktop$AWTFontLoader$fontCache().size() : 0) - fontCacheSize), (get$com$sun$javafx$tk$desktop$AWTFontLoader$fontCache() != null ? get$com$sun$javafx$tk$desktop$AWTFontLoader$fontCache().size() : 0)));
                // Set after the loop completes, so a scan that throws partway is retried on the
                // next call.
                set$com$sun$javafx$tk$desktop$AWTFontLoader$systemFontsLoaded(true);
            }
        }
    }
    
    @ScriptPrivate()
    public void cacheEmbeddedFonts() {
        {
            if (!get$com$sun$javafx$tk$desktop$AWTFontLoader$embeddedFontsLoaded()) {
                String[] names = null;
                int fontCacheSize = 0;
                PerformanceTracker.logEvent("AWTFontLoader.cacheEmbeddedFonts");
                fontCacheSize = (get$com$sun$javafx$tk$desktop$AWTFontLoader$fontCache() != null ? get$com$sun$javafx$tk$desktop$AWTFontLoader$fontCache().size() : 0);
                FontManager fontManager = FontManager.getInstance();
                // FontManager supplies the logical names of the embedded fonts. Each name becomes
                // a cache key as it stands.
                names = (fontManager != null ? fontManager.getAllNames() : null);
                for (String n : names) {
                    {
                        {
                            String p = null;
                            FontManager manager = FontManager.getInstance();
                            // Resolves each name to a resource path that may be null. A null path,
                            // or one with no resource behind it, ends in the catch below for that
                            // name only.
                            p = (manager != null ? manager.findPathByName(n) : null);
                            try {
                                // The try-with-resources closes the stream whether or not
                                // createFont succeeds.
                                try (InputStream in = JUtil.getResourceAsStream(p)) {
                                    Font f = null;
                                    // Font.createFont yields a font of one point. Callers resize
                                    // it later with deriveFont.
                                    f = Font.createFont(Font.TRUETYPE_FONT, in);
                                    // Unlike the system scan, this put overwrites any existing
                                    // entry with the same name. If loadFont has already loaded
                                    // system fonts, an embedded font replaces the system entry.
                                    if (get$com$sun$javafx$tk$desktop$AWTFontLoader$fontCache() != null) {
                                        get$com$sun$javafx$tk$desktop$AWTFontLoader$fontCache()
                                            .put(n, f);
                                    }
                                }
                            }
                            catch (Exception e) {
                                {
                                    {
                                        // A failure for one font is reported with its name and
                                        // path and the loop moves on, so that font simply stays
                                        // out of the cache.
                                        PrintStream err = System.err;
                                        if (err != null) {
                                            err.println(String.format("WARNING: Attempted to find and load font \'%s\' using path \'%s\' but failed", n, p));
                                        }
                                        if (e != null) {
                                            e.printStackTrace();
                                        }
                                    }
                                }
                            }
                        }
                    }
                } 
                PerformanceTracker.logEvent(String.format("AWTFontLoader cached new %s embedded fonts, total cached %s", ((get$com$sun$javafx$tk$desktop$AWTFontLoader$fontCache() != null ? get$com$sun$javafx$tk$desktop$AWTFontLoader$fontCache().size() : 0) - fontCacheSize), (get$com$sun$javafx$tk$desktop$AWTFontLoader$fontCache() != null ? get$com$sun$javafx$tk$desktop$AWTFontLoader$fontCache().size() : 0)));
                // Set even when some fonts failed, so failed names are not retried on later calls.
                set$com$sun$javafx$tk$desktop$AWTFontLoader$embeddedFontsLoaded(true);
            }
        }
    }
    
    @ScriptPrivate()
    public void addMetrics(Map attrs, boolean autoKern, boolean ligatures,
                           float tracking) {
        try {
            {
                Object TRACKING = null;
                Object LIGATURES = null;
                Object KERNING = null;
                Class<?> ta = null;
                // looked up reflectively since these attributes are missing on older runtimes
                ta = Class.forName("java.awt.font.TextAttribute");
                Field kerningField = (ta != null ? ta.getField("KERNING") : null);
                KERNING = (kerningField != null ? kerningField.get(null) : null);
                if (attrs != null) {
                    attrs.put(KERNING, (autoKern ? 1 : 0));
                }
                Field ligaturesField = (ta != null ? ta.getField("LIGATURES") : null);
                LIGATURES = (ligaturesField != null ? ligaturesField.get(null) : null);
                if (attrs != null) {
                    attrs.put(LIGATURES, (ligatures ? 1 : 0));
                }
                Field trackingField = (ta != null ? ta.getField("TRACKING") : null);
                TRACKING = (trackingField != null ? trackingField.get(null) : null);
                if (attrs != null) {
                    attrs.put(TRACKING, tracking);
                }
            }
        }
        catch (Throwable mustBeRunningJava1dot5) {
        }
    }
    
    @Public()
    public Sequence<? extends String> getFamilies() {
        SequenceVariable<String> families = SequenceVariable.make(TypeInfo.String);
        Object[] values = null;
        HashSet set = null;
        Object[] fonts = null;
        buildFontCache();
        Collection fontValues = (get$com$sun$javafx$tk$desktop$AWTFontLoader$fontCache() != null ? get$com$sun$javafx$tk$desktop$AWTFontLoader$fontCache().values() : null);
        fonts = (fontValues != null ? fontValues.toArray() : null);
        set = new HashSet();
        for (Object o : fonts) {
            {
                {
                    Font f = null;
                    f = (Font)o;
                    Object family = (f != null ? f.getFamily() : null);
                    if (set != null) {
                        set.add(family);
                    }
                }
            }
        } 
        values = (set != null ? set.toArray() : null);
        // Starts from an empty sequence so the result holds only the families gathered in this
        // call.
        families.setAsSequence(TypeInfo.String.emptySequence);
        for (Object v : values) {
            {
                {
                    String s = "";
                    String value = (String)v;
                    // A null family becomes an empty string instead of a null element.
                    s = (value != null ? value : "");
                    families.insert(s);
                }
            }
        } 
        // The result is sorted because HashSet iteration order is undefined.
        return Sequences.sort(families.getAsSequence());
    }
    
    @Public()
    public Sequence<? extends String> getFontNames() {
        Object[] values = null;
        SequenceVariable<String> names = SequenceVariable.make(TypeInfo.String);
        buildFontCache();
        names.setAsSequence(TypeInfo.String.emptySequence);
        Set keys = (get$com$sun$javafx$tk$desktop$AWTFontLoader$fontCache() != null ? get$com$sun$javafx$tk$desktop$AWTFontLoader$fontCache().keySet() : null);
        values = (keys != null ? keys.toArray() : null);
        for (Object o : values) {
            {
                {
                    String s = "";
                    String name = (String)o;
                    s = (name != null ? name : "");
                    names.insert(s);
                }
            }
        } 
        return Sequences.sort(names.getAsSequence());
    }
    
    @Public()
    public Sequence<? extends String> getFontNames(String family) {
        Object[] values = null;
        SequenceVariable<String> names = SequenceVariable.make(TypeInfo.String);
        buildFontCache();
        names.setAsSequence(TypeInfo.String.emptySequence);
        Collection fontValues = (get$com$sun$javafx$tk$desktop$AWTFontLoader$fontCache() != null ? get$com$sun$javafx$tk$desktop$AWTFontLoader$fontCache().values() : null);
        values = (fontValues != null ? fontValues.toArray() : null);
        for (Object o : values) {
            {
                {
                    Font f = null;
                    f = (Font)o;
                    if (Checks.equals(f != null ? f.getFamily() : null, family)) {
                        names.insert(f != null ? f.getFontName() : null);
                    }
                }
            }
        } 
        return Sequences.sort(names.getAsSequence());
    }
    
    @Public()
    public javafx.scene.text.Font font(String family, FontWeight weight, FontPosture posture,
                     float size) {
        Font f = null;
        HashMap attrs = null;
        float s = 0.0F;
        Float postureAttr = null;
        Float weightAttr = null;
        {
            weightAttr = null;
            // A null weight and REGULAR both give WEIGHT_REGULAR. Any other value must match one
            // of the listed constants, or an AssertionError is thrown.
            if (!Checks.equals(weight, FontWeight.REGULAR) && weight != null) {
                if (Checks.equals(weight, FontWeight.EXTRA_LIGHT)) {
                    weightAttr = TextAttribute.WEIGHT_EXTRA_LIGHT;
                }
                else
                    if (Checks.equals(weight, FontWeight.LIGHT)) {
                        weightAttr = TextAttribute.WEIGHT_LIGHT;
                    }
                    else
                        if (Checks.equals(weight, FontWeight.DEMI_LIGHT)) {
                            weightAttr = TextAttribute.WEIGHT_DEMILIGHT;
                        }
                        else
                            if (Checks.equals(weight, FontWeight.SEMI_BOLD)) {
                                weightAttr = TextAttribute.WEIGHT_SEMIBOLD;
                            }
                            else
                                if (Checks.equals(weight, FontWeight.MEDIUM)) {
                                    weightAttr = TextAttribute.WEIGHT_MEDIUM;
                                }
                                else
                                    if (Checks.equals(weight, FontWeight.DEMI_BOLD)) {
                                        weightAttr = TextAttribute.WEIGHT_DEMIBOLD;
                                    }
                                    else
                                        if (Checks.equals(weight, FontWeight.BOLD)) {
                                            weightAttr = TextAttribute.WEIGHT_BOLD;
                                        }
                                        else
                                            if (Checks.equals(weight, FontWeight.HEAVY)) {
                                                weightAttr = TextAttribute.WEIGHT_HEAVY;
                                            }
                                            else
                                                if (Checks.equals(weight, FontWeight.EXTRA_BOLD)) {
                                                    weightAttr = TextAttribute.WEIGHT_EXTRABOLD;
                                                }
                                                else
                                                    if (Checks.equals(weight, FontWeight.ULTRA_BOLD)) {
                                                        weightAttr = TextAttribute.WEIGHT_ULTRABOLD;
                                                    }
                                                    else {
                                                        {
                                                            throw new AssertionError("Unexpectd FontWeight");
                                                        }
                                                    }
            }
            else {
                weightAttr = TextAttribute.WEIGHT_REGULAR;
            }
        }
        postureAttr = null;
        // A null posture counts as REGULAR. ITALIC is expressed as AWT's oblique posture value,
        // and any other posture throws an AssertionError.
        if (posture == null || Checks.equals(posture, FontPosture.REGULAR)) {
            postureAttr = TextAttribute.POSTURE_REGULAR;
        }
        else
            if (Checks.equals(posture, FontPosture.ITALIC)) {
                postureAttr = TextAttribute.POSTURE_OBLIQUE;
            }
            else {
                throw new AssertionError("Unexpectd FontPosture");
            }
        // A size of zero becomes 1, so 0 gives 1.0 and 12 gives 12.0. Negative sizes pass through
        // unchanged.
        s = (size == 0.0F ? 1.0F : size);
        attrs = new HashMap();
        // The FAMILY attribute is set only when Checks.isNull reports a value. Otherwise the map
        // has no family, and AWT picks its default.
        if (!Checks.isNull(family)) {
            Object familyKey = TextAttribute.FAMILY;
            if (attrs != null) {
                attrs.put(familyKey, family);
            }
        }
        Object weightKey = TextAttribute.WEIGHT;
        if (attrs != null) {
            attrs.put(weightKey, weightAttr);
        }
        Object postureKey = TextAttribute.POSTURE;
        if (attrs != null) {
            attrs.put(postureKey, postureAttr);
        }
        Object sizeKey = TextAttribute.SIZE;
        if (attrs != null) {
            attrs.put(sizeKey, s);
        }
        // Fonts made here always have kerning and ligatures on and no tracking. loadFont instead
        // uses the Font's own settings.
        addMetrics(attrs, true, true, 0.0F);
        f = AWTFontUtils.getCompositeFont(new Font(attrs));
        if (f == null) {
            // When no AWT font is produced, the caller gets a default JavaFX Font and no native
            // font is attached here.
            return new javafx.scene.text.Font();
        }
        else {
            javafx.scene.text.Font fxfont = null;
            // The Font(true) constructor skips initialization. The steps that follow
            // (addTriggers$, then one pass over every variable index, then complete$) do it by
            // hand. The init map sends the name and size slots to cases 1 and 2, following their
            // order in the array given to makeInitMap$. Every other index gets applyDefaults$, and
            // skipping it would leave that variable unset.
            javafx.scene.text.Font newFont = new javafx.scene.text.Font(true);
            newFont.addTriggers$();
            int count$ = newFont.count$();
            int i$;
            for (i$ = 0; i$ < count$; i$++) {
                {
                    switch (GETMAP$javafx$scene$text$Font()[i$]) {
                        case 1: newFont.set$name(f != null ? f.getFontName() : null);
                                break;
                        case 2: newFont.set$size(f != null ? f.getSize2D() : 0.0F);
                                break;
                        default: newFont.applyDefaults$(i$);
                    }
                }
            }
            newFont.complete$();
            fxfont = newFont;
            // Reads name, family and style back from the completed Font and hands them, with the
            // AWT font, to impl_setNativeFont.
            String name = (fxfont != null ? fxfont.get$name() : null);
            String family2 = (fxfont != null ? fxfont.get$family() : null);
            String style = (fxfont != null ? fxfont.get$style() : null);
            if (fxfont != null) {
                fxfont.impl_setNativeFont(f, name, family2, style);
            }
            return fxfont;
        }
    }
    
    @Public()
    public javafx.scene.text.Font font(Object nativeFont) {
        Font awtFont = null;
        awtFont = (Font)nativeFont;
        if (awtFont == null) {
            return new javafx.scene.text.Font();
        }
        else {
            javafx.scene.text.Font f = null;
            java.awt.Font font = null;
            Map attrs = null;
            attrs = (awtFont != null ? awtFont.getAttributes() : null);
            addMetrics(attrs, true, true, 0.0F);
            font = (awtFont != null ? awtFont.deriveFont(attrs) : null);
            javafx.scene.text.Font newFont = new javafx.scene.text.Font(true);
            newFont.addTriggers$();
            int count$ = newFont.count$();
            int i$;
            for (i$ = 0; i$ < count$; i$++) {
                {
                    switch (GETMAP$javafx$scene$text$Font()[i$]) {
                        case 1: newFont.set$name(font != null ? font.getFontName() : null);
                                break;
                        case 2: newFont.set$size(font != null ? font.getSize2D() : 0.0F);
                                break;
                        default: newFont.applyDefaults$(i$);
                    }
                }
            }
            newFont.complete$();
            f = newFont;
            String name = (f != null ? f.get$name() : null);
            String family = (f != null ? f.get$family() : null);
            String style = (f != null ? f.get$style() : null);
            if (f != null) {
                f.impl_setNativeFont(font, name, family, style);
            }
            return f;
        }
    }
    
    @Public()
    public void loadFont(javafx.scene.text.Font font) {
        java.awt.geom.AffineTransform tx = null;
        HashMap attrs = null;
        boolean loadFailure = false;
        java.awt.Font awtFont = null;
        {
            awtFont = null;
            loadFailure = false;
            {
                Object fontName = (font != null ? font.get$name() : null);
                awtFont = (Font)(get$com$sun$javafx$tk$desktop$AWTFontLoader$fontCache() != null ? get$com$sun$javafx$tk$desktop$AWTFontLoader$fontCache().get(fontName) : null);
            }
            // "Dialog" is one of AWT's logical fonts. It is created at one point on first request
            // and cached, so later lookups hit the cache.
            if (awtFont == null && Checks.equals(font != null ? font.get$name() : null, "Dialog")) {
                awtFont = new java.awt.Font("Dialog", java.awt.Font.PLAIN, 1);
                {
                    Object key = (font != null ? font.get$name() : null);
                    if (get$com$sun$javafx$tk$desktop$AWTFontLoader$fontCache() != null) {
                        get$com$sun$javafx$tk$desktop$AWTFontLoader$fontCache()
                            .put(key, awtFont);
                    }
                }
            }
            // Embedded fonts are loaded only on a cache miss, and only if that scan has not
            // already finished.
            if (awtFont == null && !get$com$sun$javafx$tk$desktop$AWTFontLoader$embeddedFontsLoaded()) {
                cacheEmbeddedFonts();
                {
                    Object key = (font != null ? font.get$name() : null);
                    awtFont = (Font)(get$com$sun$javafx$tk$desktop$AWTFontLoader$fontCache() != null ? get$com$sun$javafx$tk$desktop$AWTFontLoader$fontCache().get(key) : null);
                }
            }
            // System fonts are scanned only when the name is still missing after the embedded
            // fonts, which avoids the full graphics environment scan for names found earlier.
            if (awtFont == null && !get$com$sun$javafx$tk$desktop$AWTFontLoader$systemFontsLoaded()) {
                cacheSystemFonts();
                {
                    Object key = (font != null ? font.get$name() : null);
                    awtFont = (Font)(get$com$sun$javafx$tk$desktop$AWTFontLoader$fontCache() != null ? get$com$sun$javafx$tk$desktop$AWTFontLoader$fontCache().get(key) : null);
                }
            }
            // No cache entry exists, so AWT builds a font from the bare name and it is wrapped by
            // getCompositeFont. loadFailure makes the branch below attach it with empty family and
            // style, because neither can be worked out from the name.
            if (awtFont == null) {
                awtFont = AWTFontUtils.getCompositeFont(new java.awt.Font(font != null ? font.get$name() : null, java.awt.Font.PLAIN, 1));
                loadFailure = true;
            }
            // A new map keeps only the attributes to change. deriveFont keeps every other
            // attribute of the base font, and the cached entry is left unchanged.
            attrs = new HashMap();
            Object sizeKey = TextAttribute.SIZE;
            if (attrs != null) {
                attrs.put(sizeKey, font != null ? font.get$size() : 0.0F);
            }
            addMetrics(attrs, font != null ? font.get$autoKern() : false, font != null ? font.get$ligatures() : false, font != null ? font.get$letterSpacing() : 0.0F);
            tx = null;
            // The shear slants glyphs to the right. With a factor of -0.225, a point 10 units
            // above the baseline (y = -10) moves 2.25 units right, while points on the baseline
            // stay put.
            if (font != null && font.get$oblique()) {
                // oblique style is synthesized by shearing
                tx = AffineTransform.getShearInstance(-0.225f, 0.0);
            }
            if (tx != null) {
                Object transformKey = TextAttribute.TRANSFORM;
                Object transformValue = new TransformAttribute(tx);
                if (attrs != null) {
                    attrs.put(transformKey, transformValue);
                }
            }
            // A null position and REGULAR add nothing. SUPERSCRIPT maps to SUPERSCRIPT_SUPER, and
            // any other non-regular position maps to SUPERSCRIPT_SUB.
            if ((font != null ? font.get$position() : null) != null && !Checks.equals(font != null ? font.get$position() : null, FontPosition.REGULAR)) {
                Object superscriptKey = TextAttribute.SUPERSCRIPT;
                Object superscriptValue = (Checks.equals(font != null ? font.get$position() : null, FontPosition.SUPERSCRIPT) ? TextAttribute.SUPERSCRIPT_SUPER : TextAttribute.SUPERSCRIPT_SUB);
                if (attrs != null) {
                    attrs.put(superscriptKey, superscriptValue);
                }
            }
            // Turns the cached base font, often one point in size, into a font at the requested
            // size carrying the metric, shear and superscript attributes.
            awtFont = (awtFont != null ? awtFont.deriveFont(attrs) : null);
            // On fallback, the name attached is the AWT font's own face name, and family and style
            // stay empty.
            if (loadFailure) {
                String nativeName = (awtFont != null ? awtFont.getFontName() : null);
                if (font != null) {
                    font.impl_setNativeFont(awtFont, nativeName, "", "");
                }
            }
            else {
                // The style is whatever follows the family prefix in the requested name, trimmed,
                // with one leading dot removed. For example, name "Arial Bold Italic" with family
                // "Arial" gives substring(5) " Bold Italic", which becomes "Bold Italic". Name
                // "Lucida Sans.Demibold" with family "Lucida Sans" gives ".Demibold", which
                // becomes "Demibold".
                String style = "";
                String family = null;
                String name = null;
                name = (font != null ? font.get$name() : null);
                family = (awtFont != null ? awtFont.getFamily() : null);
                style = "";
                try {
                    {
                        int prefixLength = (family != null ? family.length() : 0);
                        String subName = (name != null ? name.substring(prefixLength) : null);
                        String trimmed = (subName != null ? subName.trim() : null);
                        style = (trimmed != null ? trimmed : "");
                        if (style != null && style.startsWith(".")) {
                            String dotless = (style != null ? style.substring(1) : null);
                            style = (dotless != null ? dotless : "");
                        }
                    }
                }
                catch (Throwable any) {
                    // This runs when the name is shorter than the family, so substring throws. The
                    // attempt is repeated with spaces removed from the family. For example, name
                    // "FooSansSerif" (12 characters) with family "Foo Sans Serif" (14) fails the
                    // first time. It succeeds here with substring(12) and an empty style.
                    try {
                        {
                            String f = null;
                            f = (family != null ? family.replaceAll(" ", "") : null);
                            int prefixLength = (f != null ? f.length() : 0);
                            String subName = (name != null ? name.substring(prefixLength) : null);
                            String trimmed = (subName != null ? subName.trim() : null);
                            style = (trimmed != null ? trimmed : "");
                            if (style != null && style.startsWith(".")) {
                                String dotless = (style != null ? style.substring(1) : null);
                                style = (dotless != null ? dotless : "");
                            }
                        }
                    }
                    catch (Throwable any2) {
                        {
                            // When both attempts fail, only a message is printed. The style stays
                            // empty and the font is still attached below.
                            Builtins.println(String.format("Failed to get family for font \'%s\'", name));
                        }
                    }
                }
                if (font != null) {
                    // Attaches the requested name rather than the AWT face name, together with the
                    // AWT family and the derived style.
                    font.impl_setNativeFont(awtFont, name, family, style);
                }
            }
        }
    }
    
    @Public()
    public FontMetrics getFontMetrics(javafx.scene.text.Font font) {
        if (font != null) {
            int leading = 0;
            int maxDescent = 0;
            int descent = 0;
            double xheight = 0.0;
            int ascent = 0;
            int maxAscent = 0;
            java.awt.FontMetrics metrics = null;
            metrics = AWTFontUtils.getFontMetrics((java.awt.Font)(font != null ? font.impl_getNativeFont() : null));
            maxAscent = (metrics != null ? metrics.getMaxAscent() : 0);
            ascent = (metrics != null ? metrics.getAscent() : 0);
            xheight = AWTFontUtils.computeXHeight((java.awt.Font)(font != null ? font.impl_getNativeFont() : null));
            descent = (metrics != null ? metrics.getDescent() : 0);
            maxDescent = (metrics != null ? metrics.getMaxDescent() : 0);
            leading = (metrics != null ? metrics.getLeading() : 0);
            return FontMetrics.impl_createFontMetrics(maxAscent, ascent, (float)xheight, descent, maxDescent, leading, font);
        }
        else {
            return null;
        }
    }
    
    @Public()
    public float computeStringWidth(String string, javafx.scene.text.Font font) {
        return (float)AWTFontUtils.computeStringWidth((java.awt.Font)(font != null ? font.impl_getNativeFont() : null), string);
    }
    
    /**
     * Computes the count once and caches it in VCNT$, placing this class's three variables at the
     * last three positions. For example, a superclass count of 5 gives 8, with offsets 5, 6 and 7.
     */
    public static int VCNT$() {
        if (VCNT$ == -1) {
            VCNT$ = FontLoader.VCNT$() + 3;
            VOFF$com$sun$javafx$tk$desktop$AWTFontLoader$fontCache = VCNT$ - 3;
            VOFF$com$sun$javafx$tk$desktop$AWTFontLoader$systemFontsLoaded = VCNT$ - 2;
            VOFF$com$sun$javafx$tk$desktop$AWTFontLoader$embeddedFontsLoaded = VCNT$ - 1;
        }
        return VCNT$;
    }
    
    public int count$() {
        return VCNT$();
    }
    
    /**
     * Holds one bit per variable: 0x1 for fontCache, 0x2 for systemFontsLoaded and 0x4 for
     * embeddedFontsLoaded. Each setter sets its bit, and applyDefaults$ writes a default only
     * while the bit is clear, so a value set earlier is not overwritten.
     */
    int VFLGS$0 = 0;
    
    @ScriptPrivate()
    public Map get$com$sun$javafx$tk$desktop$AWTFontLoader$fontCache() {
        return this.$com$sun$javafx$tk$desktop$AWTFontLoader$fontCache;
    }
    
    @ScriptPrivate()
    public Map set$com$sun$javafx$tk$desktop$AWTFontLoader$fontCache(Map varNewValue$) {
        this.$com$sun$javafx$tk$desktop$AWTFontLoader$fontCache = varNewValue$;
        VFLGS$0 |= 0x1;
        return this.$com$sun$javafx$tk$desktop$AWTFontLoader$fontCache;
    }
    
    @ScriptPrivate()
    public ObjectVariable<Map> loc$com$sun$javafx$tk$desktop$AWTFontLoader$fontCache() {
        // Builds a new ObjectVariable from the field's current value on every call.
        return ObjectVariable.make(this.$com$sun$javafx$tk$desktop$AWTFontLoader$fontCache);
    }
    
    @ScriptPrivate()
    public boolean get$com$sun$javafx$tk$desktop$AWTFontLoader$systemFontsLoaded() {
        return this.$com$sun$javafx$tk$desktop$AWTFontLoader$systemFontsLoaded;
    }
    
    @ScriptPrivate()
    public boolean set$com$sun$javafx$tk$desktop$AWTFontLoader$systemFontsLoaded(boolean varNewValue$) {
        this.$com$sun$javafx$tk$desktop$AWTFontLoader$systemFontsLoaded = varNewValue$;
        VFLGS$0 |= 0x2;
        return this.$com$sun$javafx$tk$desktop$AWTFontLoader$systemFontsLoaded;
    }
    
    @ScriptPrivate()
    public BooleanVariable loc$com$sun$javafx$tk$desktop$AWTFontLoader$systemFontsLoaded() {
        return BooleanVariable.make(this.$com$sun$javafx$tk$desktop$AWTFontLoader$systemFontsLoaded);
    }
    
    @ScriptPrivate()
    public boolean get$com$sun$javafx$tk$desktop$AWTFontLoader$embeddedFontsLoaded() {
        return this.$com$sun$javafx$tk$desktop$AWTFontLoader$embeddedFontsLoaded;
    }
    
    @ScriptPrivate()
    public boolean set$com$sun$javafx$tk$desktop$AWTFontLoader$embeddedFontsLoaded(boolean varNewValue$) {
        this.$com$sun$javafx$tk$desktop$AWTFontLoader$embeddedFontsLoaded = varNewValue$;
        VFLGS$0 |= 0x4;
        return this.$com$sun$javafx$tk$desktop$AWTFontLoader$embeddedFontsLoaded;
    }
    
    @ScriptPrivate()
    public BooleanVariable loc$com$sun$javafx$tk$desktop$AWTFontLoader$embeddedFontsLoaded() {
        return BooleanVariable.make(this.$com$sun$javafx$tk$desktop$AWTFontLoader$embeddedFontsLoaded);
    }
    
    @Static() @ScriptPrivate()
    public static AWTFontLoader get$theInstance() {
        return AWTFontLoader.$theInstance;
    }
    
    @Static() @ScriptPrivate()
    public static AWTFontLoader set$theInstance(AWTFontLoader varNewValue$) {
        AWTFontLoader.$theInstance = varNewValue$;
        return varNewValue$;
    }
    
    @Static() @ScriptPrivate()
    public static ObjectVariable<AWTFontLoader> loc$theInstance() {
        return ObjectVariable.make(AWTFontLoader.$theInstance);
    }
    
    @Override
    public boolean isInitialized$(final int varNum$) {
        // Turns a global variable number into a local one. With VCNT$ at 8, number 6 becomes 1 and
        // tests bit 0x2, while number 4 becomes -1 and is answered by the superclass. It relies on
        // VCNT$ having already been computed.
        final int varLocalNum$ = varNum$ - (VCNT$ - 3);
        if (varLocalNum$ < 0) {
            return super.isInitialized$(varNum$);
        }
        int varBit$ = varLocalNum$ & 31;
        return (VFLGS$0 & (1 << varBit$)) != 0;
    }
    
    @Override
    public void applyDefaults$(final int varNum$) {
        // The offsets -3, -2 and -1 from VCNT$ are fontCache, systemFontsLoaded and
        // embeddedFontsLoaded. Every other number belongs to the superclass.
        switch (varNum$ - VCNT$) {
            case -3: {
                if ((VFLGS$0 & 0x1)==0){
                    // This is the only place that creates the cache map. Without it every cache
                    // access finds null and nothing is stored.
                    set$com$sun$javafx$tk$desktop$AWTFontLoader$fontCache(new HashMap<Object, Object>());
                }
                return ;
            }
            case -2: {
                if ((VFLGS$0 & 0x2)==0){
                    set$com$sun$javafx$tk$desktop$AWTFontLoader$systemFontsLoaded(false);
                }
                return ;
            }
            case -1: {
                if ((VFLGS$0 & 0x4)==0){
                    set$com$sun$javafx$tk$desktop$AWTFontLoader$embeddedFontsLoaded(false);
                }
                return ;
            }
           default: {
               super.applyDefaults$(varNum$);
               return ;
            }
        }
    }
    
    @Override
    public Location loc$(final int varNum$) {
        // Uses the same offset scheme as applyDefaults$ to pick the Location for this class's
        // variables, and passes other numbers to the superclass.
        switch (varNum$ - VCNT$) {
            case -3: {
                return loc$com$sun$javafx$tk$desktop$AWTFontLoader$fontCache();
            }
            case -2: {
                return loc$com$sun$javafx$tk$desktop$AWTFontLoader$systemFontsLoaded();
            }
            case -1: {
                return loc$com$sun$javafx$tk$desktop$AWTFontLoader$embeddedFontsLoaded();
            }
            default: {
                return super.loc$(varNum$);
            }
        }
    }
    
    public static short[] GETMAP$javafx$scene$text$Font() {
        // Builds the map on the first call and returns the stored array afterwards. The name and
        // size offsets are passed in the order that the switch cases 1 and 2 rely on.
        return (MAP$javafx$scene$text$Font == null
        ? (MAP$javafx$scene$text$Font = FXBase.makeInitMap$(javafx.scene.text.Font.VCNT$(), new int[] {javafx.scene.text.Font.VOFF$name, javafx.scene.text.Font.VOFF$size})) 
        : MAP$javafx$scene$text$Font);
    }
    
    public void initialize$() {
        // Runs the three phases in order: triggers first, then defaults (which create the cache
        // map), then completion.
        addTriggers$();
        applyDefaults$();
        complete$();
    }
    
    public AWTFontLoader() {
        // Builds a bare object and then initializes it, so instances made this way start with an
        // empty HashMap cache and both flags false.
        this(false);
        initialize$();
    }
    
    public AWTFontLoader(final boolean dummy) {
        // Skips initialization. Callers must run the initialization steps themselves, or fontCache
        // stays null and nothing is cached.
        super(dummy);
    }
}
