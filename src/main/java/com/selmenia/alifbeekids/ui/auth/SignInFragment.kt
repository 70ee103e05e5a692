/*
 * Runs the sign-in screen: it checks the typed email and password and sends a login request
 * through the `IntroViewModel` it shares with its activity. It also offers Google sign-in, which
 * goes from the Google sign-in intent to a Firebase credential and then to a fresh ID token that
 * is sent to the backend, and a Facebook login through `LoginManager`. Results come back only
 * through the view model's LiveData, which this fragment observes. A successful login body goes to
 * `completeLogin`, and a finished load with no error opens `SyllabusActivity`. Failures stop the
 * loader and show a bottom dialog.
 */
package com.selmenia.alifbeekids.ui.auth

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import com.selmenia.alifbeekids.MyApp
import com.selmenia.alifbeekids.R
import com.selmenia.alifbeekids.datalayer.models.auth.LoginModel
import com.selmenia.alifbeekids.datalayer.models.auth.SocialLoginModel
import com.selmenia.alifbeekids.datalayer.models.auth.SocialSignUpModel
import com.selmenia.alifbeekids.datalayer.modules.ErrorObject
import com.selmenia.alifbeekids.datalayer.services.sharedprefs.SharedPref
import com.selmenia.alifbeekids.ui.auth.view.SignInView
import com.selmenia.alifbeekids.ui.auth.view.SignInViewImpl
import com.selmenia.alifbeekids.ui.auth.viewmodel.IntroViewModel
import com.selmenia.alifbeekids.ui.common.basemvc.BaseFragment
import com.selmenia.alifbeekids.ui.kit.MyConstraintEditText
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

/**
 * Acts as the button listener for its own `SignInView`, so every user action on the screen arrives
 * through the overrides below.
 */
class SignInFragment : BaseFragment(), SignInView.OnBtnClickedListener {
    private lateinit var mView: SignInView
    /**
     * Stays null until `onCreate` builds it, and `onGoogleSignInClicked` dereferences it with
     * `!!`.
     */
    var mGoogleSignInClient: GoogleSignInClient? = null
    /**
     * `fetchIntentParams` always resets this to empty, and it is passed to `SignInViewImpl` as the
     * email the view starts with.
     */
    private var emailIntent = ""
    /**
     * The only read permission asked of Facebook in `onFacebookSignInClicked`.
     */
    private val EMAIL = "email"

    /**
     * `activityViewModels` gives the instance owned by the host activity, so flags such as
     * `isSignIn` and `childModel` are shared with other fragments of that activity.
     */
    private val mViewModel : IntroViewModel by activityViewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        fetchIntentParams()
        // With this set, a Google token goes to `submitSocialLogin` rather than the sign-up branch
        // in `firebaseAuthWithGoogle`.
        mViewModel.isSignIn = true
        // Configure Google Sign In
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken(getString(R.string.default_web_client_id))
            .requestEmail()
            .build()

        // The cast requires the fragment to be hosted by `IntroActivity`; any other host throws
        // `ClassCastException`.
        mGoogleSignInClient = GoogleSignIn.getClient((context as IntroActivity), gso)

    }

    private fun fetchIntentParams() {
        emailIntent =""
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Both flags default to true when nothing is stored, and they are handed to the view
        // together with the initial email.
        val showGoogle = SharedPref.getValue("SHOW_GOOGLE",true)
        val showFacebook = SharedPref.getValue("SHOW_FACEBOOK",true)
        // `mView` is lateinit, so anything touching it before this line, or after the view is
        // gone, throws.
        mView = SignInViewImpl(inflater,container,emailIntent,showGoogle,showFacebook)
        // Set Current Fragment As Listener
        mView.setListener(this)
        return mView.rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        sendFirebaseScreenNames("logInScreen")
        // Observers are tied to `viewLifecycleOwner`, so they are dropped in `onDestroyView` and
        // registered again when the view is recreated.
        observeViewModel()
    }

    override fun isLoading(): Boolean {
        // A null value counts as not loading; only an explicit true reports loading.
        return mViewModel.loadingData.value == true
    }

    private fun observeViewModel(){
        mViewModel.loginModel.observe(viewLifecycleOwner, Observer {
            // A non-null body is the success case and is completed with the batch data built from
            // the activity; a null body stops the loader and shows a dialog whose callbacks do
            // nothing.
            if (it.body != null) {
                mViewModel.completeLogin(it.body!!, requireActivity().buildUserBatchData())
            }else{
                mViewModel.hideLoader(false)
                ErrorObject.showBottomDialog(context as FragmentActivity,
                    submitFunction = {

                    },
                    closeFunction = {
                    }
                )
            }
        })
        mViewModel.loadingDataFromApi.observe(viewLifecycleOwner, Observer {
                // Loading finished without a login error: open the syllabus screen
                if (it == false && mViewModel.loginDataLoadError.value == false) {
                    // Skips navigation if the fragment is already detached when the value arrives.
                    context?.let { ctx ->
                        goToActivity(
                            ctx,
                            SyllabusActivity::class.java,
                            true
                        )
                    }
                }
            })

        mViewModel.loginDataLoadError.observe(viewLifecycleOwner, Observer {
            if(it == true){
                mViewModel.hideLoader(false)
                // Stored user info is deleted before the error dialog appears, so a failed
                // completion leaves no partial session behind.
                mViewModel.deleteUserInfo()
                // The close button is shown too; both buttons only dismiss.
                ErrorObject.showBottomDialog(context as FragmentActivity,
                    submitFunction = {

                    },
                    closeFunction = {
                    },
                    hideCloseBtn = false
                )
            }
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
        hideKeyboard()
        // The keyboard is hidden first, while the view still exists, and then the custom view is
        // released.
        mView.destroyView()
    }

    // SignInView.OnBtnClickedListener
    override fun onBackClicked() {
        onToolbarBackClicked()
    }

    override fun onForgotClicked(v: View) {
        // When `clickDelayed` returns null, the click is ignored, which throttles repeated taps.
        clickDelayed() ?: return
        findNavController().navigate(R.id.actionSignInFragmentToForgotPasswordFragment)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        Log.d("onActivityResult:","onActivityResult:")
        // Only the Google request code is handled, and `super` is called only for it; other
        // request codes are ignored here.
        if(requestCode == Constants.GOOGLE_SIGN_IN){
            super.onActivityResult(requestCode, resultCode, data)
            // Result returned from launching the Intent from GoogleSignInApi.getSignInIntent(...);
            val task = GoogleSignIn.getSignedInAccountFromIntent(data)
            try {
                // Google Sign In was successful, authenticate with Firebase
                val account = task.getResult(ApiException::class.java)!!
                Log.d(MyApp.TAG, "firebaseAuthWithGoogle:" + account.id)
                firebaseAuthWithGoogle(account.idToken!!)
            } catch (e: ApiException) {
                // Google Sign In failed, update UI appropriately
                mViewModel.hideLoader(false)
                Log.w(MyApp.TAG, "Google sign in failed", e)
            }
        }

    }
    private fun firebaseAuthWithGoogle(idToken: String) {
        // Only the Google ID token is used, so the access-token argument is null.
        val credential = GoogleAuthProvider.getCredential(idToken, null)
        mViewModel.mAuth.signInWithCredential(credential)
            .addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    // Sign in success, update UI with the signed-in user's information
                    Log.d(MyApp.TAG, "signInWithCredential:success")
                    val user = mViewModel.mAuth.currentUser
                    // `true` forces a refreshed Firebase ID token. If `currentUser` is null, the
                    // chain does nothing.
                    val token = user?.getIdToken(true)
                    token?.addOnCompleteListener {
                        if(it.isSuccessful){
                            // A null device id (fragment detached) means neither request below is
                            // sent.
                            val deviceId = context?.let { getDeviceId(it) }
                            //set socialSignUpDto here
                            var dto: SocialSignUpModel.Request? = null
                            // Sign-in path: it needs both the refreshed token and the device id,
                            // and sends the platform, device id, provider and token.
                            if(mViewModel.isSignIn){
                                it.result.token?.let { token ->
                                    deviceId?.let { deviceId ->
                                        mViewModel.submitSocialLogin(
                                            SocialLoginModel.Request(
                                                "android",
                                                deviceId,
                                                "google",
                                                token
                                            )
                                        )
                                    }
                                }

                            }else{
                                // Sign-up path: `dto` is built only when the token, the child
                                // model value and the device id are all present; otherwise nothing
                                // is submitted.
                                val childModel = mViewModel.childModel
                               val token = it.result.token
                                token?.let {
                                    childModel.value?.let { child ->
                                        deviceId?.let { deviceId ->
                                            dto = SocialSignUpModel.Request(
                                                "android",
                                                deviceId,
                                                child,
                                                MyApp.locale.value,
                                                "google",
                                                token
                                            )
                                        }
                                    }
                                }
                                dto?.let { request ->
                                    mViewModel.submitSocialSignUp(request)
                                }

                            }
                        }
                    }?.addOnFailureListener { fail ->
                        Log.d("FragmentCreate","Token failed from main thread single $fail")
                        // A failed token refresh stops the loader, as the other failure paths do.
                        mViewModel.hideLoader(false)
                    }
                } else {
                    // If sign in fails, display a message to the user.
                    Log.w(MyApp.TAG, "signInWithCredential:failure", task.exception)
                    mViewModel.hideLoader(false)
                }
            }
    }
    override fun onSignInClicked(v: View) {
        clickDelayed() ?: return
        hideKeyboard()
        val etEmail = mView.emailEt
        val etPassword = mView.pwdEt

        // Both fields are always checked, so both errors can show at once, and focus goes to the
        // first invalid field. For example, an empty email and an invalid password show two
        // errors, and focus goes to the email field.
        var isValid = true
        var view = null as View?
        if (etEmail.etText.isNullOrEmpty()) {
            isValid = false
            view =  etEmail.etInputField
            etEmail.setError(resources.getString(R.string.please_enter_email))
        } else if (!validateEmail(etEmail.etText.toString())) {
            isValid = false
            view = etEmail.etInputField
            etEmail.setError(resources.getString(R.string.not_valid_email))
        }
        if (etPassword.etText.isNullOrEmpty()) {
            isValid = false
           // The password field takes focus only when the email passed.
           if(view == null) view = etPassword.etInputField
            etPassword.setError(resources.getString(R.string.please_enter_password))
        } else if (!etPassword.etText.isNullOrEmpty() &&!validatePassword(etPassword.etText.toString())
        ) {
            isValid = false
            if(view == null) view = etPassword.etInputField
            etPassword.setError(resources.getString(R.string.not_valid_password))
        }
        if (isValid) {
            login(etEmail,etPassword)

        } else {
            // Focus moves only on failure; a valid form goes straight to `login`.
            view?.requestFocus()
        }

    }
    private fun login(etEmail: MyConstraintEditText, etPassword: MyConstraintEditText) {
        val deviceId = context?.let { getDeviceId(it) }
        // Nothing is sent if the fragment is detached or no device id is available. The email
        // passes through `trimIgnoreCaseString`, while the password is sent as typed.
        if (activity != null && deviceId != null) {
            val dto = LoginModel.Request(
                password = etPassword.etText.toString(),
                email = trimIgnoreCaseString(etEmail.etText.toString()),
                deviceId = deviceId,
                platform = "android"
            )
            mViewModel.submitLogin(dto)
        }

    }

    override fun onGoogleSignInClicked() {
        // The loader is started before the Google intent opens; the result returns through
        // `onActivityResult` under `Constants.GOOGLE_SIGN_IN`.
        mViewModel.hideLoader(true)
        val signInIntent = mGoogleSignInClient!!.signInIntent
        startActivityForResult(signInIntent, Constants.GOOGLE_SIGN_IN)
    }

    override fun onFacebookSignInClicked() {
        mViewModel.hideLoader(true)
        val loginManager = LoginManager.getInstance()
        // `IntroActivity` is the host for the Facebook login, and the result is not handled in
        // this fragment.
        loginManager.logInWithReadPermissions((context as IntroActivity), listOf(EMAIL)
        )

    }

    override fun onInputFocus(inputView: View) {
        // Called by the view when an input gains focus, so the keyboard opens for that field.
        showKeyboard(inputView)
    }
}
