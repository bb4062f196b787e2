/*
 * Stand-in for the media library's exception of this name, which is not available here.
 */
package com.sun.media.jmc;

public class MediaInaccessibleException extends Exception {
    public MediaInaccessibleException(String message) {
        super(message);
    }
}
