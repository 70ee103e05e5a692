/*
 * Holds the whole games list screen state and every callback, and exposes them as one function
 * taking a Composer and an Int. Calling it forwards all fifteen captured values to
 * GamesListScreenContent in constructor order, followed by the Composer and Int it received.
 */
package com.selmenia.alifbeekids.ui.screens.testGames

import androidx.compose.runtime.Composer
import com.selmenia.alifbeekids.ui.screens.testGames.viewmodel.TestGamesContract

class GamesListScreenLambda15(
    private val showEmpty: Boolean,
    private val isLoading: Boolean,
    private val games: List<TestGamesContract.TestGame>,
    private val filters: TestGamesContract.Filters,
    private val filterState: TestGamesContract.FilterState,
    private val onFilterChanged: (TestGamesIntent.UpdateFilters) -> Unit,
    private val onRefresh: () -> Unit,
    private val tags: List<FilterItem>,
    private val onTagSelected: (TestGamesIntent.UpdateTag) -> Unit,
    private val onSearch: (TestGamesIntent.Search) -> Unit,
    private val onSortSelected: (TestGamesIntent.UpdateOrderBy) -> Unit,
    private val onPageChanged: (TestGamesIntent.UpdatePage) -> Unit,
    private val page: Int,
    private val pageSize: Int,
    private val total: Int
) : Function2<androidx.compose.runtime.Composer, Int, Unit> {
    /**
     * Arguments are positional, so this order must keep matching GamesListScreenContent's
     * parameters; swapping page and pageSize, both Int, would still compile and silently mix them
     * up, while p1 and p2 pass through unchanged as the last two.
     */
    override fun invoke(p1: Composer, p2: Int) {
        GamesListScreenContent(
            showEmpty,
            isLoading,
            games,
            filters,
            filterState,
            onFilterChanged,
            onRefresh,
            tags,
            onTagSelected,
            onSearch,
            onSortSelected,
            onPageChanged,
            page,
            pageSize,
            total, p1, p2
        )
    }
}
