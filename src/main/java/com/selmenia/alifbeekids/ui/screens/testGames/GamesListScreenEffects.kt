/*
 * Reacts to a screen effect: a GoToGame effect calls navigateToGame and passes its portraitGame
 * flag as the portrait argument.
 */
package com.selmenia.alifbeekids.ui.screens.testGames

import com.selmenia.alifbeekids.ui.screens.testGames.viewmodel.TestGamesContract

internal suspend fun handleTestGameEffect(
    effect: TestGamesContract.Effect,
    navigateToGame: (portrait: Boolean) -> Unit,
) {
   when(effect){
       is TestGamesContract.Effect.GoToGame -> {
           navigateToGame(effect.portraitGame)
       }
   }
}
