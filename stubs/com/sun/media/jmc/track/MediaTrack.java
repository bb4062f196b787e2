/*
 * Stand-in for the media library's track, which is not available here: a track built from its
 * values.
 */
package com.sun.media.jmc.track;

public class MediaTrack {
    private final String name;

    public MediaTrack(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
