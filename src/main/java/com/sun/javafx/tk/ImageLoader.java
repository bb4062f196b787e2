package com.sun.javafx.tk;

/**
 * A loaded image: its frames, their delays in milliseconds, its size, and the error of a load
 * that failed.
 */
public interface ImageLoader {
    Object getFrame(int index);

    Object[] getFrames();

    int getFrameDelay(int index);

    int getFrameCount();

    int getWidth();

    int getHeight();

    boolean getError();

    Exception getException();
}
