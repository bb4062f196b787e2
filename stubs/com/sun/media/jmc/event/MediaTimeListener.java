/*
 * Stand-in for the media library's time listener, which is not available here.
 */
package com.sun.media.jmc.event;

public interface MediaTimeListener {
    void notificationTimeReached(MediaTimeEvent e);
}
