/*
 * Maps each UserPreferences passed to emit into a UserData for the wrapped collector. It passes
 * the login, identity, session, admin and music fields through and translates the stored sign-in
 * type.
 */
package com.selmenia.alifbeekids.datastore

import com.selmenia.alifbeekids.SignInTypeProto
import com.selmenia.alifbeekids.UserPreferences
import com.selmenia.alifbeekids.datamodule.common.SignInType
import kotlinx.coroutines.flow.FlowCollector

class UserDataMapCollector<T>(private val collector: FlowCollector<UserData>) :
    FlowCollector<T> {
    override suspend fun emit(value: T) {
        val pref = value as UserPreferences
        collector.emit(value = with(pref) {
            UserData(
                loggedIn = loggedIn,
                userId = userId,
                token = token,
                email = email,
                sessionId = sessionId,
                isAdmin = isAdmin,
                isFullAccess = isFullAccess,
                signInType = when (signInType) {
                    SignInTypeProto.FACEBOOK -> SignInType.Facebook
                    SignInTypeProto.GOOGLE -> SignInType.Google
                    else -> SignInType.Email
                },
                withoutMusic = withoutMusic
            )
        })
    }
}
