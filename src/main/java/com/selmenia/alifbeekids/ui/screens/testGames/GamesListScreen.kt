/*
 * Shows a table of TestGame entries with filter tabs, plus a side column holding a back button, a
 * music toggle and a Boy/Girl choice. GamesListScreen collects one-shot effects, shows an error
 * modal or a loader from the fetch state, and turns every UI callback into a TestGamesContract
 * event sent through onEventSent. GamesListContent holds no state of its own: everything it shows
 * comes from its parameters, and every tap goes out through a callback. GameListTable keeps the
 * only local state, which decides whether the categories dialog and the thumbnail dialog are open.
 * GameTableRow and GameRowTitle draw each row as equal-weight cells, and any value that is not set
 * is drawn on a yellow background.
 */
package com.selmenia.alifbeekids.ui.screens.testGames

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.MusicNote
import androidx.compose.material.icons.rounded.MusicOff
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import com.selmenia.alifbeekids.R
import com.selmenia.alifbeekids.ui.common.CircleButton
import com.selmenia.alifbeekids.ui.common.ErrorModal
import com.selmenia.alifbeekids.ui.screens.testGames.viewmodel.TestGamesContract
import com.selmenia.alifbeekids.ui.screens.testGames.viewmodel.TestGamesContract.FilterState
import com.selmenia.alifbeekids.ui.screens.testGames.viewmodel.TestGamesContract.Filters
import com.selmenia.alifbeekids.ui.screens.testGames.viewmodel.TestGamesContract.TestGame
import com.selmenia.alifbeekids.ui.theme.AlifBeeKidsTheme
import com.selmenia.alifbeekids.ui.theme.LocalCustomColors
import com.selmenia.alifbeekids.ui.theme.ThemedPreviewLightLandscape
import com.selmenia.alifbeekids.ui.utils.getActivity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach

/**
 * Connects TestGamesContract state, effects and events to the stateless GamesListContent, so the
 * view model never sees Compose callbacks directly.
 */
@Composable
fun GamesListScreen(
    state: TestGamesContract.State,
    effectFlow: Flow<TestGamesContract.Effect>?,
    onEventSent: (TestGamesContract.Event) -> Unit,
    onBackClicked: () -> Unit,
    navigateToGame: (Boolean) -> Unit
) {
    // The context is read here, during composition, because LocalContext cannot be read inside the
    // click lambda that later needs the activity.
    val context = LocalContext.current
    // Keyed on Unit, so collection starts once when the screen enters composition and does not
    // restart if a different effectFlow is passed later. A null flow collects nothing, and the
    // empty collect call is what actually runs the onEach handler for each effect.
    LaunchedEffect(Unit) {
        effectFlow?.onEach { effect ->
            handleTestGameEffect(effect, navigateToGame)
        }?.collect {}
    }

    // A null error and an empty error string both count as no error, so the modal appears only for
    // text that is non-empty.
    val errorText = state.fetchState.error

    if (!errorText.isNullOrEmpty()) {
        // Retry and dismiss both send OnErrorDismissed, so neither button starts a new fetch from
        // this screen.
        ErrorModal(
            fetchState = state.fetchState,
            onRetry = {
                onEventSent(TestGamesContract.Event.OnErrorDismissed)
            },
            onDismiss = {
                onEventSent(TestGamesContract.Event.OnErrorDismissed)
            }
        )
    }

    with(state.fetchState){
        // The is-check smart-casts the fetch state so its isLoading flag can be read. The loader
        // is shown only when the state is IsLoading and that flag is true.
        if (this is TestGamesContract.FetchState.IsLoading && isLoading) {
            TestGameLoader()
        }
    }


    // The content is emitted even while the modal or the loader is showing, so the table stays
    // composed underneath them.
    GamesListContent(
        musicEnabled = state.withMusic,
        isMale = state.isMale,
        gamesList = state.sortedGames,
        filter = state.currentFilter,
        filterState = state.currentFilterState,
        onFilterClicked = {
            onEventSent(TestGamesContract.Event.OnFilterClicked(it))
        },
        onBackClicked = onBackClicked,
        categories = state.categoriesList,
        onFilterCatClicked = {
            onEventSent(TestGamesContract.Event.OnFilterCatClicked(it))
        },
        onGameClicked = {
            val act = context.getActivity()
            onEventSent(TestGamesContract.Event.OnGameClicked(it,act.filesDir.absolutePath, act.externalCacheDir?.absolutePath))
        },
        onMusicToggle = {
            onEventSent(TestGamesContract.Event.OnMusicChanged(it))
        },
        onGenderChanged = {
            onEventSent(TestGamesContract.Event.OnGenderChanged(it))
        }
    )

}


/**
 * Holds no state of its own. For example, the music icon changes only after the caller passes a
 * new musicEnabled value in response to onMusicToggle.
 */
@Composable
fun GamesListContent(
    musicEnabled: Boolean,
    isMale: Boolean,
    gamesList: List<TestGame>,
    filter: Filters,
    filterState: FilterState,
    onFilterClicked: (Filters) -> Unit,
    onBackClicked: () -> Unit = {},
    categories: List<String>,
    onFilterCatClicked: (String) -> Unit,
    onGameClicked: (TestGame) -> Unit,
    onMusicToggle: (Boolean) -> Unit,
    onGenderChanged: (Boolean) -> Unit,
) {

    Row(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.surface)
            .padding(start = 16.dp, top = 16.dp, end = 16.dp),
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start
    ) {
        // SpaceBetween pins the back button to the top of the side column and the controls group
        // to the bottom.
        Column(
            modifier = Modifier.fillMaxHeight(),
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.Start
        ) {
            val layoutDirection = LocalLayoutDirection.current
            // In right-to-left layouts the back icon is turned 180 degrees so the arrow still
            // points toward the leading edge.
            CircleButton(
                modifier = Modifier.rotate(
                    if (layoutDirection == LayoutDirection.Rtl) 180f else 0f
                ),
                icon = painterResource(R.drawable.ic_back),
                onClick = onBackClicked
            )

            Column(
                verticalArrangement = Arrangement.spacedBy(16.dp),
                horizontalAlignment = Alignment.Start
            ) {

                // Sends the opposite of the current value. For example, tapping while musicEnabled
                // is true sends false, and the MusicOff icon appears only once the state comes
                // back with false.
                IconButton(
                    onClick = {
                        onMusicToggle(!musicEnabled)
                    },
                    colors = IconButtonDefaults.iconButtonColors().copy(
                        containerColor = MaterialTheme.colorScheme.surfaceContainer
                    )
                ) {
                    Icon(
                        imageVector = if (musicEnabled) Icons.Rounded.MusicNote else Icons.Rounded.MusicOff,
                        contentDescription = "",
                        tint = MaterialTheme.colorScheme.onSurface
                    )
                }


                // The two rows act as one radio group built from a single Boolean. Boy sends true
                // and Girl sends false, and isMale selects exactly one of the two buttons.
                Column (verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start){
                    Row(
                        modifier = Modifier
                            .padding(4.dp)
                            .clickable { onGenderChanged(true) }, // Selection by clicking the row
                        horizontalArrangement = Arrangement.spacedBy(2.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        RadioButton(
                            selected = isMale,
                            onClick = null // Handled by parent Row clickable
                        )
                        Text(
                            "Boy",
                            color = MaterialTheme.colorScheme.onSurface,
                            style = MaterialTheme.typography.titleMedium
                        )
                    }
                    Row(
                        modifier = Modifier
                            .padding(4.dp)
                            .clickable { onGenderChanged(false) }, // Selection by clicking the row
                        horizontalArrangement = Arrangement.spacedBy(2.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        RadioButton(
                            selected = !isMale,
                            onClick = null // Handled by parent Row clickable
                        )
                        Text(
                            "Girl",
                            color = MaterialTheme.colorScheme.onSurface,
                            style = MaterialTheme.typography.titleMedium
                        )
                    }
                }

                Spacer(Modifier.height(16.dp))

            }
        }

        // Weight 1f gives the table all the width that the side column does not use.
        GameListTable(
            modifier = Modifier
                .weight(1f)
                .fillMaxHeight(),
            games = gamesList,
            categories = categories,
            filters = filter,
            filterState = filterState,
            onFilterClicked = onFilterClicked,
            onFilterCatClicked = onFilterCatClicked,
            onGameClicked = onGameClicked
        )
    }
}


@Composable
private fun GameListTable(
    modifier: Modifier = Modifier,
    games: List<TestGame>,
    categories: List<String>,
    filters: Filters,
    filterState: FilterState,
    onFilterClicked: (Filters) -> Unit,
    onFilterCatClicked: (String) -> Unit,
    onGameClicked: (TestGame) -> Unit
) {

    // Kept with remember, so an open categories dialog closes after a configuration change.
    val showDialog = remember { mutableStateOf(false) }

    // Categories dialog
    if (showDialog.value) {
        // Choosing a category forwards it to the caller and then closes the dialog in the same
        // click.
        CategoriesDialog(
            categoriesList = categories,
            onDismiss = { showDialog.value = false },
            onCatClicked = {
                onFilterCatClicked(it)
                showDialog.value = false
            }
        )
    }

    // Thumb image dialog
    val showThumb = remember { mutableStateOf("") }
    // An empty string means no thumbnail dialog is open. Any non-empty icon path opens it, and
    // closing resets the value to empty.
    if (showThumb.value.isNotEmpty()) {
        ThumbDialog(url = showThumb.value, onClose = { showThumb.value = "" })
    }

    Column(
        modifier = modifier
            .background(
                color = MaterialTheme.colorScheme.surfaceContainerLow,
                shape = RoundedCornerShape(topStart = 8.dp, topEnd = 8.dp)
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.Top
        ) {
            // Draws one equal-width tab for each Filters entry. Only the tab equal to the active
            // filter gets filterState, and every other tab gets None. For example, with
            // filterState Selected the active tab is green and the rest use surfaceContainerHigh.
            Filters.entries.forEach { filter ->

                FilterItem(
                    modifier = Modifier.weight(1f),
                    filters = filter,
                    state = if (filter == filters) filterState else FilterState.None,
                    function = {
                        if (filter == Filters.Categories) {
                            showDialog.value = true
                        } else {
                            onFilterClicked(filter)
                        }
                    }
                )
            }
        }
        LazyColumn(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top
        ) {
            // Rows are given no key, so items are identified by their position in the list.
            items(games) { game ->

                GameTableRow(
                    game = game,
                    onClick = { onGameClicked(game) },
                    onThumbClick = { showThumb.value = it }
                )

            }
        }
    }
}


@Composable
private fun FilterItem(
    modifier: Modifier = Modifier,
    filters: Filters,
    state: FilterState,
    function: () -> Unit
) {
    // The clip comes before clickable so the ripple follows the rounded corners. The background is
    // also drawn inside that clipped area.
    Box(
        modifier = modifier
            .clip(RoundedCornerShape(8.dp))
            .clickable(onClick = function)
            .background(
                color = when (state) {
                    // The three branches cover every FilterState: None uses the theme surface,
                    // Selected is green and SelectedDesc is red.
                    FilterState.None -> MaterialTheme.colorScheme.surfaceContainerHigh
                    FilterState.Selected -> LocalCustomColors.current.buttonGreen
                    FilterState.SelectedDesc -> LocalCustomColors.current.buttonRed
                }
            )
            .padding(8.dp),
        contentAlignment = Alignment.Center
    ) {
        Text(
            filters.title,
            color = MaterialTheme.colorScheme.onSurface,
            style = MaterialTheme.typography.titleMedium
        )
    }
}

/**
 * Draws one game as a row of cells in this order: activity id, file name, the three order numbers,
 * collection name, update time and thumbnail. The whole row is clickable, and the thumbnail cell
 * has its own click.
 */
@Composable
internal fun GameTableRow(
    modifier: Modifier = Modifier,
    game: TestGame,
    onClick: () -> Unit,
    onThumbClick: (String) -> Unit
) {

    Row(
        modifier = modifier
            .clickable(onClick = onClick),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(4.dp)
    ) {
        GameRowTitle(
            text = game.activityId.toString(),
        )

        GameRowTitle(
            text = game.fileName,
        )

        // The three order numbers share one weighted cell, so together they take the width of a
        // single column and each gets a third of it.
        Row(
            modifier = Modifier.weight(1f),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // An order of 0 counts as unset. For example, categoryOrder 0 shows a dash on yellow,
            // while 3 shows 3 on a transparent background.
            GameRowTitle(
                text = game.categoryOrder.toString(),
                isSet = game.categoryOrder != 0
            )
            GameRowTitle(
                text = game.collectionOrder.toString(),
                isSet = game.collectionOrder != 0
            )
            GameRowTitle(
                text = game.activityOrder.toString(),
                isSet = game.activityOrder != 0
            )
        }

        // An empty collection name shows UNLISTED on yellow instead of a dash.
        GameRowTitle(
            text = game.collectionName,
            isSet = game.collectionName.isNotEmpty(),
            unsetText = "UNLISTED"
        )

        GameRowTitle(
            text = game.updatedAt
        )

        // The passed modifier comes first and GameRowTitle adds its own background after it, so
        // the yellow unset background covers the blond one. With an empty iconPath the cell shows
        // a dash on yellow and cannot be clicked. Otherwise it shows thumb on blond and opens the
        // dialog with that path.
        GameRowTitle(
            modifier = Modifier
                .padding(horizontal = 2.dp, vertical = 4.dp)
                .background(
                    color = LocalCustomColors.current.buttonBlond,
                    shape = RoundedCornerShape(4.dp)
                )
                .clickable(
                    enabled = game.iconPath.isNotEmpty(),
                    onClick = {
                        onThumbClick(game.iconPath)
                    }
                ),
            text = "thumb",
            isSet = game.iconPath.isNotEmpty()
        )
    }

}

/**
 * Declared on RowScope so it can apply weight 1f. This gives every cell an equal share of the Row
 * that directly contains it.
 */
@Composable
private fun RowScope.GameRowTitle(
    modifier: Modifier = Modifier,
    text: String,
    isSet: Boolean = true,
    unsetText: String = "-"
) {
    Text(
        text = if (isSet) text else unsetText,
        modifier = modifier
            .weight(1f)
            .background(
                color = if (isSet) Color.Transparent else Color.Yellow,
            )
            .padding(vertical = 4.dp),
        color = MaterialTheme.colorScheme.onSurface,
        style = MaterialTheme.typography.titleMedium,
        textAlign = TextAlign.Center
    )
}

@ThemedPreviewLightLandscape
@Composable
fun GamesListContentPreview() {
    AlifBeeKidsTheme {
        // The lists are empty, the first filter is used and every callback does nothing.
        // onBackClicked is left out, so its default empty lambda is used.
        GamesListContent(
            musicEnabled = true,
            isMale = true,
            gamesList = emptyList(),
            filter = Filters.entries.first(),
            filterState = FilterState.None,
            onFilterClicked = {},
            categories = emptyList(),
            onFilterCatClicked = {},
            onGameClicked = {},
            onMusicToggle = {},
            onGenderChanged = {}
        )
    }
}
