/*
 * Signs a parent in and loads their data before entering the app. onCreate builds a LoginMvcView
 * prefilled from the "email" extra and registers the activity as its listener. Sign-in checks both
 * fields, then calls the login API in a coroutine. It stores the response and launches sync, load,
 * profile and child jobs, each in its own scope. navigateIfReady enters the app only when all four
 * repository fields are non-null; these public fields start null and nothing in this activity
 * assigns them.
 */
package com.selmenia.alifbeekids.ui.auth

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import com.selmenia.alifbeekids.MyApp
import com.selmenia.alifbeekids.R
import com.selmenia.alifbeekids.ui.child.AddEditChildActivity
import com.selmenia.alifbeekids.ui.kit.MyEditText
import com.selmenia.alifbeekids.ui.main.MainActivity
import core.data.account.repository.AuthRepository
import core.data.child.repository.ChildRepository
import core.data.editing.EditMode
import core.data.kids.model.ChildProfile
import core.data.login.api.LoginRequest
import core.data.profile.repository.ProfileRepository
import core.data.session.repository.SessionRepository
import core.dialog.ErrorDialogs
import core.ui.auth.ChildJob
import core.ui.auth.EnterAppRunnable
import core.ui.auth.LoadJob
import core.ui.auth.ProfileJob
import core.ui.auth.SyncJob
import core.ui.auth.view.LoginMvcView
import core.ui.auth.view.LoginViewListener
import core.ui.base.BaseMvcActivity
import core.util.addEditChildExtras
import core.util.getDeviceId
import core.util.normalizeEmail
import core.util.openActivity
import core.util.saveLoginResponse
import core.validation.Validator
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class LoginActivity : BaseMvcActivity(true, 5), LoginViewListener {
    lateinit var mMvcView: LoginMvcView
    /**
     * Stays null until set from outside this class; navigateIfReady checks it together with the
     * other three repositories.
     */
    var authRepository: AuthRepository? = null
    var profileRepository: ProfileRepository? = null
    var childRepository: ChildRepository? = null
    var sessionRepository: SessionRepository? = null
    // Data received from the login response.
    var userId: String? = null
    /**
     * Only the first child of the login response is kept here.
     */
    var firstChild: ChildProfile? = null
    private var email: String = ""

    /* Lifecycle */

    override fun onCreate(staticState: Bundle?) {
        super.onCreate(staticState)

        // A missing extra becomes an empty string, so the email field starts blank.
        email = intent.getStringExtra("email") ?: ""

        // View
        val layoutInflater = LayoutInflater.from(this)
        mMvcView = LoginMvcView(
            inflater = layoutInflater,
            container = null,
            initialEmail = email
        )
        mMvcView.listener = this
        setContentView(mMvcView.getRootView())
    }

    /* Callbacks from view */

    override fun onForgotClicked(view: View?) {
        // A null result from guardClick ends the handler here; every click handler starts with
        // this same guard.
        guardClick() ?: return
        MyApp.playSound(this, R.raw.pop_forward, 1.0f)
        openActivity(this, ForgotPasswordActivity::class.java)
    }

    override fun onSignInClicked(view: View?) {
        guardClick() ?: return

        hideKeyboard()

        // Generate device ID
        val deviceId = getDeviceId(this)

        // Validation
        var hasError = false
        // Holds the last field that failed. The password check runs after the email check, so when
        // both fail, focus goes to the password field.
        var focusField: MyEditText? = null
        val emailEditText = mMvcView.emailEditText
        val passwordEditText = mMvcView.passwordEditText

        // isEmpty is checked first, so isValidEmail is not called when the field is empty.
        if (emailEditText.text.toString().isEmpty()
            || !Validator.isValidEmail(emailEditText.text.toString())
        ) {
            hasError = true
            focusField = emailEditText
            emailEditText.setDialogError(R.string.not_valid_email)
        }

        if (!Validator.isValidPassword(passwordEditText.text.toString())) {
            hasError = true
            focusField = passwordEditText
            passwordEditText.setDialogError(R.string.not_valid_password)
        }

        // Returning here means no request is sent while any field shows an error.
        if (hasError) {
            focusField?.requestFocus()
            return
        }

        // Login
        CoroutineScope(scopeContext).launch {
            // Step 1: Login to server
            val loginResult = withContext(scopeContext) {
                // The email goes through normalizeEmail before sending; the password is sent
                // exactly as typed.
                api.login(
                    LoginRequest(
                        normalizeEmail(emailEditText.text.toString()),
                        passwordEditText.text.toString(),
                        "parent",
                        deviceId,
                        "android"
                    )
                )
            }

            // On a null result the error dialog is shown with empty callbacks. Everything after it
            // is skipped, so no login data is stored and no jobs start.
            if (loginResult == null) {
                ErrorDialogs.showDialog(this@LoginActivity, {}, {})
                return@launch
            }

            // Store login data but don't navigate yet
            firstChild = loginResult.children[0]
            userId = loginResult.userId
            MyApp.setParentId(loginResult.parent.id)
            saveLoginResponse(loginResult)

            // registerParent runs on the main dispatcher, while the steps around it stay on
            // scopeContext.
            withContext(Dispatchers.Main) {
                MyApp.registerParent(this@LoginActivity, loginResult.parent.id)
            }

            // Step 2: launch the loading jobs
            launchSyncJob()
            launchLoadJob()
            CoroutineScope(scopeContext).launch(block = ProfileJob(this@LoginActivity, null))
            CoroutineScope(scopeContext).launch(block = ChildJob(this@LoginActivity, null))
        }
    }

    override fun onStartHereClicked(view: View?) {
        guardClick() ?: return
        MyApp.playSound(this, R.raw.pop_forward, 1.0f)
        // Opens child creation in ADD_NEW mode with no existing child.
        openActivity(this, AddEditChildActivity::class.java, false, addEditChildExtras(null, EditMode.ADD_NEW))
    }

    override fun onCloseClicked() {
        guardClick() ?: return
        openActivity(this, MainActivity::class.java, true)
    }

    /**
     * Back reuses the close path, including its click guard, so it leads to MainActivity.
     */
    override fun onBackPressed() {
        this@LoginActivity.onCloseClicked()
    }

    /* Private functions */

    private fun launchSyncJob() {
        CoroutineScope(scopeContext).launch(block = SyncJob(this, null))
    }

    private fun launchLoadJob() {
        CoroutineScope(scopeContext).launch(block = LoadJob(this, null))
    }

    // Enters the app once all repositories have been loaded.
    fun navigateIfReady() {
        // If any repository is still null, nothing happens, and the app is entered only by a later
        // call once all four are set.
        if (authRepository != null && childRepository != null && profileRepository != null && sessionRepository != null) {
            runOnUiThread(EnterAppRunnable(this))
        }
    }

}
