/*
 * Font.complete$ reaches an instance through Toolkit.getFontLoader and passes the font to
 * loadFont. The class declares no script variables of its own.
 */
package com.sun.javafx.tk;

import com.sun.javafx.runtime.FXBase;
import com.sun.javafx.runtime.FXObject;
import com.sun.javafx.runtime.annotation.Public;

import javafx.scene.text.Font;

/**
 * Gives a Font its native font; each toolkit has one.
 */
@Public
public abstract class FontLoader extends FXBase implements FXObject {

    @Public
    public abstract void loadFont(Font font);

    public static int VCNT$ = -1;

    public static int VCNT$() {
        // -1 marks the count as not yet computed; with no slots added, it equals FXBase's count.
        if (VCNT$ == -1) {
            VCNT$ = FXBase.VCNT$() + 0;
        }
        return VCNT$;
    }

    public int count$() {
        return VCNT$();
    }

    public FontLoader(boolean dummy) {
        super(dummy);
    }
}
