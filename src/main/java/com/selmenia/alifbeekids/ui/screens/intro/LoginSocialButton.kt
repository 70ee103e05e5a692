/*
 * Draws "continue with Facebook" and "continue with Google" buttons and reports each provider's
 * sign-in outcome as a SocialResult tagged with "facebook" or "google". Each provider's token
 * becomes a Firebase credential, and both paths pass it to getFirebaseToken, which signs in to
 * Firebase and then fetches a fresh ID token. Facebook results arrive through a callback
 * registered on the LoginManager singleton while the button is composed. Google results arrive
 * through an activity-result launcher and go to onGoogleLaunchResult.
 */
package com.selmenia.alifbeekids.ui.screens.intro

import android.content.Context
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.selmenia.alifbeekids.R
import com.selmenia.alifbeekids.ui.common.PressableButton
import com.selmenia.alifbeekids.ui.common.PressableButtonColor
import com.selmenia.alifbeekids.ui.common.PressableButtonState
import com.selmenia.alifbeekids.utils.social.SocialResult
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.firebase.auth.AuthCredential
import com.google.firebase.auth.FacebookAuthProvider
import com.google.firebase.auth.GoogleAuthProvider
import com.google.firebase.auth.ktx.auth
import com.google.firebase.ktx.Firebase
import kotlinx.coroutines.launch

/**
 * onClick runs just before the Facebook login activity starts, and the outcome arrives later and
 * asynchronously through onSocialResult.
 */
@Composable
fun LoginFacebookButton(
    modifier: Modifier = Modifier,
    state: PressableButtonState = PressableButtonState.Enabled,
    onClick: () -> Unit,
    onSocialResult: (SocialResult, String) -> Unit
) {
    val scope = rememberCoroutineScope()
    val facebookLoginManager = LoginManager.getInstance()
    // Remembered so that the contract built below and the registered FacebookCallback share one
    // CallbackManager across recompositions.
    val callbackManager = remember {
        CallbackManager.Factory.create()
    }
    val contract = facebookLoginManager.createLogInActivityResultContract(callbackManager, null)
    // The result lambda is left empty because the contract feeds the activity result into
    // callbackManager, which dispatches it to the FacebookCallback registered below.
    val launcher = rememberLauncherForActivityResult(contract) {
        //do nothing
    }
    // Keyed on Unit, so the callback is registered once when the button enters composition and
    // removed on dispose, which stops later logins from reaching a removed button.
    DisposableEffect(Unit) {
        val facebookCallback = object : FacebookCallback<LoginResult> {
            override fun onCancel() {
                onSocialResult(
                    SocialResult.Canceled("Canceled facebook api"),
                    "facebook"
                )
            }

            override fun onError(error: FacebookException) {
                onSocialResult(SocialResult.Error(error), "facebook")
            }

            override fun onSuccess(result: LoginResult) {
                // getFirebaseToken is not a suspend function, so this coroutine only starts the
                // asynchronous Firebase exchange and returns at once.
                scope.launch {
                    getFirebaseToken(
                        FacebookAuthProvider.getCredential(result.accessToken.token)
                    ) { socialResult ->
                        // On success the Facebook access token is reported instead of the Firebase token
                        if (socialResult is SocialResult.Success) {
                            onSocialResult(
                                SocialResult.Success(result.accessToken.token),
                                "facebook"
                            )
                        } else {
                            onSocialResult(
                                socialResult,
                                "facebook"
                            )
                        }
                    }
                }

            }
        }
        facebookLoginManager.registerCallback(
            callbackManager,
            facebookCallback
        )
        onDispose {
            facebookLoginManager.unregisterCallback(callbackManager)
        }
    }

    // The launch asks Facebook for the "email" read permission only.
    PressableButton(
        modifier = modifier,
        color = PressableButtonColor.Blue,
        text = stringResource(id = R.string.continue_with_facebook),
        state = state,
        icon = painterResource(id = R.drawable.ic_facebook),
        onClick = {
            onClick()
            launcher.launch(listOf("email"))
        }
    )
}

/**
 * Builds the Google sign-in intent from the current context at click time, and the result comes
 * back through the launcher below.
 */
@Composable
fun LoginGoogleButton(
    modifier: Modifier = Modifier,
    state: PressableButtonState = PressableButtonState.Enabled,
    onClick: () -> Unit,
    onSocialResult: (SocialResult, String) -> Unit
) {
    val context = LocalContext.current
    // Every Google activity result, including a cancelled one, goes through onGoogleLaunchResult
    // and is tagged "google".
    val launcher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.StartActivityForResult()
    ) { result ->
        onGoogleLaunchResult(result) { socialResult ->
            onSocialResult(
                socialResult,
                "google"
            )
        }
    }
    PressableButton(
        modifier = modifier,
        color = PressableButtonColor.Red,
        text = stringResource(id = R.string.continue_with_google),
        state = state,
        icon = painterResource(id = R.drawable.ic_google),
        onClick = {
            onClick()
            launcher.launch(
                getGoogleLoginAuth(context).signInIntent
            )
        }
    )
}

/**
 * Synchronous failures are caught here and reported as SocialResult.Error, such as an ApiException
 * from an unsuccessful Google sign-in task. Firebase failures come later through
 * getFirebaseToken's callback instead.
 */
fun onGoogleLaunchResult(
    result: ActivityResult,
    onSocialResult: (SocialResult) -> Unit
) {
    try {
        val credential = GoogleAuthProvider.getCredential(
            getGoogleIdToken(result),
            null
        )
        getFirebaseToken(credential) { socialResult ->
            onSocialResult(socialResult)
        }
    } catch (e: Exception) {
        onSocialResult(SocialResult.Error(e))
    }
}

/**
 * Throws for a null result. getResult throws ApiException when the sign-in task failed. A missing
 * account or a missing ID token both produce an empty string.
 */
private fun getGoogleIdToken(result: ActivityResult?): String {
    if (result == null) {
        throw Exception("Empty result object.")
    }

    val output = GoogleSignIn.getSignedInAccountFromIntent(result.data).getResult(ApiException::class.java)
    var idToken = ""
    output?.let {
        idToken = output.idToken ?: ""
    }
    return idToken
}

/**
 * Runs in two asynchronous stages: credential sign-in, then an ID-token request for the signed-in
 * user. Success is reported only when that token is non-empty.
 */
internal fun getFirebaseToken(credentials: AuthCredential, callback: (SocialResult) -> Unit) {
    Firebase.auth.signInWithCredential(credentials).addOnCompleteListener { signin ->
        if (signin.isSuccessful) {
            var firebaseToken = ""
            val firebaseAuth = Firebase.auth.currentUser
            // getIdToken(true) forces a refresh from Firebase rather than returning a cached
            // token.
            firebaseAuth?.let { user ->
                user.getIdToken(true)?.addOnCompleteListener { token ->
                    if (token.isSuccessful && !token.result?.token.isNullOrEmpty()) {
                        firebaseToken = token.result?.token ?: ""
                        callback(SocialResult.Success(firebaseToken))
                    } else {
                        callback(SocialResult.Error(Exception("Empty firebase token")))
                    }
                }?.addOnFailureListener {
                    callback(SocialResult.Error(it))
                }
            }
        } else {
            // The fallback exception keeps the Error non-null when the failed task carries no
            // exception.
            callback(SocialResult.Error(signin.exception ?: Exception("Sign-in with credentials failed.")))
        }
    }
}

/**
 * requestIdToken with the web client id from resources makes the signed-in account carry the ID
 * token that getGoogleIdToken reads. requestEmail adds the user's email address.
 */
private fun getGoogleLoginAuth(context: Context): GoogleSignInClient {
    return GoogleSignIn.getClient(
        context,
        GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken(context.getString(R.string.default_web_client_id))
            .requestEmail()
            .build()
    )
}
