/*
 * Stand-in for the media library's exception of this name, which is not available here.
 */
package com.sun.media.jmc;

public class MediaUnavailableException extends Exception {
    public MediaUnavailableException(String message) {
        super(message);
    }
}
