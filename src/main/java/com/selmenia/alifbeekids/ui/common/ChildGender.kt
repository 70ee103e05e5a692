/*
 * Lets the user pick a child's gender from two equal-width animated cards placed side by side. The
 * selection is not stored here: the caller passes the current gender in, receives taps through
 * onGenderSelect, and recomposes with the new value. Three previews render the row with Female,
 * Male and no selection.
 */
package com.selmenia.alifbeekids.ui.common

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.selmenia.alifbeekids.R
import com.selmenia.alifbeekids.datamodule.common.GenderEnum
import com.selmenia.alifbeekids.ui.theme.AlifBeeKidsTheme

/**
 * A null selectedGender leaves both cards unselected. Both cards share the same onAnimationEnd
 * callback, so the callback alone does not tell the caller which card finished.
 */
@Composable
fun ChildGender(
    modifier: Modifier = Modifier,
    selectedGender: GenderEnum? = null,
    onGenderSelect: (gender: GenderEnum) -> Unit,
    onAnimationEnd: () -> Unit = {}
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.Top
    ) {
        // weight(1f) on each card splits the width left after the 16 dp gap equally; for example,
        // a 1000 dp row gives each card 492 dp.
        SelectableAnimatedCard(
            modifier = Modifier.weight(1f),
            title = stringResource(R.string.female),
            painter = painterResource(R.drawable.ic_gender_female),
            onSelectPainter = painterResource(R.drawable.child_age_01_f),
            selected = selectedGender == GenderEnum.Female,
            onSelect = { onGenderSelect(GenderEnum.Female) },
            onAnimEnd = onAnimationEnd
        )
        SelectableAnimatedCard(
            modifier = Modifier.weight(1f),
            title = stringResource(R.string.male),
            painter = painterResource(R.drawable.ic_gender_male),
            onSelectPainter = painterResource(R.drawable.child_age_01_m),
            selected = selectedGender == GenderEnum.Male,
            onSelect = { onGenderSelect(GenderEnum.Male) },
            onAnimEnd = onAnimationEnd
        )
    }
}

@Preview(
    name = "default",
    showBackground = true,
    device = Devices.AUTOMOTIVE_1024p
)
@Composable
fun ChildGenderFemalePreview() {
    AlifBeeKidsTheme {
        ChildGender(
            selectedGender = GenderEnum.Female,
            onGenderSelect = {}
        )
    }
}

@Preview(
    name = "default",
    showBackground = true,
    device = Devices.AUTOMOTIVE_1024p
)
@Composable
fun ChildGenderMalePreview() {
    AlifBeeKidsTheme {
        ChildGender(
            selectedGender = GenderEnum.Male,
            onGenderSelect = {}
        )
    }
}

@Preview(
    name = "default",
    showBackground = true,
    device = Devices.AUTOMOTIVE_1024p
)
@Composable
fun ChildGenderUnknownPreview() {
    AlifBeeKidsTheme {
        ChildGender(
            onGenderSelect = {}
        )
    }
}
