package com.selmenia.alifbeekids.ui.screens.settings.viewmodel

/**
 * Stateless factory: each call yields a UserDataFetched effect carrying true.
 */
internal object UserDataFetchedEffect : () -> PaymentContract.Effect {
    override fun invoke(): PaymentContract.Effect =
        PaymentContract.Effect.UserDataFetched(true)
}
