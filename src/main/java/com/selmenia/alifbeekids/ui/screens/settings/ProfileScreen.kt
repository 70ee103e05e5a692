/*
 * Builds a profile settings screen in Jetpack Compose. A stateful entry point reads the error and
 * expiry text from the settings state and passes plain values to a stateless content composable,
 * which the previews also call directly. The content shows an avatar circle, then either premium
 * details with a manage link or a go-premium button, then a pill-shaped row describing how the
 * user signed in. User actions go back up as callbacks, and the error modal reports back only
 * through the OnErrorDismissed event sent via onEventSent.
 */
package com.selmenia.alifbeekids.ui.screens.settings

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.selmenia.alifbeekids.R
import com.selmenia.alifbeekids.datamodule.common.SignInType
import com.selmenia.alifbeekids.ui.common.AppTopBar
import com.selmenia.alifbeekids.ui.common.ErrorModal
import com.selmenia.alifbeekids.ui.common.PressableButtonColor
import com.selmenia.alifbeekids.ui.common.PressableButton
import com.selmenia.alifbeekids.ui.screens.settings.viewmodel.SettingsContract
import com.selmenia.alifbeekids.ui.theme.AlifBeeKidsTheme
import com.selmenia.alifbeekids.ui.theme.LocalCustomColors
import com.selmenia.alifbeekids.ui.theme.ThemedPreviewLight
import com.selmenia.alifbeekids.ui.utils.add
import com.selmenia.alifbeekids.ui.utils.rememberClickDelay

/**
 * Entry point that joins the settings state to the caller's values. Only the error and the expiry
 * text come from state; the premium flag, email and sign-in type are passed in separately by the
 * caller.
 */
@Composable
fun ProfileScreen(
    state: SettingsContract.State,
    onEventSent: (SettingsContract.Event) -> Unit,
    contentPadding: PaddingValues,
    isPremium: Boolean,
    email: String,
    signInType: SignInType,
    onManageSubscription: () -> Unit = {},
    onGoPremium: () -> Unit = {},
    onBackClicked: () -> Unit
) {
    // A null error and an empty error both fail this check, so the modal appears only for a
    // non-empty message. Dismiss and retry both send the same OnErrorDismissed event.
    if (state.fetchState.error?.isNotEmpty() == true) {
        ErrorModal(
            fetchState = state.fetchState,
            onDismiss = { onEventSent(SettingsContract.Event.OnErrorDismissed) },
            onRetry = { onEventSent(SettingsContract.Event.OnErrorDismissed) }
        )
    }
    // All three callbacks below go through this one remembered clickDelay value instead of being
    // passed straight to the content.
    val clickDelay = rememberClickDelay()
    val expiryData = state.expiryData

    // Each lambda hands its action to clickDelay as a block rather than calling it directly, so
    // the content never calls the caller's callbacks itself.
    ProfileScreenContent(
        contentPadding = contentPadding,
        expiryData = expiryData,
        isPremium = isPremium,
        signInType = signInType,
        email = email,
        onManageSubscription = {
            clickDelay {
                onManageSubscription()
            }
        },
        onGoPremium = {
            clickDelay {
                onGoPremium()
            }
        },
        onBackClicked = {
            clickDelay {
                onBackClicked()
            }
        }
    )
}

/**
 * Stateless layout that needs no view model. Defaults on the sign-in type and the callbacks let
 * the previews call it with only padding, expiry text, the premium flag and email.
 */
@Composable
fun ProfileScreenContent(
    contentPadding: PaddingValues,
    expiryData: String,
    isPremium: Boolean,
    signInType: SignInType = SignInType.Email,
    email: String,
    onManageSubscription: () -> Unit = {},
    onGoPremium: () -> Unit = {},
    onBackClicked: () -> Unit = {}
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.surface),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        AppTopBar(
            screenTitle = stringResource(R.string.profile),
            onBackNavClicked = onBackClicked
        )
        // weight(1f) gives this column all the height left below the top bar. The caller's padding
        // is combined with a 16 dp inset, and the layout direction is passed so start and end
        // sides can be resolved.
        Column(
            modifier = Modifier
                .weight(1f)
                .fillMaxWidth()
                .padding(contentPadding.add(PaddingValues(16.dp), LocalLayoutDirection.current)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Fixed 88 dp square with a circle background, giving a round avatar that holds a
            // centred 24 dp account icon.
            Box(
                modifier = Modifier
                    .width(88.dp)
                    .height(88.dp)
                    .background(MaterialTheme.colorScheme.surfaceContainer, CircleShape)
                    .clip(CircleShape),
                contentAlignment = Alignment.Center
            ) {
                Icon(
                    painterResource(R.drawable.ic_account),
                    contentDescription = "",
                    modifier = Modifier
                        .width(24.dp)
                        .height(24.dp),
                    tint = MaterialTheme.colorScheme.secondary
                )
            }
            // Premium users get a badge, a renewal line and a manage link. Everyone else gets only
            // the go-premium button.
            if (isPremium) {
                Row(
                    modifier = Modifier.padding(top = 16.dp),
                    verticalAlignment = Alignment.Top,
                    horizontalArrangement = Arrangement.Start
                ) {
                    Image(
                        painter = painterResource(R.drawable.ic_premium),
                        modifier = Modifier
                            .width(24.dp)
                            .height(24.dp),
                        contentDescription = "",
                    )
                    Text(
                        text = stringResource(R.string.premium_account),
                        style = MaterialTheme.typography.headlineSmall,
                        modifier = Modifier.padding(start = 10.dp),
                        color = MaterialTheme.colorScheme.onSurface
                    )
                }
                // The string resource is expected to contain a literal {date} placeholder, which
                // is swapped for expiryData. With expiryData "X", "{date}" becomes "X". An empty
                // expiryData removes the placeholder and leaves the rest of the text. If the
                // placeholder is absent, the text is shown unchanged.
                Text(
                    text = stringResource(R.string.renews_on)
                        .replace("{date}", expiryData),
                    style = MaterialTheme.typography.titleSmall,
                    modifier = Modifier.padding(top = 8.dp),
                    color = MaterialTheme.colorScheme.onSurface
                )
                // The 22 dp top padding comes before clickable, so it stays outside the tap area.
                // The 4 dp padding comes after, which makes the touch target 4 dp larger than the
                // text on every side.
                Text(
                    text = stringResource(R.string.manage_subscription),
                    style = MaterialTheme.typography.headlineSmall,
                    modifier = Modifier
                        .padding(top = 22.dp)
                        .clickable {
                            onManageSubscription()
                        }
                        .padding(4.dp),
                    color = LocalCustomColors.current.primaryFixedDim
                )
            } else {
                PressableButton(
                    modifier = Modifier.padding(top = 16.dp),
                    text = stringResource(R.string.go_premium),
                    color = PressableButtonColor.Yellow,
                    onClick = { onGoPremium() }
                )
            }
            // The three branches differ only in icon and title; the modifier and email are the
            // same in each.
            when(signInType) {
                SignInType.Facebook -> {
                    SignInType(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 26.dp),
                        icon = painterResource(R.drawable.ic_facebook_new),
                        title = stringResource(R.string.logged_facebook),
                        email = email
                    )
                }
                SignInType.Google -> {
                    SignInType(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 26.dp),
                        icon = painterResource(R.drawable.ic_google_new),
                        title = stringResource(R.string.logged_gmail),
                        email = email
                    )
                }
                SignInType.Email -> {
                    SignInType(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 26.dp),
                        icon = painterResource(R.drawable.ic_email_new),
                        title = stringResource(R.string.logged_email),
                        email = email
                    )
                }
            }
        }
    }
}

/**
 * Draws one sign-in row: an icon next to either a label-plus-email pair or the title alone.
 */
@Composable
fun SignInType(
    modifier: Modifier = Modifier,
    icon: Painter,
    title: String,
    email: String
) {
    // CircleShape rounds the corners by half the smaller side, so on this wide, short row it draws
    // a pill rather than a circle.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(MaterialTheme.colorScheme.surfaceDim, CircleShape)
            .padding(horizontal = 16.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            icon,
            contentDescription = "",
            modifier = Modifier
                .width(24.dp)
                .height(24.dp),
            tint = MaterialTheme.colorScheme.onSurface
        )
        Column(
            modifier = Modifier.padding(start = 8.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The small title label is drawn only when there is an email to show beneath it. With
            // an empty email the row ends up with a single line.
            if (email.isNotEmpty()) {
                Text(
                    text = title,
                    style = MaterialTheme.typography.labelMedium,
                    color = MaterialTheme.colorScheme.onSurface
                )
            }
            // Without an email the title is shown as the main line instead
            Text(
                text = if (email.isEmpty()) title else email,
                style = MaterialTheme.typography.headlineSmall,
                color = MaterialTheme.colorScheme.onSurface
            )
        }
    }
}

/**
 * Preview of the non-premium layout. The empty email makes the sign-in row show only its title,
 * and the sign-in type falls back to its Email default.
 */
@ThemedPreviewLight
@Composable
fun ProfileScreenPreview() {
    AlifBeeKidsTheme {
        ProfileScreenContent(
            PaddingValues(0.dp),
            "",
            false,
            email = ""
        )
    }
}

/**
 * Preview of the premium layout with sample expiry text filled into the renewal line and, again,
 * an empty email.
 */
@ThemedPreviewLight
@Composable
fun ProfileScreenPremiumPreview() {
    AlifBeeKidsTheme {
        ProfileScreenContent(
            PaddingValues(0.dp),
            "Aug 23, 2024",
            true,
            email = ""
        )
    }
}
