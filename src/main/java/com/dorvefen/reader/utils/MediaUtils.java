package com.dorvefen.reader.utils;

import android.media.MediaPlayer;

import com.dorvefen.reader.app.App;

public class MediaUtils {

    private MediaPlayer mediaPlayer;

    /** Plays a raw sound once, stopping the one still playing. */
    public void onPlayerOnlyOne(int rawResId) {
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        mediaPlayer = MediaPlayer.create(App.getContext(), rawResId);
        if (mediaPlayer != null) {
            mediaPlayer.start();
        }
    }
}
