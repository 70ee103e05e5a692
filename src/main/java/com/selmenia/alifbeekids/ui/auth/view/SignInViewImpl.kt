/*
 * Builds the sign-in screen from its view binding, prefills the email field, hides whichever
 * social sign-in buttons the caller turns off, and sends each click to the registered listener.
 * The class is its own click listener, and onClick maps each view id to one listener callback. The
 * binding exists from init until destroyView, after which any binding access, including emailEt
 * and pwdEt, throws.
 */
package com.selmenia.alifbeekids.ui.auth.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.selmenia.alifbeekids.R
import com.selmenia.alifbeekids.databinding.FragmentSignInBinding
import com.selmenia.alifbeekids.ui.common.basemvc.BaseObservableMVCView
import com.selmenia.alifbeekids.ui.kit.MyConstraintEditText
import com.selmenia.alifbeekids.ui.kit.MyRelativeLayout

class SignInViewImpl(
    inflater: LayoutInflater, parent: ViewGroup?, emailIntent: String,
    showGoogle: Boolean, showFacebook: Boolean
) :
    BaseObservableMVCView<SignInView.OnBtnClickedListener>(), SignInView, View.OnClickListener {
    private var _binding: FragmentSignInBinding? = null
    /**
     * Non-null accessor over _binding, valid only between the inflate in init and destroyView.
     */
    private val binding get() = _binding!!

    override val emailEt: MyConstraintEditText
        get() = binding.clEtEmail
    override val pwdEt: MyConstraintEditText
        get() = binding.clEtPassword

    init {
        _binding = FragmentSignInBinding.inflate(inflater, parent, false)
        rootView = binding.root

        binding.toolbar.setBackListener { getListener()?.onBackClicked() }
        binding.toolbar.findViewById<MyRelativeLayout>(R.id.rlBackBtn)!!
            .setOnClickListener(this)

        with(binding) {
            forgetPasswordTextView.setOnClickListener(this@SignInViewImpl)
            signInButton.setOnClickListener(this@SignInViewImpl)
            btnFacebookSignIn.setOnClickListener(this@SignInViewImpl)
            btnGoogleSignIn.setOnClickListener(this@SignInViewImpl)

            clEtEmail.setText(emailIntent)
            if (!showGoogle) btnGoogleSignIn.visibility = View.GONE
            if (!showFacebook) btnFacebookSignIn.visibility = View.GONE
            // The "or" separator is hidden only when both providers are off; with either button
            // shown it stays visible.
            if (!showGoogle && !showFacebook) tvOrText.visibility = View.GONE

            // The email field takes focus only when a listener is present and reports it is not
            // loading; the listener is then handed the inner input field.
            if (getListener() != null && !getListener()!!.isLoading()) {
                clEtEmail.requestFocus()
                getListener()?.onInputFocus(clEtEmail.etInputField)
            }
        }
    }


    /**
     * A null view or an unknown id matches no branch and does nothing; only the forgot-password
     * and sign-in callbacks receive the clicked view.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.rlBackBtn -> getListener()?.onBackClicked()
            R.id.forget_password_textView -> getListener()?.onForgotClicked(v)
            R.id.sign_in_button -> getListener()?.onSignInClicked(v)
            R.id.btnFacebookSignIn -> getListener()?.onFacebookSignInClicked()
            R.id.btnGoogleSignIn -> getListener()?.onGoogleSignInClicked()
        }
    }

    override fun destroyView() {
        _binding = null
    }

}
