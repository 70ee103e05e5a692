/*
 * Holds one composable lambda that draws WorkingSheetsContent with an empty token, language and
 * page URL and zero padding, kept in an object so one instance is shared.
 */
package com.selmenia.alifbeekids.ui.screens.settings.workingSheets

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp

internal object ComposableSingletonsWorkingSheetsScreen {

    @JvmField
    val lambda1: @Composable () -> Unit = {
        WorkingSheetsContent(
            userToken = "",
            userLang = "",
            pageUrl = "",
            contentPadding = PaddingValues(0.dp, 0.dp),
        )
    }
}
