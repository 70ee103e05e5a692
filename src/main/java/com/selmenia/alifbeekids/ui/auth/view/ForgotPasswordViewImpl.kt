/*
 * Inflates the forgot-password layout and turns its clicks into listener calls. The toolbar back
 * button, the send button and the back-to-login button all feed onClick, which maps view ids to
 * onSubmitClicked or onBackClicked. goToSuccessLayout flips to the success page, and destroyView
 * drops the binding, after which any method touching binding throws.
 */
package com.selmenia.alifbeekids.ui.auth.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.selmenia.alifbeekids.R
import com.selmenia.alifbeekids.databinding.FragmentForgotPasswordBinding
import com.selmenia.alifbeekids.ui.common.basemvc.BaseObservableMVCView
import com.selmenia.alifbeekids.ui.kit.MyConstraintEditText
import com.selmenia.alifbeekids.ui.kit.MyRelativeLayout

class ForgotPasswordViewImpl(inflater: LayoutInflater, parent: ViewGroup?):
    BaseObservableMVCView<ForgotPasswordView.OnBtnClickedListener>(), ForgotPasswordView {
    private var _binding: FragmentForgotPasswordBinding? = null
    /**
     * Non-null accessor; throws NullPointerException once destroyView has cleared _binding.
     */
    private val binding get() = _binding!!

    init {
        _binding = FragmentForgotPasswordBinding.inflate(inflater, parent, false)
        rootView = binding.root

        binding.toolbar.setBackListener {
            getListener()?.onBackClicked()
        }
        binding.toolbar.findViewById<MyRelativeLayout>(R.id.rlBackBtn)!!.setOnClickListener(this)
        binding.incPassword.sendButton.setOnClickListener(this)
        binding.incSuccess.btnBackToLogin.setOnClickListener(this)

        binding.incPassword.clEtEmail.requestFocus()
        // Runs during construction, so it reaches a listener only if getListener already returns
        // one here; otherwise the safe call skips it.
        getListener()?.onInputFocus(binding.incPassword.clEtEmail.etInputField)

    }

    override fun goToSuccessLayout() {
        binding.incSuccess.lottieFlute.playAnimation()
        binding.toolbar.findViewById<MyRelativeLayout>(R.id.rlBackBtn)!!.visibility = View.INVISIBLE
        // Shows the flipper's second child; the toolbar back button was just made invisible,
        // leaving btnBackToLogin as the visible route to onBackClicked.
        binding.viewFlipper.displayedChild = 1
    }

    override val emailEt: MyConstraintEditText
        get() {
            return binding.incPassword.clEtEmail
        }

    override fun destroyView() {
        _binding = null
    }

    override fun onClick(v: View?) {
        when(v?.id) {
            R.id.send_button -> getListener()?.onSubmitClicked()
            R.id.rlBackBtn -> getListener()?.onBackClicked()
            R.id.btnBackToLogin -> getListener()?.onBackClicked()
        }
    }
}
