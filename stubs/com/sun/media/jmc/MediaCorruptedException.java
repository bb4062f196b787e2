/*
 * Stand-in for the media library's exception of this name, which is not available here.
 */
package com.sun.media.jmc;

public class MediaCorruptedException extends Exception {
    public MediaCorruptedException(String message) {
        super(message);
    }
}
