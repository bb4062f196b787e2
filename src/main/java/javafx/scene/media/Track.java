/*
 * Abstract base for media tracks that wraps a JMC MediaTrack and exposes the track's name as a
 * string, empty when none is available. Each variable stays in a plain field until its loc$
 * accessor creates an ObjectVariable location, after which the field is nulled and only the
 * location is used. The name is kept in step in one of two places. set$mediaTrack copies it inline
 * while mediaTrack is a plain field, and a NameListener attached in loc$mediaTrack() does so once
 * mediaTrack is a location.
 */
package javafx.scene.media;

import com.sun.javafx.runtime.FXBase;
import com.sun.javafx.runtime.FXObject;
import com.sun.javafx.runtime.Util;
import com.sun.javafx.runtime.annotation.Public;
import com.sun.javafx.runtime.annotation.PublicReadable;
import com.sun.javafx.runtime.annotation.ScriptPrivate;
import com.sun.javafx.runtime.annotation.SourceName;
import com.sun.javafx.runtime.location.Location;
import com.sun.javafx.runtime.location.ObjectVariable;
import com.sun.javafx.runtime.location.SBECL;
import com.sun.media.jmc.track.MediaTrack;

@Public public abstract class Track extends FXBase implements FXObject {
    
    public int count$() { return Track.VCNT$(); }
    
    /**
     * name and mediaTrack take the two slots after FXBase's. With N inherited slots, name is N,
     * mediaTrack is N+1 and the count is N+2.
     */
    public static int VCNT$() {
        if (VCNT$ == -1) {
            VCNT$ = FXBase.VCNT$() + 2;
            VOFF$name = VCNT$ - 2;
            VOFF$mediaTrack = VCNT$ - 1;
        }
        return VCNT$;
    }
    /**
     * Bit 1 marks name as assigned and bit 2 mediaTrack.
     */
    int VFLGS$0 = 0;
    public static int VCNT$ = -1;
    
    @PublicReadable @ScriptPrivate public String get$name() {
        return this.loc$name != null ? this.loc$name.get() : this.$name;
    }
    
    @PublicReadable @ScriptPrivate public String set$name(String val) {
        if (this.loc$name != null) {
            val = this.loc$name.set(val);
            VFLGS$0 |= 1;
            return val;
        } else {
            this.$name = val;
            VFLGS$0 |= 1;
            return $name;
        }
    }
    @PublicReadable @ScriptPrivate public ObjectVariable<String> loc$name() {
        if (this.loc$name != null) {
            return this.loc$name;
        } else {
            this.loc$name = ((VFLGS$0 & 1) != 0) ?
            		ObjectVariable.<String>makeWithDefault("", $name) :
                ObjectVariable.<String>makeWithDefault("");
            $name = null;
            return this.loc$name;
        }
    }
    public static int VOFF$name = 0;
    
    @com.sun.javafx.runtime.annotation.Package public MediaTrack get$mediaTrack() {
        return this.loc$mediaTrack != null ? this.loc$mediaTrack.get() : this.$mediaTrack;
    }
    
    @com.sun.javafx.runtime.annotation.Package public MediaTrack set$mediaTrack(MediaTrack val) {
        // With a location, the name update is left to the NameListener registered when that
        // location was created.
        if (this.loc$mediaTrack != null) {
            val = this.loc$mediaTrack.set(val);
            VFLGS$0 |= 2;
            return val;
        } else {
            MediaTrack $old$val = $mediaTrack;
            // A first assignment counts as a change even when the value equals the current one, so
            // name is derived at least once. For example, applying defaults to a null mediaTrack
            // sets name to "".
            boolean changed = !Util.isEqual($old$val, val) || (VFLGS$0 & 2) == 0;
            this.$mediaTrack = val;
            VFLGS$0 |= 2;
            if (changed) {
                {
                    String s;
                    // A null track and a null getName() both yield an empty name.
                    s = (this.get$mediaTrack() != null) ? this.get$mediaTrack().getName() : null;
                    this.set$name(s != null ? s : "");
                }
            }
            return $mediaTrack;
        }
    }
    
    @com.sun.javafx.runtime.annotation.Package public ObjectVariable<MediaTrack> loc$mediaTrack() {
        if (this.loc$mediaTrack != null) {
            return this.loc$mediaTrack;
        } else {
            // Seeded with the field only if mediaTrack was assigned; no default value is given.
            this.loc$mediaTrack = (VFLGS$0 & 2) != 0
            		? ObjectVariable.<MediaTrack>make($mediaTrack)
            		: ObjectVariable.<MediaTrack>make();
            $mediaTrack = null;
            
            // keep name in step with the JMC track once it is bound
            loc$mediaTrack().addChangeListener(new NameListener<>(0, this, null, null));

            return this.loc$mediaTrack;
        }
    }
    
    public static int VOFF$mediaTrack = 1;
    
    public Track() {
        this(false);
        initialize$();
    }
    @com.sun.javafx.runtime.annotation.Package @SourceName("mediaTrack") public MediaTrack $mediaTrack = null;
    @com.sun.javafx.runtime.annotation.Package @SourceName("mediaTrack") public ObjectVariable<MediaTrack> loc$mediaTrack;
    
    public Track(final boolean $dummy) {
        super($dummy);
    }
    
    @Override
    public boolean isInitialized$(int varNum) {
        // Slot VCNT$ - 2 is local index 0 (bit 1, name) and VCNT$ - 1 is index 1 (bit 2,
        // mediaTrack); lower slots are the superclass's.
        final int varNumLocal = varNum - (VCNT$ - 2);
        if (varNumLocal < 0)  return super.isInitialized$(varNum);
        final int varNumLoc = varNumLocal & 31;
        return (VFLGS$0 & (1 << varNumLoc)) != 0;
    }
    
    @Override
    public void applyDefaults$(int varNum) {
        switch (varNum - VCNT$) {
            case -2: {
                if ((VFLGS$0 & 1) == 0) {
                    if (this.loc$name != null) {
                        this.loc$name.setDefault();
                    } else {
                        this.set$name(get$name());
                    }
                }
                break;
            }
            case -1: {
                if ((VFLGS$0 & 2) == 0) {
                    if (this.loc$mediaTrack != null) {
                        this.loc$mediaTrack.setDefault();
                    } else {
                        // Writes the current value back. Because bit 2 is still clear, this counts
                        // as a change, so name is derived from the track.
                        this.set$mediaTrack(get$mediaTrack());
                    }
                }
                break;
            }
            default: super.applyDefaults$(varNum);
        }
    }
    
    @Override
    public Location loc$(int varNum) {
        switch (varNum - VCNT$) {
            case -2: {
                return loc$name();
            }
            case -1: {
                return loc$mediaTrack();
            }
            default: return super.loc$(varNum);
        }
    }
    
    public void initialize$() {
        addTriggers$();
        applyDefaults$();
        complete$();
    }
    @PublicReadable @ScriptPrivate @SourceName("name") public String $name = "";
    @PublicReadable @ScriptPrivate @SourceName("name") public ObjectVariable<String> loc$name;
    
    private static class NameListener<T> extends SBECL<T> {
        
        public void compute() {
        }
        
        @Override
        public void onChange(final T old$value, final T value) {
            switch (id) {
                case 0: {
                    // arg$0 is the track passed when the listener was created in loc$mediaTrack().
                    // Its name is recomputed from the current mediaTrack and is empty when the
                    // track or its name is null.
                    Track track = (Track) arg$0;
                    String s = track.get$mediaTrack() != null ? track.get$mediaTrack().getName() : null;
                    track.set$name(s != null ? s : "");
                    break;
                }
                default: super.onChange(old$value, value);
            }
        }
        
        private NameListener(final int id, final Object arg$0, final Object arg$1, final Object[] moreArgs) {
            super(id, arg$0, arg$1, moreArgs);
        }
    }
}
