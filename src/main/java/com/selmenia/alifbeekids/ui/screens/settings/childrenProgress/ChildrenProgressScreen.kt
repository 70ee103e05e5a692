/*
 * Renders the settings progress center, where a parent picks one child and sees that child's
 * report as a scrolling list of sections. ChildrenProgressScreen reads the selected child, loading
 * flag, error and report out of SettingsContract.State and turns every user action into a
 * SettingsContract.Event. ChildrenProgressContent draws the selected-child card on top of either a
 * shimmer skeleton or the real report list, with a blur and a gradient veil when the report has no
 * progress. It also drives the spotlight hint: once data is ready it asks for the ChildrenProgress
 * hint, and a LaunchedEffect shows or dismisses the spotlight whenever the hint type changes.
 */
package com.selmenia.alifbeekids.ui.screens.settings.childrenProgress

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.ui.res.painterResource
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.blur
import androidx.compose.ui.draw.BlurredEdgeTreatment
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import com.selmenia.alifbeekids.R
import com.selmenia.alifbeekids.datamodule.common.GenderEnum
import com.selmenia.alifbeekids.datamodule.domain.child.ActivityStats
import com.selmenia.alifbeekids.datamodule.domain.child.ActivitySummary
import com.selmenia.alifbeekids.datamodule.domain.child.DonutChart
import com.selmenia.alifbeekids.datamodule.domain.child.ChildReport
import com.selmenia.alifbeekids.datamodule.domain.child.ChildResponse
import com.selmenia.alifbeekids.ui.common.AppTopBar
import com.selmenia.alifbeekids.ui.common.BoxWithConstraintsType
import com.selmenia.alifbeekids.ui.common.ComposeSpotlightState
import com.selmenia.alifbeekids.ui.common.ComposeSpotlightTarget
import com.selmenia.alifbeekids.ui.common.ErrorModal
import com.selmenia.alifbeekids.ui.common.HintType
import com.selmenia.alifbeekids.ui.common.ScreenSizeType
import com.selmenia.alifbeekids.ui.common.SpotLightMessageGravity
import com.selmenia.alifbeekids.ui.common.SpotlightTarget
import com.selmenia.alifbeekids.ui.screens.settings.viewmodel.SettingsContract
import com.selmenia.alifbeekids.ui.screens.settings.viewmodel.SettingsContract.FetchState
import com.selmenia.alifbeekids.ui.theme.AlifBeeKidsTheme
import com.selmenia.alifbeekids.ui.theme.ThemedPreviewLight
import com.selmenia.alifbeekids.ui.theme.ThemedPreviewLightFoldable
import com.selmenia.alifbeekids.ui.theme.bottomNavBarHeight
import com.selmenia.alifbeekids.ui.theme.progressChildCardHeight
import com.selmenia.alifbeekids.ui.utils.rememberClickDelay
import kotlin.math.ceil

/**
 * Half the selected-child card height, used both as the top padding of the content box and again
 * inside each list's content padding, so list content starts below the card that overlaps it.
 */
private val progressLayoutTopPadding = progressChildCardHeight / 2

/**
 * Maps the shared settings state onto ChildrenProgressContent and wraps each callback so it sends
 * the matching SettingsContract.Event.
 */
@Composable
fun ChildrenProgressScreen(
    state: SettingsContract.State,
    onEventSent: (SettingsContract.Event) -> Unit,
    contentPadding: PaddingValues,
    spotlightState: ComposeSpotlightState,
    onBackClicked: () -> Unit
) {
    val children = state.children
    
    // Recomputed only when the children list or the selected id changes; it is null when no child
    // has that id, which keeps the content on its skeleton and shimmer card.
    val selectedChild = remember(children, state.selectedReportChildId) {
        children.find { it.childId == state.selectedReportChildId }
    }
    
    // The error modal appears whenever the fetch state carries a non-null, non-empty error, on top
    // of whatever the content shows.
    if (
        state.fetchState.error.isNullOrEmpty().not()
    ) {

        ErrorModal(fetchState = state.fetchState,
            onDismiss = {},
            onRetry = {
                if (state.fetchState is FetchState.FetchChildren) onEventSent(
                    SettingsContract.Event.FetchChildren
                )
                else {
                    onEventSent(SettingsContract.Event.OnErrorDismissed)
                }
            })
    }
    // Hint taps and back taps go through this remembered delay wrapper; child selection and
    // hint-type changes are sent straight away.
    val delay = rememberClickDelay()
    ChildrenProgressContent(
        list = state.children,
        type = state.hintType,
        spotlightState = spotlightState,
        response = selectedChild,
        isLoading = state.fetchState is FetchState.IsLoading && (state.fetchState as FetchState.IsLoading).isLoading,
        report = state.childrenReports?.report,
        values = contentPadding,
        onChildClick = {
            if (state.fetchState !is FetchState.IsLoading || !state.fetchState.isLoading) {
                onEventSent(SettingsContract.Event.OnProgressChildClicked(it))
            }
        },
        onSetHintType = { onEventSent(SettingsContract.Event.SetHintType(it)) },
        onHintClick = { hint ->
            delay {
                onEventSent(SettingsContract.Event.OnHintClick(hint))
            }
        }, onBackClicked = {
            delay {
                onBackClicked()
            }
        })
}

@Composable
private fun ChildrenProgressContent(
    list: List<ChildResponse>,
    type: HintType? = HintType.ChildrenProgress,
    spotlightState: ComposeSpotlightState,
    response: ChildResponse? = null,
    report: ChildReport? = null,
    isLoading: Boolean = false,
    values: PaddingValues,
    onChildClick: (ChildResponse) -> Unit = {},
    onSetHintType: (HintType) -> Unit = {},
    onHintClick: (HintType?) -> Unit = {},
    onBackClicked: () -> Unit = {}
) {
    val context = LocalContext.current
    // Shared with the selected-child card, which opens the picker, and with the modal below, which
    // closes it.
    val showChildrenModal = remember { mutableStateOf(false) }

    // Written by the selected-child card in pixels and read by the veil, which converts it to dp
    // with the density below.
    val offsetOfChildrenDropDown = remember { mutableStateOf(IntOffset.Zero) }

    val density = LocalDensity.current

    // Goes to 1 over 300 ms with linear easing only when a report is loaded and has no progress;
    // during loading or with a null report it stays at or returns to 0. Both the veil and the
    // no-progress message use it as alpha.
    val animateBlurProgress by animateFloatAsState(
        targetValue = if (report != null && !report.hasProgress) 1f
        else 0f, animationSpec = tween(300, 0, LinearEasing), label = ""
    )

    // Remembered once so the same target instance is given to the spotlight in the LaunchedEffect
    // and to the SpotlightTarget wrapping the child card; it takes four equal 24.dp arguments.
    val childrenProgressHint = remember {
        ComposeSpotlightTarget.Rounded(
            24.dp,
            24.dp,
            24.dp,
            24.dp
        )
    }

    // Reassigned on every recomposition, so a tap on the spotlight always reports the hint type of
    // the latest composition.
    spotlightState.whenClick = {
        onHintClick(type)
    }

    // Remembered flag that makes the hint request below happen once while this content stays in
    // composition; leaving and re-entering composition resets it.
    var firstHintTypeShown = remember { mutableStateOf(false) }

    // Fires only after loading ends with both a report and a selected child, so the hint never
    // targets the shimmer card.
    if (isLoading.not() && report != null && response != null && firstHintTypeShown.value.not()) {
        firstHintTypeShown.value = true
        // In the screen this sends SetHintType; the new type comes back as state.hintType and
        // restarts the LaunchedEffect below.
        onSetHintType(HintType.ChildrenProgress)
    }

    // Keyed on the hint type, so it reruns each time the type changes, including changes to null.
    LaunchedEffect(key1 = type) {
        if (type != null) {
            when (type) {
                HintType.ChildrenProgress -> {
                    // Gravity, message and target are all set before show(), so the spotlight
                    // opens already configured for the child card.
                    spotlightState.apply {
                        messageGravity = SpotLightMessageGravity.Bottom
                        message = context.getString(R.string.children_rogress_hint)
                        targetType = childrenProgressHint
                        show()
                    }
                }

                else -> {
                    // Any hint type other than ChildrenProgress belongs elsewhere, so this screen
                    // hides the spotlight for it.
                    spotlightState.dismiss()
                }
            }
        } else {
            spotlightState.dismiss()
        }
    }
    // The picker needs a selected child to mark; choosing the already selected child just closes
    // it without sending a click event.
    if (showChildrenModal.value && response != null) {
        ChildrenProgressModal(onDismissRequest = {
            showChildrenModal.value = false
        }, selectedChildId = response.childId, children = list, onChildSelected = {
            showChildrenModal.value = false
            if (it.childId != response.childId) {
                onChildClick(it)
            }
        })
    }
    Column(
        Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.surface),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top
    ) {
        AppTopBar(screenTitle = stringResource(R.string.progress_center), onBackNavClicked = {
            onBackClicked()
        })
        // Weight 1 fills the height left under the top bar; the lambda receives the screen size
        // type that decides summary columns and skeleton rows.
        BoxWithConstraintsType(
            modifier = Modifier
                .weight(1f)
                .fillMaxWidth(), alignment = Alignment.TopCenter
        ) { screenSizeType ->
            Box(
                modifier = Modifier.padding(
                    values
                ), contentAlignment = Alignment.TopCenter
            ) {
                // Any of loading, missing report or missing child shows the skeleton, so the real
                // list always has non-null report and child.
                if (isLoading || report == null || response == null) {
                    LoadingChildProgressLayout(
                        modifier = Modifier.padding(
                            top = 8.dp + progressLayoutTopPadding
                        ), screenSizeType = screenSizeType
                    )
                } else {
                    // Together with the list's own top content padding, the offset is 8.dp plus
                    // the card height plus 16.dp, so the first item starts 16.dp below a card
                    // drawn at 8.dp from the top. Bottom-center alignment puts the no-progress
                    // message at the bottom of this box.
                    Box(
                        modifier = Modifier.padding(
                            top = 8.dp + progressLayoutTopPadding
                        ),
                        contentAlignment = Alignment.BottomCenter
                    ) {
                        // The blur switches at once between 0.dp and 6.dp, while the veil and
                        // message fade in over the animation; the rectangle edge treatment keeps
                        // the blur inside the box bounds.
                        Box(modifier = Modifier.blur(if (report.hasProgress ) 0.dp else 6.dp, BlurredEdgeTreatment.Rectangle), contentAlignment = Alignment.TopStart) {
                            // Scrolling is turned off when there is no progress, so the blurred
                            // list stays still under the veil. The bottom padding of the nav bar
                            // height keeps the last item reachable above the bar.
                            LazyColumn(
                                contentPadding = PaddingValues(
                                    start = 16.dp,
                                    top = 16.dp + progressLayoutTopPadding,
                                    end = 16.dp,
                                    bottom = bottomNavBarHeight
                                ),
                                verticalArrangement = Arrangement.spacedBy(24.dp),
                                horizontalAlignment = Alignment.Start,
                                userScrollEnabled = report.hasProgress
                            ) {
                                // The daily-limit section appears only for a positive limit. A zero
                                // limit hides the whole section.
                                if (response.timeLimit > 0L) {
                                    item {
                                        ChildrenProgressSectionTitle(
                                            modifier = Modifier.fillMaxWidth(),
                                            sectionTitle = stringResource(R.string.daily_time_limit),
                                            sectionIcon = painterResource(R.drawable.ic_daily_limit)
                                        )
                                    }
                                    item { ChildDailyLimitItem(response)(this) }
                                }
                                item {
                                    ChildrenProgressSectionTitle(
                                        modifier = Modifier.fillMaxWidth(),
                                        sectionTitle = stringResource(R.string.activities),
                                        sectionIcon = painterResource(R.drawable.ic_activities)
                                    )
                                }
                                item { TotalActivitiesItem(report)(this) }
                                // The percentage chart is added only when the report says donut
                                // progress exists; other sections are always present.
                                if (report.hasDonutProgress) {
                                    item { ProgressPercentageChartItem(report)(this) }
                                }
                                item {
                                    ChildrenProgressSectionTitle(
                                        modifier = Modifier.fillMaxWidth(),
                                        sectionTitle = stringResource(R.string.activity_summary),
                                        sectionIcon = painterResource(R.drawable.ic_activity_summary)
                                    )
                                }
                                items(
                                    count = if (screenSizeType == ScreenSizeType.Normal) {
                                        // Normal screens fit two summaries per row; for example, 5
                                        // summaries give ceil(2.5) = 3 rows, and an empty list
                                        // gives no rows.
                                        ceil(report.activitySummary.size / 2f).toInt()
                                    } else {
                                        // Large screens fit three summaries per row. For example,
                                        // 7 summaries give ceil(2.33) = 3 rows.
                                        ceil(report.activitySummary.size / 3f).toInt()
                                    }
                                ) {
                                    // The row index is passed on so ActivitySummaryItems can pick
                                    // which summaries belong to this row.
                                    ActivitySummaryItems(screenSizeType, report)(this, it)
                                }
                                item {
                                    ChildrenProgressSectionTitle(
                                        modifier = Modifier.fillMaxWidth(),
                                        sectionTitle = stringResource(R.string.time_spending),
                                        sectionIcon = painterResource(R.drawable.ic_time_spending)
                                    )
                                }
                                item { DailyHoursChartItem(report)(this) }
                            }
                            // The veil starts at the y position recorded by the child card,
                            // converted from pixels to dp, and fills the rest of the box with a
                            // vertical gradient from a faint surface tint to light blue.
                            Box(modifier = Modifier
                                .alpha(animateBlurProgress)
                                .offset(
                                    x = 0.dp,
                                    y = with(density) { offsetOfChildrenDropDown.value.y.toDp() },
                                )
                                .fillMaxSize()
                                .background(
                                    Brush.linearGradient(
                                        listOf(
                                            MaterialTheme.colorScheme.surface.copy(0.2f),
                                            Color(0xFFB7E3FF)
                                        ), start = Offset(0f, 0f), end = Offset(0f, Float.POSITIVE_INFINITY)
                                    )
                                )
                            )
                        }

                        // Always laid out, but its alpha follows the same animation as the veil,
                        // so it is invisible when the report has progress. The extra bottom
                        // padding keeps it above the nav bar.
                        Text(
                            text = stringResource(R.string.no_child_report_progress_message),
                            modifier = Modifier
                                .padding(
                                    16.dp, 16.dp, 16.dp, 16.dp + bottomNavBarHeight
                                )
                                .alpha(animateBlurProgress),
                            color = MaterialTheme.colorScheme.onSurface,
                            style = MaterialTheme.typography.headlineMedium,
                            textAlign = TextAlign.Center
                        )


                    }
                }

                // The card depends only on the selected child, not on loading, so the real card
                // can show while the list below still shows its skeleton.
                if (response != null) {
                    Box(
                        modifier = Modifier
                            .padding(start = 16.dp, top = 8.dp, end = 16.dp)
                            .fillMaxWidth(), contentAlignment = Alignment.TopStart
                    ) {
                        SpotlightTarget(childrenProgressHint) {
                            // The card records its bottom edge for the veil and opens the
                            // children picker when tapped.
                            SelectedProgressChildItem(response, offsetOfChildrenDropDown, showChildrenModal)(this)
                        }
                    }
                } else {
                    SelectedProgressChildCardShimmer(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = 16.dp, top = 8.dp, end = 16.dp)
                    )
                }
            }
        }
    }

}


/**
 * Placeholder list with the same paddings and spacing as the real list, so switching from skeleton
 * to data does not shift the layout. It always shows exactly two summary rows, and the bottom
 * padding defaults to 0.
 */
@Composable
private fun LoadingChildProgressLayout(
    modifier: Modifier = Modifier, screenSizeType: ScreenSizeType, bottomPadding: Dp = 0.dp
) {
    Box(
        modifier = modifier, contentAlignment = Alignment.BottomCenter
    ) {
        LazyColumn(
            contentPadding = PaddingValues(
                start = 16.dp, top = 16.dp + progressLayoutTopPadding, end = 16.dp, bottom = bottomPadding
            ), verticalArrangement = Arrangement.spacedBy(24.dp), horizontalAlignment = Alignment.Start
        ) {
            item { ChildrenProgressSectionTitleShimmer(modifier = Modifier.width(150.dp)) }
            item { ChildDailyLimitShimmer(modifier = Modifier.fillMaxWidth()) }
            item { ChildrenProgressSectionTitleShimmer(modifier = Modifier.width(150.dp)) }
            item { TotalActivitiesProgressShimmer(modifier = Modifier.fillMaxWidth()) }
            item { ProgressPercentageChartShimmer(modifier = Modifier.fillMaxWidth()) }
            item { ChildrenProgressSectionTitleShimmer(modifier = Modifier.width(150.dp)) }
            items(count = 2) {
                // Each placeholder row gets its index and the screen size type, matching the
                // column choice of the real summary rows.
                LoadingActivitySummaryItems(screenSizeType)(this, it)
            }
        }
    }
}


/**
 * Lays out one or two summaries in equal-weight slots. When the second is null, an empty weighted
 * box fills its slot, so a single summary keeps half the width instead of stretching across the
 * row.
 */
@Composable
internal fun ActivitySummaryRow(
    modifier: Modifier = Modifier,
    summary: ActivitySummary,
    secondSummary: ActivitySummary? = null
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.Top
    ) {
        ChildrenCategoryProgress(
            modifier = Modifier.weight(1f),
            imageUrl = summary.thumbnail,
            title = summary.title,
            numActivities = summary.count,
            time = summary.elapsedTime
        )
        if (secondSummary != null) {
            ChildrenCategoryProgress(
                modifier = Modifier.weight(1f),
                imageUrl = secondSummary.thumbnail,
                title = secondSummary.title,
                numActivities = secondSummary.count,
                time = secondSummary.elapsedTime
            )
        } else {
            Box(modifier = Modifier.weight(1f))
        }
    }
}

/**
 * Draws count equal-width placeholders in one row; a count of 0 gives an empty row.
 */
@Composable
internal fun ActivitySummaryRowShimmer(
    modifier: Modifier = Modifier,
    count: Int
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.Top
    ) {
        repeat(count) {
            ChildrenCategoryProgressShimmer(
                modifier = Modifier.weight(1f)
            )
        }
    }
}

/**
 * Three-slot version of ActivitySummaryRow for large screens; each missing summary is replaced by
 * an empty weighted box, so a row holding only its first summary still gives it one third of the
 * width.
 */
@Composable
internal fun ActivitySummaryRowLarge(
    modifier: Modifier = Modifier,
    summary: ActivitySummary,
    secondSummary: ActivitySummary? = null,
    thirdSummary: ActivitySummary? = null
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.Top
    ) {
        ChildrenCategoryProgress(
            modifier = Modifier.weight(1f),
            imageUrl = summary.thumbnail,
            title = summary.title,
            numActivities = summary.count,
            time = summary.elapsedTime
        )
        if (secondSummary != null) {
            ChildrenCategoryProgress(
                modifier = Modifier.weight(1f),
                imageUrl = secondSummary.thumbnail,
                title = secondSummary.title,
                numActivities = secondSummary.count,
                time = secondSummary.elapsedTime
            )
        } else {
            Box(modifier = Modifier.weight(1f))
        }

        if (thirdSummary != null) {
            ChildrenCategoryProgress(
                modifier = Modifier.weight(1f),
                imageUrl = thirdSummary.thumbnail,
                title = thirdSummary.title,
                numActivities = thirdSummary.count,
                time = thirdSummary.elapsedTime
            )
        } else {
            Box(modifier = Modifier.weight(1f))
        }
    }
}

/**
 * Loaded preview: the child has a positive time limit, so the daily-limit section shows, and both
 * summary lists are empty, so no summary rows appear.
 */
@ThemedPreviewLight
@ThemedPreviewLightFoldable
@Composable
fun ChildrenProgressScreenPreview() {
    AlifBeeKidsTheme {
        ChildrenProgressContent(
            values = PaddingValues(16.dp),
            list = listOf(
                ChildResponse(
                    childId = 1L, name = "Nickname", gender = GenderEnum.Male, birthDate = Pair(2018, 5),
                    totalElapsedTime = 0, timeLimit = 60, dailyElapsedTime = 0
                )
            ),
            spotlightState = ComposeSpotlightState(),
            report = ChildReport(ActivityStats(12, 3600), DonutChart(60, 40), emptyList(), emptyList()),
            response = ChildResponse(
                childId = 1L, name = "Nickname", gender = GenderEnum.Male, birthDate = Pair(2018, 5),
                    totalElapsedTime = 0, timeLimit = 60, dailyElapsedTime = 0
            )
        )
    }

}

/**
 * A selected child with no report and loading on shows the real child card above the skeleton
 * list.
 */
@ThemedPreviewLight
@ThemedPreviewLightFoldable
@Composable
fun ChildrenProgressScreenLoadingPreview() {
    AlifBeeKidsTheme {
        ChildrenProgressContent(
            values = PaddingValues(16.dp),
            list = listOf(),
            report = null,
            response = ChildResponse(
                childId = 1L, name = "Nickname", gender = GenderEnum.Male, birthDate = Pair(2018, 5),
                    totalElapsedTime = 0, timeLimit = 60, dailyElapsedTime = 0
            ),
            isLoading = true,
            spotlightState = ComposeSpotlightState(),
        )
    }

}

/**
 * With no selected child and no report, both the card and the list show their shimmer
 * placeholders.
 */
@ThemedPreviewLight
@ThemedPreviewLightFoldable
@Composable
fun ChildrenProgressScreenLoadingNoChildPreview() {
    AlifBeeKidsTheme {
        ChildrenProgressContent(spotlightState = ComposeSpotlightState(),
            values = PaddingValues(16.dp),
            list = listOf(),
            report = null,
            response = null,
            isLoading = true)
    }

}
