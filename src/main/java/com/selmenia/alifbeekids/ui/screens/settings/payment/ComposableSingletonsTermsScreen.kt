package com.selmenia.alifbeekids.ui.screens.settings.payment

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable

internal object ComposableSingletonsTermsScreenKt {

    /**
     * A lambda implementation to compose the "TermsScreenContent" Composable Function
     */
    @JvmField
    val lambda1: @Composable () -> Unit = {
        TermsScreenContent(contentPadding = PaddingValues(), url = "")
    }
}


/**
 * Name: TermsScreenKt
 * Composable Functions Count: 1
 * Composable Functions: TermsScreenContent
 * */
