/*
 * Shows a lock screen where the user types digits, and returns to the previous screen once those
 * digits match the password the view holds. The fragment builds the view in onCreateView,
 * registers itself as the view's button listener and releases the view in onDestroyView. After
 * that, button callbacks from the view drive all behaviour. A correct code sets the login flag on
 * the shared settings view model, while a wrong code or a clear only plays a sound.
 */
package com.selmenia.alifbeekids.ui.user

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.selmenia.alifbeekids.MyApp
import com.selmenia.alifbeekids.R
import com.selmenia.alifbeekids.ui.common.basemvc.BaseFragment
import com.selmenia.alifbeekids.ui.user.view.ParentLoginView
import com.selmenia.alifbeekids.ui.user.view.ParentLoginViewImpl
import com.selmenia.alifbeekids.ui.user.viewmodel.SettingsViewModel

class ParentLoginFragment : BaseFragment(), ParentLoginView.OnBtnClickedListener {

    /**
     * Scoped to the activity, so the logged-in flag set here is the same instance other fragments
     * of that activity get for SettingsViewModel.
     */
    private val mViewModel by activityViewModels<SettingsViewModel>()
    private lateinit var mView:ParentLoginView

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mView = ParentLoginViewImpl(inflater, container)
        mView.setListener(this)
        return mView.rootView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mView.destroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        sendFirebaseScreenNames("parentsLocksScreen")
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onBackClicked() {
        onToolbarBackClicked()
    }

    override fun onClearClicked() {
        MyApp.playAudioFromResources(requireActivity(), R.raw.delete_num)
    }

    override fun onPasswordClicked() {
        // Joins each digit button's text in the order getDigitsInput returns them, so buttons
        // showing 4, 7 and 1 give "471", which must equal getPassword exactly.
        var passwordStr = ""
        for (button in mView.getDigitsInput()) {
            passwordStr += button.text
        }
        if (mView.getPassword() == passwordStr) {
            passwordCorrect()
        }else{
            MyApp.playAudioFromResources(requireActivity(), R.raw.wrong, 0.3f)
        }
    }

    private fun passwordCorrect() {
        // The flag is set before navigateUp, so it is already true when the previous destination
        // is shown again.
        mViewModel.setHasLoggedIn(true)
        MyApp.playAudioFromResources(requireActivity(), R.raw.correct, 0.3f)
        findNavController().navigateUp()
    }

}
