package com.sun.javafx.tk.desktop;

import com.sun.javafx.runtime.FXObject;
import com.sun.javafx.runtime.annotation.Public;
import com.sun.javafx.runtime.annotation.Static;
import com.sun.javafx.tk.FontLoader;
import com.sun.javafx.tk.Toolkit;

/**
 * Extension class for desktop toolkit
 *
 * Should be used as base class for other toolkits
 */
@Public
public abstract class DesktopToolkit extends Toolkit implements FXObject {

    /**
     * Return the desktop toolkit instance
     *
     * @return the desktop toolkit instance
     */
    @Static @Public
    public static DesktopToolkit getDesktopToolkit() {
        // Only valid when the installed toolkit is a DesktopToolkit; any other class fails the
        // cast.
        return  (DesktopToolkit) Toolkit.getToolkit();
    }

    /**
     * Check is drag-n-drop from browser to javafx is supported in current environment.
     *
     * @return <code>true</code> if drag-n-drop from browser to javafx is supported
     *         <code>false</code> otherwise
     */
    @Public
    public abstract boolean isAppletDragSupported();

    /**
     * Show given html document in the browser
     *
     * @param documentBase base URL for the page
     *
     * @param target the target in the browser which should be used to show
     *               the page
     */
    @Public
    public abstract void showDocument(String documentBase, String target);

    /**
     * Execute an arbitrary JavaScript and return its result.
     *
     * @param  scriptText The JavaScript code to be executed.
     */
    @Public
    public abstract Object eval(String scriptText);

    /**
     * The desktop toolkit loads fonts through AWT.
     */
    @Public
    public FontLoader getFontLoader() {
        return AWTFontLoader.getInstance();
    }

    /**
     * -1 means the count has not been computed yet.
     */
    public static int VCNT$ = -1;

    public static int VCNT$() {
        if (VCNT$ == -1) {
            // The count is the parent's count plus 0, because this class adds no variables of its
            // own.
            VCNT$ = Toolkit.VCNT$() + 0;
        }
        return VCNT$;
    }

    public int count$() {
        return VCNT$();
    }


    /**
     * Triggers are added before defaults are applied, and complete$() runs last.
     */
    public void initialize$() {
        addTriggers$();
        applyDefaults$();
        complete$();
    }

    public DesktopToolkit() {
        // The dummy constructor builds the object without initializing it. The no-argument
        // constructor then runs initialize$() once the superclass constructor is done.
        this(false);
        initialize$();
    }

    public DesktopToolkit(boolean dummy) {
        super(dummy);
    }

}
