/*
 * Turns the UserLogged intro effect into a call of the supplied loggedNavigate callback; nothing
 * inside the body suspends.
 */
package com.selmenia.alifbeekids.ui.screens.intro

import com.selmenia.alifbeekids.ui.screens.intro.viewmodel.IntroContract

private suspend fun handleLoginEffect(
    effect: IntroContract.Effect,
    loggedNavigate: () -> Unit,
) {
    when (effect) {
        IntroContract.Effect.UserLogged -> loggedNavigate()
    }
}
