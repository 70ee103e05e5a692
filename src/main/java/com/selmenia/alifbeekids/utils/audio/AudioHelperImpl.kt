/*
 * Plays one sound at a time through the single MediaPlayer held in mainPlayer. Each play call
 * first stops and releases the previous player, then builds a new one. The resource-id path uses
 * an already prepared player. The name path resolves the name to a stored file, or else passes the
 * name itself to setDataSource. All players share the same music-content attributes, and failures
 * are swallowed or printed instead of reaching the caller.
 */
package com.selmenia.alifbeekids.utils.audio

import android.content.Context
import android.media.AudioAttributes
import android.media.MediaPlayer
import com.selmenia.alifbeekids.utils.Utils
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.File
import java.io.IOException
import javax.inject.Inject

class AudioHelperImpl @Inject constructor(
    @ApplicationContext private val context: Context
) : AudioHelper {

    /**
     * Holds the current player; it is null before the first play and after killMediaPlayer
     * succeeds, and each play call replaces it.
     */
    private var mainPlayer: MediaPlayer? = null
    private val attrs: AudioAttributes = AudioAttributes.Builder()
        .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
        .build()

    /**
     * Creates an idle player for the name-based flow, which still needs a data source and prepare
     * before start.
     */
    private fun initMediaPlayer() {
        mainPlayer = MediaPlayer()
        mainPlayer!!.setAudioAttributes(attrs)
    }

    override fun playAudioFromResources(resId: Int) {
        try {
            killMediaPlayer()
            // create returns an already prepared player, so start needs no prepare. A null result
            // makes the !! throw, which the outer catch absorbs.
            mainPlayer = MediaPlayer.create(context, resId)
            mainPlayer!!.setAudioAttributes(attrs)
            mainPlayer?.start()
        } catch (e: Exception) {
            //can't start playing sound file
        }
    }

    override fun playAudioFromResources(audioName: String) {
        try {
            killMediaPlayer()
            initMediaPlayer()
            try {
                var audioPath = ""
                // Prefers a local copy at the path Utils builds for this name; when no file exists
                // there, the raw name is handed to setDataSource, which the log line treats as a
                // link.
                File(Utils.getAudioPathStorage(context, audioName)).let {
                    if (it.exists()) {
                        println("audio loaded from storage")
                        audioPath = it.absolutePath
                    } else {
                        println("audio loaded from link")
                        audioPath = audioName
                    }
                    mainPlayer?.setDataSource(audioPath)
                }
            } catch (e: IOException) {
                e.printStackTrace()
            }
            try {
                // prepare is synchronous, so this call blocks until the source is ready, including
                // any network wait for a non-local source.
                mainPlayer?.prepare()
                mainPlayer?.start()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Stops and releases the player so its native resources are freed before a new one is made;
     * mainPlayer is cleared only when both calls succeed.
     */
    override fun killMediaPlayer() {
        if (mainPlayer != null) {
            try {
                mainPlayer!!.stop()
                mainPlayer!!.release()
                mainPlayer = null
            } catch (e: Exception) {
                //can't kill file playing sound file
            }
        }
    }
}
