/*
 * Tests the scene media wrappers over the media library's track, error and time-listener types.
 * Each track wrapper reads its name and its language or frame size from the library track set into
 * it. A track of the wrong kind still gives its name, keeps the previous language or size, and
 * prints one line to System.err. MediaError maps exceptions to cause codes, and MediaTimer's
 * listener runs the timer's action. System.err is swapped for a buffer before each test and put
 * back after it, so the tests can check those messages.
 */
package javafx.scene.media;

import static org.junit.jupiter.api.Assertions.*;

import com.sun.javafx.runtime.Literal;
import com.sun.media.jmc.MediaCorruptedException;
import com.sun.media.jmc.MediaInaccessibleException;
import com.sun.media.jmc.MediaUnavailableException;
import com.sun.media.jmc.MediaUnsupportedException;
import com.sun.media.jmc.OperationUnsupportedException;
import com.sun.media.jmc.event.MediaTimeEvent;
import com.sun.media.jmc.track.MediaTrack;

import java.awt.Dimension;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javafx.lang.Duration;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class MediaTest {

    /**
     * Fresh for each test, since JUnit builds a new instance per test method; holds everything
     * printed to System.err during that test.
     */
    final ByteArrayOutputStream err = new ByteArrayOutputStream();
    PrintStream originalErr;

    @BeforeEach
    void captureErr() {
        originalErr = System.err;
        // Autoflush, so each println lands in the buffer before the assertions read it.
        System.setErr(new PrintStream(err, true));
    }

    @AfterEach
    void restoreErr() {
        System.setErr(originalErr);
    }

    /**
     * Builds the track through Literal.of, setting mediaTrack inside the literal's setter rather
     * than after construction.
     */
    static <T extends Track> T literal(T track, MediaTrack mediaTrack) {
        return Literal.of(track, t -> t.set$mediaTrack(mediaTrack));
    }

    @Test
    void audioTrackTakesNameAndLanguage() {
        AudioTrack track = literal(new AudioTrack(true), new com.sun.media.jmc.track.AudioTrack("Main", Locale.FRENCH));
        assertEquals("Main", track.get$name());
        assertEquals("fr", track.get$language());
        assertEquals("Track type=audio, name=Main, language=fr", track.toString());
        assertEquals("", err.toString());

        // A null name and a null locale both read back as empty strings.
        track.set$mediaTrack(new com.sun.media.jmc.track.AudioTrack(null, null));
        assertEquals("", track.get$name());
        assertEquals("", track.get$language());

        track.set$mediaTrack(new com.sun.media.jmc.track.AudioTrack("Commentary", Locale.GERMAN));
        // The video track is the wrong kind: its name replaces "Commentary", but the language
        // stays "de" from the last audio track, and exactly one message is printed.
        track.set$mediaTrack(new com.sun.media.jmc.track.VideoTrack("Picture", new Dimension(4, 3)));
        assertEquals("Picture", track.get$name());
        assertEquals("de", track.get$language());
        assertEquals("AudioTrack has wrong track type\n", err.toString());
    }

    @Test
    void subtitleTrackTakesNameAndLanguage() {
        SubtitleTrack track = new SubtitleTrack();
        assertEquals("", track.get$name());
        assertEquals("", track.get$language());
        track.set$mediaTrack(new com.sun.media.jmc.track.SubtitleTrack("Captions", Locale.ITALIAN));
        assertEquals("Captions", track.get$name());
        assertEquals("it", track.get$language());
        assertEquals("Track type=subtitle, name=Captions, language=it", track.toString());

        err.reset();
        // A plain MediaTrack is not a SubtitleTrack, so only the name changes and the language
        // stays "it".
        track.set$mediaTrack(new MediaTrack("Other"));
        assertEquals("Other", track.get$name());
        assertEquals("it", track.get$language());
        assertEquals("Subtitle Track has wrong track type\n", err.toString());
    }

    @Test
    void videoTrackTakesNameAndSize() {
        VideoTrack track = literal(new VideoTrack(true), new com.sun.media.jmc.track.VideoTrack("Picture", new Dimension(640, 480)));
        assertEquals("Track type=video, name=Picture, resolution=(640,480)", track.toString());

        // Wrong kind again: the name follows the audio track, while the width stays 640 from the
        // previous video track.
        track.set$mediaTrack(new com.sun.media.jmc.track.AudioTrack("Sound", Locale.ENGLISH));
        assertEquals("Sound", track.get$name());
        assertEquals(640, track.get$width());
        assertEquals("Video Track has wrong track type\n", err.toString());

        // A null frame size reads back as 0 by 0.
        track.set$mediaTrack(new com.sun.media.jmc.track.VideoTrack(null, null));
        assertEquals("", track.get$name());
        assertEquals(0, track.get$width());
        assertEquals(0, track.get$height());
    }

    @Test
    void exceptionsBecomeErrorsWithTheirCause() {
        // Each row holds an exception, the cause code it should map to, and the label that
        // toString puts before it; an exception of another type, here IllegalStateException, maps
        // to 0.
        Object[][] cases = {
            {new MediaInaccessibleException("a"), 1, "media inaccesible"},
            {new MediaUnavailableException("b"), 2, "media unavailable"},
            {new MediaCorruptedException("c"), 3, "media corrupted"},
            {new MediaUnsupportedException("d"), 4, "media unsupported"},
            {new OperationUnsupportedException("e"), 5, "operation unsupported"},
            {new IllegalStateException("f"), 0, "unknown"},
        };
        for (Object[] c : cases) {
            Exception ex = (Exception) c[0];
            MediaError error = MediaError.exceptionToError(ex);
            assertEquals(c[1], error.get$cause());
            // The message is the exception's toString, so IllegalStateException("f") gives
            // "java.lang.IllegalStateException: f" and the error prints as "MediaError:
            // unknown:java.lang.IllegalStateException: f".
            assertEquals(ex.toString(), error.get$message());
            assertEquals("MediaError: " + c[2] + ":" + ex, error.toString());
        }
        // A null exception still yields an error, with the UNKNOWN cause and nothing after the
        // colon.
        MediaError none = MediaError.exceptionToError(null);
        assertEquals(MediaError.get$UNKNOWN(), none.get$cause());
        assertEquals("MediaError: unknown:", none.toString());
    }

    @Test
    void timerRunsItsActionWhenItsTimeIsReached() {
        List<MediaTimer> fired = new ArrayList<>();
        // Sets time and action inside the literal; the action records the timer it receives and
        // returns null.
        MediaTimer timer = Literal.of(new MediaTimer(true), t -> {
            t.set$time(Duration.valueOf(1500));
            t.set$action(reached -> { fired.add(reached); return null; });
        });
        assertEquals(Duration.valueOf(1500), timer.get$time());
        // Firing the timer's own listener runs the action once and passes it the timer itself.
        timer.get$mtl().notificationTimeReached(new MediaTimeEvent());
        assertEquals(List.of(timer), fired);

        MediaTimer idle = new MediaTimer();
        assertEquals(0, idle.get$time().toMillis());
        // A timer with no action, and an Mtl tied to no timer, both ignore the event, so the list
        // still holds one entry.
        idle.get$mtl().notificationTimeReached(new MediaTimeEvent());
        new Mtl().notificationTimeReached(new MediaTimeEvent());
        assertEquals(1, fired.size());
    }
}
