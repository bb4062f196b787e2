/*
 * Compiled script class with nine variables. Each has a field default, a getter, and a setter that
 * also sets its bit in VFLGS$0. initialize$ adds triggers, applies defaults over every slot, and
 * then completes. Completing hands the font to the toolkit's loader whenever Toolkit.getToolkit
 * returns one. impl_setNativeFont stores the loader's handle and rewrites name, family and style
 * through their setters, so those three read as set afterwards.
 */
package javafx.scene.text;

import com.sun.javafx.runtime.FXBase;
import com.sun.javafx.runtime.FXObject;
import com.sun.javafx.runtime.annotation.Public;
import com.sun.javafx.runtime.annotation.PublicReadable;
import com.sun.javafx.runtime.annotation.SourceName;
import com.sun.javafx.tk.Toolkit;

/**
 * A font of the scene. Once complete, it is loaded by the toolkit's font loader, which gives it
 * its native font and fills family and style.
 */
@Public public class Font extends FXBase implements FXObject {

    public int count$() { return Font.VCNT$(); }

    /**
     * Adds 9 slots after FXBase's, in the order of the variables below.
     */
    public static int VCNT$() {
        // Computed once: FXBase's 0 slots plus 9 gives 9, so VOFF$name is 0 and VOFF$position is
        // 8.
        if (VCNT$ == -1) {
            VCNT$ = FXBase.VCNT$() + 9;
            VOFF$name = VCNT$ - 9;
            VOFF$size = VCNT$ - 8;
            VOFF$family = VCNT$ - 7;
            VOFF$style = VCNT$ - 6;
            VOFF$autoKern = VCNT$ - 5;
            VOFF$ligatures = VCNT$ - 4;
            VOFF$letterSpacing = VCNT$ - 3;
            VOFF$oblique = VCNT$ - 2;
            VOFF$position = VCNT$ - 1;
        }
        return VCNT$;
    }
    /**
     * Bit k marks the k-th variable as set.
     */
    int VFLGS$0 = 0;
    public static int VCNT$ = -1;
    /**
     * These starting offsets already equal the computed ones, because FXBase owns no slots.
     */
    public static int VOFF$name = 0;
    public static int VOFF$size = 1;
    public static int VOFF$family = 2;
    public static int VOFF$style = 3;
    public static int VOFF$autoKern = 4;
    public static int VOFF$ligatures = 5;
    public static int VOFF$letterSpacing = 6;
    public static int VOFF$oblique = 7;
    public static int VOFF$position = 8;

    /**
     * Written only by impl_setNativeFont; this class never reads it except through
     * impl_getNativeFont.
     */
    private Object nativeFont;

    @Public @SourceName("name") public String $name = "Dialog";

    @Public public String get$name() {
        return this.$name;
    }

    @Public public String set$name(String val) {
        this.$name = val;
        // Flag bits follow slot order: name is 1 (bit 0), and so on up to position at 256 (bit 8).
        VFLGS$0 |= 1;
        return this.$name;
    }

    @Public @SourceName("size") public float $size = 12.0F;

    @Public public float get$size() {
        return this.$size;
    }

    @Public public float set$size(float val) {
        this.$size = val;
        VFLGS$0 |= 2;
        return this.$size;
    }

    @PublicReadable @SourceName("family") public String $family = "";

    @PublicReadable public String get$family() {
        return this.$family;
    }

    @PublicReadable public String set$family(String val) {
        this.$family = val;
        VFLGS$0 |= 4;
        return this.$family;
    }

    @PublicReadable @SourceName("style") public String $style = "";

    @PublicReadable public String get$style() {
        return this.$style;
    }

    @PublicReadable public String set$style(String val) {
        this.$style = val;
        VFLGS$0 |= 8;
        return this.$style;
    }

    @Public @SourceName("autoKern") public boolean $autoKern = true;

    @Public public boolean get$autoKern() {
        return this.$autoKern;
    }

    @Public public boolean set$autoKern(boolean val) {
        this.$autoKern = val;
        VFLGS$0 |= 16;
        return this.$autoKern;
    }

    @Public @SourceName("ligatures") public boolean $ligatures = true;

    @Public public boolean get$ligatures() {
        return this.$ligatures;
    }

    @Public public boolean set$ligatures(boolean val) {
        this.$ligatures = val;
        VFLGS$0 |= 32;
        return this.$ligatures;
    }

    @Public @SourceName("letterSpacing") public float $letterSpacing = 0.0F;

    @Public public float get$letterSpacing() {
        return this.$letterSpacing;
    }

    @Public public float set$letterSpacing(float val) {
        this.$letterSpacing = val;
        VFLGS$0 |= 64;
        return this.$letterSpacing;
    }

    @Public @SourceName("oblique") public boolean $oblique = false;

    @Public public boolean get$oblique() {
        return this.$oblique;
    }

    @Public public boolean set$oblique(boolean val) {
        this.$oblique = val;
        VFLGS$0 |= 128;
        return this.$oblique;
    }

    @Public @SourceName("position") public FontPosition $position = FontPosition.REGULAR;

    @Public public FontPosition get$position() {
        return this.$position;
    }

    @Public public FontPosition set$position(FontPosition val) {
        this.$position = val;
        VFLGS$0 |= 256;
        return this.$position;
    }

    /**
     * Sets the native font that the font loader made for this font, and the names that it gives.
     */
    @Public public void impl_setNativeFont(Object nativeFont, String name, String family, String style) {
        // The setters set the flag bits for name (1), family (4) and style (8), so isInitialized$
        // reports them as set.
        this.nativeFont = nativeFont;
        this.set$name(name);
        this.set$family(family);
        this.set$style(style);
    }

    @Public public Object impl_getNativeFont() {
        return nativeFont;
    }

    @Override
    public boolean isInitialized$(int varNum) {
        // Depends on VCNT$ already being computed. For example, varNum 3 with VCNT$ 9 gives local
        // 3, which tests bit 3, the bit of style.
        final int varNumLocal = varNum - (VCNT$ - 9);
        if (varNumLocal < 0)  return super.isInitialized$(varNum);
        return (VFLGS$0 & (1 << (varNumLocal & 31))) != 0;
    }

    /**
     * An unset variable keeps the default that its field starts with; setting it marks it set.
     */
    @Override
    public void applyDefaults$(int varNum) {
        final int varNumLocal = varNum - (VCNT$ - 9);
        // A negative local index is a parent slot, so it is handed to FXBase.
        if (varNumLocal < 0) {
            super.applyDefaults$(varNum);
            return;
        }
        // A variable already set is skipped, so a value assigned before initialize$ survives.
        if ((VFLGS$0 & (1 << varNumLocal)) != 0)  return;
        switch (varNumLocal) {
            // Each case writes the field to itself just to set its flag; $size stays 12.0F unless
            // assigned.
            case 0: this.set$name(this.$name); break;
            case 1: this.set$size(this.$size); break;
            case 2: this.set$family(this.$family); break;
            case 3: this.set$style(this.$style); break;
            case 4: this.set$autoKern(this.$autoKern); break;
            case 5: this.set$ligatures(this.$ligatures); break;
            case 6: this.set$letterSpacing(this.$letterSpacing); break;
            case 7: this.set$oblique(this.$oblique); break;
            case 8: this.set$position(this.$position); break;
        }
    }

    /**
     * Loads the font through the toolkit's font loader, where there is a toolkit.
     */
    @Override
    public void complete$() {
        super.complete$();
        final Toolkit toolkit = Toolkit.getToolkit();
        // Without the javafx.toolkit property, getToolkit returns null and no native font is
        // loaded.
        if (toolkit != null) {
            toolkit.getFontLoader().loadFont(this);
        }
    }

    /**
     * count$ inside applyDefaults$ computes VCNT$ before the slot arithmetic uses it. complete$
     * comes last, so loadFont sees every variable flagged as set.
     */
    public void initialize$() {
        addTriggers$();
        applyDefaults$();
        complete$();
    }

    /**
     * loadFont has already run by the time this returns; later setters do not call it again.
     */
    public Font() {
        this(false);
        initialize$();
    }

    /**
     * Variables set before initialize$ keep their values; initialize$ must then be called to apply
     * defaults and load the font.
     */
    public Font(final boolean $dummy) {
        super($dummy);
    }
}
