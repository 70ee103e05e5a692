/*
 * Hosts the multi-step onboarding pages drawn by OnBoardingViewImpl and reacts to its button
 * callbacks. A back-press callback registered in onCreate first walks back through the pages and,
 * on the first page, hands closing over to IntroActivity. The music toggle reads MyApp's mute
 * state, logs the change and asks the host activity to start or stop playback. Finishing or
 * skipping stores the seen flag in the activity-scoped IntroViewModel, then navigates up.
 */
package com.selmenia.alifbeekids.ui.auth

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.selmenia.alifbeekids.MyApp
import com.selmenia.alifbeekids.R
import com.selmenia.alifbeekids.ui.auth.view.OnBoardingView
import com.selmenia.alifbeekids.ui.auth.view.OnBoardingViewImpl
import com.selmenia.alifbeekids.ui.auth.viewmodel.IntroViewModel
import com.selmenia.alifbeekids.ui.common.basemvc.BaseActivity
import com.selmenia.alifbeekids.ui.common.basemvc.BaseFragment
import com.selmenia.alifbeekids.ui.main.IntroActivity

class OnBoardingFragment : BaseFragment(), OnBoardingView.OnBtnClickedListener {

    private lateinit var mView: OnBoardingView

    private val mViewModel: IntroViewModel by activityViewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The callback follows this fragment's lifecycle and requires IntroActivity as host
        // because of the hard cast; disabling it before closing lets later presses fall through to
        // other handlers.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            if (shouldInterceptBackPress() && isEnabled) {
                isEnabled = false
                (activity as IntroActivity).onClosePressed()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Built here because every listener callback and the back handler read mView; the current
        // mute state is passed in at creation.
        mView = OnBoardingViewImpl(inflater, container, MyApp.isMusicMuted())
        mView.setListener(this)

        return mView.rootView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mView.destroyView()
    }

    override fun onToggleMusicClicked() {
        context?.let {
            MyApp.playAudioFromResources(it, R.raw.pop_forward)
        }
        // Steps 1 to 4 map to screen names, for example step 3 gives "onBoarding3Screen"; any
        // other step gives an empty string.
        val screenName = when (mView.currentStep) {
            1 -> "onBoarding1Screen"
            2 -> "onBoarding2Screen"
            3 -> "onBoarding3Screen"
            4 -> "onBoarding4Screen"
            else -> ""
        }
        // Read before toggling, so it is the old state: muted before gives previousState false and
        // newState true.
        val isMusicIsOff = MyApp.isMusicMuted()
        sendFirebaseEventSoundSettingChange(
            screenName,
            previousState = !isMusicIsOff,
            newState = isMusicIsOff
        )

        // Muted switches playback on, otherwise off; the safe cast skips both when the host is not
        // a BaseActivity.
        if (isMusicIsOff)
            (activity as? BaseActivity)?.startPlayingMusic(
                isMuted = false
            )
        else
            (activity as? BaseActivity)?.stopPlayingMusic(
                isMuted = true
            )
    }

    override fun onNextClicked() {
        mView.moveStep()
    }

    override fun onGetStartedOrSkipClicked() {
        // Kept in the activity-scoped view model so the flag outlives this fragment after
        // navigateUp pops it.
        mViewModel.setHasOnBoardingSeen(true)
        findNavController().navigateUp()
    }

    override fun sendScreenNames(screenName: String) {
        sendFirebaseScreenNames(screenName)
    }

    override fun onBackClicked() {
        onToolbarBackClicked()
    }

    // Steps back through the onboarding pages first; returns true only when there is no previous page
    private fun shouldInterceptBackPress(): Boolean {
        // With no view yet, or after onDestroyView, mView is not touched and the press is treated
        // as on the first page.
        view ?: return true
        if (mView.canViewFlipperShowPrev()) {
            mView.movePrevStep()
            return false
        }
        return true
    }
}
