/*
 * Maps in-app message click action ids to a closed set of actions, each keyed by a string;
 * ActionOpenPriceScreen also carries the screen name payment.
 */
package com.selmenia.alifbeekids.utils.oneSignal

sealed class InAppAction(val actionKey: String) {
    object ActionOpenPriceScreen : InAppAction(actionKey = "open_price_screen"),
        NotificationScreenAction {
        override val screenAction: String
            get() = "payment"
    }

    data object ActionRateApp : InAppAction(actionKey = "rateapp")

    data object None : InAppAction(actionKey = "")

    companion object {
        fun getActionType(value: String?): InAppAction {
            // Lowercasing makes matching case-insensitive; null or any unknown id yields None.
            return when (value?.lowercase()) {
                ActionOpenPriceScreen.actionKey -> ActionOpenPriceScreen
                ActionRateApp.actionKey -> ActionRateApp
                else -> None
            }
        }
    }
}
