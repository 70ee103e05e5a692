/*
 * Keeps one shared MediaPlayer looping the app's background track; startPlaying builds it only
 * when none exists, so repeat calls don't stack players, and stopPlaying releases it and clears
 * the reference so the next start builds a fresh one.
 */
package com.selmenia.alifbeekids.datalayer.modules

import android.content.Context
import android.media.MediaPlayer
import com.selmenia.alifbeekids.R

object BackgroundMusic {
    private var mediaPlayer: MediaPlayer? = null

    fun startPlaying(context: Context) {
        if (mediaPlayer == null) {
            mediaPlayer = MediaPlayer()
            mediaPlayer = MediaPlayer.create(context, R.raw.music)
            mediaPlayer?.let {
                it.isLooping = true
                it.setVolume(0.15f, 0.15f)
                it.start()
            }
        }
    }

    fun stopPlaying() {
        mediaPlayer?.let {
            it.stop()
            it.release()
        }
        mediaPlayer = null
    }
}
