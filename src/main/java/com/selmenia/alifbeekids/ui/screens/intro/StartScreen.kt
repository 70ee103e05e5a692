/*
 * Renders the intro start screen, where the user can change language, register or log in.
 * StartScreen keeps the language dialog's visibility flag and a remembered delay helper. It turns
 * dialog actions into IntroContract events, installs back handling and passes wrapped callbacks to
 * StartScreenContent. StartScreenContent only lays out the screen and reports clicks, so the
 * locale it shows comes back through state.currentLocale after the event is handled.
 */
package com.selmenia.alifbeekids.ui.screens.intro

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.selmenia.alifbeekids.R
import com.selmenia.alifbeekids.datamodule.common.LocaleEnum
import com.selmenia.alifbeekids.ui.common.BackHandlerToast
import com.selmenia.alifbeekids.ui.common.PressableButton
import com.selmenia.alifbeekids.ui.common.PressableButtonColor
import com.selmenia.alifbeekids.ui.common.UiLocale
import com.selmenia.alifbeekids.ui.screens.intro.viewmodel.IntroContract
import com.selmenia.alifbeekids.ui.screens.settings.ChangeLanguage
import com.selmenia.alifbeekids.ui.screens.settings.LanguageItem
import com.selmenia.alifbeekids.ui.theme.AlifBeeKidsTheme
import com.selmenia.alifbeekids.ui.theme.ThemedPreviewLight
import com.selmenia.alifbeekids.ui.utils.add
import com.selmenia.alifbeekids.ui.utils.clickableSound
import com.selmenia.alifbeekids.ui.utils.rememberClickDelay

@Composable
fun StartScreen(
    contentPadding: PaddingValues,
    state: IntroContract.State,
    onEventSent: (event: IntroContract.Event) -> Unit,
    onRegisterClick: () -> Unit = {},
    onLoginClick: () -> Unit = {},
    onBackClicked: () -> Unit,
) {
    // Visibility is kept locally with remember rather than in IntroContract.State, so it survives
    // recomposition; only dismissing the dialog sets it back to false here.
    var showLanguageDialog by remember { mutableStateOf(false) }
    // This one instance wraps the language save, register and login callbacks, so all three go
    // through the same delay helper before reaching their handlers.
    val delay = rememberClickDelay()

    //################################### Dialog Language #####################################

    if (showLanguageDialog) {
        // Composed only while the flag is true. Saving does not set the locale locally: it sends
        // OnChangeLanguage, and the new locale returns as state.currentLocale. onLaunched reports
        // the analytics screen name for the dialog.
        ChangeLanguage(
            currentLang = state.currentLocale,
            onDismissRequest = { showLanguageDialog = false },
            onSaveClicked = { locale ->
                delay {
                    // The chosen locale is forwarded unchanged, so both the dialog's currentLang
                    // and the header item update only after the state holder reacts to this event.
                    onEventSent(IntroContract.Event.OnChangeLanguage(locale))
                }
            },
            onLaunched = {
                onEventSent(IntroContract.Event.SendFirebaseScreenName("selectLanguageScreen"))
            })
    }

    //################################### BACK HANDLER #####################################

    BackHandlerToast(onBackClicked = onBackClicked)

    //################################### Content #####################################

    StartScreenContent(
        contentPadding,
        state.currentLocale,
        onRegisterClick = { delay(onRegisterClick) },
        onLoginClick = { delay(onLoginClick) },
        onLanguageClick = { showLanguageDialog = true },
    )
}

/**
 * Holds no state of its own, so it can be composed from previews or other callers. If currentLang
 * matches no UiLocale entry, the header item falls back to UiLocale.En rather than failing.
 */
@Composable
fun StartScreenContent(
    contentPadding: PaddingValues,
    currentLang: LocaleEnum,
    onRegisterClick: () -> Unit = {},
    onLoginClick: () -> Unit = {},
    onLanguageClick: () -> Unit = {},
) {
    // SpaceBetween pins the language item to the top, the icon block between, and the actions to
    // the bottom. End alignment places the language item at the trailing edge. Caller padding and
    // 16dp are merged with the current layout direction so that start and end resolve correctly in
    // right-to-left locales.
    Column(
        modifier = Modifier
            .background(MaterialTheme.colorScheme.surface)
            .fillMaxSize()
            .statusBarsPadding()
            .padding(contentPadding.add(PaddingValues(16.dp), LocalLayoutDirection.current)),
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.End
    ) {

        //################################### Language Item Selected ##################################

        LanguageItem(
            localeEnum = UiLocale.entries.firstOrNull { it.locale == currentLang }
                ?: UiLocale.En,
            isSelected = true,
            onClick = { onLanguageClick() }
        )

        // Full width, so the centered icon and headline sit in the middle of the screen regardless
        // of the outer End alignment.
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            //################################### icon view ################################
            Image(
                painter = painterResource(R.drawable.ic_app_icon),
                contentDescription = "",
                modifier = Modifier.size(174.dp)
            )

            //################################### details ##################################

            Text(
                stringResource(R.string.start_your_journey_right_now),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 24.dp),
                color = MaterialTheme.colorScheme.onSurface,
                style = MaterialTheme.typography.headlineMedium.copy(
                    textAlign = TextAlign.Center
                )
            )
        }


        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The click goes straight to onRegisterClick, which StartScreen has already wrapped in
            // the delay.
            PressableButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 16.dp),
                color = PressableButtonColor.Yellow,
                text = stringResource(R.string.register_now),
                onClick = onRegisterClick
            )

            // The clip comes before clickableSound so the press feedback follows the rounded
            // shape. The padding comes after it, so the clickable area includes the 16dp by 12dp
            // padding.
            Text(
                stringResource(R.string.login),
                modifier = Modifier
                    .clip(RoundedCornerShape(20))
                    .clickableSound(onClick = { onLoginClick() })
                    .padding(horizontal = 16.dp, vertical = 12.dp),
                color = MaterialTheme.colorScheme.onSurface,
                style = MaterialTheme.typography.headlineSmall
            )
        }
    }
}

/**
 * The theme wrapper has an empty body, so this preview renders no screen content.
 */
@ThemedPreviewLight
@Composable
fun StartScreenContentPreview() {
    AlifBeeKidsTheme {
    }
}
