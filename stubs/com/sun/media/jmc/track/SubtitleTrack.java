/*
 * Stand-in for the media library's SubtitleTrack, which is not available here: a track built from its
 * values.
 */
package com.sun.media.jmc.track;

import java.util.Locale;

public class SubtitleTrack extends MediaTrack {
    private final Locale language;

    public SubtitleTrack(String name, Locale language) {
        super(name);
        this.language = language;
    }

    public Locale getLanguage() {
        return language;
    }
}
