/*
 * Shows category names in a modal list and reports which one the user taps. Empty names appear as
 * "UNLISTED" but cannot be picked. The dialog does not close itself after a pick, so the caller
 * decides that through its own state.
 */
package com.selmenia.alifbeekids.ui.screens.testGames

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.selmenia.alifbeekids.ui.theme.AlifBeeKidsTheme
import com.selmenia.alifbeekids.ui.theme.ThemedPreviewLightLandscape

/**
 * onDismiss runs on back press or a tap outside the dialog; with the default no-op, those gestures
 * do nothing visible unless the caller hides the dialog.
 */
@Composable
fun CategoriesDialog(
    categoriesList: List<String>,
    onDismiss: () -> Unit = { },
    onCatClicked: (String) -> Unit,
) {
    // Turning off usePlatformDefaultWidth lets the 0.7 width fraction below take effect instead of
    // the platform's default dialog width.
    Dialog(
        onDismissRequest = onDismiss,
        properties = DialogProperties(dismissOnBackPress = true, dismissOnClickOutside = true, usePlatformDefaultWidth = false),
    ) {
        // The fractions are taken of the dialog window, so the panel covers 80% of the height and
        // 70% of the width.
        Surface(modifier = Modifier
            .fillMaxHeight(0.8f)
            .fillMaxWidth(0.7f),
            color = MaterialTheme.colorScheme.surface,
            content = {
                LazyColumn(
                    verticalArrangement = Arrangement.spacedBy(8.dp)
                ) {
                    // Rows have no keys, so a duplicate name such as the second "c" gets its own
                    // row, and both rows report the same string.
                    items(categoriesList, itemContent = {
                        Row(
                            Modifier
                                .fillMaxWidth()
                                .clickable {
                                    // An empty name never reaches onCatClicked, so callers can
                                    // assume a picked category is non-empty.
                                    if (it.isNotEmpty()) onCatClicked(it)
                                }
                                .padding(16.dp)
                            ,
                            verticalAlignment = Alignment.CenterVertically,
                            horizontalArrangement = Arrangement.spacedBy(2.dp)
                        ) {
                            Text(
                                text = it.ifEmpty { "UNLISTED" },
                                color = MaterialTheme.colorScheme.onSurface,
                                style = MaterialTheme.typography.titleMedium
                            )
                        }
                        HorizontalDivider(color = MaterialTheme.colorScheme.outlineVariant)
                    })
                }
            })
    }
}

@ThemedPreviewLightLandscape
@Composable
fun CategoriesDialogPreview() {
    AlifBeeKidsTheme {
        // This "UNLISTED" is a real non-empty string, so unlike an empty entry its row is
        // clickable.
        CategoriesDialog(listOf("UNLISTED","a","b","c","c")) {}
    }
}
