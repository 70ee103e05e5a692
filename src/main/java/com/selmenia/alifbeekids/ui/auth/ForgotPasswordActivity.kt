/*
 * Runs the password-reset screen: the activity builds ForgotPasswordViewImpl, registers itself as
 * the view's listener and handles its back, focus, screen-name and submit callbacks. On submit it
 * checks the email field, calls mApiService.forgotPassword in a coroutine, keeps the response in
 * resetResult and reports the outcome through the shared ErrorObject dialog. mMvcView is lateinit,
 * so onCreate must assign it before any callback reads it.
 */
package com.selmenia.alifbeekids.ui.auth

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import com.selmenia.alifbeekids.R
import com.selmenia.alifbeekids.datalayer.models.auth.ForgotPasswordModel
import com.selmenia.alifbeekids.datalayer.models.common.ErrorModel
import com.selmenia.alifbeekids.datalayer.modules.ErrorObject
import com.selmenia.alifbeekids.ui.auth.view.ForgotPasswordView
import com.selmenia.alifbeekids.ui.auth.view.ForgotPasswordViewImpl
import com.selmenia.alifbeekids.ui.common.basemvc.BaseActivity
import com.selmenia.alifbeekids.utils.validateEmail
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ForgotPasswordActivity : BaseActivity(true), ForgotPasswordView.OnBtnClickedListener {

    lateinit var mMvcView: ForgotPasswordView
    /**
     * Holds the latest forgotPassword response; it stays null until a request completes, and a
     * null response selects the generic dialog.
     */
    var resetResult: ForgotPasswordModel.Response? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mMvcView = ForgotPasswordViewImpl(LayoutInflater.from(this@ForgotPasswordActivity), null)
        mMvcView.setListener(this)
        setContentView(mMvcView.rootView)
    }

    override fun onBackClicked() {
        // A null from clickDelayed() ends the handler, so a click it does not grant does
        // nothing.
        clickDelayed() ?: return
        onBackPressed()
    }

    override fun onInputFocus(inputView: View) {
        showKeyboard(inputView)
    }

    override fun sendScreenNames(screenName: String) {
        sendFirebaseScreenNames(screenName)
    }

    override fun onSubmitClicked() {
        clickDelayed() ?: return
        hideKeyboard()


        // An empty field, or text that validateEmail rejects, shows the error on the field and
        // refocuses it, and no request is sent.
        if (mMvcView.emailEt.etText.toString().isEmpty() || !validateEmail(
                mMvcView.emailEt.etText.toString()
            )
        ) {
            mMvcView.emailEt.setError(getString(R.string.not_valid_email))
            mMvcView.emailEt.requestFocus()
        } else {
            // The launch and the withContext block both use Dispatchers.Main, so the request
            // result and the dialog are handled on the main thread.
            CoroutineScope(Dispatchers.Main).launch {
                resetResult = withContext(Dispatchers.Main) {
                    mApiService.forgotPassword(
                        ForgotPasswordModel.Request(mMvcView.emailEt.etText.toString().trim())
                    )
                }
                if (resetResult != null) {
                    // ErrorObject.showBottomDialog reads the shared instance, so each branch assigns
                    // it before showing. This null-result branch assigns nothing and shows
                    // whatever instance ApiServices stored.
                    if (!resetResult!!.isSuccess) {
                        ErrorObject.instance = ErrorModel(com.selmenia.alifbeekids.R.string.reset_link_sent_failed, 1, null)
                        ErrorObject.showBottomDialog(this@ForgotPasswordActivity, {}, {})
                    } else {
                        ErrorObject.instance = ErrorModel(com.selmenia.alifbeekids.R.string.reset_link_sent, 1, null)
                        // Only this dialog's first callback leaves the screen, and it also passes
                        // a drawable, a success title and a green colour that the failure dialog
                        // leaves out.
                        ErrorObject.showBottomDialog(this@ForgotPasswordActivity, { runOnUiThread { onBackPressed() } }, {},
                            com.selmenia.alifbeekids.R.drawable.dialog_sinbad, com.selmenia.alifbeekids.R.string.success,
                            com.selmenia.alifbeekids.R.color.green)
                    }
                } else {
                    ErrorObject.showBottomDialog(this@ForgotPasswordActivity, {}, {})
                }
            }
        }
    }
}
