/*
 * Derives preferences via copy with notShowAgainDeleteMsg set to the given flag, which may be true
 * or false.
 */
package com.selmenia.alifbeekids.datastore

import com.selmenia.alifbeekids.UserPreferences
import com.selmenia.alifbeekids.copy

internal fun UserPreferences.setNotShowAgainDeleteMsg(notShowAgain: Boolean): UserPreferences =
    this.copy {
        notShowAgainDeleteMsg = notShowAgain
    }
