/*
 * Renders a tappable account summary row for the settings screen: a circular avatar, a sign-in
 * line, a free or premium status line and a trailing edit-pen icon. AccountDetails picks the
 * sign-in icon and fallback label from the SignInType value. It hands the icon-and-title row to
 * the SignInType composable, which shares its name with the enum: a call with arguments resolves
 * to the function, while a qualified name such as SignInType.Google resolves to the enum entry.
 * Taps anywhere on the outer box go to onClick through clickableSound.
 */
package com.selmenia.alifbeekids.ui.screens.settings.account

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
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
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.selmenia.alifbeekids.R
import com.selmenia.alifbeekids.datamodule.common.SignInType
import com.selmenia.alifbeekids.ui.theme.LocalCustomColors
import com.selmenia.alifbeekids.ui.utils.clickableSound

@Composable
fun AccountDetails(
    modifier: Modifier = Modifier,
    isPremium: Boolean,
    email: String,
    type: SignInType = SignInType.Email,
    onClick: () -> Unit = {},
) {
    // The caller's modifier comes first, so any size or padding it sets defines the bounds that
    // clickableSound and the surface background then cover.
    Box(
        modifier
            .clickableSound {
                onClick()
            }
            .background(MaterialTheme.colorScheme.surface),
        contentAlignment = Alignment.TopStart
    ) {
        Row(
            Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 2.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A 53dp circle filled with surfaceContainer, clipped to the same shape, with the 24dp
            // account icon centred inside.
            Box(
                modifier = Modifier
                    .width(53.dp)
                    .height(53.dp)
                    .background(
                        color = MaterialTheme.colorScheme.surfaceContainer,
                        shape = CircleShape
                    )
                    .clip(CircleShape),
                contentAlignment = Alignment.Center
            ) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_account),
                    contentDescription = "",
                    modifier = Modifier.width(24.dp).height(24.dp),
                    tint = MaterialTheme.colorScheme.secondary
                )
            }
            // weight(1f) gives this column all the width left between the fixed 53dp avatar and
            // the trailing 24dp edit icon, which keeps the edit icon pinned to the right edge.
            Column(
                Modifier
                    .weight(1f)
                    .padding(horizontal = 16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                when (type) {
                    SignInType.Facebook -> {
                        SignInType(
                            modifier = Modifier,
                            icon = painterResource(id = R.drawable.ic_facebook_new),
                            title = email.ifEmpty { stringResource(id = R.string.logged_facebook) }
                        )
                    }

                    SignInType.Google -> {
                        SignInType(
                            modifier = Modifier,
                            icon = painterResource(id = R.drawable.ic_google_new),
                            title = email.ifEmpty { stringResource(id = R.string.logged_gmail) }
                        )
                    }

                    SignInType.Email -> {
                        SignInType(
                            modifier = Modifier,
                            icon = painterResource(id = R.drawable.ic_email_new),
                            title = email.ifEmpty { stringResource(id = R.string.logged_email) }
                        )
                    }
                }
                // Both states start 4dp below the sign-in line. Premium adds a 16dp badge image
                // and a 10dp gap before its text, while free shows only text, both using
                // primaryFixedDim and titleSmall.
                if (isPremium) {
                    Row(
                        Modifier.padding(top = 4.dp),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        Image(
                            painter = painterResource(id = R.drawable.ic_premium),
                            contentDescription = "",
                            modifier = Modifier.width(16.dp).height(16.dp)
                        )

                        Text(
                            text = stringResource(id = R.string.premium_account),
                            modifier = Modifier
                                .padding(start = 10.dp),
                            color = LocalCustomColors.current.primaryFixedDim,
                            style = MaterialTheme.typography.titleSmall
                        )
                    }
                } else
                    Text(
                        text = stringResource(id = R.string.free_account),
                        modifier = Modifier.padding(top = 4.dp),
                        color = LocalCustomColors.current.primaryFixedDim,
                        style = MaterialTheme.typography.titleSmall

                    )
            }

            // The edit pen has no click handler of its own and is only a visual cue, since the
            // surrounding box handles the tap.
            Icon(
                painter = painterResource(id = R.drawable.ic_edit_pen),
                contentDescription = "",
                modifier = Modifier.width(24.dp).height(24.dp),
                tint = MaterialTheme.colorScheme.onSurface
            )
        }
    }
}

/**
 * Lays out one full-width row: a 24dp icon, a 4dp gap, then the title in titleMedium. Icon applies
 * the onSurface tint to the painter, so multi-coloured brand drawables are drawn in that single
 * colour.
 */
@Composable
fun SignInType(
    modifier: Modifier = Modifier,
    icon: Painter,
    title: String,
) {
    Row(
        modifier
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            painter = icon,
            contentDescription = "",
            modifier = Modifier.width(24.dp).height(24.dp),
            tint = MaterialTheme.colorScheme.onSurface
        )

        Text(
            text = title,
            modifier = Modifier
                .padding(start = 4.dp),
            color = MaterialTheme.colorScheme.onSurface,
            style = MaterialTheme.typography.titleMedium
        )
    }
}

/**
 * Uses the default Email type with a non-empty address, so the address is shown instead of the
 * logged_email fallback.
 */
@Preview
@Composable
fun AccountDetailsPreview() {
    AccountDetails(
        isPremium = false,
        email = "w@w.com"
    )
}

/**
 * Exercises the Google branch, so the Google drawable appears next to the address.
 */
@Preview
@Composable
fun AccountDetailsSocialPreview() {
    AccountDetails(
        isPremium = false,
        email = "w@w.com",
        type = SignInType.Google
    )
}

/**
 * Shows the premium badge row in place of the free-account text.
 */
@Preview
@Composable
fun AccountDetailsPremiumPreview() {
    AccountDetails(
        isPremium = true,
        email = "w@w.com"
    )
}
