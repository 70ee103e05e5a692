/*
 * Shows a bottom sheet with a heading, a logo image, two centered messages and a confirm button.
 * Both the sheet's own dismiss request and the button go through one local helper. It animates the
 * sheet closed in a remembered coroutine scope, and only after that does it call the caller's
 * callback. The preview wraps the sheet in the app theme with an empty callback.
 */
package com.selmenia.alifbeekids.ui.screens.settings

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.material3.Text

import com.selmenia.alifbeekids.R
import com.selmenia.alifbeekids.ui.common.BottomSheet
import com.selmenia.alifbeekids.ui.common.PressableButton
import com.selmenia.alifbeekids.ui.common.PressableButtonColor
import com.selmenia.alifbeekids.ui.theme.AlifBeeKidsTheme

import kotlinx.coroutines.launch

@Composable
fun PearsonDialog(
	onDismissRequest: () -> Unit = {},
) {
	val scope = rememberCoroutineScope()
	// Skipping the partial state makes the sheet open straight to fully expanded. Returning true
	// from confirmValueChange accepts every state change, so swipes and outside taps are never
	// blocked.
	val sheetState = rememberModalBottomSheetState(
		skipPartiallyExpanded = true,
		confirmValueChange = { true }
	)

	// Hides the sheet first, then runs the callback once hiding has finished.
	fun manualDismiss(onDone: () -> Unit) {
		scope.launch {
			sheetState.hide()
		}.invokeOnCompletion {
			// invokeOnCompletion fires on normal completion and also on cancellation, so the
			// callback still runs if the hide animation is interrupted.
			onDone()
		}
	}

	BottomSheet(
		title = "",
		sheetState = sheetState,
		onDismissRequest = {
			manualDismiss(onDismissRequest)
		},
		content = {
			Column(
				horizontalAlignment = Alignment.CenterHorizontally,
				verticalArrangement = Arrangement.Top,
				modifier = Modifier
					.fillMaxWidth()
					.padding(16.dp)
			) {
				Text(
					text = stringResource(R.string.alifbee_kids_is_assured_by),
					color = MaterialTheme.colorScheme.onSurface,
					style = MaterialTheme.typography.titleSmall
				)
				Image(
					painter = painterResource(R.drawable.ic_pearson),
					contentDescription = "",
					modifier = Modifier
						.width(138.dp)
						.padding(top = 4.dp),
				)
				Text(
					text = stringResource(R.string.pearson_dialog_msg),
					color = MaterialTheme.colorScheme.onSurface,
					style = MaterialTheme.typography.headlineSmall.copy(
						textAlign = TextAlign.Center,
					),
					modifier = Modifier.padding(top = 16.dp)
				)
				Text(
					text = stringResource(R.string.pearson_dialog_msg_2),
					color = MaterialTheme.colorScheme.onSurface,
					style = MaterialTheme.typography.labelLarge.copy(
						textAlign = TextAlign.Center,
					),
					modifier = Modifier.padding(top = 16.dp)
				)
				// The button reuses the same hide-then-callback path as a swipe dismissal, so both
				// ways of closing behave the same.
				PressableButton(
					text = stringResource(R.string.got_it),
					color = PressableButtonColor.Green,
					onClick = {
						manualDismiss(onDismissRequest)
					},
					modifier = Modifier.padding(top = 24.dp)
				)
			}
		}
	)
}

@Preview
@Composable
fun PearsonDialogPreview() {
	AlifBeeKidsTheme {
		// With an empty callback, dismissing in the preview only hides the sheet.
		PearsonDialog({

		})
	}
}
