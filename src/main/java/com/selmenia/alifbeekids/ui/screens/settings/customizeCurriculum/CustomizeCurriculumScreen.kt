/*
 * Lets the user choose which categories appear in two curriculum lists, shown as pages of a
 * horizontal pager under a tab row, and save that choice. Toggles travel up as events that carry
 * the item's position and category. Effects from the view model come back through
 * handleCurriculumEffect. The screen and that handler share one remembered button state: a save
 * click sets it to Loading, and only a CurriculumSaved or ValidUpdatedCatSize effect moves it out
 * of Loading. The tab row and the pager read the same PagerState, so the selected tab follows the
 * current page.
 */
package com.selmenia.alifbeekids.ui.screens.settings.customizeCurriculum

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TabRow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.selmenia.alifbeekids.R
import com.selmenia.alifbeekids.datamodule.domain.syllabus.Category
import com.selmenia.alifbeekids.ui.common.AppTopBar
import com.selmenia.alifbeekids.ui.common.ErrorModal
import com.selmenia.alifbeekids.ui.common.PressableButton
import com.selmenia.alifbeekids.ui.common.PressableButtonColor
import com.selmenia.alifbeekids.ui.common.PressableButtonState
import com.selmenia.alifbeekids.ui.screens.settings.viewmodel.CustomizeCurriculumContract
import com.selmenia.alifbeekids.ui.screens.settings.viewmodel.CustomizeCurriculumContract.Effect
import com.selmenia.alifbeekids.ui.screens.settings.viewmodel.CustomizeCurriculumContract.Event
import com.selmenia.alifbeekids.ui.screens.settings.viewmodel.CustomizeCurriculumContract.Event.OnFreeCategorySwitched
import com.selmenia.alifbeekids.ui.screens.settings.viewmodel.CustomizeCurriculumContract.Event.OnPathCategorySwitched
import com.selmenia.alifbeekids.ui.screens.settings.viewmodel.CustomizeCurriculumContract.Event.OnSaveClicked
import com.selmenia.alifbeekids.ui.theme.AlifBeeKidsTheme
import com.selmenia.alifbeekids.ui.theme.ThemedPreviewLight
import com.selmenia.alifbeekids.ui.utils.add
import com.selmenia.alifbeekids.ui.utils.rememberAudioHelper
import com.selmenia.alifbeekids.ui.utils.rememberClickDelay
import kotlin.enums.EnumEntries
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach

@Composable
fun CustomizeCurriculumScreen(
    state: CustomizeCurriculumContract.State,
    effectFlow: Flow<Effect>?,
    onEventSent: (event: Event) -> Unit,
    onShouldUpdateChildren: () -> Unit,
    contentPadding: PaddingValues,
    onCurriculumSaved: () -> Unit = {},
    resetSyllabus: () -> Unit,
    onBackClicked: () -> Unit
) {
    // Held here, not in the contract State, because both the click handler and the effect handler
    // write it.
    val buttonState = remember {
        mutableStateOf(PressableButtonState.Enabled)
    }
    // Keyed on effectFlow, so a new flow instance cancels the old collection and starts a new one.
    // A null flow collects nothing, and collection lasts while this composable stays in
    // composition.
    LaunchedEffect(effectFlow) {
        effectFlow?.onEach { effect ->
            handleCurriculumEffect(
                effect,
                onShouldUpdateChildren,
                onCurriculumSaved,
                resetSyllabus,
                buttonState,
            )
        }?.collect()
    }
    // The modal is composed on top of the normal content, which still renders below whenever
    // fetchState carries an error.
    if (!state.fetchState.error.isNullOrEmpty()) {
        ErrorModal(fetchState = state.fetchState, buttonText = stringResource(R.string.ok_))
    }
    // Save and back both go through this one remembered click wrapper.
    val click = rememberClickDelay()
    CustomizeCurriculumContent(
        contentPadding,
        state.freeCategories,
        state.pathCategories,
        buttonState.value,
        { index, category ->
            onEventSent(OnFreeCategorySwitched(index, category))
        },
        { index, category ->
            onEventSent(OnPathCategorySwitched(index, category))
        },
        {
            click {
                // Setting Loading before the event is sent makes the button show a pending save
                // right away. It stays Loading until a CurriculumSaved or ValidUpdatedCatSize
                // effect arrives; ResetSyllabus leaves it unchanged.
                buttonState.value = PressableButtonState.Loading
                onEventSent(OnSaveClicked)
            }
        },
    ) {
        click {
            onBackClicked()
        }
    }
}

/**
 * Stateless layout that draws only what it is given. Its defaults let the preview call it with
 * just padding and two empty lists.
 */
@Composable
internal fun CustomizeCurriculumContent(
    values: PaddingValues,
    freeCategories: List<Category>,
    pathCategories: List<Category>,
    state: PressableButtonState = PressableButtonState.Enabled,
    onFreeCheckedChange: (Int, Category) -> Unit = { _, _ -> },
    onPathCheckedChange: (Int, Category) -> Unit = { _, _ -> },
    onSaveClicked: () -> Unit = {},
    onBackClicked: () -> Unit = {},
) {
    // The page count comes from the enum entries, so adding an entry adds a page. The when inside
    // the pager then needs a branch for the new entry.
    val currCurriculumTypes = CustomizeCurriculumType.entries
    val pagerState = rememberPagerState(pageCount = {
        currCurriculumTypes.size
    })
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.surface),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        AppTopBar(stringResource(R.string.customize_curriculum), onBackClicked)
        // The caller's contentPadding is combined with 16dp on every side, using the current
        // layout direction, so start and end insets resolve correctly in right-to-left layouts.
        Column(
            modifier = Modifier
                .weight(1f)
                .fillMaxWidth()
                .padding(values.add(PaddingValues(16.dp), LocalLayoutDirection.current)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            TabLayout(currCurriculumTypes, pagerState)
            // Page index i shows currCurriculumTypes[i]. Categories lists freeCategories and
            // reports OnFreeCategorySwitched, while Path lists pathCategories and reports
            // OnPathCategorySwitched, each with the item's position in its own list.
            HorizontalPager(
                state = pagerState,
                modifier = Modifier.weight(1f),
                verticalAlignment = Alignment.Top
            ) { index ->
                when (currCurriculumTypes[index]) {
                    CustomizeCurriculumType.Categories -> CurriculumList(
                        freeCategories
                    ) { position, cat ->
                        onFreeCheckedChange(position, cat)
                    }

                    CustomizeCurriculumType.Path -> CurriculumList(
                        pathCategories
                    ) { position, cat ->
                        onPathCheckedChange(position, cat)
                    }
                }
            }
            // Enabled, Disabled or Loading comes from the caller, so this button never changes its
            // own state.
            PressableButton(
                modifier = Modifier.padding(top = 16.dp),
                color = PressableButtonColor.Green,
                state = state,
                text = stringResource(R.string.save_changes),
                onClick = { onSaveClicked() }
            )
        }
    }
}

/**
 * The row is clipped to a fully rounded shape, and its indicator and divider are empty, so any
 * selection styling has to come from TabLayoutContent. The selected index tracks
 * pagerState.currentPage, and the scope, audio helper and view are passed down to the tab content.
 */
@Composable
fun TabLayout(
    tabs: EnumEntries<CustomizeCurriculumType>,
    pagerState: PagerState,
) {
    val audioHelper = rememberAudioHelper()
    val em = LocalView.current
    val coroutine = rememberCoroutineScope()
    TabRow(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(50)),
        selectedTabIndex = pagerState.currentPage,
        containerColor = MaterialTheme.colorScheme.surfaceContainerHigh,
        contentColor = MaterialTheme.colorScheme.surface,
        indicator = {},
        divider = {} // Remove divider
    ) {
        TabLayoutContent(
            tabs,
            pagerState,
            coroutine,
            audioHelper,
            em
        )
    }
}


/**
 * The index passed up is the item's position in the list given here, not a global id. For example,
 * the third Path item reports position 2 against pathCategories.
 */
@Composable
private fun CurriculumList(
    list: List<Category>,
    onCheckedChange: (Int, Category) -> Unit = { _, _ -> }
) {
    LazyColumn(
        modifier = Modifier
            .fillMaxWidth()
            .background(MaterialTheme.colorScheme.surface),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        itemsIndexed(list) { index, category ->
            CurriculumItem(category = category, onCategoryChange = { onCheckedChange(index, it) })
        }
    }
}

/**
 * With both lists empty, each pager page renders no items; only the top bar, the tabs and the save
 * button appear.
 */
@ThemedPreviewLight
@Composable
fun CustomizeCurriculumScreenPreview() {
    AlifBeeKidsTheme {
        CustomizeCurriculumContent(PaddingValues(), emptyList(), emptyList())
    }
}

// Saved: the button comes back and the caller hears of it; a size check enables or disables the
// save button; a reset asks the caller to refresh the children and the syllabus.
internal fun handleCurriculumEffect(
    effect: Effect,
    onShouldUpdateChildren: () -> Unit,
    onCurriculumSaved: () -> Unit,
    resetSyllabus: () -> Unit,
    buttonState: MutableState<PressableButtonState>,
) {
    // Effects are handled one at a time as the flow emits them, on the collecting coroutine
    // started by the screen's LaunchedEffect.
    when (effect) {
        Effect.CurriculumSaved -> {
            buttonState.value = PressableButtonState.Enabled
            onCurriculumSaved()
        }
        is Effect.ValidUpdatedCatSize -> buttonState.value =
            if (effect.valid) PressableButtonState.Enabled else PressableButtonState.Disabled
        // onShouldUpdateChildren runs before resetSyllabus, so the children refresh is requested
        // first.
        Effect.ResetSyllabus -> {
            onShouldUpdateChildren()
            resetSyllabus()
        }
    }
}
