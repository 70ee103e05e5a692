/*
 * Holds the full argument set for LoginScreenFooter in one object and replays that call when
 * invoked, forwarding the received Composer and Int as composer and changed. Nothing is computed
 * here: the visible, enabled and loading flags, the flag words and every click callback reach the
 * footer exactly as captured.
 */
package com.selmenia.alifbeekids.ui.screens.intro

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/**
 * The header and footer composable slots are passed on without being invoked; whether they render
 * is decided inside LoginScreenFooter.
 */
class LoginScreenFooterLambda(
    val padding: PaddingValues,
    val visible: Boolean,
    val enabled: Boolean,
    val isLoading: Boolean,
    val header: @Composable () -> Unit,
    val onBack: () -> Unit,
    val onForgot: () -> Unit,
    val footer: @Composable () -> Unit,
    val onSkip: () -> Unit,
    val onCheck: () -> Unit,
    val onNavigationClick: () -> Unit,
    val flags: Int,
    val flags1: Int,
    val flags2: Int,
) : Function2<Composer?, Int, Unit> {
    override fun invoke(p1: Composer?, p2: Int) {
        LoginScreenFooter(
            padding = padding,
            visible = visible,
            enabled = enabled,
            isLoading = isLoading,
            header = header,
            onBack = onBack,
            onForgot = onForgot,
            footer = footer,
            onSkip = onSkip,
            onCheck = onCheck,
            onNavigationClick = onNavigationClick,
            flags = flags,
            flags1 = flags1,
            flags2 = flags2,
            composer = p1,
            changed = p2
        )
    }
}
