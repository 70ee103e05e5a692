/*
 * Gives a screen name to actions that lead to a specific screen.
 */
package com.selmenia.alifbeekids.utils.oneSignal

interface NotificationScreenAction {
    val screenAction: String
}
