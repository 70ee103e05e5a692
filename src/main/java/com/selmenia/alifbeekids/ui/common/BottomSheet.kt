/*
 * Wraps Material 3's ModalBottomSheet with the surface colour, a centred headline title and a
 * full-width Box for the content. isCancellable controls both ways the sheet can close by itself:
 * back presses through ModalBottomSheetProperties, and dismiss requests through the wrapped
 * callback. hideDragHandle is true by default and passes a null drag handle.
 */
package com.selmenia.alifbeekids.ui.common

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.ModalBottomSheetProperties
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

/**
 * The app's modal sheet: an optional title over the content. A sheet that is not cancellable
 * ignores back presses and dismiss requests; its own buttons close it.
 */
@Composable
fun BottomSheet(
    title: String,
    sheetState: SheetState,
    onDismissRequest: () -> Unit = {},
    isCancellable: Boolean = true,
    hideDragHandle: Boolean = true,
    content: @Composable BoxScope.() -> Unit
) {
    ModalBottomSheet(
        onDismissRequest = { if (isCancellable) onDismissRequest() },
        sheetState = sheetState,
        containerColor = MaterialTheme.colorScheme.surface,
        dragHandle = if (hideDragHandle) null else { { androidx.compose.material3.BottomSheetDefaults.DragHandle() } },
        properties = ModalBottomSheetProperties(shouldDismissOnBackPress = isCancellable)
    ) {
        Column(modifier = Modifier.fillMaxWidth()) {
            // An empty title leaves out the Text and its 16 dp padding, so the content starts at
            // the top of the sheet.
            if (title.isNotEmpty()) {
                Text(
                    text = title,
                    modifier = Modifier.fillMaxWidth().padding(16.dp),
                    color = MaterialTheme.colorScheme.onSurface,
                    style = MaterialTheme.typography.headlineSmall,
                    textAlign = TextAlign.Center
                )
            }
            Box(modifier = Modifier.fillMaxWidth(), content = content)
        }
    }
}
