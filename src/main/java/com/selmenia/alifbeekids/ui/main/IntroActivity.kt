/*
 * Hosts the intro navigation graph and runs Facebook sign-in through Firebase. A Facebook result
 * arrives in onActivityResult and is forwarded to the callback manager, which calls the registered
 * FacebookCallback; on success the access token is exchanged for a Firebase credential. After
 * Firebase sign-in succeeds, the view model's isSignIn flag picks a social login request or a
 * social sign-up request built from the stored child model. The view model's loadingData shows or
 * hides the progress dialog, and cancel, error and Firebase failure paths call hideLoader(false).
 * Back presses go through onBackClicked, which leaves the activity, asks for a second press, or
 * navigates up.
 */
package com.selmenia.alifbeekids.ui.main

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.widget.Toast
import androidx.activity.viewModels
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment

import com.selmenia.alifbeekids.MyApp
import com.selmenia.alifbeekids.R
import com.selmenia.alifbeekids.databinding.ActivityIntroBinding
import com.selmenia.alifbeekids.datalayer.models.auth.SocialLoginModel
import com.selmenia.alifbeekids.datalayer.models.auth.SocialSignUpModel
import com.selmenia.alifbeekids.datalayer.models.child.ChildModel
import com.selmenia.alifbeekids.datalayer.modules.ProgressLoaderDialog
import com.selmenia.alifbeekids.ui.auth.viewmodel.IntroViewModel
import com.selmenia.alifbeekids.ui.common.basemvc.BaseActivity
import com.selmenia.alifbeekids.utils.getDeviceId
import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.FacebookSdk
import com.facebook.internal.CallbackManagerImpl
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.google.firebase.FirebaseApp
import com.google.firebase.auth.AuthCredential
import com.google.firebase.auth.FacebookAuthProvider

class IntroActivity : BaseActivity() {
    private val mViewModel by viewModels<IntroViewModel>()
    private var binding: ActivityIntroBinding? = null
    private var doubleBackToExitPressedOnce = false
    /**
     * Set in onCreate; onActivityResult dereferences it with !!, so it must exist before any
     * Facebook result is delivered.
     */
    var callbackManager: CallbackManagerImpl? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        FirebaseApp.initializeApp(this)
        // Registered before the layout is set so that results routed from onActivityResult always
        // find this callback.
        callbackManager = CallbackManager.Factory.create() as CallbackManagerImpl
        LoginManager.getInstance()
            .registerCallback(callbackManager, object : FacebookCallback<LoginResult> {
                override fun onSuccess(loginResult: LoginResult) {
                    // The Firebase exchange continues only when the login result carries a
                    // non-null access token.
                    loginResult?.let {
                        if (loginResult.accessToken != null) {
                            Log.d("handleFacebookAccessTokenOnCreate", "handleFacebookAccessToken:success")
                            handleFacebookAccessToken(loginResult.accessToken)
                        }
                    }
                }

                override fun onCancel() {
                    mViewModel.hideLoader(false)
                    Log.d("onCancel", "onActivityResult: onCancel")
                }

                override fun onError(error: FacebookException) {
                    mViewModel.hideLoader(false)
                    Log.d("onError", "onActivityResult: onError")
                }
            })
        binding = ActivityIntroBinding.inflate(layoutInflater)
        setContentView(binding?.root)
        // Observing with the activity as lifecycle owner keeps the progress dialog in step with
        // the view model's loading state only while the activity is alive.
        mViewModel.loadingData.observe(this@IntroActivity) { loading ->
            if (loading) ProgressLoaderDialog.showLoaderSpecific(this@IntroActivity)
            else ProgressLoaderDialog.hideLoaderSpecific()
        }
    }


    override fun onBackPressed() = onBackClicked()


    /**
     * Exits on two presses within 2000 ms: the first sets the flag, shows a toast and posts a
     * reset after 2 s. For example, presses at 0 ms and 1500 ms exit, while presses at 0 ms and
     * 2500 ms show the toast again.
     */
    fun onClosePressed() {
        if (doubleBackToExitPressedOnce) {
            super.onBackPressed()
        } else {
            this.doubleBackToExitPressedOnce = true
            Toast.makeText(this, getString(R.string.click_back_exit), Toast.LENGTH_SHORT).show()
            Handler().postDelayed({ doubleBackToExitPressedOnce = false }, 2000)
        }
    }

    fun onBackClicked() {
        val navHostFragment = supportFragmentManager.findFragmentById(R.id.nav_host_fragment_intro) as NavHostFragment
        val navController: NavController = navHostFragment.navController
        val backStackEntryCount: Int = navHostFragment.childFragmentManager.backStackEntryCount

        // Branch order matters: an empty child back stack goes to the exit prompt first; a
        // register or onboarding destination anywhere on the back stack uses the default back;
        // otherwise navigateUp runs only when enabled callbacks exist, and else nothing happens.
        when {
            backStackEntryCount == 0 -> onClosePressed()
            isFragmentInBackStack(navController, R.id.registerFragment) || isFragmentInBackStack(navController, R.id.onBoardingFragment) -> {
                super.onBackPressed()
            }
            onBackPressedDispatcher.hasEnabledCallbacks() -> navController.navigateUp()
        }
    }

    /**
     * getBackStackEntry throws when the destination is not on the back stack, so the catch turns
     * absence into false.
     */
    private fun isFragmentInBackStack(navController: NavController, destinationId: Int): Boolean {
        return try {
            navController.getBackStackEntry(destinationId)
            true
        } catch (e: Exception) {
            false
        }
    }

    @Suppress("Deprecation")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Facebook request codes are handed to the callback manager, which dispatches to the
        // FacebookCallback registered in onCreate; all other codes go straight to the default
        // handling.
        if (FacebookSdk.isFacebookRequestCode(requestCode)) {
            Log.d("FacebookSdk", "FacebookSdk:success")
            callbackManager!!.onActivityResult(requestCode, resultCode, data)
            super.onActivityResult(requestCode, resultCode, data)
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    private fun handleFacebookAccessToken(token: AccessToken) {
        Log.d(MyApp.TAG, "handleFacebookAccessToken:$token")
        // The raw Facebook token becomes a Firebase credential; the completion listener is tied to
        // this activity.
        val credential: AuthCredential = FacebookAuthProvider.getCredential(token.token)
        mViewModel.mAuth.signInWithCredential(credential)
            .addOnCompleteListener(this) { task ->
                if (task.isSuccessful) {
                    // Sign in succeeded, submit the social login or sign-up request
                    Log.d(MyApp.TAG, "signInWithCredential:success")
                    Log.d("submitSocialLogin", "handleFacebookAccessToken:success")
                    val deviceId = getDeviceId(this@IntroActivity)
                    // Both branches send the platform "android", this device's id, the provider
                    // "facebook" and the same Facebook token.
                    if (mViewModel.isSignIn) {
                        mViewModel.submitSocialLogin(
                            requestBody = SocialLoginModel.Request(
                                platform = "android",
                                deviceId = deviceId,
                                provider = "facebook",
                                token = token.token
                            )
                        )
                    } else {
                        // When the child model is null or holds no value, no sign-up request is
                        // built and nothing is submitted.
                        val childModel = mViewModel.childModel.value as ChildModel.Request?
                        val requestBody = childModel?.let {
                            SocialSignUpModel.Request(
                                platform = "android",
                                deviceId = deviceId,
                                child = it,
                                language = MyApp.locale.value,
                                provider = "facebook",
                                token = token.token
                            )
                        }
                        requestBody?.let { mViewModel.submitSocialSignUp(it) }
                    }
                } else { // If sign in fails, log the error and hide the loader.
                    // A failed Firebase sign-in logs the exception and hides the loader.
                    Log.w(MyApp.TAG, "signInWithCredential:failure", task.exception)
                    mViewModel.hideLoader(false)
                }
            }
    }
}
