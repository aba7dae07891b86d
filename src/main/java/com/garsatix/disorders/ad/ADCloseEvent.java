/*
 * Empty event; AdActivity and AdFragment subscribers treat its arrival as a video-ad close signal.
 */
package com.garsatix.disorders.ad;

public class ADCloseEvent {
    public ADCloseEvent() {
    }
}
