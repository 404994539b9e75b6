package com.elrinix.cutenmlskds;

import android.media.MediaPlayer;

/** The player of the sound that goes with a page's name text; MainActivity creates it at start. */
public class GenericYaziText {
    public static MediaPlayer mp;

    /** The first page pauses it before it has ever started, and a real player refuses pause() then. */
    public static void pauseMedia() {
        if (mp.isPlaying()) {
            mp.pause();
        }
    }

    public static void playMedia() {
        mp.start();
    }
}
