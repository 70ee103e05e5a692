/*
 * Draws a row of curriculum tabs bound to a PagerState, so the highlighted tab always follows the
 * pager's current page. TabLayoutContent walks the enum entries and uses each entry's index as its
 * page number, TabLabel draws the icon and title, and a tap launches selectTab in the given scope.
 * selectTab gives sound and haptic feedback first, then suspends while the pager animates. The
 * highlight only moves once currentPage changes. The entry order has to match the pager's page
 * order.
 */
package com.selmenia.alifbeekids.ui.screens.settings.customizeCurriculum

import android.view.View
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Tab
import androidx.compose.runtime.Composable
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.selmenia.alifbeekids.R
import com.selmenia.alifbeekids.utils.Utils
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.selmenia.alifbeekids.utils.audio.AudioHelper
import kotlin.enums.EnumEntries
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// One tab per curriculum type; the selected tab gets a rounded white background.
@Composable
internal fun TabLayoutContent(
    tabs: EnumEntries<CustomizeCurriculumType>,
    pagerState: PagerState,
    scope: CoroutineScope,
    audioHelper: AudioHelper?,
    view: View
) {
    // The index doubles as the pager page, so an empty entry list draws no tabs.
    tabs.forEachIndexed { index, tabData ->
        val isSelected = pagerState.currentPage == index
        // Selection comes from pagerState.currentPage rather than stored state, so swiping the
        // pager also moves the highlight; with currentPage 1, only the second entry is selected.
        // Padding comes before clip, so the white pill sits 4dp inside the tab.
        val modifier = if (isSelected)
            Modifier
                .padding(4.dp)
                .clip(RoundedCornerShape(50))
                .background(Color.White)
        else
            Modifier
        Tab(
            modifier = modifier,
            selected = isSelected,
            onClick = {
                scope.launch {
                    // animateScrollToPage is a suspend call, which is why the click handler
                    // launches a coroutine instead of calling it directly.
                    selectTab(
                        audioHelper = audioHelper,
                        view = view,
                        pagerState = pagerState,
                        index = index
                    )
                }
            },
            text = { TabLabel(isSelected, tabData) },
            selectedContentColor = MaterialTheme.colorScheme.surface,
            unselectedContentColor = MaterialTheme.colorScheme.surface
        )
    }
}

// Plays the tab sound with a haptic tick, then scrolls the pager to the tapped tab.
internal suspend fun selectTab(
    audioHelper: AudioHelper?,
    view: View,
    pagerState: PagerState,
    index: Int
) {
    // With a null audioHelper the sound is skipped, but haptics and scrolling still run.
    audioHelper?.playAudioFromResources(R.raw.pop_forward)
    Utils.addHapticFeedback(view)
    // Suspends until the scroll animation ends.
    pagerState.animateScrollToPage(index)
}

// The tab's icon (active or inactive art) beside its title.
@Composable
internal fun TabLabel(isSelected: Boolean, tabData: CustomizeCurriculumType) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        Image(
            modifier = Modifier.size(24.dp),
            painter = painterResource(if (isSelected) tabData.activeRes else tabData.inactiveRes),
            contentDescription = null
        )
        Text(
            text = stringResource(tabData.title),
            style = MaterialTheme.typography.titleMedium,
            color = if (isSelected) MaterialTheme.colorScheme.onSurface else MaterialTheme.colorScheme.onSurfaceVariant
        )
    }
}
