/*
 * Defines composable lambdas held as values: four section headers for lazy list items and one
 * preview. Each header renders a full-width Text with a string resource, 16dp top padding, the
 * theme's onSurface color and titleLarge style. The headers differ only in their string resource.
 * The preview calls AddChildContent with fixed arguments.
 */
package com.selmenia.alifbeekids.ui.screens.settings.addChild

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.selmenia.alifbeekids.R

/**
 * With LazyItemScope as its receiver, this lambda fits the content type of LazyListScope.item and
 * can only run inside a lazy list item.
 */
internal val childNameTitle: @Composable LazyItemScope.() -> Unit = @Composable {
    Text(
        text = stringResource(R.string.your_child_name),
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 16.dp),
        color = MaterialTheme.colorScheme.onSurface,
        style = MaterialTheme.typography.titleLarge,
    )
}

internal val genderTitle: @Composable LazyItemScope.() -> Unit = @Composable {
    Text(
        text = stringResource(R.string.gender_label),
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 16.dp),
        color = MaterialTheme.colorScheme.onSurface,
        style = MaterialTheme.typography.titleLarge,
    )
}

internal val dateOfBirthTitle: @Composable LazyItemScope.() -> Unit = @Composable {
    Text(
        text = stringResource(R.string.date_of_birth),
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                top = 16.dp,
            ),
        color = MaterialTheme.colorScheme.onSurface,
        style = MaterialTheme.typography.titleLarge,
    )
}

/**
 * This text is a question rather than a label, yet it gets the same header styling as the others.
 */
internal val dailyLimitTitle: @Composable LazyItemScope.() -> Unit = @Composable {
    Text(
        text = stringResource(R.string.do_you_want_to_add_daily_screen),
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                top = 16.dp,
            ),
        color = MaterialTheme.colorScheme.onSurface,
        style = MaterialTheme.typography.titleLarge,
    )
}

// Fixed sample arguments; the remaining parameters keep their defaults.
internal val addChildContentPreview: @Composable () -> Unit = @Composable {
    // PaddingValues() means zero padding on every side. The two years and two booleans are passed
    // by position, so their meaning follows AddChildContent's parameter order.
    AddChildContent(
        PaddingValues(),
        2010,
        2024,
        false,
        false,
    )
}
