/*
 * Holds two fixed composable lambdas that draw AccountButton with the worksheets text and icon,
 * differing only in isUnlock.
 */
package com.selmenia.alifbeekids.ui.screens.settings.account

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.selmenia.alifbeekids.R

internal object ComposableSingletonsAccountButton {
    val lambda_1: @Composable (() -> Unit) = @Composable {
        AccountButton(
            text1 = stringResource(R.string.worksheets),
            icon = painterResource(id = R.drawable.ic_worksheets),
        )
    }

    /**
     * Passes isUnlock = true, while lambda_1 leaves it at AccountButton's default value.
     */
    val lambda_2: @Composable (() -> Unit) = @Composable {
        AccountButton(
            text1 = stringResource(R.string.worksheets),
            icon = painterResource(id = R.drawable.ic_worksheets),
            isUnlock = true,
        )
    }
}
