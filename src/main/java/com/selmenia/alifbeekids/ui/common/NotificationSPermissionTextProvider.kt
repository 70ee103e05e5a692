/*
 * Supplies the string resource for the notification permission text, using the
 * permanently-declined message instead of the allow-access one when asked.
 */
package com.selmenia.alifbeekids.ui.common

import com.selmenia.alifbeekids.R

class NotificationSPermissionTextProvider : PermissionTextProvider {

    override fun getDescription(isPermanentlyDeclined: Boolean): Int {
        return if (isPermanentlyDeclined)
            R.string.permanently_declined_notification
        else
            R.string.allow_access_notification
    }
}
