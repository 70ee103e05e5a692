/*
 * Shows a modal bottom sheet where the user picks an app language and saves it. ChangeLanguage
 * keeps the picked language in local state and lists every UiLocale entry as a LanguageItem row
 * that writes into that state, followed by a save button. Closing goes through a shared helper
 * that first animates the sheet shut and then calls the given callback. A changed choice goes to
 * onSaveClicked instead, and dismiss requests are dropped while isLoading is true.
 */
package com.selmenia.alifbeekids.ui.screens.settings

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SheetValue
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.selmenia.alifbeekids.R
import com.selmenia.alifbeekids.datamodule.common.LocaleEnum
import com.selmenia.alifbeekids.ui.common.BottomSheet
import com.selmenia.alifbeekids.ui.common.PressableButton
import com.selmenia.alifbeekids.ui.common.PressableButtonColor
import com.selmenia.alifbeekids.ui.common.PressableButtonState
import com.selmenia.alifbeekids.ui.common.UiLocale
import com.selmenia.alifbeekids.ui.theme.AlifBeeKidsTheme
import com.selmenia.alifbeekids.ui.utils.clickableSound

import kotlinx.coroutines.launch

@Composable
fun ChangeLanguage(
    currentLang: LocaleEnum = LocaleEnum.En,
    isLoading: Boolean = false,
    onDismissRequest: () -> Unit = {},
    onSaveClicked: (LocaleEnum) -> Unit = {},
    onLaunched: () -> Unit = {}
) {

    // Keyed on Unit, so onLaunched runs once when the sheet first enters composition, not on later
    // recompositions.
    LaunchedEffect(Unit){
        onLaunched()
    }

    // Seeded from currentLang only on first composition; remember has no key, so a later change to
    // currentLang does not reset the user's choice.
    var selectedLang by remember { mutableStateOf(currentLang) }

    // Vetoing every proposed move to Hidden keeps a swipe from closing the sheet on its own, and
    // skipping the partial state means the sheet only ever sits fully expanded.
    val sheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = true,
        confirmValueChange = { it != SheetValue.Hidden }
    )
    val scope = rememberCoroutineScope()

    // hides the sheet first, then runs the given callback
    val manualDismiss: (() -> Unit) -> Unit = remember(scope, sheetState) {
        { done: () -> Unit ->
            scope.launch { sheetState.hide() }
                .invokeOnCompletion { done() }
        }
    }

    var buttonState by remember { mutableStateOf(PressableButtonState.Enabled) }

    BottomSheet(
        title = stringResource(R.string.select_language),
        sheetState = sheetState,
        hideDragHandle = false,
        onDismissRequest = remember(isLoading, manualDismiss ,onDismissRequest) {
            // While a save is in progress the request is ignored; otherwise the sheet hides first,
            // and since invokeOnCompletion fires when the hide coroutine ends, normally or by
            // cancellation, onDismissRequest still runs even if the animation is interrupted.
            return@remember {
                if (!isLoading){
                    manualDismiss { onDismissRequest() }
                }
            }
        },
    ) {
        // The content lambda is remembered on the inputs it captures; selectedLang is Compose
        // state read inside the items, so picking a language still redraws the rows without
        // rebuilding this lambda.
        LazyColumn(
            modifier = Modifier.fillMaxWidth(),
            contentPadding = PaddingValues(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.Start,
            content = remember<LazyListScope.() -> Unit>(isLoading ,currentLang, manualDismiss, onDismissRequest, onSaveClicked ) {
                {
                    // languages
                    items(UiLocale.entries) { locale ->
                        val onSelect:(UiLocale) -> Unit = remember(locale) { { selectedLang = locale.locale } }
                        // A row counts as selected when its UiLocale maps to the chosen
                        // LocaleEnum, so tapping a row stores that entry's locale and moves the
                        // highlight to it.
                        LanguageItem(
                            modifier = Modifier.fillMaxWidth(),
                            localeEnum = locale,
                            isSelected = locale.locale == selectedLang,
                            onClick = onSelect
                        )
                    }

                    item{
                        // The button's look comes straight from isLoading, so the caller decides
                        // when it shows the loading state.
                        PressableButton(
                            color = PressableButtonColor.Green,
                            state = if (isLoading) PressableButtonState.Loading else PressableButtonState.Enabled,
                            text = stringResource(R.string.save_changes),
                            onClick = remember(currentLang, manualDismiss, onDismissRequest,onSaveClicked) {
                                {
                                    // Saving the language already in use is a plain close: opening
                                    // with En and saving En only hides the sheet and never calls
                                    // onSaveClicked.
                                    if (currentLang  == selectedLang) {
                                        manualDismiss { onDismissRequest() }
                                    }else{
                                        buttonState = PressableButtonState.Loading
                                        // The sheet stays open here; nothing in this branch hides
                                        // it, so closing after the save is up to the caller.
                                        onSaveClicked(selectedLang)
                                    }
                                }
                            }
                        )

                    }
                }
            }
        )
    }
}

@Composable
fun LanguageItem(
    modifier: Modifier = Modifier,
    localeEnum: UiLocale,
    isSelected: Boolean,
    onClick: (UiLocale) -> Unit = {}
){

    // click
    val onItemClick = remember(localeEnum , onClick) {
        // Remembered per locale and callback so the row hands clickableSound the same lambda
        // across recompositions.
        return@remember { onClick(localeEnum) }
    }

    // Clipping before the click modifier keeps click feedback drawn inside the 24.dp rounded
    // shape, and the background uses the same shape so only the selected row shows a filled pill.
    Row(
        modifier = modifier
            .clip(RoundedCornerShape(24.dp))
            .clickableSound(onClick = onItemClick)
            .background(
                if (isSelected) MaterialTheme.colorScheme.surfaceContainerHighest else Color.Transparent,
                RoundedCornerShape(24.dp)
            )
            .padding(horizontal = 16.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.Start),
        verticalAlignment = Alignment.CenterVertically,
    ){
        // The icon has no content description; the language name in the Text beside it carries the
        // meaning.
        Image(
            modifier = Modifier.size(32.dp),
            painter = painterResource(localeEnum.drawId),
            contentDescription = null,
        )
        Text(
            text = stringResource(localeEnum.stringId),
            style = MaterialTheme.typography.headlineSmall,
            color = MaterialTheme.colorScheme.onSurface
        )
    }

}

@Preview
@Composable
fun ChangeLanguagePreview() {
    AlifBeeKidsTheme {

    }
}
