/*
 * Runs the parent sign-up screen: it takes the child's details from the launching intent, checks
 * the email and password fields, and sends a sign-up request that carries that child along with
 * device, platform and language data. SignUpMvcView owns the layout and passes user actions back
 * through the SignUpViewListener callbacks. Each callback first passes a checkClickable() gate. A
 * successful response stores the parent profile and token on the activity and registers the user
 * id with MyApp. A failed sign-up, or an email check that finds an existing account, goes to a
 * companion helper that picks which DialogHelper dialog to show.
 */
package com.selmenia.alifbeekids.ui.auth

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import a0.y.t
import app.kids.core.data.dialog.DialogHelper
import app.kids.core.data.model.auth.SignUp
import app.kids.core.data.model.avatar.entity.AvatarSelection
import app.kids.core.data.model.common.DialogMessage
import app.kids.core.data.model.common.Language
import app.kids.core.data.model.device.entity.DeviceInfo
import app.kids.core.data.model.plan.entity.Plan
import app.kids.core.data.model.profile.entity.ChildInfo
import app.kids.core.data.model.profile.entity.ChildProfile
import app.kids.core.data.model.subscription.entity.Subscription
import app.kids.core.data.source.local.AppPreferences
import app.kids.core.ui.auth.view.SignUpMvcView
import app.kids.core.ui.auth.view.SignUpViewListener
import app.kids.core.ui.base.mvc.BaseMvcActivity
import app.kids.core.util.Validator
import com.selmenia.alifbeekids.MyApp
import com.selmenia.alifbeekids.R
import com.selmenia.alifbeekids.ui.child.AddEditChildActivity
import com.selmenia.alifbeekids.ui.kit.MyEditText
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The activity is its own view listener, so every handler below is reached through mMvcView's
 * callbacks once onCreate has assigned the listener.
 */
class SignUpActivity : BaseMvcActivity(true, 4), SignUpViewListener {
    lateinit var mMvcView: SignUpMvcView
    /**
     * Built from the intent extras in onCreate and stays null when any extra is missing;
     * onSubmitClicked dereferences it with !!, so a submit assumes it was set.
     */
    var child : ChildInfo? = null

    /**
     * These four fields are read only by showTrialDialog, which shows nothing unless all of them
     * are non-null.
     */
    var subscription: Subscription? = null
    var deviceInfo: DeviceInfo? = null
    var avatarSelection: AvatarSelection? = null
    /**
     * Filled only by a successful sign-up: the first profile in the response and its token.
     */
    var parentAccount : ChildProfile? =  null
    var plan: Plan? = null
    var authToken : String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view is created before setContentView because its root view is what the activity
        // displays; the launching intent is handed to it as well.
        mMvcView = SignUpMvcView(
            LayoutInflater.from(this),
            null,intent)
        mMvcView.listener = this
        setContentView(mMvcView.getRootView())
        val avatar = intent.getStringExtra("avatar")
        val age = intent.getStringExtra("ageGroup")
        val gender = intent.getStringExtra("gender")
        val name = intent.getStringExtra("name")
        // All four extras are required. For example, a missing gender leaves child null and takes
        // the else branch.
        if(avatar!=null&&age!=null&&gender!=null&&name!=null){
            child = ChildInfo(avatar, age, gender, name)
        }else{
            t.Z(this, AddEditChildActivity::class.java, true)
        }
    }

    private fun launchChildSync(){
        CoroutineScope(coroutineContext).launch { }
    }
    private fun launchParentSync(){
        CoroutineScope(coroutineContext).launch { }
    }

    override fun onBackPressed() {
        onBackClicked()
    }
    companion object{

        private fun showTrialDialog(activity: SignUpActivity)
        {
                if(activity.subscription != null && activity.avatarSelection != null && activity.deviceInfo!=null && activity.plan!=null) {
                    DialogHelper.data = DialogMessage(R.string.trial_msg, 1, null)
                    DialogHelper.show(
                        activity,
                        { },
                        { },
                        R.drawable.dialog_sinbad,
                        R.string.trial_title,
                        R.color.green,
                        R.string.ok,
                        R.color.white_color
                    )
                }
        }

        /**
         * When emailExists is false, the choice rests only on DialogHelper.data left by an earlier
         * call, and without that message the plain three-argument dialog is shown.
         */
        private fun showEmailExistsDialog(activity: SignUpActivity, emailExists:Boolean){
            if(emailExists) {
                DialogHelper.data = DialogMessage(R.string.email_already_registered, 1, null)
            }
            // A previously stored "already registered" message also leads to the sign-in dialog
            if (DialogHelper.data?.messageRes == R.string.email_already_registered || emailExists) {
                // Sign-in variant, titled it_looks_you_have_acc, with sign_in as the main button
                // and cancel as the second button.
                DialogHelper.show(
                    activity,
                    { },
                    { },
                    R.drawable.dialog_grand_m,
                    R.string.it_looks_you_have_acc,
                    R.color.orange,
                    R.string.sign_in,
                    R.color.white_color,
                    R.drawable.green_gray_button_off,
                    R.drawable.green_gray_button_on,
                    { },
                    R.string.cancel,
                    true,
                    false
                )
            } else{
            DialogHelper.show(
                activity,
                { },
                { }
            )
        }
        }
    }

    override fun onBackClicked() {
        checkClickable() ?: return

        // Past the first page, only a page index equal to secondStepIndex triggers a back action,
        // by clicking that step's own back button; any other index does nothing.
        if(mMvcView.viewFlipper.displayedChild!=0) {
            when (mMvcView.viewFlipper.displayedChild) {
                0 ->  mMvcView.firstStepBackButton.callOnClick()
                mMvcView.secondStepIndex ->  mMvcView.secondStepBackButton.callOnClick()
            }
        }else{
            // On the first page, back leaves the screen, and the overridden finish() picks the
            // slide animation.
            finish()
        }

    }

    override fun onSubmitClicked() {
        checkClickable() ?: return
        hideKeyboard()
        val deviceId = t.J(this)
        val emailEditText = mMvcView.emailEditText
        val passwordEditText = mMvcView.passwordEditText

        var isEmailValid = true
        var isFormDataValid = false
        var errorEditText: MyEditText? = null

        // A bad email marks its field but does not stop validation, so the password is still
        // checked and both errors can show at once.
        if (emailEditText.text.toString().isEmpty() || !Validator.isValidEmail(emailEditText.text.toString())) {
            errorEditText = emailEditText
            errorEditText.setDialogError(R.string.not_valid_email)
            isEmailValid = false
        }

        // Trace: invalid email with a valid password gives isFormDataValid = false and focus on
        // the email field; with both invalid, errorEditText ends as the password field.
        if (!Validator.isValidPassword(passwordEditText.text.toString())) {
            errorEditText = passwordEditText
            errorEditText.setDialogError(R.string.not_valid_password)
        } else {
            isFormDataValid = isEmailValid
        }
        if (isFormDataValid) {
            CoroutineScope(coroutineContext).launch {
                val response = withContext(this@SignUpActivity.coroutineContext){
                    // The email goes through t.U0 here just as in checkEmailExistence, so both
                    // requests send the address in the same form; the role and platform are fixed
                    // strings.
                    repository.signUp(SignUp.Request(
                        t.U0(emailEditText.text.toString()),
                        passwordEditText.text.toString(),
                        "parent",
                        deviceId,
                        "android",
                        child!!,
                        MyApp.language.value
                    ))
                }
                if(response != null) {
                    // Only the first returned profile is kept, and an empty profiles list would
                    // throw here.
                    parentAccount = response.profiles[0]
                    authToken = response.token
                    MyApp.setUserId(response.user.id)
                    MyApp.logEvent("SignupComplete", Bundle())
                    t.I0(response)
                    // Only identifyUser is moved to the main dispatcher; the rest of this block
                    // stays on the activity's coroutine context.
                    withContext(Dispatchers.Main) {
                        MyApp.identifyUser(this@SignUpActivity, response.user.id)
                    }
                    launchChildSync()
                    launchParentSync()
                    CoroutineScope(this@SignUpActivity.coroutineContext).launch { }
                    CoroutineScope(this@SignUpActivity.coroutineContext).launch { }
                }else{
                    // A null sign-up response passes false, so the sign-in dialog appears only if
                    // an earlier email check left the "already registered" message in
                    // DialogHelper.data.
                    showEmailExistsDialog(this@SignUpActivity, false)
                }

            }
        } else {
            errorEditText?.requestFocus()
            if (errorEditText != null) {
                showKeyboard(errorEditText)
            }
        }
    }

    override fun onTermsClicked(view: View) {
        checkClickable() ?: return
        // show terms.
        val key = if (MyApp.language==Language.AR) "TERMS_URL_AR" else "TERMS_URL_EN"
        val url = AppPreferences.preferences.getString(key, "") ?: ""

        t.s0(this,url)
    }

    override fun onPrivacyClicked(view: View) {
        checkClickable() ?: return
        // show privacy policy.
        val key = if (MyApp.language==Language.AR) "PRIVACY_URL_AR" else "PRIVACY_URL_EN"
        val url = AppPreferences.preferences.getString(key, "") ?: ""
        t.s0(this,url)
    }
    override fun finish() {
        super.finish()
        // Arabic uses the mirrored slide (enter from the right, exit to the left) to match
        // right-to-left reading.
        if(MyApp.language==Language.AR) {
            overridePendingTransition(R.anim.enter_from_right, R.anim.exit_to_left)
        } else{
            overridePendingTransition(R.anim.enter_from_left, R.anim.exit_to_right)
        }
    }
    override fun checkEmailExistence() {
        checkClickable() ?: return
        hideKeyboard()
        val emailEditText = mMvcView.emailEditText
        // emailExists changes only when the server responds, so a null response shows no dialog
        // and leaves the screen unchanged.
        var emailExists = true
        var isEmailValid = true
        var errorView : View? = null
        if (emailEditText.text.toString().isEmpty() || !Validator.isValidEmail(emailEditText.text.toString())) {
            emailEditText.setDialogError(R.string.not_valid_email)
            errorView = emailEditText
            isEmailValid = false
        }

        if (isEmailValid) {
            CoroutineScope(coroutineContext).launch {
                val response = withContext(this@SignUpActivity.coroutineContext){
                    repository.checkEmailExists(t.U0(emailEditText.text.toString()))
                }
                // An existing account opens the sign-in dialog, while a free address only calls
                // dismissLoading.
                if (response != null) {
                    emailExists = response.exists
                    if (emailExists) {
                        showEmailExistsDialog(this@SignUpActivity, emailExists)
                    } else {
                        dismissLoading()
                    }
                }
            }
        }else{
            errorView?.requestFocus()
            if (errorView != null)
                showKeyboard(errorView)
        }
    }
    private fun dismissLoading() {
        runOnUiThread {
        }
    }
}
