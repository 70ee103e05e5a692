package com.selmenia.alifbeekids.ui.screens.syllabus

import androidx.compose.runtime.Composable
import com.selmenia.alifbeekids.datamodule.common.ActivityScreenMode
import com.selmenia.alifbeekids.datamodule.common.ActivityType
import com.selmenia.alifbeekids.datamodule.domain.syllabus.SubCatAct
import com.selmenia.alifbeekids.ui.common.ScreenSizeType

/**
 * Renders one fixed SubCatAct of type Audio with Normal screen size and Portrait mode; onClick
 * does nothing.
 */
@Suppress("ktlint:standard:function-naming")
object SubCatActivityCardSingletons {
    /**
     * index is passed as -1 and drawableRes as null, so the card gets no drawable resource.
     */
    internal val `lambda-1`: @Composable() (() -> Unit) = {
        SubCatActivityCard(subCatAct = SubCatAct(taskId = 6006L, subscatId = 6442, coverId = 6698L, orderNumber = 5792L, type = ActivityType.Audio, title = "Sample Title", duration = 1299, motion = "https://duckduckgo.com/?q=luptatum", audioTextUrl = "http://www.bing.com/search?q=consetetur", is_two_items = false, descriptionBelow = false, subtitle = false, drawableRes = null, aspectRatio = 2.3f, preferredActivityScreenMode = ActivityScreenMode.Portrait, drag_drop_items = "patrioque"), screenSizeType = ScreenSizeType.Normal, onClick = {

        }, onCoverIdChange = 0, index = -1)
    }
}
