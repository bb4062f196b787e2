/*
 * Stand-in for the media library's VideoTrack, which is not available here: a track built from
 * its values.
 */
package com.sun.media.jmc.track;

import java.awt.Dimension;

public class VideoTrack extends MediaTrack {
    private final Dimension frameSize;

    public VideoTrack(String name, Dimension frameSize) {
        super(name);
        this.frameSize = frameSize;
    }

    public Dimension getFrameSize() {
        return frameSize;
    }
}
