/*
 * Pairs a time with an action that its Mtl listener invokes, passing this timer, when a time
 * notification reaches that listener. Each of the three variables (time, action, mtl) lives in a
 * plain field until its loc$ accessor creates an ObjectVariable location; the location then takes
 * over and the field is nulled. A bit in VFLGS$0 records which variables have been assigned, and
 * applyDefaults$ fills in only the unassigned ones. The no-argument constructor runs addTriggers$,
 * applyDefaults$ and complete$ in that order, while the boolean constructor skips them so a
 * creator can assign variables first.
 */
package javafx.scene.media;

import com.sun.javafx.functions.Function1;
import com.sun.javafx.runtime.FXBase;
import com.sun.javafx.runtime.FXObject;
import com.sun.javafx.runtime.annotation.Public;
import com.sun.javafx.runtime.annotation.SourceName;
import com.sun.javafx.runtime.location.Location;
import com.sun.javafx.runtime.location.ObjectVariable;

import javafx.lang.Duration;

@Public public class MediaTimer extends FXBase implements FXObject {
    
    public int count$() { return MediaTimer.VCNT$(); }
    
    /**
     * Computes the slot numbers on the first call, while VCNT$ is still -1. This class's three
     * variables follow the inherited slots: if FXBase.VCNT$() returns N, then time is N, action is
     * N+1, mtl is N+2 and the count is N+3. VCNT$() must run before the VOFF$ offsets are read,
     * because it is what assigns them.
     */
    public static int VCNT$() {
        if (VCNT$ == -1) {
            VCNT$ = FXBase.VCNT$() + 3;
            VOFF$time = VCNT$ - 3;
            VOFF$action = VCNT$ - 2;
            VOFF$mtl = VCNT$ - 1;
        }
        return VCNT$;
    }
    /**
     * Bit 1 marks time as assigned, bit 2 action and bit 4 mtl; the set$ methods set these bits,
     * and applyDefaults$, loc$ accessors and isInitialized$ read them.
     */
    int VFLGS$0 = 0;
    public static int VCNT$ = -1;
    public static int VOFF$time = 0;
    
    @Public public Duration get$time() {
        // Prefers the location whenever one exists, because loc$time() nulls the plain field once
        // it creates the location.
        return this.loc$time != null ? this.loc$time.get() : this.$time;
    }
    
    /**
     * With a location, returns the value the location stored rather than the argument; on either
     * path bit 1 records that time is assigned.
     */
    @Public public Duration set$time(Duration val) {
        if (this.loc$time != null) {
            val = this.loc$time.set(val);
            VFLGS$0 |= 1;
            return val;
        } else {
            this.$time = val;
            VFLGS$0 |= 1;
            return $time;
        }
    }
    
    /**
     * Creates the location lazily with a zero-duration default. It is seeded with the current
     * field only if time was already assigned, and afterwards every access goes through the
     * location.
     */
    @Public public ObjectVariable<Duration> loc$time() {
        if (this.loc$time != null) {
            return this.loc$time;
        } else {
            this.loc$time = ((VFLGS$0 & 1) != 0) ?
            		ObjectVariable.<Duration>makeWithDefault(Duration.valueOf(0.0), $time) :
                ObjectVariable.<Duration>makeWithDefault(Duration.valueOf(0.0));
            $time = null;
            return this.loc$time;
        }
    }
    
    @Public public Function1<Void, ? super MediaTimer> get$action() {
        return this.loc$action != null ? this.loc$action.get() : this.$action;
    }
    
    @Public public Function1<Void, ? super MediaTimer> set$action(Function1<Void, ? super MediaTimer> val) {
        if (this.loc$action != null) {
            val = this.loc$action.set(val);
            VFLGS$0 |= 2;
            return val;
        } else {
            this.$action = val;
            VFLGS$0 |= 2;
            return $action;
        }
    }
    
    /**
     * Same lazy promotion as loc$time(), but without a default value.
     */
    @Public public ObjectVariable<Function1<Void, ? super MediaTimer>> loc$action() {
        if (this.loc$action != null) {
            return this.loc$action;
        } else {
            this.loc$action = ((VFLGS$0 & 2) != 0) ?
            		ObjectVariable.<Function1<Void, ? super MediaTimer>>make($action) :
                ObjectVariable.<Function1<Void, ? super MediaTimer>>make();
            $action = null;
            return this.loc$action;
        }
    }
    
    public static int VOFF$action = 1;
    
    @com.sun.javafx.runtime.annotation.Package public Mtl get$mtl() {
        return this.loc$mtl != null ? this.loc$mtl.get() : this.$mtl;
    }
    
    @com.sun.javafx.runtime.annotation.Package public Mtl set$mtl(Mtl val) {
        if (this.loc$mtl != null) {
            val = this.loc$mtl.set(val);
            VFLGS$0 |= 4;
            return val;
        } else {
            this.$mtl = val;
            VFLGS$0 |= 4;
            return $mtl;
        }
    }
    
    @com.sun.javafx.runtime.annotation.Package public ObjectVariable<Mtl> loc$mtl() {
        if (this.loc$mtl != null) {
            return this.loc$mtl;
        } else {
            this.loc$mtl = ((VFLGS$0 & 4) != 0) ?
            		ObjectVariable.<Mtl>make($mtl) :
                ObjectVariable.<Mtl>make();
            $mtl = null;
            return this.loc$mtl;
        }
    }
    
    public static int VOFF$mtl = 2;
    
    // time at which the action fires
    @Public @SourceName("time") public Duration $time = Duration.valueOf(0.0);
    @Public @SourceName("time") public ObjectVariable<Duration> loc$time;
    
    // called with this timer when the time is reached
    @Public @SourceName("action") public Function1<Void, ? super MediaTimer> $action = null;
    @Public @SourceName("action") public ObjectVariable<Function1<Void, ? super MediaTimer>> loc$action;
    
    // JMC listener that forwards time notifications to this timer
    @com.sun.javafx.runtime.annotation.Package @SourceName("mtl") public Mtl $mtl = null;
    @com.sun.javafx.runtime.annotation.Package @SourceName("mtl") public ObjectVariable<Mtl> loc$mtl;
    
    /**
     * Full construction: delegates to the uninitialized form, then runs triggers, defaults and
     * completion.
     */
    public MediaTimer() {
        this(false);
        initialize$();
    }
    
    /**
     * Runs no initialization and leaves every variable unassigned. The caller must then assign
     * variables, apply defaults and call complete$ itself, as applyDefaults$ does for the Mtl.
     */
    public MediaTimer(final boolean $dummy) {
        super($dummy);
    }
    
    @Override
    public boolean isInitialized$(int varNum) {
        // Maps a global slot to this class's local index, and slots below VCNT$ - 3 belong to the
        // superclass. For the action slot (VCNT$ - 2) the local index is 1, so bit 2 of VFLGS$0 is
        // tested.
        final int varNumLocal = varNum - (VCNT$ - 3);
        if (varNumLocal < 0)  return super.isInitialized$(varNum);
        final int varNumLoc = varNumLocal & 31;
        return (VFLGS$0 & (1 << varNumLoc)) != 0;
    }
    
    @Override
    public void applyDefaults$(int varNum) {
        // The offset from VCNT$ picks the variable: -3 is time, -2 action and -1 mtl. A variable
        // that is already assigned is left untouched.
        switch (varNum - VCNT$) {
            case -3: {
                if ((VFLGS$0 & 1) == 0) {
                    if (this.loc$time != null) {
                        this.loc$time.setDefault();
                    } else {
                        // Writing the current value back marks time as assigned without changing
                        // it.
                        this.set$time(get$time());
                    }
                }
                break;
            }
            case -2: {
                if ((VFLGS$0 & 2) == 0) {
                    if (this.loc$action != null) {
                        this.loc$action.setDefault();
                    } else {
                        this.set$action(get$action());
                    }
                }
                break;
            }
            case -1: {
                if ((VFLGS$0 & 4) == 0) {
                // build the listener fully before assigning it
                final Mtl timeListener = new Mtl(true);
                timeListener.addTriggers$();
                // count$() runs Mtl.VCNT$(), which sets Mtl.VOFF$mt, so the loop compares against
                // a computed offset. The mt slot receives this timer instead of its null default,
                // which gives the listener its back-reference before complete$.
                final int count$ = timeListener.count$();
                for (int i$ = 0; i$ < count$; i$++) {
                    if (i$ == Mtl.VOFF$mt) timeListener.set$mt(this);else timeListener.applyDefaults$(i$);
                }
                timeListener.complete$();
                this.set$mtl(timeListener);
                }
                break;
            }
            default: super.applyDefaults$(varNum);
        }
    }
    
    @Override
    public Location loc$(int varNum) {
        // Returns the location for a slot, creating it on demand through the matching loc$
        // accessor; any other slot goes to the superclass.
        switch (varNum - VCNT$) {
            case -3: {
                return loc$time();
            }
            case -2: {
                return loc$action();
            }
            case -1: {
                return loc$mtl();
            }
            default: return super.loc$(varNum);
        }
    }
    
    public void initialize$() {
        addTriggers$();
        applyDefaults$();
        complete$();
    }
}
