// Stand-in for the OneSignal 5 SDK (not served here): no push service, so notifications and in-app
// messages never arrive (a test's own openNotification call stands for a user's tap on one);
// listeners, the paused flag, triggers, tags and the login id are kept in memory with the
// OneSignal 5 names the app calls.
package com.onesignal

import android.content.Context
import com.onesignal.inAppMessages.IInAppMessageClickListener
import com.onesignal.inAppMessages.IInAppMessagesManager
import com.onesignal.notifications.INotification
import com.onesignal.notifications.INotificationClickEvent
import com.onesignal.notifications.INotificationClickListener
import com.onesignal.notifications.INotificationLifecycleListener
import com.onesignal.notifications.INotificationsManager
import com.onesignal.user.IUserManager
import org.json.JSONObject

object OneSignal {
    var appId: String? = null
        private set
    var externalId: String? = null
        private set

    private val notificationClickListeners = mutableListOf<INotificationClickListener>()

    @JvmStatic
    val Notifications: INotificationsManager = object : INotificationsManager {
        val lifecycleListeners = mutableListOf<INotificationLifecycleListener>()
        override fun addClickListener(listener: INotificationClickListener) { notificationClickListeners += listener }
        override fun addForegroundLifecycleListener(listener: INotificationLifecycleListener) { lifecycleListeners += listener }
    }

    @JvmStatic
    val InAppMessages: IInAppMessagesManager = object : IInAppMessagesManager {
        val clickListeners = mutableListOf<IInAppMessageClickListener>()
        val triggers = mutableMapOf<String, String>()
        override var paused: Boolean = false
        override fun addClickListener(listener: IInAppMessageClickListener) { clickListeners += listener }
        override fun addTrigger(key: String, value: String) { triggers[key] = value }
        override fun clearTriggers() = triggers.clear()
    }

    @JvmStatic
    val User: IUserManager = object : IUserManager {
        override val tags = mutableMapOf<String, String>()
        override fun addTag(key: String, value: String) { tags[key] = value }
    }

    /**
     * The context is ignored here, unlike in OneSignal.
     */
    @JvmStatic
    fun initWithContext(context: Context, appId: String) {
        this.appId = appId
    }

    /**
     * No check that initWithContext ran first, which OneSignal 5 requires before login.
     */
    @JvmStatic
    fun login(externalId: String) {
        this.externalId = externalId
    }

    /** What the SDK does when the user taps a notification carrying [additionalData]: tells the click listeners. */
    fun openNotification(additionalData: JSONObject) {
        val event = object : INotificationClickEvent {
            override val notification = object : INotification { override val additionalData = additionalData }
        }
        notificationClickListeners.forEach { it.onClick(event) }
    }
}
