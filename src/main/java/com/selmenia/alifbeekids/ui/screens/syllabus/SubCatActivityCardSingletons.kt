package com.selmenia.alifbeekids.ui.screens.syllabus

import androidx.compose.runtime.Composable
import com.selmenia.alifbeekids.datamodule.common.ActivityScreenMode
import com.selmenia.alifbeekids.datamodule.common.ActivityType
import com.selmenia.alifbeekids.datamodule.domain.syllabus.SubCatAct
import com.selmenia.alifbeekids.ui.common.ScreenSizeType

/**
 * Renders one fixed SubCatAct of type Audio with Normal screen size and Portrait mode;
 * onActivityClick does nothing.
 */
@Suppress("ktlint:standard:function-naming")
object SubCatActivityCardSingletons {
    /**
     * index is passed as -1 and maxUnlocked as 0; the activity is not unlocked, so the card is covered.
     */
    internal val `lambda-1`: @Composable() (() -> Unit) = {
        SubCatActivityCard(act = SubCatAct(id = 6006L, subCategoryId = 6442L, activityId = 6698L, order = 5792, type = ActivityType.Audio, level = "Sample Title", version = 1299, iconUrl = "https://duckduckgo.com/?q=luptatum", streamUrl = "http://www.bing.com/search?q=consetetur", finished = false, unlocked = false, hasMusic = false, size = 2.3f, screenMode = ActivityScreenMode.Portrait, fileName = "patrioque"), screenType = ScreenSizeType.Normal, onActivityClick = {

        }, maxUnlocked = 0, index = -1)
    }
}
