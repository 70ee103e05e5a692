package com.selmenia.alifbeekids.ui.screens.settings.customizeCurriculum

import android.view.View
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Tab
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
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
    audioHelper: AudioHelper,
    view: View
) {
    // Tab position equals the pager page index, so the order of the enum entries sets the page
    // order.
    tabs.forEachIndexed { index, tabData ->
        val isSelected = pagerState.currentPage == index
        // Read from pagerState, so the highlight follows swipes as well as taps.
        val modifier = if (isSelected)
            // Padding comes before clip and background, so the white pill sits 4dp inside the tab
            // edges.
            Modifier
                .padding(4.dp)
                .clip(RoundedCornerShape(50))
                .background(Color.White)
        else
            Modifier
        // Both content colors are the same, so the background is the only visual sign of
        // selection.
        Tab(
            modifier = modifier,
            selected = isSelected,
            onClick = {
                scope.launch {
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
