/*
 * Plays the bundled splash video in a PlayerView and reports when it is done. Construction
 * inflates the layout, builds the player and calls setExoPlayer, which loads the raw resource,
 * prepares it and starts playback. resumeVideo and pauseVideo only toggle playWhenReady. When
 * playback ends or an error occurs, the player is released and the listener's onVideoEnd is
 * called. After that, player is null and the pause and resume calls do nothing.
 */
package com.selmenia.alifbeekids.ui.main.mcv

import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import com.selmenia.alifbeekids.R
import com.selmenia.alifbeekids.ui.common.basemvc.BaseObservableMVCView
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.ui.PlayerView

class SplashMVCViewImpl constructor(
    inflater: LayoutInflater,
    parent: ViewGroup?
) : BaseObservableMVCView<SplashMVCView.AnimationListener>(), SplashMVCView {

    private lateinit var playerView: PlayerView
    private var player: SimpleExoPlayer? = null
    /**
     * Keeps the ended state from being handled twice, so this path releases the player and calls
     * onVideoEnd at most once.
     */
    private var videoEnded = false

    init {
        val view = inflater.inflate(R.layout.activity_splash_sceen, parent, false)
        rootView = view
        playerView = findViewById(R.id.playerView)
        player = SimpleExoPlayer.Builder(context).build()
        setExoPlayer()
    }


    override fun setExoPlayer() {
        // Builds an android.resource URI from the package name and the raw resource id, so the
        // video is read from the app's own resources.
        val mediaItem = MediaItem.fromUri(Uri.parse("android.resource://" + context.packageName + "/" + R.raw.splash_video_new))
        player?.let {
            it.addMediaItem(mediaItem)
            it.prepare()
            it.addListener(object : Player.Listener {
                override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
                    if (playbackState == Player.STATE_ENDED) {
                        if (!videoEnded) {
                            videoEnded = true
                            // The player is released before the listener is told, so whatever the
                            // listener does happens after playback resources are gone.
                            releasePlayer()
                            getListener()?.onVideoEnd()
                        }
                    }
                }

                override fun onPlayerError(error: ExoPlaybackException) {
                    // An error ends the splash the same way as completion, so the host moves on
                    // either way.
                    releasePlayer()
                    getListener()?.onVideoEnd()
                }
            })
            // Playback starts as soon as preparation completes.
            it.playWhenReady = true
            playerView.player = it
        }
    }

    override fun resumeVideo() {
        player?.let { it.playWhenReady = true }
    }

    override fun pauseVideo() {
        player?.let { it.playWhenReady = false }
    }

    private fun releasePlayer() {
        // Detaches the player from the view, releases it, and nulls the field so later player?.let
        // calls are skipped.
        playerView.player = null
        player?.release()
        player = null
    }
}
