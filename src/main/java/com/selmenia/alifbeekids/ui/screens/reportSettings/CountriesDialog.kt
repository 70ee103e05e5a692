/*
 * Shows a bottom sheet where the user filters a country list by text, taps a row to choose a
 * country, and confirms with an OK button. The tentative choice and the search text live in local
 * state. The visible list is derived from the search text and recomputed only when that text
 * changes. Tapping a row changes only the local choice. OK first animates the sheet closed and
 * then hands the choice to onConfirmClicked, while onDismissRequest is only passed on to
 * BottomSheet.
 */
package com.selmenia.alifbeekids.ui.screens.reportSettings

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp

import com.selmenia.alifbeekids.R
import com.selmenia.alifbeekids.ui.common.BottomSheet
import com.selmenia.alifbeekids.ui.common.PressableButton
import com.selmenia.alifbeekids.ui.common.PressableButtonColor
import com.selmenia.alifbeekids.ui.common.RoundedTextField
import com.selmenia.alifbeekids.ui.screens.reportSettings.viewmodel.Country
import com.selmenia.alifbeekids.ui.screens.reportSettings.viewmodel.getAllCountries
import com.selmenia.alifbeekids.ui.utils.clickableSound

import kotlinx.coroutines.launch

@Composable
fun CountriesDialog(
    modifier: Modifier = Modifier,
    selectedCountry: Country,
    onConfirmClicked: (country: Country) -> Unit,
    onDismissRequest: () -> Unit
) {
    // Seeded from the caller's country, but remember has no key, so a new selectedCountry argument
    // is ignored while the dialog stays composed.
    var selectedCountryRemember by remember { mutableStateOf(selectedCountry) }
    // An empty search matches every country, because contains("") is true for any string.
    var search by remember { mutableStateOf("") }

    // skipPartiallyExpanded makes the sheet open straight to full height instead of stopping
    // halfway.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val coroutineScope = rememberCoroutineScope()
    // Hides the sheet with its animation, then runs the given action
    val manualDismiss = { onDismiss: () -> Unit ->
        coroutineScope.launch { sheetState.hide() }.invokeOnCompletion {
            // invokeOnCompletion also fires when the hide job is cancelled, so the action runs
            // even if the animation is cut short.
            onDismiss()
        }
    }

    // derivedStateOf reads search, so the filter reruns only when the search text changes, not on
    // every recomposition.
    val filteredCountries = remember {
        derivedStateOf {
            // Matches by name, code or phone code, ignoring case; for example "de" matches a code
            // "DE" as well as a name like "Sweden".
            getAllCountries().filter {
                it.name.contains(search, ignoreCase = true)
                        || it.code.contains(search, ignoreCase = true)
                        || it.phoneNoCode.contains(search, ignoreCase = true)
            }
        }
    }

    BottomSheet(
        title = "",
        sheetState = sheetState,
        onDismissRequest = onDismissRequest,
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            Text(
                text = stringResource(R.string.select_country_title),
                color = MaterialTheme.colorScheme.onSurface,
                style = MaterialTheme.typography.headlineMedium,
            )

            RoundedTextField(
                Modifier
                    .fillMaxWidth()
                    .padding(top = 16.dp),
                value = search,
                label = stringResource(R.string.select_country_search_hint),
                onValueChange = { search = it },
                singleLine = true,
            )

            LazyColumn(
                modifier = Modifier.height(300.dp),
            ) {
                // Reading filteredCountries.value here ties the list to the derived state; the
                // index is unused.
                itemsIndexed(filteredCountries.value) { _, country ->
                    CompositionLocalProvider(
                        LocalLayoutDirection provides LayoutDirection.Ltr,
                    ) {
                        // The surrounding provider lays rows out left to right even in
                        // right-to-left locales, keeping flag, name and phone code in a fixed
                        // order. The row is built on the dialog's modifier parameter rather than a
                        // fresh Modifier, so whatever the caller passes is applied to every row,
                        // name text and code box.
                        Row(
                            modifier = modifier
                                .fillMaxWidth()
                                .clip(RoundedCornerShape(10.dp))
                                .background(
                                    if (selectedCountryRemember == country)
                                        MaterialTheme.colorScheme.surfaceContainerHigh
                                    else
                                        Color.Transparent
                                )
                                .clickableSound {
                                    // The highlight above compares with ==, so the row whose
                                    // country equals this value gets the surfaceContainerHigh
                                    // background.
                                    selectedCountryRemember = country
                                }
                                .padding(horizontal = 8.dp),
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            // flag is a drawable resource id; Crop fills the 22dp-high box and
                            // clips the overflow.
                            Image(
                                painter = painterResource(country.flag),
                                contentDescription = "",
                                modifier = Modifier
                                    .padding(vertical = 14.dp)
                                    .height(22.dp)
                                    .clip(RoundedCornerShape(4.dp)),
                                contentScale = ContentScale.Crop
                            )

                            // A country named "France" with code "fr" shows as "France (FR)".
                            // weight(1f) lets the name take the remaining width, so the phone code
                            // stays at the row's end.
                            Text(
                                text = "${country.name} (${country.code.uppercase()})",
                                modifier = modifier
                                    .weight(1f)
                                    .padding(start = 4.dp),
                                color = MaterialTheme.colorScheme.onSurface,
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 2,
                                style = MaterialTheme.typography.titleMedium,
                            )

                            // Both texts are stacked in the Box, so its width is at least that of
                            // the transparent "+000" and phone codes line up across rows.
                            Box(
                                modifier = modifier.padding(start = 4.dp),
                                contentAlignment = Alignment.CenterStart,
                            ) {
                                // Invisible placeholder that reserves width for the longest phone code
                                Text(
                                    text = "+000",
                                    modifier = Modifier.padding(start = 4.dp),
                                    color = Color.Transparent,
                                    style = MaterialTheme.typography.titleMedium,
                                )
                                // Drawn over the placeholder at the same start position, so short
                                // codes stay left-aligned inside the reserved width.
                                Text(
                                    text = country.phoneNoCode,
                                    modifier = Modifier.padding(start = 4.dp),
                                    color = MaterialTheme.colorScheme.onSurface,
                                    style = MaterialTheme.typography.titleMedium,
                                )
                            }
                        }
                    }
                }
            }

            PressableButton(
                Modifier.padding(top = 16.dp),
                PressableButtonColor.Green,
                text = stringResource(R.string.ok_)
            ) {
                // The confirm callback runs only after the sheet has finished hiding and receives
                // the locally chosen country, which may still be the starting one.
                manualDismiss {
                    onConfirmClicked(selectedCountryRemember)
                }
            }
        }
    }
}
