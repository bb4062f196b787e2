/*
 * Represents an audio track whose language string follows the com.sun.media.jmc track held in
 * mediaTrack. The language lives in a plain field until its location is requested; from then on,
 * reads and writes go through that location object. Bit 1 of VFLGS$0 records that the language has
 * been set. The language takes the slot after the parent's, and a listener added in addTriggers$
 * refreshes the language whenever mediaTrack changes.
 */
package javafx.scene.media;

@com.sun.javafx.runtime.annotation.Public
public class AudioTrack extends javafx.scene.media.Track implements com.sun.javafx.runtime.FXObject {
    /**
     * Total slot count including the parent's; stays -1 until VCNT$() computes it.
     */
    public static int VCNT$ = -1;
    public static int VOFF$language = 0;
    int VFLGS$0 = 0;
    
    /**
     * The language of the AudioTrack.
     */
    @com.sun.javafx.runtime.annotation.PublicReadable
    @com.sun.javafx.runtime.annotation.ScriptPrivate
    @com.sun.javafx.runtime.annotation.SourceName("language")
    public String $language = "";
    
    @com.sun.javafx.runtime.annotation.PublicReadable
    @com.sun.javafx.runtime.annotation.ScriptPrivate
    @com.sun.javafx.runtime.annotation.SourceName("language")
    public com.sun.javafx.runtime.location.ObjectVariable<String> loc$language;
    
    @Override
    @com.sun.javafx.runtime.annotation.Public
    public String toString() {
        // The result reads like "Track type=audio, name=..., language=en".
        return String.format("Track type=audio, name=%s, language=%s", get$name(), get$language());
    }
    
    /**
     * Language takes the last slot: if the parent counted 3 slots, VCNT$ becomes 4 and
     * VOFF$language becomes 3.
     */
    public static int VCNT$() {
        if (VCNT$ == -1) {
            VCNT$ = javafx.scene.media.Track.VCNT$() + 1;
            VOFF$language = VCNT$ - 1;
            
        }
        return VCNT$;
    }
    
    @Override
    public int count$() {
        return VCNT$();
    }
    
    @com.sun.javafx.runtime.annotation.PublicReadable
    @com.sun.javafx.runtime.annotation.ScriptPrivate
    public String get$language() {
        if (loc$language != null) {
            return loc$language.get();
        }
        return $language;
    }
    
    @com.sun.javafx.runtime.annotation.PublicReadable
    @com.sun.javafx.runtime.annotation.ScriptPrivate
    public String set$language(String newValue) {
        if (loc$language != null) {
            // Bit 1 is marked on both paths; with a location, the location's set result is what is
            // returned.
            newValue = loc$language.set(newValue);
            VFLGS$0 |= 1;
            return newValue;
        } else {
            $language = newValue;
            
            VFLGS$0 |= 1;
        }
        return $language;
    }
    
    @com.sun.javafx.runtime.annotation.PublicReadable
    @com.sun.javafx.runtime.annotation.ScriptPrivate
    public com.sun.javafx.runtime.location.ObjectVariable<String> loc$language() {
        if (loc$language != null) {
            return loc$language;
        }
        // A language set earlier is carried into the new location, and an unset one starts at the
        // empty-string default. $language is then nulled, so only the location holds the value.
        loc$language = (VFLGS$0 & 1) != 0 ? com.sun.javafx.runtime.location.ObjectVariable.<String>makeWithDefault("", $language) : com.sun.javafx.runtime.location.ObjectVariable.<String>makeWithDefault("");
        
        $language = null;
        return loc$language;
    }
    
    @Override
    public boolean isInitialized$(final int varNum) {
        // The language slot gives n = 0 and therefore flag bit 1; lower slot numbers belong to the
        // parent.
        int n = varNum - (VCNT$ - 1);
        if (n < 0) {
            return super.isInitialized$(varNum);
        }
        int set = 1 << (n & 31);
        return (VFLGS$0 & set) != 0;
    }
    
    @Override
    public void applyDefaults$(final int varNum) {
        switch (varNum - VCNT$) {
            case -1:
                // The default is applied only if nothing set the language, and writing it back
                // through set$language also marks bit 1.
                if ((VFLGS$0 & 1) == 0) {
                    if (loc$language != null) {
                        loc$language.setDefault();
                    } else {
                        set$language($language);
                    }
                }
                break;
            
            default:
                super.applyDefaults$(varNum);
        }
    }
    
    @Override
    public com.sun.javafx.runtime.location.Location loc$(final int varNum) {
        switch (varNum - VCNT$) {
            case -1:
                return loc$language();
            
            default:
                return super.loc$(varNum);
        }
    }
    
    @Override
    public void initialize$() {
        {
            this.addTriggers$();
            applyDefaults$();
            complete$();
            
        }
    }
    
    /**
     * Builds without initialization, then runs initialize$ with no values supplied, so every
     * variable takes its default.
     */
    public AudioTrack() {
        this(false);
        initialize$();
    }
    
    @Override
    public void addTriggers$() {
        super.addTriggers$();
        // Listener id 0 selects the language branch in onChange, with this track passed as its
        // first argument.
        loc$mediaTrack().addChangeListener(new LanguageListener<>(0, this, null, null));
    }
    
    /**
     * Skips initialize$; a caller using this constructor must run addTriggers$, the defaults and
     * complete$ itself.
     */
    public AudioTrack(boolean $dummy) {
        super($dummy);
    }
    
    static private class LanguageListener<T> extends com.sun.javafx.runtime.location.SBECL<T> {
        public final void compute() {
        }
        
        @Override
        public final void onChange(final T $oldValue, final T $newValue) {
            switch (id) {
                case 0: {
                    javafx.scene.media.AudioTrack track = (javafx.scene.media.AudioTrack)arg$0;
                    java.util.Locale locale = null;
                    
                    
                    // A null mediaTrack also fails instanceof, so it takes the error-message
                    // branch.
                    if (track.get$mediaTrack() instanceof com.sun.media.jmc.track.AudioTrack) {
                        locale = track.get$mediaTrack() != null ? ((com.sun.media.jmc.track.AudioTrack)track.get$mediaTrack()).getLanguage() : null;
                        if (locale != null) {
                            // Locale.getLanguage gives the language code alone, so a track tagged
                            // en_US yields "en"; a null locale resets the language to empty.
                            String language = (locale != null ? locale.getLanguage() : null);
                            track.set$language(language != null ? language : "");
                            break;
                            
                        } else {
                            track.set$language("");
                            break;
                            
                        }
                    } else {
                        java.io.PrintStream err = System.err;
                        if (err != null) {
                            err.println("AudioTrack has wrong track type");
                            break;
                            
                        } else {
                            break;
                            
                        }
                    }
                }
                default:
                super.onChange($oldValue, $newValue);
            }
        }
        
        private LanguageListener(int id, Object arg0, Object arg1, Object[] arg2) {
            super(id, arg0, arg1, arg2);
        }
    }
}
