/*
 * Shows an alert dialog about a permission with one button that changes with
 * isPermissionRationale. When the flag is true, the button shows the ok string and calls
 * onOkClick. When it is false, the button shows the settings string and calls
 * onGoToAppSettingsClick, and the body text uses the provider's permanently-declined variant.
 * Dismissing the dialog without the button calls onDismiss.
 */
package com.selmenia.alifbeekids.ui.common

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogProperties
import com.selmenia.alifbeekids.R

@Composable
fun PermissionDialog(
    modifier: Modifier = Modifier,
    permissionTextProvider: PermissionTextProvider,
    isPermissionRationale: Boolean,
    onDismiss: () -> Unit,
    onOkClick: () -> Unit,
    onGoToAppSettingsClick: () -> Unit = {}
){

    // Drops the platform's default dialog width limit, so the size comes from the content and the
    // 16dp horizontal padding below.
    val properties = DialogProperties(
        usePlatformDefaultWidth = false
    )

    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            Text(text = if(!isPermissionRationale)
                stringResource(id = R.string.settings)
            else stringResource(id = R.string.ok_),
                modifier = Modifier
                    .clickable {
                        // The negated flag matches the body text, which passes the same negation
                        // as isPermanentlyDeclined.
                        if(!isPermissionRationale)
                            onGoToAppSettingsClick()
                        else
                            onOkClick()
                    }
                    .padding(16.dp),
                fontWeight = FontWeight.Bold, textAlign = TextAlign.Center
            )
        },
        modifier = modifier.padding(horizontal = 16.dp),
        title = {},
        text = { Text(text = stringResource(id = permissionTextProvider.getDescription(!isPermissionRationale)))},
        properties = properties
    )
}
