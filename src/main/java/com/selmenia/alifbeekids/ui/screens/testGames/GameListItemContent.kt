/*
 * Draws one lazy-list row: the game at index p2 becomes a GameTableRow, followed by a divider. A
 * row click goes to onGameClicked, while a thumbnail click only writes its url into the shared
 * thumbUrl state for whoever reads it.
 */
package com.selmenia.alifbeekids.ui.screens.testGames

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.selmenia.alifbeekids.ui.screens.testGames.viewmodel.TestGamesContract

class GameListItemContent(
    private val items: List<TestGamesContract.TestGame>,
    private val onGameClicked: (TestGamesContract.TestGame) -> Unit,
    private val thumbUrl: MutableState<String>
    )
    {
        @Composable
        operator fun invoke(
            p1: LazyItemScope,
            p2: Int
        ) {
            // p2 must lie within items, or this lookup throws; p1 is never read.
            val game = items[p2]
            GameTableRow(
                game = game,
                onClick = { onGameClicked(game) },
                onThumbClick = { url -> thumbUrl.value = url },
            )
            HorizontalDivider(color = MaterialTheme.colorScheme.outlineVariant)
        }
    }
