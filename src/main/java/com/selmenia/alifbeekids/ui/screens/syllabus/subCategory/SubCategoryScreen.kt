/*
 * Renders a syllabus sub-category screen from a State, turning clicks into events and one-off
 * Effects into media or game navigation. The public composable collects the effect flow, shows a
 * LimitedDialog whenever the state asks for one, and wraps activity and back clicks in one shared
 * click delay. It then passes plain values to a private content composable. That composable builds
 * a tiled star brush, turns the category's two colour strings into Compose colours, and hands
 * everything, with the measured screen type, to SubCategoryScreenContentBoxLambda. The top-level
 * values hold shared row modifiers, spacing and padding.
 */
package com.selmenia.alifbeekids.ui.screens.syllabus.subCategory

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyListPrefetchStrategy
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.ImageShader
import androidx.compose.ui.graphics.ShaderBrush
import androidx.compose.ui.graphics.TileMode
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.imageResource
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.core.graphics.toColorInt
import com.selmenia.alifbeekids.R
import com.selmenia.alifbeekids.datamodule.common.CategoryTypeEnum
import com.selmenia.alifbeekids.datamodule.domain.syllabus.SubCatAct
import com.selmenia.alifbeekids.datamodule.domain.syllabus.SubCategory
import com.selmenia.alifbeekids.ui.common.BoxWithConstraintsType
import com.selmenia.alifbeekids.ui.screens.syllabus.LimitedDialog
import com.selmenia.alifbeekids.ui.screens.syllabus.LimitedDialogType
import com.selmenia.alifbeekids.ui.screens.syllabus.viewmodel.SyllabusContract.Effect
import com.selmenia.alifbeekids.ui.screens.syllabus.viewmodel.SyllabusContract.Event
import com.selmenia.alifbeekids.ui.screens.syllabus.viewmodel.SyllabusContract.FetchState
import com.selmenia.alifbeekids.ui.screens.syllabus.viewmodel.SyllabusContract.State
import com.selmenia.alifbeekids.ui.utils.rememberClickDelay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach

/**
 * Top-level values are created once, so every composition that reads them gets the same objects.
 */
internal val lazyRowContentModifier = Modifier.fillMaxWidth()
internal val lazyRowPathContentModifier = Modifier.fillMaxSize()
internal val lazyRowContentArrangement = Arrangement.spacedBy(12.dp)
/**
 * Padding is on the start and end only; the top and bottom get none.
 */
internal val lazyRowContentPadding = PaddingValues(horizontal = 16.dp)

@Composable
fun SubCategoryScreen(
    state: State,
    effectFlow: Flow<Effect>?,
    onEventSent: (event: Event) -> Unit,
    onPremiumClick: () -> Unit = {},      // 🟣 Premium dialog CONFIRM
    onLimitedTimeClick: () -> Unit,       // ⏳ Limited dialog CONFIRM
    onBackClick: () -> Unit = {},
    onMediaClick: (SubCatAct) -> Unit = {},
    onGameClicked: (SubCatAct) -> Unit = {},
) {
    // Navigation effects
    LaunchedEffect(Unit) {
        // Keyed on Unit, collection starts at first composition and is cancelled when the screen
        // leaves composition; a null flow means nothing is collected.
        effectFlow?.onEach {
            // Each effect is handled here together with both navigation callbacks, so the terminal
            // collect only drives the flow.
            handleSubCategoryEffect(it, onMediaClick, onGameClicked)
        }?.collect(SubCategoryEffectNoOpCollector)
    }

    // Limited dialog
    if (state.limitedDialogType != LimitedDialogType.Non) {
        // Only the child's gender is read, and it is passed to the dialog.
        val child = state.selectedChild

        // Dismiss and confirm both send ResetLimitedDialogType, so the dialog closes only after
        // the resulting state change.
        LimitedDialog(
            dialogType = state.limitedDialogType,
            childGender = child.gender,
            currentLocale = state.currentLocale,
            onDismissRequest = { onEventSent(Event.ResetLimitedDialogType) },
            onConfirmation = {
                when (state.limitedDialogType) {
                    // The matching callback runs before the reset event is sent; any other dialog
                    // type only resets.
                    LimitedDialogType.Premium -> onPremiumClick.invoke()
                    LimitedDialogType.Time -> onLimitedTimeClick.invoke()
                    else -> {}
                }
                onEventSent(Event.ResetLimitedDialogType)
            }
        )
    }

    // Debounced handlers
    val clickDelay = rememberClickDelay()
    val categoryType = state.categoryType
    // Shown in the header beside the back button.
    val title = state.category.title
    val activities = state.subCats
    // Passed on as reachedBadgeIndex, then as reachedPathIndex.
    val idx = state.reachedPathIndex
    val backgoground1 = state.category.backgroundColor1
    // Read by the wavy colour of the Free rows.
    val backgoground2 = state.category.backgroundColor2
    val fetchState = state.fetchState
    // Null for every fetch state except IsLoading, so the content sees only the loading case.
    val loadingIsState = fetchState as? FetchState.IsLoading

    // Remembered with these keys, the same lambda is kept across recompositions until either key
    // changes. Each click goes through clickDelay before OnActivityClick is sent.
    val clickHandler: (SubCatAct) -> Unit = remember(onEventSent, clickDelay) {
        { act -> clickDelay { onEventSent(Event.OnActivityClick(act)) } }
    }

    val onBack = remember(clickDelay, onBackClick) {
        { clickDelay { onBackClick() } }
    }

    // Pass down to content
    SubCategoryScreenContent(
        title = title,
        activities = activities,
        reachedBadgeIndex = idx,
        categoryType = categoryType,
        backgroundColor1 = backgoground1,
        backgroundColor2 = backgoground2,
        fetchState = loadingIsState,
        onActivityClick = clickHandler,
        onBackClick = onBack
    )
}

/**
 * The opt-in covers LazyListPrefetchStrategy, which is experimental.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
private fun SubCategoryScreenContent(
    title: String,
    activities: List<SubCategory>,
    reachedBadgeIndex: Int = -1,
    categoryType: CategoryTypeEnum,
    backgroundColor1: String,
    backgroundColor2: String,
    fetchState: FetchState.IsLoading? = null,
    onActivityClick: (SubCatAct) -> Unit = {},
    onBackClick: () -> Unit = {},
) {
    // Read once; the back arrow is turned in right-to-left layouts.
    val layoutDirection = LocalLayoutDirection.current
    val isRtl = remember { mutableStateOf(layoutDirection == LayoutDirection.Rtl) }
    val imageBitmap = ImageBitmap.imageResource(R.drawable.bg_stars)
    // The brush is rebuilt only when the bitmap changes, and Repeated on both axes tiles the star
    // image across the whole painted area.
    val patternBrush = remember(imageBitmap) {
        ShaderBrush(
            ImageShader(imageBitmap, TileMode.Repeated, TileMode.Repeated)
        )
    }

    // Memoize the prefetch strategy used by the list state
    val prefetchStrategy = remember { LazyListPrefetchStrategy(nestedPrefetchItemCount = 5) }

    // These theme colours are only the starting values of the two colour states below.
    val backgroundColor = MaterialTheme.colorScheme.background
    val onBackgroundColor = MaterialTheme.colorScheme.onBackground

    // Background color from the category; keeps the current color when it can't be parsed
    val bgColor = remember { mutableStateOf(backgroundColor) }
    // Keyed on the string, so parsing reruns only when the category colour changes; a value like
    // "#RRGGBB" parses, while text that toColorInt rejects throws and is caught.
    LaunchedEffect(backgroundColor1) {
        bgColor.value = try {
            Color(backgroundColor1.toColorInt())
        } catch (e: Exception) {
            // After a bad string the previous colour stays: the theme background at first, or the
            // last good category colour later.
            bgColor.value
        }
    }

    // Wavy color from the category; keeps the current color when it can't be parsed
    val wavyColor = remember { mutableStateOf(onBackgroundColor) }
    LaunchedEffect(backgroundColor2) {
        wavyColor.value = try {
            Color(backgroundColor2.toColorInt())
        } catch (e: Exception) {
            wavyColor.value
        }
    }

    // The helper returns a function that is called at once with this box scope and the measured
    // screen type. The colours are passed as State objects, so their later changes reach the
    // content.
    BoxWithConstraintsType(modifier = Modifier.fillMaxSize()) { screenType ->
        SubCategoryScreenContentBoxLambda(
            brush = patternBrush,
            bgColor = bgColor,
            loadingState = fetchState,
            subCats = activities,
            categoryType = categoryType,
            reachedPathIndex = reachedBadgeIndex,
            lazyListPrefetchStrategy = prefetchStrategy,
            onActivityClick = onActivityClick,
            wavyBgColor = wavyColor,
            onBackClick = onBackClick,
            categoryName = title,
            isRtl = isRtl,
        )(this, screenType)
    }
}
