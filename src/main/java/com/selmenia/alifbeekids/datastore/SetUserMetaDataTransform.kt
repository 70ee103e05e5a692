/*
 * Applies a server UserMetaRes to stored UserPreferences, setting the admin flags, sign-in type
 * and music flag in the copy block and returning its result.
 */
package com.selmenia.alifbeekids.datastore

import com.selmenia.alifbeekids.SignInTypeProto
import com.selmenia.alifbeekids.UserPreferences
import com.selmenia.alifbeekids.copy
import com.selmenia.alifbeekids.datamodule.common.SignInType
import com.selmenia.alifbeekids.datamodule.domain.user.UserMetaRes

class SetUserMetaDataTransform(private val userMeta: UserMetaRes) {
    suspend operator fun invoke(preferences: UserPreferences): UserPreferences =
        preferences.copy {
            isAdmin = userMeta.admin.isAdmin
            isFullAccess = userMeta.admin.fullAccess
            // There is no else branch, so this compiles only while every SignInType case is listed
            // here. UserDataMapCollector later reads EMAIL back as Email.
            signInType = when (userMeta.signInType) {
                SignInType.Facebook -> SignInTypeProto.FACEBOOK
                SignInType.Google -> SignInTypeProto.GOOGLE
                SignInType.Email -> SignInTypeProto.EMAIL
            }
            // Stored flag is the inverse of the server's "with music" setting
            withoutMusic = !userMeta.withMusic.value
        }
}
