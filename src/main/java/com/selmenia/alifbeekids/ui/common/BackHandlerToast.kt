/*
 * Intercepts the system back press so that leaving takes two presses. The first press shows a
 * short toast and arms a flag, and a second press while the flag is armed calls onBackClicked. A
 * keyed effect disarms the flag after two seconds.
 */
package com.selmenia.alifbeekids.ui.common

import android.widget.Toast
import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import com.selmenia.alifbeekids.R
import kotlinx.coroutines.delay

@Composable
fun BackHandlerToast(
    onBackClicked: () -> Unit
) {
    val backPressedStateState = remember {
        mutableStateOf(false)
    }

    val context = LocalContext.current
    val message = stringResource(R.string.click_back_exit)

    // Reset the first back press after a short window
    LaunchedEffect(key1 = backPressedStateState.value) {
        if (backPressedStateState.value) {
            // With this 2000 ms window, a second press at 1.5 s exits, while one at 2.5 s only
            // shows the toast again.
            delay(2000)
            backPressedStateState.value = false
        }
    }

    // Replaces the default back behaviour for as long as this composable stays in composition.
    BackHandler {
        if (backPressedStateState.value) {
            onBackClicked.invoke()
        } else {
            backPressedStateState.value = true
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
        }
    }
}
