/*
 * Runs the sign-up screen: a step-by-step view collects the child's name, age group and gender,
 * then either an email and password or a Google or Facebook account. For email sign-up,
 * onRegisterClicked validates the fields, keeps the email and password, and asks the view model
 * whether the email exists. The existence observer then either shows an "already registered"
 * dialog or calls registerTask, and the sign-up observer completes the login; SyllabusActivity
 * opens once data loading ends without error. Google sign-up goes onGoogleSignUpClicked,
 * onActivityResult, firebaseAuthWithGoogle, and finally a social sign-up or social login request.
 * All state passes through an activity-scoped IntroViewModel, so the child model and flags outlive
 * this fragment's view.
 */
package com.selmenia.alifbeekids.ui.auth

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.selmenia.alifbeekids.MyApp
import com.selmenia.alifbeekids.R
import com.selmenia.alifbeekids.datalayer.models.auth.CheckEmailExistenceModel
import com.selmenia.alifbeekids.datalayer.models.auth.LoginModel
import com.selmenia.alifbeekids.datalayer.models.auth.SignUpModel
import com.selmenia.alifbeekids.datalayer.models.auth.SocialLoginModel
import com.selmenia.alifbeekids.datalayer.models.auth.SocialSignUpModel
import com.selmenia.alifbeekids.datalayer.models.common.ErrorModel
import com.selmenia.alifbeekids.datalayer.models.common.GenderEnum
import com.selmenia.alifbeekids.datalayer.modules.ErrorObject
import com.selmenia.alifbeekids.datalayer.services.sharedprefs.SharedPref
import com.selmenia.alifbeekids.ui.auth.view.RegisterView
import com.selmenia.alifbeekids.ui.auth.view.RegisterViewImpl
import com.selmenia.alifbeekids.ui.auth.viewmodel.IntroViewModel
import com.selmenia.alifbeekids.ui.common.basemvc.BaseFragment
import com.selmenia.alifbeekids.ui.main.IntroActivity
import com.selmenia.alifbeekids.ui.main.SyllabusActivity
import com.selmenia.alifbeekids.utils.Constants
import com.selmenia.alifbeekids.utils.buildUserBatchData
import com.selmenia.alifbeekids.utils.getDeviceId
import com.selmenia.alifbeekids.utils.Utils.goToActivity
import com.selmenia.alifbeekids.utils.trimIgnoreCaseString
import com.selmenia.alifbeekids.utils.validateEmail
import com.selmenia.alifbeekids.utils.validatePassword
import com.facebook.login.LoginManager
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.firebase.auth.GoogleAuthProvider

class RegisterFragment : BaseFragment(), RegisterView.OnBtnClickedListener {
    private lateinit var mView: RegisterView
    /**
     * Scoped to the host activity, so other fragments of that activity share the child model, the
     * isSignIn flag and the LiveData observed here.
     */
    private val mViewModel: IntroViewModel by activityViewModels()
    private val EMAIL = "email"
    /**
     * email and password are set in onRegisterClicked and read later by the email-existence
     * observer when it calls registerTask.
     */
    private var email = ""
    private var password = ""

    /**
     * Created in onCreate through initialSocialSignUp and stays null if the fragment has no
     * context then; onGoogleSignUpClicked reads its sign-in intent.
     */
    var mGoogleSignInClient: GoogleSignInClient? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With isSignIn false, firebaseAuthWithGoogle takes the sign-up branch instead of
        // submitting a social login.
        mViewModel.isSignIn = false
        // If shouldInterceptBackPress has just moved the view back one step, the press is consumed
        // there. Otherwise the callback disables itself and re-dispatches the press so the next
        // handler runs. It stays disabled for the rest of the fragment's life.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            hideKeyboard()
            if (shouldInterceptBackPress() && isEnabled) {
                isEnabled = false
                activity?.onBackPressed()
            }
        }
        initialSocialSignUp()
    }

    override fun onBackClicked() {
        onToolbarBackClicked()
    }

    /**
     * Returns false after stepping the view flipper back one page, and true when there is no view
     * or no earlier page, meaning the back press should go through.
     */
    private fun shouldInterceptBackPress(): Boolean {
        if (view!=null) {
            if (mView.canViewFlipperShowPrev()) {
                mView.movePrevStep()
                return false
            }
        }
        return true
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Both flags come from shared preferences and default to true. They decide whether the
        // view shows the Google and Facebook buttons.
        val enableGoogle: Boolean = SharedPref.getValue("SHOW_GOOGLE", true)
        val enableFb: Boolean = SharedPref.getValue("SHOW_FACEBOOK", true)
        mView = RegisterViewImpl(inflater, container, enableGoogle, enableFb)
        mView.setListener(this)
        return mView.rootView
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeViewModel()
    }

    private fun observeViewModel() {
        var exists = false
        // Reacts to the email-existence check started in onRegisterClicked. An existing email
        // hides the loader and shows the sign-in dialog, a new one goes straight to registerTask
        // with the stored credentials, and a null body shows the generic error dialog.
        // resetCheckEmail is called after every branch.
        mViewModel.checkEmailExistenceModel.observe(viewLifecycleOwner) { model ->
            if (model.body != null) {
                val response =
                    (model.body as CheckEmailExistenceModel.Response)
                model?.let {
                    exists = response.exists
                    if (exists) {
                        mViewModel.hideLoader(false)
                        checkSignUpError(exists)
                    } else {
                        registerTask(email, password)

                    }
                }
            } else {
                ErrorObject.showBottomDialog(context as FragmentActivity, {}, {})
            }
            mViewModel.resetCheckEmail()
        }

        // A non-null body is read as a LoginModel.Response and passed to completeLogin with the
        // user batch data. A null body goes to checkSignUpError(false), which shows the "already
        // registered" dialog only when ErrorObject.instance already holds that error.
        mViewModel.signUpModel.observe(viewLifecycleOwner) { model ->
            if (model.body != null) {
                val body = model.body as LoginModel.Response?
                body?.let { response ->
                    mViewModel.completeLogin(response, requireActivity().buildUserBatchData())
                }
            } else {
                checkSignUpError(false)
            }
            mViewModel.resetSignUpModel()
        }
        // Navigates only when loading is false and the error flag is explicitly false. A null
        // error value does not count, so with loaded = false and loginDataLoadError still null
        // nothing happens.
        mViewModel.loadingDataFromApi.observe(viewLifecycleOwner, { loaded ->
            if (loaded == false && mViewModel.loginDataLoadError.value == false) {
                hideKeyboard()
                context?.let { goToActivity(it, SyllabusActivity::class.java, true) }
            }
        })

        // A true error clears the stored user info and shows the generic dialog instead of opening
        // SyllabusActivity.
        mViewModel.loginDataLoadError.observe(viewLifecycleOwner, { error ->
            error?.let {
                if (it) {
                    mViewModel.hideLoader(false)
                    mViewModel.deleteUserInfo()
                    ErrorObject.showBottomDialog(context as FragmentActivity, {}, {})
                }
            }
        })

        // Runs when the view is recreated, for example after returning from the terms page. A
        // model with all three fields filled by saveChild restores them into the view and jumps to
        // the final step with cleared email fields. A partly filled model leaves the view at its
        // current step.
        mViewModel.childModel.observe(viewLifecycleOwner) { request ->
            if (request.name.isNotEmpty() && request.gender.isNotEmpty() && request.ageGroup.isNotEmpty()) {
                mView.resetEmailFields()
                mView.setChildNameToView(request.name)
                mView.setAgeGroupToView(request.ageGroup, request.gender)
                mView.setChildGenderToView(request.gender)
                mView.goToLastStepInRegistration()
            }
        }
    }


    /**
     * Unlike the dispatcher callback, this leaves the screen through navigateUp when the view is
     * on its first step (currentDisplay 0 or below), and otherwise steps back one page.
     */
    fun onBackPressed() {
        if (mView.currentDisplay <= 0)
            findNavController().navigateUp()
        else {
            hideKeyboard()
            mView.movePrevStep()
        }
    }

    /**
     * The requested ID token, issued for the web client id, is what firebaseAuthWithGoogle later
     * turns into a Firebase credential.
     */
    private fun initialSocialSignUp() {
        // Configure Google Sign In
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken(getString(R.string.default_web_client_id))
            .requestEmail()
            .build()

        mGoogleSignInClient = context?.let { GoogleSignIn.getClient(it, gso) }
    }

    override fun onTextInputFocusScreen(inputView: View) {
        showKeyboard(inputView)
    }

    override fun onChildNameClicked() {
        // Returns early when clickDelayed() yields null.
        clickDelayed() ?: return

        val nameInputView = mView.childName
        var errorView: View? = null

        // Validate
        val isValidate =
            if (nameInputView.etText != null && nameInputView.etText!!.trim().length > 1) {
                true
            } else {
                errorView = nameInputView.etInputField
                val errorString = resources.getString(R.string.child_name_error)
                nameInputView.setError(errorString)
                false
            }


        if (isValidate) {
            hideKeyboard()
            val trimmedName = nameInputView.etText.toString()
            mView.setChildName(trimmedName)
            // The name is written to both the view and the shared child model, so later steps and
            // the sign-up requests use it.
            mViewModel.childModel.value?.name = trimmedName
        } else errorView?.requestFocus()
    }

    override fun onPrivacyClicked() {
        clickDelayed() ?: return
        saveChild()
        // saveChild runs before navigating so the childModel observer can restore the entered data
        // on return. true opens the privacy page and false the terms page.
        val action = RegisterFragmentDirections.actionRegisterFragmentToTermsAndPrivacy(true)
        findNavController().navigate(action)
    }

    override fun onTermsClicked() {
        clickDelayed() ?: return
        saveChild()
        val action = RegisterFragmentDirections.actionRegisterFragmentToTermsAndPrivacy(false)
        findNavController().navigate(action)
    }

    override fun onRegisterClicked() {
        clickDelayed() ?: return

        val emailInputView = mView.emailEt
        val pwdInputView = mView.pwdEt

        var errorView: View? = null
        // Empty email gives the "please enter" error, a failed validateEmail gives the "not valid"
        // error, and in both cases the email field becomes the focus target.
        val isEmailValid = when {
            emailInputView.etText.isNullOrEmpty() -> {
                errorView = emailInputView.etInputField
                val errorString = resources.getString(R.string.please_enter_email)
                emailInputView.setError(errorString)
                false
            }
            validateEmail(emailInputView.etText.toString()) -> true
            else -> {
                errorView = emailInputView.etInputField
                val errorString = resources.getString(R.string.not_valid_email)
                emailInputView.setError(errorString)
                false
            }
        }

        // The first invalid field keeps the focus
        val isValidate = when {
            // Password errors are always shown but claim focus only when the email passed. For
            // example, an invalid email and an empty password both show errors with focus on the
            // email. With a valid password the result is just isEmailValid.
            pwdInputView.etText.isNullOrEmpty() -> {
                if (errorView == null) errorView = pwdInputView.etInputField
                val errorString = resources.getString(R.string.please_enter_password)
                pwdInputView.setError(errorString)
                false
            }
            !validatePassword(pwdInputView.etText.toString()) -> {
                if (errorView == null) errorView = pwdInputView.etInputField
                val errorString = resources.getString(R.string.not_valid_password)
                pwdInputView.setError(errorString)
                false
            }
            else -> isEmailValid
        }

        if (isValidate) {
            hideKeyboard()
            val trimmedEmail = emailInputView.etText.toString()
            // The email goes through trimIgnoreCaseString before it is stored and checked; the
            // password is kept exactly as typed. The actual sign-up waits for the existence result
            // in observeViewModel.
            email = trimIgnoreCaseString(trimmedEmail)
            password = pwdInputView.etText.toString()
            mViewModel.checkEmailExistence(email)
        } else {
            errorView?.requestFocus()
            errorView?.let { showKeyboard(it) }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        Log.d("onActivityResult:", "onActivityResult:")
        // Only the Google sign-in request code is handled, and super is called only for that code.
        if (requestCode == Constants.GOOGLE_SIGN_IN) {
            super.onActivityResult(requestCode, resultCode, data)
            val task = GoogleSignIn.getSignedInAccountFromIntent(data)
            try {
                // Google Sign In was successful, authenticate with Firebase
                val account = task.getResult(ApiException::class.java)
                Log.d(MyApp.TAG, "firebaseAuthWithGoogle:" + account!!.id)
                firebaseAuthWithGoogle(account.idToken!!)
            } catch (e: ApiException) {
                // Google Sign In failed, update UI appropriately
                mViewModel.hideLoader(false)
                Log.w(MyApp.TAG, "Google sign in failed", e)
            }

        }
    }

    /**
     * Works in two async stages: Firebase sign-in with the Google credential, then
     * getIdToken(true), which forces a fresh Firebase token. That token, not the Google one, is
     * sent to the backend with provider "google". isSignIn picks social login over social sign-up,
     * and when the token or device id is null no request is submitted.
     */
    private fun firebaseAuthWithGoogle(idToken: String) {
        val credential = GoogleAuthProvider.getCredential(idToken, null)
        mViewModel.mAuth.signInWithCredential(credential)
            .addOnCompleteListener {
                if (it.isSuccessful) {
                    // Sign in success, update UI with the signed-in user's information
                    Log.d(MyApp.TAG, "signInWithCredential:success")
                    val user = mViewModel.mAuth.currentUser

                    user?.getIdToken(true)
                        ?.addOnCompleteListener { task ->
                            if (task.isSuccessful) {
                                // request is built only when the token, the device id and the
                                // child model value are all non-null.
                                var request: SocialSignUpModel.Request? = null
                                val deviceId = context?.let { getDeviceId(it) }
                                if (mViewModel.isSignIn) {
                                    val idToken = task.result.token
                                    if (idToken != null && deviceId != null) {
                                        val loginRequest = SocialLoginModel.Request(
                                            platform = "android", deviceId = deviceId,
                                            provider = "google", token = idToken
                                        )
                                        mViewModel.submitSocialLogin(loginRequest)
                                    }

                                } else if (mViewModel.childModel != null) {
                                    val idToken = task.result.token
                                    if (idToken != null) {
                                        mViewModel.childModel.value?.let { childModel ->
                                            if (deviceId != null)
                                                request = SocialSignUpModel.Request(
                                                    platform = "android", deviceId = deviceId,
                                                    child = childModel,
                                                    language = MyApp.locale.value, provider = "google", token = idToken
                                                )
                                        }
                                    }
                                    if (request != null) {
                                        mViewModel.submitSocialSignUp(request!!)
                                    }
                                }
                            }
                        }
                        ?.addOnFailureListener { e ->
                            Log.d("FragmentCreate", "Token failed from main thread single $e")
                            // A failed token fetch only hides the loader and logs; neither request
                            // is sent.
                            mViewModel.hideLoader(false)
                        }

                } else {
                    Log.w(MyApp.TAG, "signInWithCredential:failure", it.exception)
                    mViewModel.hideLoader(false)
                }
            }
    }

    override fun onFacebookSignUpClicked() {
        // The child data is saved before the Facebook flow leaves this screen. hideLoader receives
        // true here, unlike the false passed on every failure path.
        saveChild()
        mViewModel.hideLoader(true)
        LoginManager.getInstance()
            .logInWithReadPermissions(context as IntroActivity, listOf(EMAIL))
    }

    override fun onGoogleSignUpClicked() {
        // saveChild keeps the child data in the shared model across the Google activity. The
        // result returns through onActivityResult with Constants.GOOGLE_SIGN_IN.
        saveChild()
        mViewModel.hideLoader(true)
        val signInIntent = mGoogleSignInClient!!.signInIntent
        startActivityForResult(signInIntent, Constants.GOOGLE_SIGN_IN)
    }

    override fun sendScreenNames(screenName: String) {
        sendFirebaseScreenNames(screenName)
    }

    override fun saveSelectedGender(selectedGender: GenderEnum) {
        // Writes straight into the shared child model; nothing is stored while the model value is
        // null.
        mViewModel.childModel.value?.gender = selectedGender.stringValue
    }

    override fun saveSelectedAge(age: String) {
        mViewModel.childModel.value?.ageGroup = age
    }

    /**
     * exists = true first stores the "already registered" error in ErrorObject.instance. The same
     * dialog also appears when a failed sign-up left that error there. The dialog's main button
     * navigates to the sign-in fragment, and any other error gets the generic dialog.
     */
    private fun checkSignUpError(exists: Boolean) {
        if (exists) {
            ErrorObject.instance =
                ErrorModel(R.string.email_already_registered, 1, null)
        }

        if ((ErrorObject.instance?.errorResId == R.string.email_already_registered) || exists) {
            ErrorObject.showBottomDialog(
                context as FragmentActivity,
                {
                    val action =
                        RegisterFragmentDirections.actionRegisterFragmentToSignInFragment()
                    findNavController().navigate(action)
                },
                {},
                R.drawable.dialog_sinbad_portrait,
                R.string.it_looks_you_have_acc,
                R.color.violet,
                R.string.sign_in,
                R.color.white_color,
                {}
            )
        } else {
            ErrorObject.showBottomDialog(context as FragmentActivity, {}, {})
        }
    }

    /**
     * Submits only when a device id and a child model are both present, and otherwise returns
     * without a request or feedback. The request carries the app locale as language and "android"
     * as platform.
     */
    private fun registerTask(email: String, pwd: String) {
        val deviceId = context?.let { getDeviceId(it) }
        var request: SignUpModel.Request? = null
        if (deviceId != null) {
            mViewModel.childModel.value?.let { childModel ->
                request = SignUpModel.Request(
                    email = email, password = pwd, deviceId = deviceId,
                    platform = "android", child = childModel, language = MyApp.locale.value
                )
            }
            if (request != null) {
                mViewModel.registerTask(request!!)
            }
        }
    }

    /**
     * Copies the view's current selections into the shared child model so they survive navigation;
     * nothing is copied if the model value is null.
     */
    private fun saveChild() {
        with(mViewModel.childModel) {
            value?.ageGroup = mView.selectedAgeGroup
            value?.gender = mView.selectedGender.stringValue
            value?.name = mView.selectedChildName
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Lets the view release its own resources once the fragment's view is gone.
        mView.destroyView()
    }

}
