/*
 * Plays an HLS video stream in an ExoPlayer view, with a loading overlay, a back button, a
 * fullscreen toggle and a continue button that is enabled once playback has ended. The init block
 * inflates the layout, wires the clicks, builds the player, starts playback through setExoPlayer
 * and then moves the player view into the fullscreen container. Player events reach the listener
 * at most once each: the first READY hides the loader and reports the start, and the first ENDED
 * enables continue, leaves fullscreen and reports the end. Toggling fullscreen moves the one
 * player view between rlFullScreen and videoContainer, and the fullscreen flag records where it
 * is. After stopVideo releases the player, the play, pause and state methods do nothing or return
 * false.
 */
package com.selmenia.alifbeekids.ui.syllabus.activities.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import com.selmenia.alifbeekids.R
import com.selmenia.alifbeekids.databinding.FragmentMediaBinding
import com.selmenia.alifbeekids.ui.common.basemvc.BaseObservableMVCView
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory

class MediaViewImpl(
    inflater: LayoutInflater,
    parent: ViewGroup?,
    private val videoURL: String
) : BaseObservableMVCView<MediaView.OnBtnClickedListener>(), MediaView, View.OnClickListener {

    /**
     * Records which container holds the player view; onClick reads it to pick the toggle
     * direction.
     */
    private var fullscreen: Boolean = false
    /**
     * Set on the first ENDED state and never reset, so the continue button stays usable
     * afterwards.
     */
    private var videoEnded: Boolean = false
    /**
     * READY recurs after buffering or seeking, so this flag makes the loader hide and videoStarted
     * run only once.
     */
    private var videoReady: Boolean = false
    private var smallHeight: Int = 0
    private var smallWidth: Int = 0
    private var _binding: FragmentMediaBinding? = null
    /**
     * Non-null only between init and destroyView; any access after destroyView throws.
     */
    private val binding get() = _binding!!

    private lateinit var fullScreenBtn: ImageView
    /**
     * Nullable so stopVideo can release and drop it; later calls through ?. become no-ops.
     */
    private var player: SimpleExoPlayer? = null

    init {
        _binding = FragmentMediaBinding.inflate(inflater, parent, false)
        rootView = binding.root

        binding.mediaToolbar.rlBackBtn.setOnClickListener {
            getListener()?.onBackClicked()
        }
        // The fullscreen icon lives inside the player view's controller layout, so it is looked up
        // there rather than through the binding.
        fullScreenBtn = binding.playerView.findViewById(R.id.exo_fullscreen_icon)!!
        fullScreenBtn.setOnClickListener(this)

        binding.incLoading.loader.visibility = View.VISIBLE
        binding.incLoading.loader.playAnimation()
        // Giving the overlay background a click listener makes it consume taps, so touches do not
        // reach the views beneath the loader.
        binding.incLoading.ivCollectionBg.setOnClickListener { /* DO NOTHING */ }
        binding.incLoading.rlBackBtn.setOnClickListener {
            getListener()?.onBackClicked()
        }

        binding.continueButton.isEnabled = false
        binding.continueButton.setBtnColor(6)
        binding.continueButton.setOnClickListener(this)

        // The player must exist before setExoPlayer, which only prepares it through player?.also,
        // and openFullScreen needs fullScreenBtn, which is assigned above.
        player = SimpleExoPlayer.Builder(context).build()
        setExoPlayer()
        openFullScreen()
    }

    override fun destroyView() {
        _binding = null
    }

    override fun setExoPlayer() {

        // Set the media source to be played.
        val hlsMediaSource = HlsMediaSource.Factory(DefaultHttpDataSourceFactory("AlifBeeKids"))
            .createMediaSource(Uri.parse(videoURL))
        player?.also { exoPlayer ->
            exoPlayer.prepare(hlsMediaSource)
            exoPlayer.addListener(object : Player.EventListener {
                override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
                    if (playbackState == Player.STATE_READY && !videoReady) {
                        videoReady = true
                        getListener()?.runHideLoader()
                        getListener()?.videoStarted()
                    }
                    // Enabling continue here is what lets onClick forward continue taps, since
                    // both checks depend on videoEnded.
                    if (playbackState == Player.STATE_ENDED && !videoEnded) {
                        videoEnded = true
                        binding.continueButton.isEnabled = true
                        binding.continueButton.setBtnColor(0)
                        closeFullScreen()
                        getListener()?.videoEnded()
                    }
                }

                override fun onPlayerError(error: ExoPlaybackException) {
                    getListener()?.videoFailed()
                }
            })
            // Playback starts on its own as soon as the source reaches READY.
            exoPlayer.playWhenReady = true
            binding.playerView.player = exoPlayer
        }
    }

    override fun openFullScreen() {
        fullScreenBtn.setImageDrawable(
            ContextCompat.getDrawable(
                context,
                R.drawable.ic_fullscreen_exit
            )
        )
        getListener()?.forceWindowSysUIHide()
        (binding.playerView.parent as ViewGroup).removeView(binding.playerView)
        binding.rlFullScreen.addView(binding.playerView)

        // The layout params must match the new parent's type: RelativeLayout params here,
        // FrameLayout params in closeFullScreen.
        binding.playerView.layoutParams = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.MATCH_PARENT,
            RelativeLayout.LayoutParams.MATCH_PARENT
        )
        binding.rlFullScreen.visibility = View.VISIBLE
        fullscreen = true
    }

    override fun closeFullScreen() {
        fullScreenBtn.setImageDrawable(
            ContextCompat.getDrawable(
                context,
                R.drawable.ic_fullscreen
            )
        )
        getListener()?.resetWindowSysUI()
        (binding.playerView.parent as ViewGroup).removeView(binding.playerView)
        binding.videoContainer.addView(binding.playerView)

        binding.playerView.layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.WRAP_CONTENT
        )

        binding.rlFullScreen.visibility = View.GONE
        fullscreen = false
    }

    /**
     * Stops, rewinds and releases the player, then clears the reference so it cannot be used after
     * release.
     */
    override fun stopVideo() {
        player?.also { exoPlayer ->
            exoPlayer.playWhenReady = false
            exoPlayer.stop()
            exoPlayer.seekTo(0)
            exoPlayer.release()
            player = null
        }
    }

    override fun getFullscreenVar(): Boolean {
        return fullscreen
    }

    override fun setPlayerViewClipping() {
    }

    override fun getVideoPlayingState(): Boolean {
        if (player == null) {
            return false
        }
        return player!!.isPlaying
    }

    override fun resumeVideo() {
        player?.also { exoPlayer ->
            exoPlayer.playWhenReady = true
        }
    }

    override fun pauseVideo() {
        player?.also { exoPlayer ->
            exoPlayer.playWhenReady = false
        }
    }

    override fun hideLoadingLayout() {
        binding.incLoading.loader.pauseAnimation()
        binding.incLoading.root.visibility = View.GONE
    }

    /**
     * Only fades the overlay over 500 ms and tells the listener when the fade ends;
     * hideLoadingLayout is what stops the animation and removes the overlay.
     */
    override fun hideLoader() {
        binding.incLoading.root.animate()
            .alpha(0f).setDuration(500)
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    getListener()?.onLoadingAnimEnded()
                }
            })
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.exo_fullscreen_icon -> {
                if (fullscreen) {
                    closeFullScreen()
                } else {
                    openFullScreen()
                }
            }
            // Continue taps are ignored until the video has ended, even if the button receives a
            // click.
            R.id.continue_button -> {
                if (videoEnded) {
                    getListener()?.onContinueClicked()
                }
            }
        }
    }
}
