/*
 * Stand-in for the media library's time event, which is not available here.
 */
package com.sun.media.jmc.event;

/**
 * Tells a MediaTimeListener that the media reached a time that it asked to be told of.
 */
public class MediaTimeEvent {
}
