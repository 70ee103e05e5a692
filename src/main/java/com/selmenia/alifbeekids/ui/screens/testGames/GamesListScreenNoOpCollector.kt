package com.selmenia.alifbeekids.ui.screens.testGames

import com.selmenia.alifbeekids.ui.screens.testGames.viewmodel.TestGamesContract

import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector that ignores every emitted effect, so collecting with it just drains the flow.
 */
private object GamesListScreenNoOpCollector : FlowCollector<TestGamesContract.Effect> {
    override suspend fun emit(value: TestGamesContract.Effect) = Unit
}
