/*
 * Maps a list index to a content type by applying contentType to the game at that index in items.
 */
package com.selmenia.alifbeekids.ui.screens.testGames

import com.selmenia.alifbeekids.ui.screens.testGames.viewmodel.TestGamesContract

class GameListItemsContentTypeFactory(
    private val contentType: (TestGamesContract.TestGame) -> Any?,
    private val items: List<TestGamesContract.TestGame>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
