/*
 * Runs the forgot-password screen: it builds ForgotPasswordViewImpl, takes its button and focus
 * callbacks, validates the entered email and passes a trimmed request to
 * IntroForgotPasswordViewModel. The result comes back through the view model's forgotPasswordModel
 * LiveData, observed for the view's lifecycle, and either switches the view to its success layout
 * or shows an error bottom dialog. onCreateView must run before any callback because it assigns
 * mView, which the other methods read.
 */
package com.selmenia.alifbeekids.ui.auth

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import com.selmenia.alifbeekids.R
import com.selmenia.alifbeekids.datalayer.models.auth.ForgotPasswordModel
import com.selmenia.alifbeekids.datalayer.models.common.ErrorModel
import com.selmenia.alifbeekids.datalayer.modules.ErrorObject
import com.selmenia.alifbeekids.ui.auth.view.ForgotPasswordView
import com.selmenia.alifbeekids.ui.auth.view.ForgotPasswordViewImpl
import com.selmenia.alifbeekids.ui.auth.viewmodel.IntroForgotPasswordViewModel
import com.selmenia.alifbeekids.ui.common.basemvc.BaseFragment
import com.selmenia.alifbeekids.ui.main.IntroActivity
import com.selmenia.alifbeekids.utils.trimIgnoreCaseString
import com.selmenia.alifbeekids.utils.validateEmail

class ForgotPasswordFragment : BaseFragment(), ForgotPasswordView.OnBtnClickedListener {

    private lateinit var mView: ForgotPasswordView
    private val mViewModel: IntroForgotPasswordViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        sendFirebaseScreenNames("forgotPasswordScreen")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        mView = ForgotPasswordViewImpl(inflater, container).apply {
            setListener(this@ForgotPasswordFragment)
        }

        // A null body shows the dialog with whatever ErrorObject.instance already holds; a body
        // whose isSuccess is false first replaces it with the reset-link-failed message.
        mViewModel.forgotPasswordModel.observe(viewLifecycleOwner) {
            if (it.body != null) {
                if (!it.body!!.isSuccess) {
                    ErrorObject.instance =
                        ErrorModel(R.string.reset_link_sent_failed, 1, null)
                    ErrorObject.showBottomDialog(context as FragmentActivity, {}, {})
                } else {
                    (context as IntroActivity).runOnUiThread {
                        sendFirebaseScreenNames("resetSuccessScreen")
                        mView.goToSuccessLayout()
                    }
                }
            } else {
                ErrorObject.showBottomDialog(context as FragmentActivity, {}, {})
            }
        }

        return mView.rootView
    }

    override fun onSubmitClicked() {
        // Returns without validating or submitting when clickDelayed gives null.
        clickDelayed() ?: return
        var focusView: View? = null
        var cancel = false
        val emailEt = mView.emailEt

        // Check for a valid email address.
        if (emailEt.etText.toString().isEmpty()) {
            focusView = emailEt.etInputField
            emailEt.setError(resources.getString(R.string.not_valid_email))
            cancel = true
        } else if (!validateEmail(emailEt.etText.toString())) {
            focusView = emailEt.etInputField
            emailEt.setError(resources.getString(R.string.not_valid_email))
            cancel = true
        }

        if (cancel) {
            // There was an error; don't attempt reset and focus the first
            // form field with an error.
            focusView?.requestFocus()
        } else {
            hideKeyboard()
            // Only this branch sends a request. The address goes through
            // trimIgnoreCaseString before it is sent.
            mViewModel.submitForgotPassword(ForgotPasswordModel.Request(trimIgnoreCaseString(emailEt.etText.toString())))
        }
    }

    override fun onBackClicked() {
        onToolbarBackClicked()
    }

    /**
     * Forwards screen names reported by the view to the same analytics call used in onViewCreated.
     */
    override fun sendScreenNames(screenName: String) {
        sendFirebaseScreenNames(screenName)
    }

    override fun onInputFocus(inputView: View) {
        showKeyboard(inputView)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Hands teardown to the view once the framework has destroyed the fragment's view.
        mView.destroyView()
    }
}
