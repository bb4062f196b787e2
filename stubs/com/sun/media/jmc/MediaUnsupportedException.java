/*
 * Stand-in for the media library's exception of this name, which is not available here.
 */
package com.sun.media.jmc;

public class MediaUnsupportedException extends Exception {
    public MediaUnsupportedException(String message) {
        super(message);
    }
}
