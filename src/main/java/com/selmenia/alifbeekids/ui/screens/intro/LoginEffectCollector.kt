/*
 * Implements a FlowCollector for intro effects whose emit matches UserLogged and does nothing with
 * it, so collection simply continues.
 */
package com.selmenia.alifbeekids.ui.screens.intro

import com.selmenia.alifbeekids.ui.screens.intro.viewmodel.IntroContract
import kotlinx.coroutines.flow.FlowCollector

private object LoginEffectCollector : FlowCollector<IntroContract.Effect> {
    override suspend fun emit(effect: IntroContract.Effect) {
        when (effect) {
            IntroContract.Effect.UserLogged -> {}
        }
    }
}
