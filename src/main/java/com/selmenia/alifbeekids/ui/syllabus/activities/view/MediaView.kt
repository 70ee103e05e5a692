/*
 * Defines the contract for a video screen's view. The controller drives playback, fullscreen,
 * clipping, the loading overlay and teardown through it. The view reports back presses, video
 * start, end and failure, continue, the loader and system-UI requests through
 * OnBtnClickedListener.
 */
package com.selmenia.alifbeekids.ui.syllabus.activities.view

import android.view.View

import com.selmenia.alifbeekids.ui.common.basemvc.ObservableMVCView

interface MediaView : ObservableMVCView<MediaView.OnBtnClickedListener>, View.OnClickListener {
    interface OnBtnClickedListener {
        fun onBackClicked()
        fun videoStarted()
        fun videoEnded()
        fun videoFailed()
        fun runHideLoader()
        fun onContinueClicked()
        fun onLoadingAnimEnded()
        fun forceWindowSysUIHide()
        fun resetWindowSysUI()
    }

    fun setExoPlayer()
    fun pauseVideo()
    fun resumeVideo()
    fun stopVideo()
    fun destroyView()
    fun setPlayerViewClipping()
    /**
     * These two methods report state back to the controller; the other methods here return
     * nothing.
     */
    fun getVideoPlayingState(): Boolean
    fun getFullscreenVar(): Boolean
    fun hideLoadingLayout()
    fun hideLoader()
    fun openFullScreen()
    fun closeFullScreen()
}
