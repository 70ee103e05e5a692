// Stand-in for play-services-auth's legacy Google sign-in (sign-in services are not rebuilt here):
// the sign-in intent names Google's sign-in activity, which nothing answers on this machine. Reading
// its result gives the account a test set in nextAccount (once); otherwise it fails with
// ApiException as a cancelled sign-in does.
package com.google.android.gms.auth.api.signin

import android.content.Context
import android.content.Intent
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

/**
 * Carries no display name or photo, which play-services-auth's accounts also give.
 */
class GoogleSignInAccount(val idToken: String?, val email: String?, val id: String? = null)

class GoogleSignInOptions private constructor(val idTokenClientId: String?, val email: Boolean) {
    class Builder(options: GoogleSignInOptions) {
        private var clientId = options.idTokenClientId
        private var email = options.email
        fun requestIdToken(serverClientId: String) = apply { clientId = serverClientId }
        fun requestEmail() = apply { email = true }
        fun build() = GoogleSignInOptions(clientId, email)
    }

    companion object {
        @JvmField
        val DEFAULT_SIGN_IN = GoogleSignInOptions(null, false)
    }
}

class GoogleSignInClient internal constructor(val options: GoogleSignInOptions) {
    val signInIntent: Intent
        get() = Intent("com.google.android.gms.auth.GOOGLE_SIGN_IN")
            .putExtra("serverClientId", options.idTokenClientId)
}

object GoogleSignIn {
    /** Status code Google reports when the user leaves the sign-in dialog. */
    private const val SIGN_IN_CANCELLED = 12501

    @JvmStatic
    fun getClient(context: Context, options: GoogleSignInOptions) = GoogleSignInClient(options)

    /** The account the next sign-in hands back; only a test sets it. */
    @JvmStatic
    var nextAccount: GoogleSignInAccount? = null

    /**
     * The data intent is ignored; play-services-auth reads the account or failure from it.
     */
    @JvmStatic
    fun getSignedInAccountFromIntent(data: Intent?): Task<GoogleSignInAccount> {
        val account = nextAccount ?: return Tasks.forException(ApiException(SIGN_IN_CANCELLED, "Google sign-in cancelled"))
        nextAccount = null
        return Tasks.forResult(account)
    }
}
