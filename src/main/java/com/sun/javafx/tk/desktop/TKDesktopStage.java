package com.sun.javafx.tk.desktop;

import com.sun.javafx.tk.TKStage;

/**
 * The peer of a Stage on the desktop toolkit, which tells one listener of the applet's gestures.
 */
public interface TKDesktopStage extends TKStage {
    void setTKDesktopStageListener(TKDesktopStageListener listener);
}
