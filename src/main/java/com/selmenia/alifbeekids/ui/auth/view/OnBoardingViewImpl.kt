/*
 * Drives a four-step onboarding carousel whose position lives in currentStep. The constructor
 * wires the buttons to onClick and calls moveStep once, taking the step from 0 to 1. moveStep,
 * skipSteps and backStep each change currentStep and then call showCurrentStep, the one place that
 * syncs button visibility, image page, caption, step counter and analytics with that number.
 * onClick never changes the step: it forwards clicks to the listener, except that the music
 * button's mute flag and icon are flipped here first.
 */
package com.selmenia.alifbeekids.ui.auth.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.TextView
import com.selmenia.alifbeekids.R
import com.selmenia.alifbeekids.databinding.FragmentOnBoardingBinding
import com.selmenia.alifbeekids.ui.common.basemvc.BaseObservableMVCView
import com.selmenia.alifbeekids.ui.kit.MyRelativeLayout
import com.selmenia.alifbeekids.ui.main.adapters.OnBoardingAdapter

class OnBoardingViewImpl(inflater: LayoutInflater, parent: ViewGroup?, isMusicMuted: Boolean):
    BaseObservableMVCView<OnBoardingView.OnBtnClickedListener>(), OnBoardingView {
    /**
     * Stays within 1 to 4 once init has finished; it is 0 only before the first moveStep.
     */
    override var currentStep = 0
        private set
    private var _binding: FragmentOnBoardingBinding? = null
    private val binding get() = _binding!!
    /**
     * Local mute state, seeded from the constructor argument and flipped on each music-button
     * click; the icon follows it.
     */
    private var musicMuted: Boolean = false
    private var childImagesAdapter: OnBoardingAdapter? = null
    init {
        this.musicMuted = isMusicMuted
        _binding = FragmentOnBoardingBinding.inflate(inflater, parent, false)
        rootView = binding.root

        binding.toolbar.setBackListener {
            getListener()?.onBackClicked()
        }
        binding.toolbar.findViewById<MyRelativeLayout>(R.id.rlBackBtn)!!.setOnClickListener(this)
        binding.toolbar.findViewById<MyRelativeLayout>(R.id.rlBackBtn)!!.visibility = View.INVISIBLE
        binding.ivMusicBtn.setOnClickListener(this)
        if(isMusicMuted) {
            binding.ivMusicBtn.setImageResource(R.drawable.ic_music_off)
        } else {
            binding.ivMusicBtn.setImageResource(R.drawable.ic_music_on)
        }
        val onBoardingArray = rootView.resources.obtainTypedArray(R.array.on_boarding)
        childImagesAdapter = OnBoardingAdapter(context, onBoardingArray)
        binding.vpChildImages.adapter = childImagesAdapter
        // Swiping is disabled, so the image page changes only when showCurrentStep sets
        // currentItem.
        binding.vpChildImages.isUserInputEnabled = false

        binding.clGetStarted.visibility = View.INVISIBLE
        binding.clGetStarted.setOnClickListener(this)
        binding.clNextBtn.setOnClickListener(this)
        binding.tvSkipBtn.setOnClickListener(this)
        moveStep()
    }

    override fun moveStep() {
        // At 3 or above the step jumps to 4 and the end-state buttons are set; trace: 0→1, 1→2,
        // 2→3, 3→4, and a further call stays at 4.
        if(currentStep >= 3) {
            currentStep = 4
            binding.tvSkipBtn.visibility = View.INVISIBLE
            binding.clNextBtn.visibility = View.INVISIBLE
            binding.clGetStarted.visibility = View.VISIBLE
        } else {
            currentStep++
        }
        showCurrentStep()
    }

    override fun skipSteps() {
        // Jumps straight to the last step; showCurrentStep's case 4 sets the end-state buttons, so
        // none are set here.
        currentStep = 4
        showCurrentStep()
    }

    override fun backStep() {
        // Floors the step at 1, so calling this on step 1 only re-renders it.
        if(currentStep > 1) {
            currentStep--
        }
        showCurrentStep()
    }

    override fun showCurrentStep() {
        val steps: Int
        val onBoardingText: String
        // Each case sets the analytics screen name, button visibility (back, Get Started, Skip,
        // Next), caption and displayed step number; only step 4 shows Get Started and hides Skip
        // and Next, and step 1 hides the back button.
        when(currentStep) {
            1 -> {
                getListener()?.sendScreenNames("onBoarding1Screen")
                setVisibilityToItems(View.INVISIBLE, View.INVISIBLE, View.VISIBLE, View.VISIBLE)
                onBoardingText = context.resources.getString(R.string.on_boarding_text_1_step)
                steps = 1
            }
            2 -> {
                getListener()?.sendScreenNames("onBoarding2Screen")
                setVisibilityToItems(View.VISIBLE, View.INVISIBLE, View.VISIBLE, View.VISIBLE)
                onBoardingText = context.resources.getString(R.string.on_boarding_text_2_step)
                steps = 2
            }
            3 -> {
                getListener()?.sendScreenNames("onBoarding3Screen")
                setVisibilityToItems(View.VISIBLE, View.INVISIBLE, View.VISIBLE, View.VISIBLE)
                onBoardingText = context.resources.getString(R.string.on_boarding_text_3_step)
                steps = 3
            }
            4 -> {
                getListener()?.sendScreenNames("onBoarding4Screen")
                setVisibilityToItems(View.VISIBLE, View.VISIBLE, View.INVISIBLE, View.INVISIBLE)
                onBoardingText = context.resources.getString(R.string.on_boarding_text_4_step)
                steps = 4
            }
            else -> {
                setVisibilityToItems(View.INVISIBLE, View.INVISIBLE, View.VISIBLE, View.VISIBLE)
                onBoardingText = "Exciting games, songs, and cartoons that teach your children the Arabic Language"
                steps = 1
            }
        }

        // Pages are zero-based: step 1 shows page 0 and step 4 shows page 3.
        binding.vpChildImages.currentItem = (steps -1)
        binding.tvOnBoardingText.text = onBoardingText

        val anim = AnimationUtils.loadAnimation(context, android.R.anim.fade_in)
        binding.tvOnBoardingText.startAnimation(anim)

        val tvSteps = binding.toolbar.findViewById<TextView>(R.id.tvSteps)!!
        // Fills the {0} and {1} placeholders in the screen_steps string, e.g. step 2 puts 2 in {0}
        // and 4 in {1}.
        tvSteps.text = context.resources.getString(R.string.screen_steps)
            .replace("{0}", steps.toString()).replace("{1}", "4")
    }

    override fun destroyView() {
        _binding = null
    }

    override fun canViewFlipperShowPrev(): Boolean {
        // Same floor as backStep: true only when there is a lower step to go back to.
        return currentStep > 1
    }

    override fun movePrevStep() {
        backStep()
    }

    /**
     * Arguments are View visibility constants in the order back button, Get Started, Skip, Next.
     */
    private fun setVisibilityToItems(rlBackVis: Int, getStartVis: Int, skipvis: Int, nextVis: Int) {
        binding.toolbar.findViewById<MyRelativeLayout>(R.id.rlBackBtn)!!.visibility = rlBackVis
        binding.clGetStarted.visibility = getStartVis
        binding.tvSkipBtn.visibility = skipvis
        binding.clNextBtn.visibility = nextVis
    }

    override fun onClick(v: View?) {
        when(v?.id) {
            R.id.rlBackBtn -> getListener()?.onBackClicked()
            R.id.ivMusicBtn -> {
                // Flips the flag and icon before notifying the listener, so the icon tracks this
                // view's own flag.
                if(musicMuted) {
                    musicMuted = false
                    binding.ivMusicBtn.setImageResource(R.drawable.ic_music_on)
                } else {
                    musicMuted = true
                    binding.ivMusicBtn.setImageResource(R.drawable.ic_music_off)
                }
                getListener()?.onToggleMusicClicked()
            }
            // Get Started and Skip both end in onGetStartedOrSkipClicked.
            R.id.clGetStarted -> getListener()?.onGetStartedOrSkipClicked()
            R.id.clNextBtn -> getListener()?.onNextClicked()
            R.id.tvSkipBtn -> getListener()?.onGetStartedOrSkipClicked()
        }
    }
}
