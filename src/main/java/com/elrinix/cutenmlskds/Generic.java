package com.elrinix.cutenmlskds;

import android.media.MediaPlayer;

/** The one player of the pages' sounds: each page replaces mp with its sound and starts it. */
public class Generic {
    public static MediaPlayer mp;

    /** A name tap calls this before anything has played, while mp is still null. */
    public static void pauseMedia() {
        if (mp != null) {
            mp.pause();
        }
    }

    public static void playMedia() {
        mp.start();
    }
}
