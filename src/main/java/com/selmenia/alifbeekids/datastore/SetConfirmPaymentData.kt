/*
 * Derives preferences via copy that zero both transactionId and offerExpireInSec, whatever their
 * earlier values.
 */
package com.selmenia.alifbeekids.datastore

import com.selmenia.alifbeekids.UserPreferences
import com.selmenia.alifbeekids.copy

internal fun UserPreferences.setConfirmPaymentData(): UserPreferences =
    this.copy {
        transactionId = 0L
        offerExpireInSec = 0L
    }
