/*
 * Extends Track with a language variable that follows the JMC media track. When mediaTrack
 * changes, a listener registered in addTriggers$ reads that track's Locale and stores its language
 * code, or an empty string. language stays in a plain field until loc$language() creates a
 * location, and bit 1 of this class's own VFLGS$0 marks it as assigned. Because addTriggers$ calls
 * loc$mediaTrack(), the inherited mediaTrack becomes location-backed during initialization, so
 * Track's NameListener also keeps name in step.
 */
package javafx.scene.media;

import com.sun.javafx.runtime.FXObject;
import com.sun.javafx.runtime.annotation.Public;
import com.sun.javafx.runtime.annotation.PublicReadable;
import com.sun.javafx.runtime.annotation.ScriptPrivate;
import com.sun.javafx.runtime.annotation.SourceName;
import com.sun.javafx.runtime.location.Location;
import com.sun.javafx.runtime.location.ObjectVariable;
import com.sun.javafx.runtime.location.SBECL;

import java.io.PrintStream;
import java.util.Locale;

@Public public class SubtitleTrack extends Track implements FXObject {
    
    @Override
    @Public public String toString() {
        // For example, name "Subs" and language "en" give "Track type=subtitle, name=Subs,
        // language=en".
        return String.format("Track type=subtitle, name=%s, language=%s", this.get$name(), this.get$language());
    }
    
    @Override
    public int count$() { return SubtitleTrack.VCNT$(); }
    
    /**
     * language takes the one slot after all of Track's, so VCNT$ is Track's count plus one and
     * VOFF$language is Track's count.
     */
    public static int VCNT$() {
        if (VCNT$ == -1) {
            VCNT$ = Track.VCNT$() + 1;
            VOFF$language = VCNT$ - 1;
        }
        return VCNT$;
    }
    /**
     * This field hides Track's VFLGS$0, so bit 1 here means language, while Track's methods keep
     * using their own flags for name and mediaTrack.
     */
    int VFLGS$0 = 0;
    public static int VCNT$ = -1;
    
    @PublicReadable @ScriptPrivate public String get$language() {
        return this.loc$language != null ? this.loc$language.get() : this.$language;
    }
    
    /**
     * Stores the value and sets bit 1; when a location exists, the value the location stored is
     * returned.
     */
    @PublicReadable @ScriptPrivate public String set$language(String val) {
        if (this.loc$language != null) {
            val = this.loc$language.set(val);
            VFLGS$0 |= 1;
            return val;
        } else {
            this.$language = val;
            VFLGS$0 |= 1;
            return $language;
        }
    }
    /**
     * Lazily creates the location with an empty-string default, seeds it with the field only if
     * language was already assigned, then nulls the field.
     */
    @PublicReadable @ScriptPrivate public ObjectVariable<String> loc$language() {
        if (this.loc$language != null) {
            return this.loc$language;
        } else {
            this.loc$language = ((VFLGS$0 & 1) != 0) ?
            		ObjectVariable.<String>makeWithDefault("", $language) :
                ObjectVariable.<String>makeWithDefault("");
            $language = null;
            return this.loc$language;
        }
    }
    public static int VOFF$language = 0;
    
    /**
     * Language code of the underlying subtitle track, or an empty string.
     */
    @PublicReadable @ScriptPrivate @SourceName("language") public String $language = "";
    @PublicReadable @ScriptPrivate @SourceName("language") public ObjectVariable<String> loc$language;
    
    public SubtitleTrack() {
        this(false);
        initialize$();
    }
    
    @Override
    public void addTriggers$() {
        // super runs first so inherited triggers are in place. loc$mediaTrack() then turns
        // mediaTrack into a location, which also attaches Track's NameListener, and only after
        // that is the language listener added with this track as arg$0.
        super.addTriggers$();
        {
            loc$mediaTrack().addChangeListener(new LanguageListener<>(0, this, null, null));
        }
    }
    
    public SubtitleTrack(final boolean $dummy) {
        super($dummy);
    }
    
    @Override
    public boolean isInitialized$(int varNum) {
        // Slot VCNT$ - 1 maps to local index 0, which is bit 1; anything lower is handled by
        // Track.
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
                    if (this.loc$language != null) {
                        this.loc$language.setDefault();
                    } else {
                        // Writing the current value back marks language as assigned without
                        // changing it.
                        this.set$language(get$language());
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
            case -1: {
                return loc$language();
            }
            default: return super.loc$(varNum);
        }
    }
    
    @Override
    public void initialize$() {
        addTriggers$();
        applyDefaults$();
        complete$();
    }
    private static class LanguageListener<T> extends SBECL<T> {
        
        @Override
        public void onChange(final T old$value, final T value) {
            // id 0 is the only case that addTriggers$ registers.
            switch (id) {
                case 0: {
                    // copy the language of the JMC subtitle track into language
                    SubtitleTrack track;
                    Locale locale;
                    track = (SubtitleTrack)arg$0;
                    locale = null;
                    String s;
                    s = null;
                    // A null mediaTrack also fails this instanceof test, so it is reported as the
                    // wrong track type and language keeps its previous value.
                    if (track.get$mediaTrack() instanceof  com.sun.media.jmc.track.SubtitleTrack) {
                        locale = (track.get$mediaTrack() != null) ? ((  com.sun.media.jmc.track.SubtitleTrack)track.get$mediaTrack()).getLanguage() : null;
                        // For a Locale of English in the US, getLanguage() yields "en", which
                        // becomes language; a missing Locale or language code gives an empty
                        // string.
                        if (locale != null) {
                            s = locale != null ? locale.getLanguage() : null;
                            track.set$language(s != null ? s : "");
                        } else {
                            track.set$language("");
                        }
                    } else {
                        {
                            PrintStream ps;
                            ps = System.err;
                            if (ps != null)  ps.println("Subtitle Track has wrong track type");
                        }
                    }
                    break;
                }
                default: super.onChange(old$value, value);
            }
        }
        
        public void compute() {
        }
        
        private LanguageListener(final int id, final Object arg$0, final Object arg$1, final Object[] moreArgs) {
            super(id, arg$0, arg$1, moreArgs);
        }
    }
}
