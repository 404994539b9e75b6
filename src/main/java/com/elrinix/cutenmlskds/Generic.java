package com.elrinix.cutenmlskds;

import android.media.MediaPlayer;

/** The one player of the pages' sounds: each page replaces mp with its sound and starts it. */
public class Generic {
    public static MediaPlayer mp;

    /** A swipe can call this before anything has played, while mp is still null. */
    public static void pauseMedia() {
        if (mp != null) {
            mp.pause();
        }
    }

    /** Stops and frees the player before a page replaces mp; the first tap finds mp still null. */
    public static void releaseMedia() {
        if (mp != null) {
            mp.release();
        }
    }

    public static void playMedia() {
        mp.start();
    }
}
