/*
 * Holds one navigation state bundle for a single read: getStateWithClearCurrent returns the stored
 * bundle and clears it, so a second call returns null.
 */
package com.selmenia.alifbeekids.ui.common

import android.os.Bundle
import javax.inject.Inject

class NavControllerState @Inject constructor() {

    private var navStateBundle: Bundle? = null

    fun getStateWithClearCurrent(): Bundle? {
        val temp = navStateBundle
        navStateBundle = null
        return temp
    }

    fun setStateBundle(data: Bundle?) {
        this.navStateBundle = data
    }

}
