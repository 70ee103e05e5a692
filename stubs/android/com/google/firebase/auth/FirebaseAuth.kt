// Stand-in for Firebase Auth (firebase-auth is not served; sign-in services are not rebuilt here):
// signing in with a provider credential that carries a token signs that user in, and the user's ID
// token is the provider's token passed on as it is; a credential without a token fails.
package com.google.firebase.auth

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

open class AuthCredential internal constructor(val provider: String, val token: String?)

object GoogleAuthProvider {
    @JvmStatic
    fun getCredential(idToken: String?, accessToken: String?): AuthCredential = AuthCredential("google.com", idToken)
}

object FacebookAuthProvider {
    @JvmStatic
    fun getCredential(accessToken: String): AuthCredential = AuthCredential("facebook.com", accessToken)
}

class GetTokenResult(val token: String?)

interface AuthResult

abstract class FirebaseUser {
    abstract fun getIdToken(forceRefresh: Boolean): Task<GetTokenResult>
}

class FirebaseAuth private constructor() {
    var currentUser: FirebaseUser? = null
        private set

    fun signInWithCredential(credential: AuthCredential): Task<AuthResult> {
        val token = credential.token
        if (token.isNullOrEmpty()) return Tasks.forException(FirebaseException("No ${credential.provider} token to sign in with"))
        currentUser = object : FirebaseUser() {
            // forceRefresh is ignored; Firebase Auth fetches a fresh token from its servers when
            // it is true.
            override fun getIdToken(forceRefresh: Boolean): Task<GetTokenResult> = Tasks.forResult(GetTokenResult(token))
        }
        return Tasks.forResult(object : AuthResult {})
    }

    fun signOut() {
        currentUser = null
    }

    companion object {
        private val instance = FirebaseAuth()

        @JvmStatic
        fun getInstance(): FirebaseAuth = instance
    }
}

/**
 * Firebase's FirebaseException is in com.google.firebase, not this package.
 */
class FirebaseException(message: String) : Exception(message)
