package com.selmenia.alifbeekids.ui.screens.settings.viewmodel

import com.selmenia.alifbeekids.ui.screens.settings.viewmodel.PaymentContract.Effect

/**
 * Every call builds a new UserDataFetched effect, always with false.
 */
internal object UserDataFetchedEffect : () -> Effect {
    override fun invoke(): Effect {
        return Effect.UserDataFetched(false)
    }
}

/**
 * Stateless factory: each call yields a UserDataFetched effect carrying true (after a restore).
 */
internal object UserDataRestoredEffect : () -> Effect {
    override fun invoke(): Effect =
        Effect.UserDataFetched(true)
}
