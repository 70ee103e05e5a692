// Stand-in for the OneSignal 5 notification types (not served here): the members the app calls.
package com.onesignal.notifications

import org.json.JSONObject

/**
 * OneSignal's own INotification also has notificationId, title and body; this stub declares only
 * additionalData.
 */
interface INotification {
    val additionalData: JSONObject?
}

interface INotificationClickEvent {
    val notification: INotification
}

interface INotificationClickListener {
    fun onClick(event: INotificationClickEvent)
}

interface INotificationWillDisplayEvent {
    val notification: INotification
    fun preventDefault()
}

interface INotificationLifecycleListener {
    fun onWillDisplay(event: INotificationWillDisplayEvent)
}

interface INotificationsManager {
    fun addClickListener(listener: INotificationClickListener)
    fun addForegroundLifecycleListener(listener: INotificationLifecycleListener)
}
