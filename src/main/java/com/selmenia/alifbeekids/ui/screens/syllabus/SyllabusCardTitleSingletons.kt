/*
 * Holds one composable lambda rendering SyllabusCardTitle.
 */
package com.selmenia.alifbeekids.ui.screens.syllabus

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.selmenia.alifbeekids.R

@Suppress("ktlint:standard:function-naming")
object SyllabusCardTitleSingletons {
    /**
     * The title text comes from the categories string resource, so it follows the current
     * configuration's language.
     */
    internal val `lambda-1`: @Composable() (() -> Unit) = {
        SyllabusCardTitle(text = stringResource(R.string.categories))
    }
}
