package javafx.stage;

import com.sun.javafx.runtime.FXBase;
import com.sun.javafx.runtime.FXObject;
import com.sun.javafx.runtime.annotation.Protected;
import com.sun.javafx.runtime.annotation.Public;

/**
 * Extends a Stage with what a particular host offers; the stage tells each of its extensions
 * when it is updated.
 */
@Public
public abstract class StageExtension extends FXBase implements FXObject {

    /**
     * Called by the stage once it has its peer. Nothing by default.
     */
    @Protected
    public void impl_stageUpdated(Stage stage) {
    }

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

    public StageExtension(boolean dummy) {
        super(dummy);
    }
}
