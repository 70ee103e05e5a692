/*
 * Builds the loader view for the given orientation and starts its Lottie animation at once. Both
 * layouts expose a view named loader, so one LottieAnimationView reference serves whichever layout
 * was inflated. Orientation defaults to landscape, so any value other than ORIENTATION_LANDSCAPE,
 * portrait or undefined alike, picks the portrait layout.
 */
package com.selmenia.alifbeekids.ui.common.mvc

import android.content.res.Configuration
import android.view.LayoutInflater
import android.view.ViewGroup
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.selmenia.alifbeekids.databinding.LayoutLoaderBinding
import com.selmenia.alifbeekids.databinding.LayoutLoaderPortraitBinding
import com.selmenia.alifbeekids.ui.common.basemvc.BaseMVCView

/**
 * The loader of CustomProgressDialog: layout_loader in landscape, layout_loader_portrait otherwise,
 * its animation looping from the start.
 */
class LoaderMVCViewImpl(
    inflater: LayoutInflater,
    parent: ViewGroup?,
    orientation: Int = Configuration.ORIENTATION_LANDSCAPE
) : BaseMVCView(), LoaderMVCView {

    private val loader: LottieAnimationView

    init {
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            val binding = LayoutLoaderBinding.inflate(inflater, parent, false)
            rootView = binding.root
            loader = binding.loader
        } else {
            val binding = LayoutLoaderPortraitBinding.inflate(inflater, parent, false)
            rootView = binding.root
            loader = binding.loader
        }
        animationFunctions()
    }

    override fun animationFunctions() {
        // The repeat count is set before playAnimation so the first run already loops. Nothing
        // here stops it, so the animation runs for as long as the view is alive.
        loader.repeatCount = LottieDrawable.INFINITE
        loader.playAnimation()
    }
}
