/*
 * Maps the action string from a notification's data to a NotificationAction, with None for null or
 * unknown values; isNotNone lets callers test for a pending action.
 */
package com.selmenia.alifbeekids.utils.oneSignal

sealed class NotificationAction(val actionKey: String) {
    fun isNotNone(): Boolean {
        return this !is None
    }

    object ActionOpenPriceScreen : NotificationAction(actionKey = "open_price_screen"),
        NotificationScreenAction {
        override val screenAction: String
            get() = "payment"
    }

    data object None : NotificationAction(actionKey = "")

    companion object {
        fun getActionType(value: String?): NotificationAction {
            // Lowercased first, so OPEN_PRICE_SCREEN also resolves to ActionOpenPriceScreen.
            return when (value?.lowercase()) {
                ActionOpenPriceScreen.actionKey -> ActionOpenPriceScreen
                else -> None
            }
        }
    }

}
