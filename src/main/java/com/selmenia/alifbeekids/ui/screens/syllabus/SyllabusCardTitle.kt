/*
 * Draws a one-line syllabus row heading in the surface colour, with displayCutoutPadding applied
 * before 16dp of side padding; longer text is clipped rather than wrapped.
 */
package com.selmenia.alifbeekids.ui.screens.syllabus

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.selmenia.alifbeekids.ui.utils.displayCutoutPadding

/**
 * The heading above one row of category or activity cards.
 */
@Composable
fun SyllabusCardTitle(text: String, modifier: Modifier = Modifier) {
    Text(
        text = text,
        modifier = modifier.displayCutoutPadding().padding(horizontal = 16.dp),
        color = MaterialTheme.colorScheme.surface,
        style = MaterialTheme.typography.titleLarge,
        maxLines = 1,
    )
}
