/*
 * Describes a media failure as a numeric cause plus a message, and turns com.sun.media.jmc
 * exceptions into such objects. Seven static codes, 0 through 6, are assigned in the static block.
 * ERROR_STRINGS holds one text per code in the same order, so toString can index it by cause. Each
 * instance variable stays in a plain field until its location is requested, and bits 1 and 2 of
 * VFLGS$0 record whether cause and message have been set. exceptionToError builds an instance
 * through the flag constructor, fills both variables from a slot map, defaults any other slot, and
 * completes it.
 */
package javafx.scene.media;

@com.sun.javafx.runtime.annotation.Public
public class MediaError extends com.sun.javafx.runtime.FXBase implements com.sun.javafx.runtime.FXObject {
    /**
     * Slot count including FXBase's; stays -1 until VCNT$() fills it in together with both
     * offsets.
     */
    public static int VCNT$ = -1;
    public static int VOFF$cause = 0;
    public static int VOFF$message = 1;
    /**
     * Bit 1 marks cause as set and bit 2 marks message.
     */
    int VFLGS$0 = 0;
    
    @com.sun.javafx.runtime.annotation.Public
    @com.sun.javafx.runtime.annotation.SourceName("cause")
    public int $cause = 0;
    
    @com.sun.javafx.runtime.annotation.Public
    @com.sun.javafx.runtime.annotation.SourceName("cause")
    public com.sun.javafx.runtime.location.IntVariable loc$cause;
    
    @com.sun.javafx.runtime.annotation.Public
    @com.sun.javafx.runtime.annotation.SourceName("message")
    public String $message = "";
    
    @com.sun.javafx.runtime.annotation.Public
    @com.sun.javafx.runtime.annotation.SourceName("message")
    public com.sun.javafx.runtime.location.ObjectVariable<String> loc$message;
    
    /**
     * Each code field starts at 0 and gets its real value only when the static block runs.
     */
    @com.sun.javafx.runtime.annotation.Static
    @com.sun.javafx.runtime.annotation.Def
    @com.sun.javafx.runtime.annotation.Public
    @com.sun.javafx.runtime.annotation.SourceName("UNKNOWN")
    public static int $UNKNOWN = 0;
    
    @com.sun.javafx.runtime.annotation.Static
    @com.sun.javafx.runtime.annotation.Def
    @com.sun.javafx.runtime.annotation.Public
    @com.sun.javafx.runtime.annotation.SourceName("MEDIA_INACCESSIBLE")
    public static int $MEDIA_INACCESSIBLE = 0;
    
    @com.sun.javafx.runtime.annotation.Static
    @com.sun.javafx.runtime.annotation.Def
    @com.sun.javafx.runtime.annotation.Public
    @com.sun.javafx.runtime.annotation.SourceName("MEDIA_UNAVAILABLE")
    public static int $MEDIA_UNAVAILABLE = 0;
    
    @com.sun.javafx.runtime.annotation.Static
    @com.sun.javafx.runtime.annotation.Def
    @com.sun.javafx.runtime.annotation.Public
    @com.sun.javafx.runtime.annotation.SourceName("MEDIA_CORRUPTED")
    public static int $MEDIA_CORRUPTED = 0;
    
    @com.sun.javafx.runtime.annotation.Static
    @com.sun.javafx.runtime.annotation.Def
    @com.sun.javafx.runtime.annotation.Public
    @com.sun.javafx.runtime.annotation.SourceName("MEDIA_UNSUPPORTED")
    public static int $MEDIA_UNSUPPORTED = 0;
    
    @com.sun.javafx.runtime.annotation.Static
    @com.sun.javafx.runtime.annotation.Def
    @com.sun.javafx.runtime.annotation.Public
    @com.sun.javafx.runtime.annotation.SourceName("OPERATION_UNSUPPORTED")
    public static int $OPERATION_UNSUPPORTED = 0;
    
    @com.sun.javafx.runtime.annotation.Static
    @com.sun.javafx.runtime.annotation.Def
    @com.sun.javafx.runtime.annotation.Public
    @com.sun.javafx.runtime.annotation.SourceName("MEDIA_UNSPECIFIED")
    public static int $MEDIA_UNSPECIFIED = 0;
    
    /**
     * Declared above the static block, so the location already exists when that block stores the
     * texts.
     */
    @com.sun.javafx.runtime.annotation.Static
    @com.sun.javafx.runtime.annotation.Def
    @com.sun.javafx.runtime.annotation.ScriptPrivate
    @com.sun.javafx.runtime.annotation.SourceName("ERROR_STRINGS")
    public static com.sun.javafx.runtime.location.SequenceVariable<String> loc$ERROR_STRINGS = com.sun.javafx.runtime.location.SequenceVariable.<String>make(com.sun.javafx.runtime.TypeInfo.String);
    
    /**
     * Cached slot map, built on first use by GETMAP$javafx$scene$media$MediaError.
     */
    static short[] MAP$javafx$scene$media$MediaError;
    
    /**
     * The type checks run in order and the first match wins; a null or unrecognized exception
     * gives UNKNOWN.
     */
    @com.sun.javafx.runtime.annotation.Static
    @com.sun.javafx.runtime.annotation.Package
    public static javafx.scene.media.MediaError exceptionToError(final java.lang.Exception ex) {
        int mediaErrorN = 0;
        
        if (ex instanceof com.sun.media.jmc.MediaUnavailableException) {
            mediaErrorN = javafx.scene.media.MediaError.get$MEDIA_UNAVAILABLE();
        } else {
            if (ex instanceof com.sun.media.jmc.MediaInaccessibleException) {
                mediaErrorN = javafx.scene.media.MediaError.get$MEDIA_INACCESSIBLE();
            } else {
                if (ex instanceof com.sun.media.jmc.MediaCorruptedException) {
                    mediaErrorN = javafx.scene.media.MediaError.get$MEDIA_CORRUPTED();
                } else {
                    if (ex instanceof com.sun.media.jmc.OperationUnsupportedException) {
                        mediaErrorN = javafx.scene.media.MediaError.get$OPERATION_UNSUPPORTED();
                    } else {
                        if (ex instanceof com.sun.media.jmc.MediaUnsupportedException) {
                            mediaErrorN = javafx.scene.media.MediaError.get$MEDIA_UNSUPPORTED();
                        } else {
                            mediaErrorN = javafx.scene.media.MediaError.get$UNKNOWN();
                        }
                    }
                }
            }
        }
        // The flag constructor skips initialize$, so the steps below do that work themselves,
        // supplying cause and message in place of their defaults.
        final javafx.scene.media.MediaError obj$mediaError = new javafx.scene.media.MediaError(true);
        {
            obj$mediaError.addTriggers$();
            final int count$ = obj$mediaError.count$();
            // The map turns each slot number into a case label: 1 for the cause slot and 2 for the
            // message slot. Any other entry falls through to that slot's defaults.
            short[] map = javafx.scene.media.MediaError.GETMAP$javafx$scene$media$MediaError();
            for (int varCounter$ = 0; varCounter$ < count$; varCounter$++) {
                switch (map[varCounter$]) {
                    case 1://cause
                    obj$mediaError.set$cause(mediaErrorN);
                    break;
                    
                    case 2://message
                    // The message is the exception's toString text; a null exception leaves it
                    // empty. For example, a MediaCorruptedException gives cause 3 plus its own
                    // text.
                    java.lang.String text = (ex != null ? ex.toString() : null);
                    obj$mediaError.set$message(text != null ? text : "");
                    break;
                    
                    default:
                    obj$mediaError.applyDefaults$(varCounter$);
                    break;
                }
            }
            // Runs only after every slot has been assigned or defaulted by the loop.
            obj$mediaError.complete$();
        }
        return obj$mediaError;
    }
    
    @Override
    @com.sun.javafx.runtime.annotation.Public
    public String toString() {
        // Cause indexes ERROR_STRINGS, so cause 3 prints as "MediaError: media corrupted:"
        // followed by the message.
        return String.format("MediaError: %s:%s", loc$ERROR_STRINGS().getAsSequence().get(get$cause()), get$message());
    }
    
    /**
     * Cause and message take the last two slots: with 5 parent slots, VCNT$ is 7, cause is slot 5
     * and message is slot 6.
     */
    public static int VCNT$() {
        if (VCNT$ == -1) {
            VCNT$ = com.sun.javafx.runtime.FXBase.VCNT$() + 2;
            VOFF$cause = VCNT$ - 2;
            VOFF$message = VCNT$ - 1;
            
        }
        return VCNT$;
    }
    
    public int count$() {
        return VCNT$();
    }
    
    @com.sun.javafx.runtime.annotation.Public
    public int get$cause() {
        if (loc$cause != null) {
            return loc$cause.getAsInt();
        }
        return $cause;
    }
    
    @com.sun.javafx.runtime.annotation.Public
    public int set$cause(int newValue) {
        // Bit 1 is marked on both paths; with a location, the location's setAsInt result is what
        // is returned.
        if (loc$cause != null) {
            newValue = loc$cause.setAsInt(newValue);
            VFLGS$0 |= 1;
            return newValue;
        } else {
            $cause = newValue;
            
            VFLGS$0 |= 1;
        }
        return $cause;
    }
    
    @com.sun.javafx.runtime.annotation.Public
    public com.sun.javafx.runtime.location.IntVariable loc$cause() {
        if (loc$cause != null) {
            return loc$cause;
        }
        // A cause set earlier is copied into the new location; otherwise IntVariable.make() is
        // used without a value. $cause is not cleared, but get$cause ignores it once the location
        // exists.
        loc$cause = (VFLGS$0 & 1) != 0 ? com.sun.javafx.runtime.location.IntVariable.make($cause) : com.sun.javafx.runtime.location.IntVariable.make();
        
        
        return loc$cause;
    }
    
    @com.sun.javafx.runtime.annotation.Public
    public String get$message() {
        if (loc$message != null) {
            return loc$message.get();
        }
        return $message;
    }
    
    @com.sun.javafx.runtime.annotation.Public
    public String set$message(String newValue) {
        // Bit 2 is marked on both paths, so applyDefaults$ will not overwrite a message set here.
        if (loc$message != null) {
            newValue = loc$message.set(newValue);
            VFLGS$0 |= 2;
            return newValue;
        } else {
            $message = newValue;
            
            VFLGS$0 |= 2;
        }
        return $message;
    }
    
    @com.sun.javafx.runtime.annotation.Public
    public com.sun.javafx.runtime.location.ObjectVariable<String> loc$message() {
        if (loc$message != null) {
            return loc$message;
        }
        // As with cause, a set message carries over and an unset one starts at the empty-string
        // default. $message is then nulled, so reads must go through get$message.
        loc$message = (VFLGS$0 & 2) != 0 ? com.sun.javafx.runtime.location.ObjectVariable.<String>makeWithDefault("", $message) : com.sun.javafx.runtime.location.ObjectVariable.<String>makeWithDefault("");
        
        
        $message = null;
        return loc$message;
    }
    
    @com.sun.javafx.runtime.annotation.Static
    @com.sun.javafx.runtime.annotation.Def
    @com.sun.javafx.runtime.annotation.Public
    public static int get$UNKNOWN() {
        // Returns whatever the static block or a later set$UNKNOWN call stored.
        return $UNKNOWN;
    }
    
    @com.sun.javafx.runtime.annotation.Static
    @com.sun.javafx.runtime.annotation.Def
    @com.sun.javafx.runtime.annotation.Public
    public static int set$UNKNOWN(int newValue) {
        // Rewrites the shared static code for every MediaError; the text lookup in toString still
        // follows the order fixed in the static block.
        $UNKNOWN = newValue;
        return newValue;
    }
    
    @com.sun.javafx.runtime.annotation.Static
    @com.sun.javafx.runtime.annotation.Def
    @com.sun.javafx.runtime.annotation.Public
    public static com.sun.javafx.runtime.location.IntVariable loc$UNKNOWN() {
        // Each call makes a new location from the code's current value; none is stored or reused.
        return com.sun.javafx.runtime.location.IntVariable.make($UNKNOWN);
    }
    
    @com.sun.javafx.runtime.annotation.Static
    @com.sun.javafx.runtime.annotation.Def
    @com.sun.javafx.runtime.annotation.Public
    public static int get$MEDIA_INACCESSIBLE() {
        return $MEDIA_INACCESSIBLE;
    }
    
    @com.sun.javafx.runtime.annotation.Static
    @com.sun.javafx.runtime.annotation.Def
    @com.sun.javafx.runtime.annotation.Public
    public static int set$MEDIA_INACCESSIBLE(int newValue) {
        // Like the other code setters, this only changes the static field and hands back the value
        // it was given.
        $MEDIA_INACCESSIBLE = newValue;
        return newValue;
    }
    
    @com.sun.javafx.runtime.annotation.Static
    @com.sun.javafx.runtime.annotation.Def
    @com.sun.javafx.runtime.annotation.Public
    public static com.sun.javafx.runtime.location.IntVariable loc$MEDIA_INACCESSIBLE() {
        // Built fresh on each call from the current value, as with every static code location
        // here.
        return com.sun.javafx.runtime.location.IntVariable.make($MEDIA_INACCESSIBLE);
    }
    
    @com.sun.javafx.runtime.annotation.Static
    @com.sun.javafx.runtime.annotation.Def
    @com.sun.javafx.runtime.annotation.Public
    public static int get$MEDIA_UNAVAILABLE() {
        return $MEDIA_UNAVAILABLE;
    }
    
    @com.sun.javafx.runtime.annotation.Static
    @com.sun.javafx.runtime.annotation.Def
    @com.sun.javafx.runtime.annotation.Public
    public static int set$MEDIA_UNAVAILABLE(int newValue) {
        $MEDIA_UNAVAILABLE = newValue;
        return newValue;
    }
    
    @com.sun.javafx.runtime.annotation.Static
    @com.sun.javafx.runtime.annotation.Def
    @com.sun.javafx.runtime.annotation.Public
    public static com.sun.javafx.runtime.location.IntVariable loc$MEDIA_UNAVAILABLE() {
        return com.sun.javafx.runtime.location.IntVariable.make($MEDIA_UNAVAILABLE);
    }
    
    @com.sun.javafx.runtime.annotation.Static
    @com.sun.javafx.runtime.annotation.Def
    @com.sun.javafx.runtime.annotation.Public
    public static int get$MEDIA_CORRUPTED() {
        return $MEDIA_CORRUPTED;
    }
    
    @com.sun.javafx.runtime.annotation.Static
    @com.sun.javafx.runtime.annotation.Def
    @com.sun.javafx.runtime.annotation.Public
    public static int set$MEDIA_CORRUPTED(int newValue) {
        $MEDIA_CORRUPTED = newValue;
        return newValue;
    }
    
    @com.sun.javafx.runtime.annotation.Static
    @com.sun.javafx.runtime.annotation.Def
    @com.sun.javafx.runtime.annotation.Public
    public static com.sun.javafx.runtime.location.IntVariable loc$MEDIA_CORRUPTED() {
        return com.sun.javafx.runtime.location.IntVariable.make($MEDIA_CORRUPTED);
    }
    
    @com.sun.javafx.runtime.annotation.Static
    @com.sun.javafx.runtime.annotation.Def
    @com.sun.javafx.runtime.annotation.Public
    public static int get$MEDIA_UNSUPPORTED() {
        return $MEDIA_UNSUPPORTED;
    }
    
    @com.sun.javafx.runtime.annotation.Static
    @com.sun.javafx.runtime.annotation.Def
    @com.sun.javafx.runtime.annotation.Public
    public static int set$MEDIA_UNSUPPORTED(int newValue) {
        $MEDIA_UNSUPPORTED = newValue;
        return newValue;
    }
    
    @com.sun.javafx.runtime.annotation.Static
    @com.sun.javafx.runtime.annotation.Def
    @com.sun.javafx.runtime.annotation.Public
    public static com.sun.javafx.runtime.location.IntVariable loc$MEDIA_UNSUPPORTED() {
        return com.sun.javafx.runtime.location.IntVariable.make($MEDIA_UNSUPPORTED);
    }
    
    @com.sun.javafx.runtime.annotation.Static
    @com.sun.javafx.runtime.annotation.Def
    @com.sun.javafx.runtime.annotation.Public
    public static int get$OPERATION_UNSUPPORTED() {
        return $OPERATION_UNSUPPORTED;
    }
    
    @com.sun.javafx.runtime.annotation.Static
    @com.sun.javafx.runtime.annotation.Def
    @com.sun.javafx.runtime.annotation.Public
    public static int set$OPERATION_UNSUPPORTED(int newValue) {
        $OPERATION_UNSUPPORTED = newValue;
        return newValue;
    }
    
    @com.sun.javafx.runtime.annotation.Static
    @com.sun.javafx.runtime.annotation.Def
    @com.sun.javafx.runtime.annotation.Public
    public static com.sun.javafx.runtime.location.IntVariable loc$OPERATION_UNSUPPORTED() {
        return com.sun.javafx.runtime.location.IntVariable.make($OPERATION_UNSUPPORTED);
    }
    
    @com.sun.javafx.runtime.annotation.Static
    @com.sun.javafx.runtime.annotation.Def
    @com.sun.javafx.runtime.annotation.Public
    public static int get$MEDIA_UNSPECIFIED() {
        return $MEDIA_UNSPECIFIED;
    }
    
    @com.sun.javafx.runtime.annotation.Static
    @com.sun.javafx.runtime.annotation.Def
    @com.sun.javafx.runtime.annotation.Public
    public static int set$MEDIA_UNSPECIFIED(int newValue) {
        $MEDIA_UNSPECIFIED = newValue;
        return newValue;
    }
    
    @com.sun.javafx.runtime.annotation.Static
    @com.sun.javafx.runtime.annotation.Def
    @com.sun.javafx.runtime.annotation.Public
    public static com.sun.javafx.runtime.location.IntVariable loc$MEDIA_UNSPECIFIED() {
        return com.sun.javafx.runtime.location.IntVariable.make($MEDIA_UNSPECIFIED);
    }
    
    @com.sun.javafx.runtime.annotation.Static
    @com.sun.javafx.runtime.annotation.Def
    @com.sun.javafx.runtime.annotation.ScriptPrivate
    public static com.sun.javafx.runtime.location.SequenceVariable<String> loc$ERROR_STRINGS() {
        // Hands back the single static location created at class load; the static block fills it
        // with the texts.
        return loc$ERROR_STRINGS;
    }
    
    @Override
    public boolean isInitialized$(final int varNum) {
        // Cause gives n = 0 (bit 1) and message gives n = 1 (bit 2); lower slot numbers defer to
        // FXBase.
        int n = varNum - (VCNT$ - 2);
        if (n < 0) {
            return super.isInitialized$(varNum);
        }
        int set = 1 << (n & 31);
        return (VFLGS$0 & set) != 0;
    }
    
    @Override
    public void applyDefaults$(final int varNum) {
        // Offsets -2 and -1 are cause and message, and a variable that is already set keeps its
        // value.
        switch (varNum - VCNT$) {
            case -2:
                if ((VFLGS$0 & 1) == 0) {
                    if (loc$cause != null) {
                        loc$cause.setDefault();
                    } else {
                        // Writing the field back through set$cause marks bit 1, so this default is
                        // applied at most once.
                        set$cause($cause);
                    }
                }
                break;
            
            case -1:
                if ((VFLGS$0 & 2) == 0) {
                    if (loc$message != null) {
                        loc$message.setDefault();
                    } else {
                        // Writing the field back through set$message marks bit 2.
                        set$message($message);
                    }
                }
                break;
            
            default:
                super.applyDefaults$(varNum);
        }
    }
    
    @Override
    public com.sun.javafx.runtime.location.Location loc$(final int varNum) {
        // Asking for a slot's location creates it through the lazy accessors if it does not exist
        // yet.
        switch (varNum - VCNT$) {
            case -2:
                return loc$cause();
            
            case -1:
                return loc$message();
            
            default:
                return super.loc$(varNum);
        }
    }
    
    public static short[] GETMAP$javafx$scene$media$MediaError() {
        // Built from the total slot count and the two offsets, then reused by every later call.
        return MAP$javafx$scene$media$MediaError == null ? (MAP$javafx$scene$media$MediaError = com.sun.javafx.runtime.FXBase.makeInitMap$(VCNT$(), new int[]{VOFF$cause, VOFF$message})) : MAP$javafx$scene$media$MediaError;
    }
    
    // Error cause codes; each one indexes its text in ERROR_STRINGS
    static {
        // Code n must sit at index n of ERROR_STRINGS, so adding a code needs both a setter call
        // here and a text at the same position.
        set$UNKNOWN(0);
        set$MEDIA_INACCESSIBLE(1);
        set$MEDIA_UNAVAILABLE(2);
        set$MEDIA_CORRUPTED(3);
        set$MEDIA_UNSUPPORTED(4);
        set$OPERATION_UNSUPPORTED(5);
        set$MEDIA_UNSPECIFIED(6);
        // Sized for the seven texts added below, one for each code from 0 to 6.
        com.sun.javafx.runtime.sequence.ObjectArraySequence<String> texts = new com.sun.javafx.runtime.sequence.ObjectArraySequence<String>(7, com.sun.javafx.runtime.TypeInfo.String);
        texts.add("unknown");
        texts.add("media inaccesible");
        texts.add("media unavailable");
        texts.add("media corrupted");
        texts.add("media unsupported");
        texts.add("operation unsupported");
        texts.add("media unspecified");
        // Stores these texts as the contents of the static location that toString reads.
        loc$ERROR_STRINGS().setAsSequence(texts);
        if (loc$ERROR_STRINGS != null) {
            loc$ERROR_STRINGS.initialize();
            
        }
    }
    
    public void initialize$() {
        {
            // Runs with no values supplied, so both cause and message take their defaults.
            this.addTriggers$();
            applyDefaults$();
            complete$();
            
        }
    }
    
    /**
     * Builds without initialization and then initializes, giving cause 0 and an empty message.
     */
    public MediaError() {
        this(false);
        initialize$();
    }
    
    /**
     * Used by exceptionToError; leaves triggers, defaults and completion to the caller.
     */
    public MediaError(boolean $dummy) {
        super($dummy);
    }
}
