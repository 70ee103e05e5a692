/*
 * Wraps the OneSignal SDK for the app. Construction initializes it, registers foreground,
 * notification-click and in-app-click listeners, and starts in-app messages paused. Tapped
 * notifications land in notificationAction through onNotificationClicked, where callers read and
 * later clear them. In-app clicks go to a single handler tied to a lifecycle owner. The remaining
 * methods set triggers, pause state, login and user tags.
 */
package com.selmenia.alifbeekids.utils.oneSignal

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import com.selmenia.alifbeekids.utils.callOnDestroy
import com.onesignal.OneSignal
import com.onesignal.notifications.INotificationLifecycleListener
import com.onesignal.notifications.INotificationWillDisplayEvent

class OneSignalProperties(context: Context) : NotificationCallBack {

    /**
     * Guards sessionLogin so login reaches OneSignal at most once until logoutUser resets it.
     */
    private var externalIdAssigned: Boolean = false
    private val inAppClickListener = InAppClickListener()
    private val notificationsClickListener = NotificationClickListener(this)
    /**
     * Calling preventDefault stops OneSignal from showing notifications that arrive while the app
     * is in the foreground.
     */
    private val foregroundListener = object : INotificationLifecycleListener {
        override fun onWillDisplay(event: INotificationWillDisplayEvent) {
            event.preventDefault()
        }
    }

    /**
     * Holds the last tapped notification's action until clearNotificationAction; a later tap
     * overwrites an unread one.
     */
    var notificationAction: NotificationAction = NotificationAction.None
        private set

    //region basic
    init {
        instance?.let {
            OneSignal.initWithContext(context, "YOUR_ONESIGNAL_APP_ID")
            OneSignal.Notifications.addForegroundLifecycleListener(foregroundListener)
            OneSignal.Notifications.addClickListener(notificationsClickListener)
            OneSignal.InAppMessages.addClickListener(inAppClickListener)
            // In-app messages stay hidden until pauseInAppMessages(false) is called.
            OneSignal.InAppMessages.paused = true
        }
    }

    fun clearNotificationAction() {
        notificationAction = NotificationAction.None
    }

    override fun onNotificationClicked(action: NotificationAction) {
        notificationAction = action
    }

    private val instance: OneSignal?
        get() = OneSignal
    //endregion

    //region InApp

    fun setInAppClickHandler(lifecycleOwner: LifecycleOwner, handler: InAppClickHandler) {
        // The newest handler replaces any earlier one; when the owner is destroyed, it is removed
        // only if it is still current.
        if (instance != null) {
            inAppClickListener.setClickHandler(handler)
            lifecycleOwner.callOnDestroy {
                inAppClickListener.clearClickHandler(handler)
            }
        }
    }

    fun sessionLogin(userId: String) {
        if (!externalIdAssigned) {
            instance?.login(userId)
            externalIdAssigned = true
        }
    }

    fun pauseInAppMessages(pause: Boolean) {
        instance?.let {
            OneSignal.InAppMessages.paused = pause
        }
    }

    /**
     * Clearing first leaves exactly this key active, so a trigger set earlier under another key no
     * longer matches.
     */
    fun setTrigger(key: String, value: String) {
        instance?.let {
            OneSignal.InAppMessages.clearTriggers()
            OneSignal.InAppMessages.addTrigger(key, value)
        }
    }

    fun clearTriggers() {
        instance?.let {
            OneSignal.InAppMessages.clearTriggers()
        }
    }
    //endregion

    //region OneSignalProperties
    fun userLanguageProperty(lang: String) {
        instance?.let {
            OneSignal.User.addTag("user_language", lang)
        }
    }

    fun childName1Property(name: String) {
        instance?.let {
            OneSignal.User.addTag("k1", name)
        }
    }

    fun childName2Property(name: String) {
        instance?.let {
            OneSignal.User.addTag("k2", name)
        }
    }

    fun userIdProperty(id: String) {
        instance?.let {
            OneSignal.User.addTag("user_id", id)
        }
    }

    fun rateCountProperty() {
        // Reads the tag, increments it and writes it back: a stored 2 becomes 3, while a missing
        // or non-numeric tag counts as 0 and becomes 1.
        val currentRateCount = instance?.User?.tags?.get("rate_count")?.toIntOrNull() ?: 0
        instance?.let {
            OneSignal.User.addTag("rate_count", (currentRateCount + 1).toString())
        }
    }

    fun ratedProperty() {
        instance?.let {
            OneSignal.User.addTag("rated", "1")
        }
    }
    //endregion

    fun logoutUser() {
        // Only resets the login guard, so the next sessionLogin calls login again.
        externalIdAssigned = false
    }
}
