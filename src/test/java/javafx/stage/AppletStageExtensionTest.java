/*
 * Tests AppletStageExtension against StubToolkit, which must be the running toolkit: showDocument
 * prints its request, eval runs scripts in one Nashorn engine, and each stage's peer is a
 * DesktopStage that plays drag and restore gestures on the listener that the extension installs.
 * Helpers build extensions and stages as object literals, and the recording callbacks append to
 * calls so that each test can check which callbacks ran and in what order. When one extension is
 * put on a second stage, only the second stage's peer keeps its listener.
 */
package javafx.stage;

import static org.junit.jupiter.api.Assertions.*;

import com.sun.javafx.runtime.Literal;
import com.sun.javafx.runtime.TypeInfo;
import com.sun.javafx.runtime.sequence.ObjectArraySequence;
import com.sun.javafx.tk.Toolkit;
import com.sun.javafx.tk.desktop.DesktopToolkit;
import com.sun.javafx.tk.stub.StubToolkit;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import javafx.scene.input.MouseEvent;

import org.junit.jupiter.api.Test;

class AppletStageExtensionTest {

    /**
     * Callback names in the order they ran; a new list for each test.
     */
    final List<String> calls = new ArrayList<>();

    static AppletStageExtension extension(Consumer<AppletStageExtension> setter) {
        return Literal.of(new AppletStageExtension(true), setter);
    }

    /**
     * A stage built as an object literal with these extensions; returns its peer.
     */
    static StubToolkit.DesktopStage stage(StageExtension... extensions) {
        // Sized to the extensions and filled in their given order.
        ObjectArraySequence<StageExtension> seq = new ObjectArraySequence<>(extensions.length, new TypeInfo<StageExtension>(null));
        for (StageExtension e : extensions) {
            seq.add(e);
        }
        // The cast holds because StubToolkit.createTKStage makes every peer a DesktopStage.
        return (StubToolkit.DesktopStage) Literal.of(new Stage(true), s -> s.set$extensions(seq)).impl_getPeer();
    }

    /**
     * Only x and y matter: the toolkit's conversion copies just those into the scene MouseEvent,
     * as doubles.
     */
    static java.awt.event.MouseEvent press(int x, int y) {
        return new java.awt.event.MouseEvent(new java.awt.Canvas(), java.awt.event.MouseEvent.MOUSE_PRESSED,
            0L, 0, x, y, 1, false);
    }

    /**
     * A null answer leaves shouldDragStart unset, which sends the drag down the default gesture;
     * the other three callbacks always record their names.
     */
    AppletStageExtension recording(Boolean dragAnswer) {
        return extension(ext -> {
            if (dragAnswer != null) {
                ext.set$shouldDragStart((MouseEvent e) -> {
                    calls.add("shouldDragStart " + e.get$x() + "," + e.get$y());
                    return dragAnswer;
                });
            }
            ext.set$onDragStarted(() -> { calls.add("started"); return null; });
            ext.set$onDragFinished(() -> { calls.add("finished"); return null; });
            ext.set$onAppletRestored(() -> { calls.add("restored"); return null; });
        });
    }

    @Test
    void showDocumentAsksTheBrowser() {
        PrintStream out = System.out;
        ByteArrayOutputStream captured = new ByteArrayOutputStream();
        // Captures the lines that StubToolkit.showDocument prints; the finally puts System.out
        // back even if a call throws.
        System.setOut(new PrintStream(captured, true));
        try {
            AppletStageExtension.showDocument("http://example.org/a.html");
            AppletStageExtension.showDocument("http://example.org/b.html", "_blank");
        } finally {
            System.setOut(out);
        }
        // The one-argument form passes a null target, which prints as "in null".
        assertEquals("showDocument http://example.org/a.html in null\nshowDocument http://example.org/b.html in _blank\n",
            captured.toString());
    }

    @Test
    void evalRunsTheScriptInTheBrowser() {
        // The script engine chooses the result's numeric type, so the value is compared through
        // intValue.
        assertEquals(42, ((Number) AppletStageExtension.eval("6*7")).intValue());
        AppletStageExtension.eval("var page = 'ab'");
        // Works because the toolkit keeps one engine, so the global page set by the earlier eval
        // is still there.
        assertEquals("abc", AppletStageExtension.eval("page + 'c'"));
    }

    @Test
    void dragSupportIsTheToolkits() {
        assertSame(Toolkit.getToolkit(), DesktopToolkit.getDesktopToolkit());
        // StubToolkit.isAppletDragSupported returns true.
        assertTrue(AppletStageExtension.get$appletDragSupported());
    }

    @Test
    void dragAndRestoreReachTheCallbacks() {
        StubToolkit.DesktopStage peer = stage(recording(true));
        assertTrue(peer.drag(press(5, 7)));
        peer.restore();
        // The drag asks first, with the press point as doubles, then starts and finishes in one
        // step; restore comes last.
        assertEquals(List.of("shouldDragStart 5.0,7.0", "started", "finished", "restored"), calls);
    }

    @Test
    void aCallbackSetThroughItsLocationIsKeptByTheDefaults() {
        StubToolkit.DesktopStage peer = stage(extension(ext ->
            ext.loc$onDragStarted().set(() -> { calls.add("started"); return null; })));
        assertTrue(peer.drag(press(1, 2)));
        assertEquals(List.of("started"), calls);
    }

    @Test
    void aRefusedDragRunsNoCallback() {
        StubToolkit.DesktopStage peer = stage(recording(false));
        assertFalse(peer.drag(press(1, 2)));
        // A false answer stops the drag, so started and finished never run.
        assertEquals(List.of("shouldDragStart 1.0,2.0"), calls);
    }

    @Test
    void withoutShouldDragStartTheDefaultGestureDrags() {
        StubToolkit.DesktopStage peer = stage(recording(null));
        assertTrue(peer.drag(press(1, 2)));
        assertEquals(List.of("started", "finished"), calls);

        AppletStageExtension.Listener listener = extension(ext -> { }).get$javafx$stage$AppletStageExtension$listener();
        // With nothing set, shouldDragStart throws this exception, which DesktopStage.drag catches
        // and treats as a yes.
        RuntimeException e = assertThrows(RuntimeException.class, () -> listener.shouldDragStart(press(0, 0)));
        assertEquals("Use default drag gesture", e.getMessage());
        // callbacks that are not set do nothing
        listener.onDragStarted();
        listener.onDragFinished();
        listener.onAppletRestored();
    }

    @Test
    void theListenerMovesToTheLastStage() {
        AppletStageExtension ext = recording(true);
        StubToolkit.DesktopStage first = stage(ext);
        StubToolkit.DesktopStage second = stage(new StageExtension(true) { }, ext);
        // The first peer has lost its listener: with one, recording(true) would have logged
        // shouldDragStart, so false here can only mean there is no listener, and restore is silent
        // too.
        assertFalse(first.drag(press(0, 0)));
        first.restore();
        assertTrue(calls.isEmpty());
        // The anonymous extension ahead of ext does not stop the second stage from getting the
        // listener.
        second.restore();
        assertEquals(List.of("restored"), calls);

        // Updating with a null stage also takes the listener off the second peer, so its restore
        // adds nothing.
        ext.impl_stageUpdated(null);
        second.restore();
        assertEquals(List.of("restored"), calls);
    }
}
