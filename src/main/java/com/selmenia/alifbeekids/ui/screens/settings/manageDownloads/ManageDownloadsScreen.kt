/*
 * Renders the settings screen where downloaded games can be listed, selected, played or deleted.
 * ManageDownloadsScreen reads the contract state, collects one-off effects and turns user actions
 * into contract events, which it sends through onEventSent. ManageDownloadsContent is the layout,
 * and it switches between empty, non-empty and unknown list states. DeleteGameItem draws one game
 * card. Selection, sizes and loading all arrive as state, so the composables here keep only the
 * delete modal's visibility and the delete button's state.
 */
package com.selmenia.alifbeekids.ui.screens.settings.manageDownloads

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.selmenia.alifbeekids.R
import com.selmenia.alifbeekids.datamodule.domain.syllabus.SavedAct
import com.selmenia.alifbeekids.datamodule.domain.syllabus.SubCatAct
import com.selmenia.alifbeekids.ui.base.UiFetchState
import com.selmenia.alifbeekids.ui.common.AppTopBar
import com.selmenia.alifbeekids.ui.common.BoxWithConstraintsType
import com.selmenia.alifbeekids.ui.common.ErrorModal
import com.selmenia.alifbeekids.ui.common.PressableButtonState
import com.selmenia.alifbeekids.ui.screens.settings.viewmodel.ManageDownloadContract
import com.selmenia.alifbeekids.ui.theme.AlifBeeKidsTheme
import com.selmenia.alifbeekids.ui.theme.ThemedPreviewLight
import com.selmenia.alifbeekids.ui.theme.ThemedPreviewLightFoldable
import com.selmenia.alifbeekids.ui.theme.cardRadius
import com.selmenia.alifbeekids.ui.utils.add
import com.selmenia.alifbeekids.ui.utils.getActivity
import com.selmenia.alifbeekids.ui.utils.rememberClickDelay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach

@Composable
fun ManageDownloadsScreen(
    state: ManageDownloadContract.State,
    effectFlow: Flow<ManageDownloadContract.Effect>?,
    onEventSent: (event: ManageDownloadContract.Event) -> Unit,
    contentPadding: PaddingValues,
    resetSyllabus: () -> Unit,
    onBackClicked: () -> Unit,
    playGame: (subCatAct: SubCatAct) -> Unit,
) {
    // Captured so the delete events can resolve the activity's filesDir at click time rather than
    // at composition time.
    val context = LocalContext.current
    // Kept as a MutableState holder so the same object can be handed to the effect collector; the
    // screen itself only ever sets it to false, on dismiss.
    val deleteModalState = remember { mutableStateOf(false) }
    var deleteModal by deleteModalState
    // Play, delete, back and retry are wrapped in this delay; the select and select-all taps are
    // sent without it.
    val rememberDelay = rememberClickDelay()

    // Keyed on Unit, so collection starts once when the screen enters composition and is not
    // restarted if a different effectFlow is passed later; a null flow means no effects are
    // collected.
    LaunchedEffect(Unit) {
        // The collector receives the deleteModalState holder itself, not the delegated Boolean, so
        // it works on the same state that drives the modal below.
        effectFlow?.collect(ManageDownloadsEffectCollector(resetSyllabus, playGame, deleteModalState))
    }

    // Shown whenever the error text is non-null and non-empty. Because onDismiss does nothing, the
    // modal only goes away once Retry sends ResetFetchState and the new state carries no error.
    if (state.fetchState.error.isNullOrEmpty().not()) {
        ErrorModal(
            fetchState = state.fetchState as UiFetchState,
            onDismiss = {},
            onRetry = { rememberDelay { onEventSent(ManageDownloadContract.Event.ResetFetchState) } }
        )
    }
    // Both the dismissal and the delete answer are handled here: dismiss closes the modal locally,
    // and the confirm or cancel result is forwarded as OnDeleteModalClick together with the files
    // directory. That handler leaves deleteModal unchanged.
    if (deleteModal) {
        DeleteGameModal(
            totalSize = state.selectedSize,
            gamesCount = state.selectedCount,
            onDismissRequest = {
                deleteModal = false
            },
            onDeleteClicked = { isConfirmed ->
                onEventSent(ManageDownloadContract.Event.OnDeleteModalClick(isConfirmed, context.getActivity().filesDir))
            }
        )
    }

    // Only the IsLoading fetch state carries a loading flag; every other fetch state, including an
    // error, counts as not loading.
    val isLoading = when (val fetchState = state.fetchState) {
        is ManageDownloadContract.FetchState.IsLoading -> fetchState.isLoading
        else -> false
    }

    ManageDownloadsContent(
        contentPadding = contentPadding,
        isLoading = isLoading,
        gameListUiState = state.gameListUiState,
        games = state.games,
        totalSize = state.totalSize,
        allSelected = state.allSelected,
        totalSelectedSize = state.selectedSize,
        onAllGamesSelect = { onEventSent(ManageDownloadContract.Event.OnSelectAll) },
        onGameSelect = { index ->
            onEventSent(ManageDownloadContract.Event.OnGameClick(index))
        },
        onGamePlayClicked = { download ->
            rememberDelay {
                // The SavedAct tapped in the list is forwarded as is; any navigation to the game
                // comes back through the playGame effect route.
                onEventSent(ManageDownloadContract.Event.OnGamePlayClicked(download))
            }
        },
        onDeleteClicked = {
            rememberDelay {
                // Sends the request with filesDir but does not open the modal itself; the modal
                // only appears if the effect collector sets deleteModalState.
                onEventSent(ManageDownloadContract.Event.OnDeleteClick(context.getActivity().filesDir))
            }
        },
        onBackClicked = {
            rememberDelay {
                onBackClicked()
            }
        }
    )
}

@Composable
fun ManageDownloadsContent(
    contentPadding: PaddingValues,
    isLoading: Boolean = false,
    gameListUiState: ManageDownloadsListState,
    games: List<SavedAct>? = null,
    totalSize: Float = 0F,
    allSelected: Boolean = false,
    totalSelectedSize: Float = 0f,
    onAllGamesSelect: () -> Unit,
    onGameSelect: (Int) -> Unit,
    onGamePlayClicked: (SavedAct) -> Unit = {},
    onDeleteClicked: () -> Unit = {},
    onBackClicked: () -> Unit = {}
) {
    // Hoisted as a MutableState so ManageDownloadsBoxContent can read and change the same button
    // state.
    val deleteButtonState = remember { mutableStateOf(PressableButtonState.Enabled) }
    var buttonState by deleteButtonState

    // Runs on first composition and again each time isLoading flips. Any value set elsewhere is
    // overwritten with Loading or Enabled at that point.
    LaunchedEffect(isLoading) {
        buttonState = if (isLoading) PressableButtonState.Loading else PressableButtonState.Enabled
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.surface),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        AppTopBar(stringResource(R.string.manage_downloaded_content), onBackClicked)
        // The outgoing list state fades out in 90 ms, and the incoming one starts fading in only
        // after a 90 ms delay, lasting 220 ms. The old content is therefore gone before the new
        // one appears.
        AnimatedContent(
            targetState = gameListUiState,
            modifier = Modifier
                .weight(1F)
                .fillMaxWidth(),
            transitionSpec = {
                fadeIn(tween(220, 90)) togetherWith fadeOut(tween(90))
            },
            label = "manage_downloads_content_anim",
        ) { targetState ->
            when (targetState) {
                // No downloads: a centred illustration and message inside the caller's content
                // padding.
                ManageDownloadsListState.EmptyList -> {
                    Column(
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(contentPadding),
                        verticalArrangement = Arrangement.spacedBy(24.dp, Alignment.CenterVertically),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        Image(
                            painter = painterResource(R.drawable.ic_empty_download),
                            contentDescription = null,
                            modifier = Modifier.size(168.dp)
                        )
                        Text(
                            text = stringResource(R.string.no_content_downloaded),
                            color = MaterialTheme.colorScheme.onSurface,
                            style = MaterialTheme.typography.headlineSmall,
                        )
                    }
                }

                // The caller's padding is merged with an extra 8 dp at the top; the layout
                // direction is passed so that start and end padding resolve correctly.
                ManageDownloadsListState.NotEmptyList -> {
                    Column(
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(contentPadding.add(PaddingValues(top = 8.dp), LocalLayoutDirection.current)),
                        verticalArrangement = Arrangement.spacedBy(8.dp),
                        horizontalAlignment = Alignment.Start,
                    ) {
                        // If the state says non-empty but games is null, the lambda returns early
                        // and this column stays empty.
                        val userDownloads = games ?: return@AnimatedContent
                        Text(
                            text = when {
                                // A non-positive total gives an empty string, but the tinted
                                // banner is still drawn. For a total of 12.5, "{0}" in the
                                // resource text becomes "12.5"; the value is inserted with
                                // Float.toString, without rounding.
                                totalSize <= 0F -> ""
                                else -> stringResource(R.string.total_used_space_).replace("{0}", totalSize.toString())
                            },
                            modifier = Modifier
                                .fillMaxWidth()
                                .background(MaterialTheme.colorScheme.tertiary)
                                .padding(vertical = 5.dp),
                            color = MaterialTheme.colorScheme.onTertiary,
                            style = MaterialTheme.typography.titleMedium,
                            textAlign = TextAlign.Center,
                        )
                        // The whole row is the tap target for select-all; clip comes before
                        // clickable so the ripple follows the rounded card shape.
                        Row(
                            modifier = Modifier
                                .padding(horizontal = 12.dp, vertical = 4.dp)
                                .clip(RoundedCornerShape(cardRadius))
                                .clickable(onClick = onAllGamesSelect)
                                .padding(4.dp),
                            horizontalArrangement = Arrangement.spacedBy(8.dp),
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            // onCheckedChange is null, so the checkbox only displays allSelected
                            // and taps fall through to the row's clickable.
                            Checkbox(
                                checked = allSelected,
                                onCheckedChange = null,
                                colors = CheckboxDefaults.colors().copy(
                                    checkedCheckmarkColor = MaterialTheme.colorScheme.surface,
                                    checkedBoxColor = MaterialTheme.colorScheme.error,
                                    checkedBorderColor = MaterialTheme.colorScheme.error,
                                    uncheckedBorderColor = MaterialTheme.colorScheme.onSurface,
                                )
                            )

                            // The label offers the opposite action: "deselect all" when every game
                            // is selected, "select all" otherwise.
                            Text(
                                text = stringResource(if (allSelected) R.string.deselect_all else R.string.select_all),
                                color = MaterialTheme.colorScheme.onSurface,
                                style = MaterialTheme.typography.headlineSmall,
                                textAlign = TextAlign.Start,
                            )
                        }
                        // Takes the remaining height under the header rows.
                        // ManageDownloadsBoxContent returns a function, which is applied to this
                        // box's scope and the measured screenType, so the grid can adapt to the
                        // screen size.
                        BoxWithConstraintsType(
                            modifier = Modifier
                                .weight(1F)
                                .padding(horizontal = 16.dp),
                            alignment = Alignment.TopCenter,
                        ) { screenType ->
                            ManageDownloadsBoxContent(
                                games = userDownloads,
                                onGameSelect = onGameSelect,
                                isLoading = isLoading,
                                onGamePlayClicked = onGamePlayClicked,
                                totalSelectedSize = totalSelectedSize,
                                onDeleteClicked = onDeleteClicked,
                                buttonState = deleteButtonState
                            )(this, screenType)
                        }
                    }
                }

                // An empty box that fills the space gives AnimatedContent something to fade from
                // before the real list state is known.
                ManageDownloadsListState.Unknown -> {
                    Box(Modifier.fillMaxSize())
                }
            }
        }
    }
}

/**
 * A card whose body toggles selection for the given index, while its thumbnail starts the game.
 */
@Composable
fun DeleteGameItem(
    index: Int,
    game: SavedAct,
    onGameSelect: (Int) -> Unit,
    onGamePlayClicked: (SavedAct) -> Unit
) {
    // Aligned to TopEnd so the thumbnail, drawn last, sits over the top corner of the card.
    Box(
        modifier = Modifier
            .clip(RoundedCornerShape(12.dp))
            .background(MaterialTheme.colorScheme.tertiaryContainer),
        contentAlignment = Alignment.TopEnd
    ) {
        // Tapping anywhere on the card body except the thumbnail reports the item's index, not the
        // SavedAct, to the selection handler.
        Column(
            modifier = Modifier
                .clickable {
                    onGameSelect(index)
                }
                .padding(8.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Reserves 100 dp, matching the thumbnail height, so the checkbox row is laid out
            // below the image that overlays this area.
            Box(
                modifier = Modifier.height(100.dp),
            )
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(8.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Display only: the checked flag comes from the SavedAct, and toggling happens
                // through the column's clickable.
                Checkbox(
                    checked = game.isChecked,
                    onCheckedChange = null,
                    colors = CheckboxDefaults.colors().copy(
                        checkedCheckmarkColor = MaterialTheme.colorScheme.surface,
                        checkedBoxColor = MaterialTheme.colorScheme.error,
                        checkedBorderColor = MaterialTheme.colorScheme.error,
                        uncheckedBorderColor = MaterialTheme.colorScheme.onSurface,
                    )
                )

                // Shows sizeInMb as given, followed by " MB".
                Text(
                    text = "${game.sizeInMb} MB",
                    color = MaterialTheme.colorScheme.onTertiary,
                    style = MaterialTheme.typography.titleSmall,
                    textAlign = TextAlign.Center,
                )
            }
        }

        // Declared after the column, so it is drawn on top and taps on the image go to play rather
        // than to selection. The 8 dp top and side padding lines up with the column's padding, and
        // its 11 dp corners sit inside the card's 12 dp corners.
        AsyncImage(
            model = game.thumbUrl,
            contentDescription = null,
            modifier = Modifier
                .padding(start = 8.dp, end = 8.dp, top = 8.dp)
                .clip(RoundedCornerShape(11.dp))
                .height(100.dp)
                .clickable {
                    onGamePlayClicked(game)
                },
            contentScale = ContentScale.Crop
        )
    }
}

/**
 * Rendered with the light theme and again with the foldable light configuration.
 */
@ThemedPreviewLight
@ThemedPreviewLightFoldable
@Composable
fun ManageDownloadsContentPreview() {
    AlifBeeKidsTheme {
        // Because games keeps its null default, the non-empty branch returns early, and the
        // preview shows the top bar above an empty area.
        ManageDownloadsContent(
            contentPadding = PaddingValues(),
            gameListUiState = ManageDownloadsListState.NotEmptyList,
            onAllGamesSelect = {},
            onGameSelect = {}
        )
    }
}
