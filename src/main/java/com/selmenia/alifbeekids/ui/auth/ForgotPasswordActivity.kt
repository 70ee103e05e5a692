package com.selmenia.alifbeekids.ui.auth

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import app.common.core.data.dialog.ErrorDialogs
import app.common.core.data.model.auth.ResetPassword.ResetRequest
import app.common.core.data.model.auth.ResetPassword.ResetResult
import app.common.core.data.model.dialog.DialogData
import app.common.core.ui.base.activity.BaseMvcActivity
import app.common.core.ui.screens.forgot.ForgotPasswordListener
import app.common.core.ui.screens.forgot.ForgotPasswordView
import app.common.core.util.EmailValidator
import com.selmenia.alifbeekids.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ForgotPasswordActivity : BaseMvcActivity(true), ForgotPasswordListener {

    lateinit var mMvcView: ForgotPasswordView
    var resetResult: ResetResult? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mMvcView = ForgotPasswordView(LayoutInflater.from(this@ForgotPasswordActivity), null)
        mMvcView.listener = this
        setContentView(mMvcView.rootView)
    }

    override fun onBackClicked(view: View?) {
        // A null from tryAcquireClick() ends the handler, so a click it does not grant does
        // nothing.
        tryAcquireClick() ?: return
        onBackPressed()
    }

    override fun onSubmitClicked() {
        tryAcquireClick() ?: return
        hideKeyboard()


        // Validation runs on the untrimmed text, while the request sends the trimmed address.
        if (mMvcView.emailInput.text.toString().isEmpty() || !EmailValidator.isValidEmail(
                mMvcView.emailInput.text.toString()
            )
        ) {
            mMvcView.emailInput.setError(true.toString())
            mMvcView.emailInput.setDialogError(R.string.not_valid_email)
            mMvcView.emailInput.requestFocus()
        } else {
            CoroutineScope(uiContext).launch {
                resetResult = withContext(uiContext) {
                    repository.submitReset(
                        ResetRequest(mMvcView.emailInput.text.toString().trim())
                    )
                }
                if (resetResult != null) {
                    // ErrorDialogs.show reads the shared dialogData field, so each branch assigns
                    // it before showing. This null-result branch assigns nothing and shows
                    // whatever dialogData already holds.
                    if (!resetResult!!.success) {
                        ErrorDialogs.dialogData = DialogData(com.selmenia.alifbeekids.R.string.reset_link_sent_failed, 1, null)
                        ErrorDialogs.show(this@ForgotPasswordActivity, {}, {})
                    } else {
                        ErrorDialogs.dialogData = DialogData(com.selmenia.alifbeekids.R.string.reset_link_sent, 1, null)
                        // Only after a successful send does the first callback leave the screen,
                        // posted to the UI thread.
                        ErrorDialogs.show(this@ForgotPasswordActivity, { runOnUiThread { onBackPressed() } }, {},
                            com.selmenia.alifbeekids.R.drawable.dialog_sinbad, com.selmenia.alifbeekids.R.string.success,
                            com.selmenia.alifbeekids.R.color.green)
                    }
                } else {
                    // A null result means no answer to report, so the generic error dialog is
                    // shown.
                    ErrorDialogs.show(this@ForgotPasswordActivity, {}, {})
                }
            }
        }
    }
}
