/*
 * Shows a message in a modal bottom sheet built from a MessageDialogData: an image, an optional
 * title and description, and one or two buttons. Each button first hides the sheet with its
 * animation and only then calls its callback, so the caller's action runs once the sheet is gone.
 * The cancellable flag both vetoes moves of the sheet state to Hidden and is passed on to
 * BottomSheet as isCancellable.
 */
package com.selmenia.alifbeekids.ui.common

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SheetValue
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.selmenia.alifbeekids.ui.theme.AlifBeeKidsTheme

import kotlinx.coroutines.launch

/**
 * Both callbacks default to doing nothing; onDismissRequest is called by the cancel button and is
 * also handed to BottomSheet for its own dismiss requests.
 */
@Composable
fun MessageDialog(
    messageData : MessageDialogData,
    onConfirmClicked: (() -> Unit) = {},
    onDismissRequest: () -> Unit = {},
) {
    // The coroutine scope lives as long as this composable; invokeOnCompletion runs even if the
    // hide job is cancelled, so the button's callback is still called then.
    val scope = rememberCoroutineScope()
    // A non-cancellable dialog refuses to be hidden by the user
    val sheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = true,
        confirmValueChange = remember(messageData) { { (messageData.cancellable || it != SheetValue.Hidden) } },
    )
    // Hides the sheet with its animation, then runs the given action
    val dimissWithAnimation : (still : () -> Unit) -> Unit = remember(scope, sheetState) { { still ->
        scope
            .launch { sheetState.hide() }
            .invokeOnCompletion { still() }
    }}
    // The sheet's own title is left empty because the message title is drawn inside the content.
    BottomSheet(
        sheetState = sheetState,
        onDismissRequest = onDismissRequest,
        isCancellable = messageData.cancellable,
        title = ""
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            Column(
                modifier = Modifier.fillMaxWidth(),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.spacedBy(16.dp)
            ) {
                // The image is decorative, so it carries no content description; imageId must name
                // a resource painterResource can load.
                Image(
                    painter = painterResource(id = messageData.imageId),
                    contentDescription = null,
                    modifier = Modifier.size(messageData.imageSize)
                )

                // An empty title or description is skipped entirely rather than leaving a blank
                // gap.
                if (messageData.title.isNotEmpty()) {
                    Text(
                        text = messageData.title,
                        color = MaterialTheme.colorScheme.onSurface,
                        style = MaterialTheme.typography.headlineMedium,
                        textAlign = TextAlign.Center
                    )
                }

                if (messageData.description.isNotEmpty()) {
                    // With minLines set to 2, a one-line description still takes two lines of
                    // height.
                    Text(
                        text = messageData.description,
                        color = MaterialTheme.colorScheme.onSurface,
                        style = MaterialTheme.typography.titleMedium,
                        textAlign = TextAlign.Center,
                        minLines = 2
                    )
                }
            }

            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(16.dp)
            ) {
                if(messageData.showCancelButton) {
                    // Both buttons use weight 1, so when the cancel button is shown they split the
                    // row's width equally.
                    PressableButton(
                        modifier = Modifier.weight(1f),
                        text = stringResource(id = messageData.cancelButtonText),
                        color = PressableButtonColor.Blond,
                    ) {
                        // Cancelling goes through onDismissRequest, the same callback the sheet
                        // gets, never through onConfirmClicked.
                        dimissWithAnimation { onDismissRequest() }
                    }
                }

                PressableButton(
                    modifier = Modifier.weight(1f),
                    text = messageData.buttonText,
                    color = messageData.buttonColor
                ) {
                    dimissWithAnimation { onConfirmClicked() }
                }
            }
        }
    }
}

@Preview
@Composable
fun ErrorMessagePreview() {
    AlifBeeKidsTheme {
        // Fields not given here take the defaults of MessageDialogData.
        MessageDialog(
            messageData = MessageDialogData(title = "Error", description = "Network error", buttonText = "OK"),
            onDismissRequest = {}
        )
    }
}
