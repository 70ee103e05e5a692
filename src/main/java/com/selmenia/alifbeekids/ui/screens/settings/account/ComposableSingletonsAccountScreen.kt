/*
 * Holds three fixed composable lambdas that render AccountScreenContent with empty padding,
 * version "2.2.0", a sample email, an all-zero PaymentOfferTime and a fresh
 * ComposeSpotlightState<String>. They vary only the login, isFullLyVersion and signInType
 * arguments.
 */
package com.selmenia.alifbeekids.ui.screens.settings.account

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import com.selmenia.alifbeekids.datamodule.common.SignInType
import com.selmenia.alifbeekids.ui.common.ComposeSpotlightState
import com.selmenia.alifbeekids.ui.screens.settings.payment.PaymentOfferTime

internal object ComposableSingletonsAccountScreen {
    /**
     * Logged out with isFullLyVersion = true, and signInType is left at its default.
     */
    val lambda_1: @Composable (() -> Unit) = @Composable {
        // A new ComposeSpotlightState is built on every composition of this lambda, since the
        // constructor call is not wrapped in remember.
        AccountScreenContent(
            paddingValues = PaddingValues(),
            version = "2.2.0",
            isUserLoggedIn = false,
            isFullLyVersion = true,
            userEmail = "w@w.example",
            offerTime = PaymentOfferTime(
                start = 0L,
                end = 0L,
                wholeDay = 0L,
            ),
            activityComposeSpotlightState = ComposeSpotlightState<String>(),
        )
    }

    /**
     * Logged out with isFullLyVersion = false, which is the only change from lambda_1.
     */
    val lambda_2: @Composable (() -> Unit) = @Composable {
        AccountScreenContent(
            paddingValues = PaddingValues(),
            version = "2.2.0",
            isUserLoggedIn = false,
            isFullLyVersion = false,
            userEmail = "w@w.example",
            offerTime = PaymentOfferTime(
                start = 0L,
                end = 0L,
                wholeDay = 0L,
            ),
            activityComposeSpotlightState = ComposeSpotlightState<String>(),
        )
    }

    /**
     * Logged in with isFullLyVersion = false and signInType = SignInType.Facebook. This is the
     * only lambda that sets signInType.
     */
    val lambda_3: @Composable (() -> Unit) = @Composable {
        AccountScreenContent(
            paddingValues = PaddingValues(),
            version = "2.2.0",
            isUserLoggedIn = true,
            isFullLyVersion = false,
            userEmail = "w@w.example",
            offerTime = PaymentOfferTime(
                start = 0L,
                end = 0L,
                wholeDay = 0L,
            ),
            signInType = SignInType.Facebook,
            activityComposeSpotlightState = ComposeSpotlightState<String>(),
        )
    }
}
