/*
 * Compiled script class with two float variables, x and y, each tracked by a bit in VFLGS$0. The
 * no-arg constructor runs initialize$ in order: triggers, then applyDefaults$ over every slot,
 * then complete$. The boolean constructor skips all of this and leaves initialize$ to the caller.
 */
package javafx.scene.input;

import com.sun.javafx.runtime.FXBase;
import com.sun.javafx.runtime.FXObject;
import com.sun.javafx.runtime.annotation.Public;
import com.sun.javafx.runtime.annotation.SourceName;

/**
 * A mouse event of the scene, converted by the toolkit from a native one.
 */
@Public public class MouseEvent extends FXBase implements FXObject {

    public int count$() { return MouseEvent.VCNT$(); }

    /**
     * Adds two slots after FXBase's: x, then y.
     */
    public static int VCNT$() {
        if (VCNT$ == -1) {
            VCNT$ = FXBase.VCNT$() + 2;
            VOFF$x = VCNT$ - 2;
            VOFF$y = VCNT$ - 1;
        }
        return VCNT$;
    }
    /**
     * Bit 0 marks x as set, bit 1 y.
     */
    int VFLGS$0 = 0;
    public static int VCNT$ = -1;
    public static int VOFF$x = 0;
    public static int VOFF$y = 1;

    // position of the event, relative to the node or stage that receives it
    @Public @SourceName("x") public float $x = 0.0F;
    @Public @SourceName("y") public float $y = 0.0F;

    @Public public float get$x() {
        return this.$x;
    }

    @Public public float set$x(float val) {
        this.$x = val;
        VFLGS$0 |= 1;
        return this.$x;
    }

    @Public public float get$y() {
        return this.$y;
    }

    @Public public float set$y(float val) {
        this.$y = val;
        VFLGS$0 |= 2;
        return this.$y;
    }

    @Override
    public boolean isInitialized$(int varNum) {
        // Reads the VCNT$ field, not VCNT$(), so it needs the count already computed, as count$
        // does inside applyDefaults$(). With VCNT$ 2, varNum 1 gives local 1 and tests bit 1,
        // which is y.
        final int varNumLocal = varNum - (VCNT$ - 2);
        if (varNumLocal < 0)  return super.isInitialized$(varNum);
        return (VFLGS$0 & (1 << (varNumLocal & 31))) != 0;
    }

    @Override
    public void applyDefaults$(int varNum) {
        // Cases count back from the last slot: with VCNT$ 2, varNum 0 is case -2 (x) and varNum 1
        // is case -1 (y).
        switch (varNum - VCNT$) {
            case -2: {
                // Setting the field to itself only sets its flag bit; the value, 0.0F or whatever
                // was stored directly, stays the same.
                if ((VFLGS$0 & 1) == 0)  this.set$x(this.$x);
                break;
            }
            case -1: {
                if ((VFLGS$0 & 2) == 0)  this.set$y(this.$y);
                break;
            }
            default: super.applyDefaults$(varNum);
        }
    }

    public void initialize$() {
        addTriggers$();
        applyDefaults$();
        complete$();
    }

    public MouseEvent() {
        this(false);
        initialize$();
    }

    public MouseEvent(final boolean $dummy) {
        super($dummy);
    }
}
