// Stand-in for Firebase Auth (firebase-auth is not served; sign-in services are not rebuilt here):
// no user is ever signed in, so signing in with a provider credential fails.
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
    val currentUser: FirebaseUser? = null

    fun signInWithCredential(credential: AuthCredential): Task<AuthResult> =
        Tasks.forException(FirebaseException("Firebase sign-in (${credential.provider}) is not available"))

    fun signOut() {}

    companion object {
        private val instance = FirebaseAuth()

        @JvmStatic
        fun getInstance(): FirebaseAuth = instance
    }
}

class FirebaseException(message: String) : Exception(message)
