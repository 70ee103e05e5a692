/*
 * Maps the camera permission state to a string resource ID, returning the permanently-declined
 * text when the flag is set and the allow-access request otherwise.
 */
package com.selmenia.alifbeekids.ui.common

import com.selmenia.alifbeekids.R

class CameraPermissionTextProvider: PermissionTextProvider {
    override fun getDescription(isPermanentlyDeclined: Boolean) =
        if(isPermanentlyDeclined) {
            R.string.permanently_declined_camera
        } else {
            R.string.allow_access_to_the_camera
        }
}
