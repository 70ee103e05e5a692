/*
 * Contract for the splash screen view: the host sets up, pauses and resumes video playback, and a
 * registered AnimationListener gets onVideoEnd when playback is over.
 */
package com.selmenia.alifbeekids.ui.main.mcv

import com.selmenia.alifbeekids.ui.common.basemvc.ObservableMVCView

interface SplashMVCView : ObservableMVCView<SplashMVCView.AnimationListener> {

    interface AnimationListener {
        fun onVideoEnd()
    }

    fun setExoPlayer()
    fun resumeVideo()
    fun pauseVideo()
}
