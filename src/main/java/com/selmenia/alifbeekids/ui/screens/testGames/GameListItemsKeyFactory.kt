/*
 * Maps a list index to a key by applying key to the game at that index.
 */
package com.selmenia.alifbeekids.ui.screens.testGames

import com.selmenia.alifbeekids.ui.screens.testGames.viewmodel.TestGamesContract

class GameListItemsKeyFactory(
    private val key: (TestGamesContract.TestGame) -> Any,
    private val items: List<TestGamesContract.TestGame>
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(items[index])
}
