/*
 * Shows the user's current subscription plan. ManageSubsScreen turns the month count and the
 * locale into a period label, shows an error modal while the fetch state carries an error, and
 * passes plain strings and wrapped click callbacks to the stateless ManageSubsContent.
 * ManageSubsContent lays out the app icon, the plan text, the renewal date and a red cancel
 * button. Tapping cancel opens the subscriptions link from string resources through openSafeUri.
 */
package com.selmenia.alifbeekids.ui.screens.settings

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp
import com.selmenia.alifbeekids.R
import com.selmenia.alifbeekids.datamodule.common.LocaleEnum
import com.selmenia.alifbeekids.ui.common.AppTopBar
import com.selmenia.alifbeekids.ui.common.ErrorModal
import com.selmenia.alifbeekids.ui.common.PressableButton
import com.selmenia.alifbeekids.ui.common.PressableButtonColor
import com.selmenia.alifbeekids.ui.screens.settings.viewmodel.SettingsContract
import com.selmenia.alifbeekids.ui.theme.AlifBeeKidsTheme
import com.selmenia.alifbeekids.ui.utils.add
import com.selmenia.alifbeekids.ui.utils.openSafeUri
import com.selmenia.alifbeekids.ui.utils.rememberClickDelay

@Composable
fun ManageSubsScreen(
    contentPadding: PaddingValues,
    state: SettingsContract.State,
    months: Int,
    onEventSent: (event: SettingsContract.Event) -> Unit,
    onBackClicked: () -> Unit,
) {
    // Both values are overwritten by the branches below on every recomposition, so they always
    // follow the current months argument rather than any earlier one.
    var periodText by remember { mutableStateOf("") }
    var periodNum by remember { mutableStateOf("") }
    val context = LocalContext.current
    // Examples: months 1 gives "1" with the singular noun, and months 3 gives "3" with the plural.
    // In Arabic, months 12 gives "12" with the singular noun, while months 10 keeps the plural.
    // Zero or negative counts fall into the else branch and get the plural.
    if (months == 1) {
        periodNum = "1"
        periodText = stringResource(R.string.month)
    }
    else {
        periodNum = months.toString()
        periodText = stringResource(R.string.months)
        // Arabic uses the singular noun after numbers above ten
        if (state.currentLocale == LocaleEnum.Ar && months > 10) {
            periodText = stringResource(R.string.month)
        }
    }

    // The modal appears only when the error is non-null and non-empty; its retry and dismiss
    // buttons both send the same OnErrorDismissed event.
    if(state.fetchState.error.isNullOrEmpty().not()){
        ErrorModal(
            state.fetchState,
            onDismiss = {onEventSent(SettingsContract.Event.OnErrorDismissed)},
            onRetry = { onEventSent(SettingsContract.Event.OnErrorDismissed)}
        )
    }
    // Both callbacks passed below run inside this one remembered delay wrapper instead of calling
    // their actions directly.
    val delay = rememberClickDelay()
    val handler = LocalUriHandler.current
    // The link is read with context.getString inside the lambda because stringResource is
    // composable and cannot be called from a click handler.
    ManageSubsContent(
        contentPadding,
        state.expiryData,
        periodNum = periodNum,
        periodText = periodText,
        onCancelSubscription = { delay{ handler.openSafeUri(context.getString(R.string.subscriptionsLink)) } },
        onBackClicked = { delay{onBackClicked()} })
}

/**
 * Takes only ready-made strings and callbacks; the empty default callbacks let it be called with
 * data alone.
 */
@Composable
fun ManageSubsContent(
    contentPadding: PaddingValues,
    expiryData: String,
    periodNum: String,
    periodText: String,
    onCancelSubscription: () -> Unit = {},
    onBackClicked: () -> Unit = {},
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(color = MaterialTheme.colorScheme.surface),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top
    ) {
        AppTopBar(stringResource(R.string.manage_subscription), onBackClicked)
        // The fixed 16dp horizontal and 8dp vertical insets are added to the caller's
        // contentPadding. The current layout direction is passed along so start and end sides
        // resolve correctly for right-to-left locales such as Arabic.
        Column(
            modifier = Modifier.padding(
                contentPadding.add(PaddingValues(horizontal = 16.dp, vertical = 8.dp), LocalLayoutDirection.current)
            ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // weight(1f) gives this column all height left over after the button, so the button
            // sits at the bottom. The centered spacedBy arrangement keeps the icon and texts
            // grouped in the middle with 16dp gaps.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxWidth(),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterVertically)
            ) {
                val image = painterResource(R.drawable.ic_app_icon)
                Image(
                    painter = image, contentDescription = null,
                    modifier = Modifier.size(174.dp)
                )
                // The "{0}" placeholder receives number and noun, for example "3 months".
                Text(
                    text = stringResource(R.string.premium_subscription_plan_for_Month).replace(
                        "{0}", "$periodNum $periodText"
                    ),
                    color = MaterialTheme.colorScheme.onSurface,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.headlineMedium,
                )
                // expiryData is inserted for "{date}" as given, with no date formatting done here.
                Text(
                    text = stringResource(R.string.renews_on).replace("{date}",expiryData),
                    color = MaterialTheme.colorScheme.onSurface,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.titleMedium,
                )

            }
            PressableButton(
                Modifier.fillMaxWidth(), color = PressableButtonColor.Red, text = stringResource(R.string.cancel_subscription),
                onClick = { onCancelSubscription() }
            )

        }

    }
}

@PreviewLightDark
@Composable
fun ManageSubsScreenPreview() = AlifBeeKidsTheme {

}
