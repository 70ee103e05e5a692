/*
 * Turns a tapped notification's additional data into a NotificationAction by reading its action
 * entry, then passes the result to the callback.
 */
package com.selmenia.alifbeekids.utils.oneSignal

import com.onesignal.notifications.INotificationClickEvent
import com.onesignal.notifications.INotificationClickListener

class NotificationClickListener(private val callback: NotificationCallBack) :
    INotificationClickListener {
    override fun onClick(event: INotificationClickEvent) {
        val additionalData = event.notification.additionalData
        if (additionalData != null) {
            // Any exception while reading the entry ends the click without a callback;
            // notifications without additional data are ignored too.
            try {
                val action = additionalData.get("action")
                val url = action.toString().lowercase()
                callback.onNotificationClicked(NotificationAction.getActionType(url))
            } catch (e: Exception) {
            }
        }
    }
}
