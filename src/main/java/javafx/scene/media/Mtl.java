/*
 * Receives media time notifications and forwards each one to the MediaTimer held in mt, invoking
 * that timer's action with the timer itself. mt stays in a plain field until loc$mt() promotes it
 * to a location, and bit 1 of VFLGS$0 records whether it has been assigned. MediaTimer builds
 * instances with the boolean constructor and sets mt to itself before completing them.
 */
package javafx.scene.media;

import com.sun.javafx.functions.Function1;
import com.sun.javafx.runtime.FXBase;
import com.sun.javafx.runtime.FXObject;
import com.sun.javafx.runtime.annotation.Public;
import com.sun.javafx.runtime.annotation.SourceName;
import com.sun.javafx.runtime.location.Location;
import com.sun.javafx.runtime.location.ObjectVariable;
import com.sun.media.jmc.event.MediaTimeEvent;
import com.sun.media.jmc.event.MediaTimeListener;

@com.sun.javafx.runtime.annotation.Package public class Mtl extends FXBase implements FXObject, MediaTimeListener {
    
    /**
     * Does nothing when mt or its action is null. Otherwise the action receives the timer rather
     * than the event, so e is not passed on.
     */
    @Public public void notificationTimeReached(final MediaTimeEvent e) {
        Function1<Void,? super MediaTimer> a;
        a = null;
        // the timer may be missing, so check before reading its action
        if (this.get$mt() != null)  a = this.get$mt().get$action();
        if (a != null)  a.invoke(this.get$mt());
    }
    
    public int count$() { return Mtl.VCNT$(); }
    
    /**
     * mt takes the single slot after the FXBase.VCNT$() inherited ones, and the first call fixes
     * both VCNT$ and VOFF$mt.
     */
    public static int VCNT$() {
        if (VCNT$ == -1) {
            VCNT$ = FXBase.VCNT$() + 1;
            VOFF$mt = VCNT$ - 1;
        }
        return VCNT$;
    }
    int VFLGS$0 = 0;
    public static int VCNT$ = -1;
    public static int VOFF$mt = 0;
    
    @com.sun.javafx.runtime.annotation.Package public MediaTimer get$mt() {
        return this.loc$mt != null ? this.loc$mt.get() : this.$mt;
    }
    
    @com.sun.javafx.runtime.annotation.Package public MediaTimer set$mt(MediaTimer val) {
        if (this.loc$mt != null) {
            val = this.loc$mt.set(val);
            VFLGS$0 |= 1;
            return val;
        } else {
            this.$mt = val;
            VFLGS$0 |= 1;
            return $mt;
        }
    }
    
    /**
     * Unlike MediaTimer's time, this location gets no default value; it is seeded only if mt was
     * already assigned.
     */
    @com.sun.javafx.runtime.annotation.Package public ObjectVariable<MediaTimer> loc$mt() {
        if (this.loc$mt != null) {
            return this.loc$mt;
        } else {
            this.loc$mt = ((VFLGS$0 & 1) != 0) ?
            		ObjectVariable.<MediaTimer>make($mt) :
                ObjectVariable.<MediaTimer>make();
            $mt = null;
            return this.loc$mt;
        }
    }
    
    // holds a reference to the MediaTimer that owns this listener
    @com.sun.javafx.runtime.annotation.Package @SourceName("mt") public MediaTimer $mt = null;
    @com.sun.javafx.runtime.annotation.Package @SourceName("mt") public ObjectVariable<MediaTimer> loc$mt;
    
    public Mtl() {
        this(false);
        initialize$();
    }
    
    public Mtl(final boolean $dummy) {
        super($dummy);
    }
    
    @Override
    public boolean isInitialized$(int varNum) {
        // Slot VCNT$ - 1 gives local index 0, which is bit 1; lower slots are the superclass's.
        final int varNumLocal = varNum - (VCNT$ - 1);
        if (varNumLocal < 0)  return super.isInitialized$(varNum);
        final int varNumLoc = varNumLocal & 31;
        return (VFLGS$0 & (1 << varNumLoc)) != 0;
    }
    
    @Override
    public void applyDefaults$(int varNum) {
        switch (varNum - VCNT$) {
            case -1: {
                if ((VFLGS$0 & 1) == 0) {
                    // An unassigned mt becomes null and is marked assigned, so
                    // notificationTimeReached does nothing until a timer is set.
                    this.set$mt(null);
                }
                break;
            }
            default: super.applyDefaults$(varNum);
        }
    }
    
    @Override
    public Location loc$(int varNum) {
        switch (varNum - VCNT$) {
            case -1: {
                return loc$mt();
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
