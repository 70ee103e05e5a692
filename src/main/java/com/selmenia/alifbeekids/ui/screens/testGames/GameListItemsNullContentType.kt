package com.selmenia.alifbeekids.ui.screens.testGames

import com.selmenia.alifbeekids.ui.screens.testGames.viewmodel.TestGamesContract

/** Default content type for the game list items: none for every game. */
object GameListItemsNullContentType : (TestGamesContract.TestGame) -> Nothing? {
    /**
     * Every game maps to null, so no row differs by content type.
     */
    override fun invoke(p1: TestGamesContract.TestGame): Nothing? = null
}
