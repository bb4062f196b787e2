package com.sun.javafx.tk.desktop;

/**
 * Told by a desktop stage of the applet's drag out of the browser and of its restoring.
 */
public interface TKDesktopStageListener {
    /**
     * @return whether the drag that this native mouse event begins should start
     */
    boolean shouldDragStart(Object nativeMouseEvent);

    void onDragStarted();

    void onDragFinished();

    void onAppletRestored();
}
