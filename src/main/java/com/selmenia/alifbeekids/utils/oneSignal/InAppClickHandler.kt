/*
 * Receives the InAppAction resolved from an in-app message click.
 */
package com.selmenia.alifbeekids.utils.oneSignal

interface InAppClickHandler {
    fun onEventClicked(action: InAppAction)
}
