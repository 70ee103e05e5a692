package com.selmenia.alifbeekids.utils.oneSignal

import com.onesignal.inAppMessages.IInAppMessageClickEvent
import com.onesignal.inAppMessages.IInAppMessageClickListener

class InAppClickListener : IInAppMessageClickListener {

    /**
     * Clicks that arrive while no handler is set are dropped, not queued.
     */
    private var clickHandler: InAppClickHandler? = null

    override fun onClick(event: IInAppMessageClickEvent) {
        clickHandler?.onEventClicked(InAppAction.getActionType(event.result.actionId))
    }

    /**
     * Replaces any earlier handler; only one is held at a time.
     */
    fun setClickHandler(handler: InAppClickHandler) {
        this.clickHandler = handler
    }

    /**
     * Clears only the given handler, so a screen destroyed after another set its own leaves that
     * one in place.
     */
    fun clearClickHandler(handler: InAppClickHandler) {
        if (this.clickHandler === handler) this.clickHandler = null
    }
}
