/*
 * Stand-in for the windowing toolkit and for the browser that hosts applets, neither of which is
 * available here. Chosen with -Djavafx.toolkit=com.sun.javafx.tk.stub.StubToolkit. The browser's
 * JavaScript is the Nashorn engine; a stage's peer is a StubToolkit.DesktopStage, on which a test
 * or a caller plays the plug-in's drag and restore gestures.
 */
package com.sun.javafx.tk.stub;

import com.sun.javafx.tk.TKStage;
import com.sun.javafx.tk.desktop.DesktopToolkit;
import com.sun.javafx.tk.desktop.TKDesktopStage;
import com.sun.javafx.tk.desktop.TKDesktopStageListener;

import javax.script.ScriptEngine;
import javax.script.ScriptException;

import javafx.scene.input.MouseEvent;
import javafx.stage.Stage;

import org.openjdk.nashorn.api.scripting.NashornScriptEngineFactory;

public class StubToolkit extends DesktopToolkit {

    public boolean isAppletDragSupported() {
        return true;
    }

    /**
     * Prints the document and the target that the browser is asked to show.
     */
    public void showDocument(String documentBase, String target) {
        System.out.println("showDocument " + documentBase + " in " + target);
    }

    // the page's script engine, whose globals last from one eval to the next
    private ScriptEngine engine;

    public synchronized Object eval(String scriptText) {
        if (engine == null) {
            engine = new NashornScriptEngineFactory().getScriptEngine();
        }
        try {
            return engine.eval(scriptText);
        } catch (ScriptException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public MouseEvent convertMouseEventToFX(Object nativeEvent) {
        java.awt.event.MouseEvent awtEvent = (java.awt.event.MouseEvent) nativeEvent;
        MouseEvent event = new MouseEvent();
        event.set$x(awtEvent.getX());
        event.set$y(awtEvent.getY());
        return event;
    }

    public TKStage createTKStage(Stage stage) {
        return new DesktopStage();
    }

    /**
     * The peer of a stage, which keeps its listener and plays the plug-in's two gestures.
     */
    public static class DesktopStage implements TKDesktopStage {
        private TKDesktopStageListener listener;

        public void setTKDesktopStageListener(TKDesktopStageListener listener) {
            this.listener = listener;
        }

        /**
         * The user drags the applet out of the page. The listener decides; a RuntimeException
         * from it asks for the default gesture, which drags.
         *
         * @return whether the drag started; never without a listener
         */
        public boolean drag(java.awt.event.MouseEvent event) {
            if (listener == null) {
                return false;
            }
            boolean start;
            try {
                start = listener.shouldDragStart(event);
            } catch (RuntimeException useDefaultGesture) {
                start = true;
            }
            if (start) {
                listener.onDragStarted();
                listener.onDragFinished();
            }
            return start;
        }

        /**
         * The user puts the dragged applet back in the page.
         */
        public void restore() {
            if (listener != null) {
                listener.onAppletRestored();
            }
        }
    }
}
