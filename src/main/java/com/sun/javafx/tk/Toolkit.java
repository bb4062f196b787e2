package com.sun.javafx.tk;

import com.sun.javafx.runtime.FXBase;
import com.sun.javafx.runtime.FXObject;
import com.sun.javafx.runtime.annotation.Public;
import com.sun.javafx.runtime.annotation.Static;

import javafx.scene.input.MouseEvent;
import javafx.stage.Stage;

/**
 * The toolkit that the scene and stage classes run on. Which one is used is named by the system
 * property javafx.toolkit.
 */
@Public
public abstract class Toolkit extends FXBase implements FXObject {

    private static Toolkit toolkit;

    /**
     * Creates the toolkit whose class the system property javafx.toolkit names, once.
     *
     * @return the toolkit, or null where the property is not set
     */
    @Static @Public
    public static synchronized Toolkit getToolkit() {
        if (toolkit == null) {
            String className = System.getProperty("javafx.toolkit");
            if (className == null) {
                return null;
            }
            try {
                toolkit = (Toolkit) Class.forName(className).getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Cannot create toolkit " + className, e);
            }
        }
        return toolkit;
    }

    @Public
    public abstract MouseEvent convertMouseEventToFX(Object nativeEvent);

    @Public
    public abstract FontLoader getFontLoader();

    @Public
    public abstract TKStage createTKStage(Stage stage);

    public static int VCNT$ = -1;

    public static int VCNT$() {
        if (VCNT$ == -1) {
            VCNT$ = FXBase.VCNT$() + 0;
        }
        return VCNT$;
    }

    public int count$() {
        return VCNT$();
    }

    public Toolkit(boolean dummy) {
        super(dummy);
    }
}
