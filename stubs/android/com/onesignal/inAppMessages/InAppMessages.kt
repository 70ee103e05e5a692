// Stand-in for the OneSignal 5 in-app message types (not served here): the members the app calls.
package com.onesignal.inAppMessages

interface IInAppMessageClickResult {
    val actionId: String?
}

interface IInAppMessageClickEvent {
    val result: IInAppMessageClickResult
}

interface IInAppMessageClickListener {
    fun onClick(event: IInAppMessageClickEvent)
}

interface IInAppMessagesManager {
    var paused: Boolean
    fun addClickListener(listener: IInAppMessageClickListener)
    fun addTrigger(key: String, value: String)
    fun clearTriggers()
}
