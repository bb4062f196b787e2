/*
 * Adds width and height properties to a media track and keeps them in step with the frame size of
 * the underlying jmc video track. Each property lives in a plain int field until a bindable
 * location is requested; from then on, reads and writes go through an IntVariable, and a bit in
 * VFLGS$0 records that a value was set. VCNT$() places the two property slots after the parent's,
 * and isInitialized$, applyDefaults$ and loc$ map a slot number back to width or height.
 * Construction runs addTriggers$, applyDefaults$ and complete$ in that order, and the trigger
 * attaches a SizeListener that rewrites both sizes when the mediaTrack location reports a change.
 */
package javafx.scene.media;

import com.sun.javafx.runtime.FXObject;
import com.sun.javafx.runtime.annotation.Public;
import com.sun.javafx.runtime.annotation.PublicReadable;
import com.sun.javafx.runtime.annotation.ScriptPrivate;
import com.sun.javafx.runtime.annotation.SourceName;
import com.sun.javafx.runtime.location.IntVariable;
import com.sun.javafx.runtime.location.Location;
import com.sun.javafx.runtime.location.SBECL;

import java.awt.Dimension;
import java.io.PrintStream;

@Public
public class VideoTrack extends Track implements FXObject {
    public static int VCNT$ = -1;
    public static int VOFF$width = 0;
    public static int VOFF$height = 1;
    int VFLGS$0 = 0;
    @PublicReadable
    @ScriptPrivate
    @SourceName("width")
    public int $width = 0;
    @PublicReadable
    @ScriptPrivate
    @SourceName("width")
    public IntVariable loc$width;
    @PublicReadable
    @ScriptPrivate
    @SourceName("height")
    public int $height = 0;
    @PublicReadable
    @ScriptPrivate
    @SourceName("height")
    public IntVariable loc$height;

    @Override
    @Public
    public String toString() {
        return String.format("Track type=video, name=%s, resolution=(%s,%s)", get$name(), Integer.valueOf(get$width()),
                Integer.valueOf(get$height()));
    }

    /**
     * Computes the slot count once: the parent's count plus two, with width and height taking the
     * last two slots. Example: if Track.VCNT$() returns 5, VCNT$ becomes 7, width is slot 5 and
     * height slot 6.
     */
    public static int VCNT$() {
        if (VCNT$ == -1) {
            VCNT$ = Track.VCNT$() + 2;
            VOFF$width = VCNT$ - 2;
            VOFF$height = VCNT$ - 1;
        }
        return VCNT$;
    }

    @Override
    public int count$() {
        return VCNT$();
    }

    @PublicReadable
    @ScriptPrivate
    public int get$width() {
        if (loc$width != null) {
            return loc$width.getAsInt();
        }
        return $width;
    }

    @PublicReadable
    @ScriptPrivate
    public int set$width(int varNewValue$) {
        if (loc$width != null) {
            varNewValue$ = loc$width.setAsInt(varNewValue$);
            // Bit 1 marks width as set, so applyDefaults$ skips it and loc$width() seeds a new
            // location with the stored value.
            VFLGS$0 |= 1;
            return varNewValue$;
        }
        $width = varNewValue$;
        VFLGS$0 |= 1;
        return $width;
    }

    @PublicReadable
    @ScriptPrivate
    public IntVariable loc$width() {
        if (loc$width != null) {
            return loc$width;
        }
        // A location made before any set starts empty; otherwise it is seeded with the current
        // field value, and after this the plain field is no longer read.
        loc$width = (VFLGS$0 & 1) != 0 ? IntVariable.make($width) : IntVariable.make();
        return loc$width;
    }

    @PublicReadable
    @ScriptPrivate
    public int get$height() {
        if (loc$height != null) {
            return loc$height.getAsInt();
        }
        return $height;
    }

    @PublicReadable
    @ScriptPrivate
    public int set$height(int varNewValue$) {
        if (loc$height != null) {
            varNewValue$ = loc$height.setAsInt(varNewValue$);
            VFLGS$0 |= 2;
            return varNewValue$;
        }
        $height = varNewValue$;
        VFLGS$0 |= 2;
        return $height;
    }

    @PublicReadable
    @ScriptPrivate
    public IntVariable loc$height() {
        if (loc$height != null) {
            return loc$height;
        }
        loc$height = (VFLGS$0 & 2) != 0 ? IntVariable.make($height) : IntVariable.make();
        return loc$height;
    }

    @Override
    public boolean isInitialized$(int varNum$) {
        // Relies on VCNT$ already holding the computed count. Local index 0 is width and 1 is
        // height, while a negative index belongs to the parent. Example with VCNT$ 7: slot 6 gives
        // 1 and tests bit 2.
        int varLocalNum$ = varNum$ - (VCNT$ - 2);
        if (varLocalNum$ < 0) {
            return super.isInitialized$(varNum$);
        }
        int varBit$ = varLocalNum$ & 0x1f;
        return (VFLGS$0 & 1 << varBit$) != 0;
    }

    @Override
    public void applyDefaults$(int varNum$) {
        // Offset -2 is width and -1 is height; any other slot is handled by the parent.
        switch (varNum$ - VCNT$) {
            case -2:
                if ((VFLGS$0 & 1) == 0) {
                    if (loc$width != null) {
                        loc$width.setDefault();
                    } else {
                        // Writing the field back through the setter sets the flag bit, so the
                        // default counts as applied.
                        set$width($width);
                    }
                }
                return;
            case -1:
                if ((VFLGS$0 & 2) == 0) {
                    if (loc$height != null) {
                        loc$height.setDefault();
                    } else {
                        set$height($height);
                    }
                }
                return;
            default:
                super.applyDefaults$(varNum$);
                return;
        }
    }

    @Override
    public Location loc$(int varNum$) {
        switch (varNum$ - VCNT$) {
            case -2:
                return loc$width();
            case -1:
                return loc$height();
            default:
                return super.loc$(varNum$);
        }
    }

    @Override
    public void initialize$() {
        addTriggers$();
        applyDefaults$();
        complete$();
    }

    /**
     * this(false) builds the object without initializing it, and initialize$ then finishes it.
     */
    public VideoTrack() {
        this(false);
        initialize$();
    }

    @Override
    public void addTriggers$() {
        // Parent triggers are added first; then a SizeListener with id 0 and this track as arg$0
        // watches the mediaTrack location.
        super.addTriggers$();
        // Set size from track
        loc$mediaTrack().addChangeListener(new VideoTrack.SizeListener<>(0, this, null, null));
    }

    /**
     * Builds without calling initialize$, so the caller must run it later.
     */
    public VideoTrack(boolean dummy) {
        super(dummy);
    }

    private static class SizeListener<T> extends SBECL<T> {
        public void compute() {}

        @Override
        public void onChange(T $oldValue, T $newValue) {
            // Only id 0 is handled here; other ids go to the base listener.
            switch (id) {
                case 0:
                    {
                        VideoTrack track = (VideoTrack) arg$0;
                        Dimension res = null;
                        // For a jmc VideoTrack, width and height take its frame size. Any other
                        // track type leaves them unchanged and prints a message to System.err.
                        if (track.get$mediaTrack() instanceof com.sun.media.jmc.track.VideoTrack) {
                            res = track.get$mediaTrack() != null
                                    ? ((com.sun.media.jmc.track.VideoTrack) track.get$mediaTrack())
                                    .getFrameSize() : null;
                            if (res != null) {
                                track.set$width(res != null ? res.width : 0);
                                track.set$height(res != null ? res.height : 0);
                                break;
                            }
                            // set$height returns the value it stored, so width receives the same
                            // value.
                            track.set$width(track.set$height(0));
                            break;
                        }
                        PrintStream err = System.err;
                        if (err != null) {
                            err.println("Video Track has wrong track type");
                        }
                        break;
                    }
                default:
                    super.onChange($oldValue, $newValue);
                    break;
            }
        }

        private SizeListener(int id, Object arg$0, Object arg$1, Object[] moreArgs) {
            super(id, arg$0, arg$1, moreArgs);
        }
    }
}
