/*
 * Suspend effect handler that calls the stored loggedNavigate callback when it receives
 * IntroContract.Effect.UserLogged.
 */
package com.selmenia.alifbeekids.ui.screens.intro

import com.selmenia.alifbeekids.ui.screens.intro.viewmodel.IntroContract

internal class RegisterScreenLoggedEffectHandler(
    private val loggedNavigate: () -> Unit,
) : suspend (IntroContract.Effect) -> Unit {
    override suspend fun invoke(effect: IntroContract.Effect) {
        when (effect) {
            IntroContract.Effect.UserLogged -> loggedNavigate()
        }
    }
}
