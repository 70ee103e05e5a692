/*
 * Sets withoutMusic on the preferences to the constructor value. The labelled this is needed
 * because both scopes have a property named withoutMusic.
 */
package com.selmenia.alifbeekids.datastore

import com.selmenia.alifbeekids.UserPreferences
import com.selmenia.alifbeekids.copy

class SetWithoutMusicTransform(private val withoutMusic: Boolean){
    suspend operator fun invoke(preferences: UserPreferences): UserPreferences =
        preferences.copy {
            this.withoutMusic = this@SetWithoutMusicTransform.withoutMusic
        }
}
