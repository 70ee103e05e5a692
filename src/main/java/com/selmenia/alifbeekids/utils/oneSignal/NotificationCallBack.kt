/*
 * Receives the NotificationAction resolved from a tapped push notification.
 */
package com.selmenia.alifbeekids.utils.oneSignal

interface NotificationCallBack {
    fun onNotificationClicked(action: NotificationAction)
}
