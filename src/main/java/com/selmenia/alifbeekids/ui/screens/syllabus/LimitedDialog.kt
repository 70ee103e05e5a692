/*
 * Shows a modal dialog telling a child that a limit has been reached: a premium trial limit or a
 * daily time limit, chosen by LimitedDialogType. The dialog type picks the texts and sounds, and
 * for Premium the child's gender picks between the male and female voice clips; gender alone picks
 * the artwork. In Premium mode a gendered voice message plays once when the dialog enters
 * composition. A system dismiss and the secondary text button both play a sound and then call
 * onDismissRequest, while the yellow button calls onConfirmation. The preview functions render the
 * four combinations of type and gender on a TV 720p frame.
 */
package com.selmenia.alifbeekids.ui.screens.syllabus

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.selmenia.alifbeekids.datamodule.common.GenderEnum
import com.selmenia.alifbeekids.datamodule.common.LocaleEnum
import com.selmenia.alifbeekids.ui.mirrorRtl
import com.selmenia.alifbeekids.ui.common.PressableButton
import com.selmenia.alifbeekids.ui.common.PressableButtonColor
import com.selmenia.alifbeekids.ui.theme.AlifBeeKidsTheme
import com.selmenia.alifbeekids.ui.theme.LocalCustomColors
import com.selmenia.alifbeekids.ui.utils.clickableSound
import com.selmenia.alifbeekids.ui.utils.rememberAudioHelper
import com.selmenia.alifbeekids.R

/**
 * The caller controls visibility: the dialog stays on screen for as long as this function is
 * composed, and it never hides itself. Both callbacks default to no-ops, which lets the previews
 * render it without wiring anything.
 */
@Composable
fun LimitedDialog(
    modifier: Modifier = Modifier,
    dialogType: LimitedDialogType,
    childGender: GenderEnum,
    currentLocale: LocaleEnum,
    onDismissRequest: () -> Unit = { },
    onConfirmation: () -> Unit = { },
) {
    // audioHelper can be null, as the safe calls show. In that case no sound plays, but the
    // dismiss and confirm callbacks still run.
    val audioHelper = rememberAudioHelper()
    // Keyed on Unit, so the effect runs once per entry into composition and not on recomposition.
    // The greeting therefore plays a single time, and a later change of dialogType while the
    // dialog is shown does not replay it. The Time type plays nothing here.
    LaunchedEffect(Unit) {
        if(dialogType == LimitedDialogType.Premium){
            audioHelper?.playAudioFromResources(
                if (childGender == GenderEnum.Male) R.raw.limited_trial_dialog_msg_male else R.raw.limited_trial_dialog_msg_female)
        }
    }
    // Used for system dismissals such as back or an outside tap. It picks the same clip as the
    // secondary text button, so every way out sounds the same; the sound call comes before the
    // callback.
    val onDismiss = {
        audioHelper?.playAudioFromResources(
            if(dialogType == LimitedDialogType.Premium){
                if( childGender == GenderEnum.Male) R.raw.limited_trial_dialog_free_tria_male else R.raw.limited_trial_dialog_free_tria_female
            } else R.raw.pop_backward)
        onDismissRequest()
    }

    // Turning off usePlatformDefaultWidth lets the content size itself, so the 350dp column plus
    // the image is not capped to the platform's default dialog width.
    Dialog(
        onDismissRequest = onDismiss,
        properties = DialogProperties(usePlatformDefaultWidth = false)
    ) {
        Box(
            modifier = modifier
                .background(
                    LocalCustomColors.current.violetDark,
                    shape = RoundedCornerShape(24.dp)
                ), contentAlignment = Alignment.TopStart
        ) {
            // The fixed height drives the whole layout. Both children fill it, so the image width
            // follows from its aspect ratio: 280 × 0.96 = 268.8dp, giving a row about 619dp wide.
            Row(
                modifier = Modifier.height(280.dp),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // SpaceBetween pins the title and message to the top and the actions to the bottom
                // of the 280dp height, whatever the text length.
                Column(
                    modifier = Modifier
                        .fillMaxHeight()
                        .width(350.dp)
                        .padding(start = 16.dp, top = 20.dp, end = 10.dp, bottom = 20.dp),
                    verticalArrangement = Arrangement.SpaceBetween,
                    horizontalAlignment = Alignment.Start,
                ) {
                    Column(
                        verticalArrangement = Arrangement.spacedBy(8.dp),
                        horizontalAlignment = Alignment.Start
                    ) {
                        Text(
                            text = stringResource(if( dialogType == LimitedDialogType.Premium) R.string.limited_trial_dialog else R.string.daily_limit_dialog_title),
                            modifier = Modifier,
                            color = MaterialTheme.colorScheme.surface,
                            style = MaterialTheme.typography.headlineSmall,
                        )
                        Text(
                            text = stringResource(if (dialogType == LimitedDialogType.Premium) R.string.limited_trial_dialog_msg else R.string.daily_limit_dialog_msg),
                            color = MaterialTheme.colorScheme.surface,
                            style = MaterialTheme.typography.bodyLarge,
                        )
                    }
                    Column(
                        horizontalAlignment = Alignment.CenterHorizontally,
                        verticalArrangement = Arrangement.spacedBy(4.dp)
                    ) {
                        // Its sound mirrors the dismiss side: the gendered subscribe clip for
                        // Premium and a generic forward pop otherwise. onClick forwards directly
                        // to onConfirmation with no sound of its own here.
                        PressableButton(
                            color = PressableButtonColor.Yellow,
                            text = stringResource(if (dialogType == LimitedDialogType.Premium) R.string.go_premium else R.string.parents_area),
                            buttonEffectRaw = if (dialogType == LimitedDialogType.Premium) {
                                if (childGender == GenderEnum.Male) R.raw.limited_trial_dialog_subscribe_male
                                else R.raw.limited_trial_dialog_subscribe_female
                            }
                            else R.raw.pop_forward,
                            onClick = onConfirmation
                        )
                        // clickableSound plays the sound itself, so only the callback is invoked here
                        Text(
                            text = stringResource(if (dialogType == LimitedDialogType.Premium) R.string.continue_in_limited else R.string.ok_),
                            modifier = Modifier
                                .clip(RoundedCornerShape(12.dp))
                                .clickableSound(
                                    effectSound = if (dialogType == LimitedDialogType.Premium) {
                                        // This is the same selection as in onDismiss. Change both
                                        // together, or the text button and a system dismiss will
                                        // sound different.
                                        if( childGender == GenderEnum.Male) R.raw.limited_trial_dialog_free_tria_male else R.raw.limited_trial_dialog_free_tria_female
                                    }
                                    else R.raw.pop_backward,
                                    onClick = { onDismissRequest() }
                                )
                                .padding(12.dp),
                            color = MaterialTheme.colorScheme.primaryContainer,
                            style = MaterialTheme.typography.headlineSmall.copy(textAlign = TextAlign.Center),
                        )
                    }
                }
                // The artwork depends only on gender. Crop fills the 280dp height at a 0.96 ratio,
                // and the alignment keeps the bottom corner anchored: BottomEnd only for
                // LocaleEnum.Ar and BottomStart for every other locale.
                Image(
                    painter = painterResource(
                        if (childGender == GenderEnum.Male) {
                            R.drawable.dialog_bg_male
                        } else {
                            R.drawable.dialog_bg_female
                        }
                    ),
                    contentDescription = "",
                    modifier = Modifier.fillMaxHeight().aspectRatio(0.96f).mirrorRtl(),
                    alignment = if (currentLocale == LocaleEnum.Ar) Alignment.BottomEnd else Alignment.BottomStart,
                    contentScale = ContentScale.Crop
                )
            }
        }
    }
}

/**
 * Time variant for a female child in English, with the callbacks left at their no-op defaults.
 */
@Preview(device = Devices.TV_720p)
@Composable
fun LimitedDialogTimeFemalePreview() {
    AlifBeeKidsTheme {
        LimitedDialog(
            dialogType = LimitedDialogType.Time,
            childGender = GenderEnum.Female,
            currentLocale = LocaleEnum.En,
        )
    }
}

/**
 * Time variant for a male child; only the artwork differs from the female preview, since the Time
 * texts and sounds do not depend on gender.
 */
@Preview(device = Devices.TV_720p)
@Composable
fun LimitedDialogTimeMalePreview() {
    AlifBeeKidsTheme {
        LimitedDialog(
            dialogType = LimitedDialogType.Time,
            childGender = GenderEnum.Male,
            currentLocale = LocaleEnum.En,
        )
    }
}

/**
 * Premium variant for a female child, which covers the gendered texts, the voice clips and the
 * subscribe button sound.
 */
@Preview(device = Devices.TV_720p)
@Composable
fun LimitedDialogPremiumFemalePreview() {
    AlifBeeKidsTheme {
        LimitedDialog(
            dialogType = LimitedDialogType.Premium,
            childGender = GenderEnum.Female,
            currentLocale = LocaleEnum.En,
        )
    }
}

/**
 * Premium variant for a male child, which selects the male voice clips and the male artwork.
 */
@Preview(device = Devices.TV_720p)
@Composable
fun LimitedDialogPremiumMalePreview() {
    AlifBeeKidsTheme {
        LimitedDialog(
            dialogType = LimitedDialogType.Premium,
            childGender = GenderEnum.Male,
            currentLocale = LocaleEnum.En,
        )
    }
}
