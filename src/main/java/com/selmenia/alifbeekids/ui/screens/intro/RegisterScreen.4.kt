package com.selmenia.alifbeekids.ui.screens.intro

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.togetherWith
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp

import com.selmenia.alifbeekids.R
import com.selmenia.alifbeekids.ui.common.CircleButton
import com.selmenia.alifbeekids.ui.common.MessageDialog
import com.selmenia.alifbeekids.ui.common.MessageDialogData
import com.selmenia.alifbeekids.ui.theme.topBarHeight
import com.selmenia.alifbeekids.ui.utils.getTransitionDirection
import com.selmenia.alifbeekids.utils.Utils

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filter

@Composable
fun RegisterScreenContent(
    contentPadding: PaddingValues,
    isLoading: Boolean,
    contentSection: RegisterSectionType,
    showGoogle: Boolean = true,
    showFacebook: Boolean = true,
    onRegisterClicked: (data: RegisterUi) -> Unit,
    onSocialClick: () -> Unit = {},
    onSocialResult: (data: RegisterSocialUi) -> Unit = {},
    onBackClicked: () -> Unit = {},
    onNextClicked: () -> Unit = {},
    onTermsClicked: () -> Unit = {},
    onPrivacyClicked: () -> Unit = {},
    sendTimeLimitEvent: (limit: Long) -> Unit = {}
) {
    val layoutDirection = LocalLayoutDirection.current
    val isRtl = remember { mutableStateOf(layoutDirection == LayoutDirection.Rtl) }
    val child = rememberRegisterChild()
    // Null means no answer yet. The value is saveable, so an answer survives configuration
    // changes.
    val childHasLimit = rememberSaveable {
        mutableStateOf<Boolean?>(null)
    }
    val requester = remember { FocusRequester() }

    // region dialog
    val timeLimitDialog = remember { mutableStateOf(false) }
    // Close and confirm both clear the flag, so the dialog can be shown again on the next
    // too-short limit.
    if (timeLimitDialog.value)
        MessageDialog(
            data = MessageDialogData(
                title = stringResource(R.string.daily_limit_error_title),
                message = stringResource(R.string.daily_limit_error_msg),
                confirmText = stringResource(R.string.okay),
                image = R.drawable.ic_warning_new,
                imageSize = 72.dp,
            ),
            onClose = { timeLimitDialog.value = false },
            onConfirm = { timeLimitDialog.value = false },
        )
    // endregion

    // region content
    Column(
        modifier = Modifier
            .background(MaterialTheme.colorScheme.surface)
            .fillMaxSize()
            .padding(contentPadding),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(topBarHeight)
                .padding(end = 16.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The back arrow is mirrored in right-to-left layouts
            CircleButton(
                modifier = Modifier.rotate(if (isRtl.value) 180f else 0f),
                startIcon = painterResource(id = R.drawable.ic_back)
            ) {
                // Back is ignored while loading, so the flow cannot move during a request.
                if (!isLoading) onBackClicked()
            }

            // Steps are counted from 1 against every section type. For example, screenIndex 0
            // shows step 1.
            Text(
                text = stringResource(id = R.string.screen_steps)
                    .replace("{0}", (contentSection.screenIndex + 1).toString())
                    .replace("{1}", RegisterSectionType.entries.size.toString()),
                modifier = Modifier.padding(horizontal = 0.dp, vertical = 4.dp),
                color = MaterialTheme.colorScheme.onSurface,
                style = MaterialTheme.typography.headlineSmall,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        }

        AnimatedContent(
            targetState = contentSection,
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .background(MaterialTheme.colorScheme.surface),
            transitionSpec = {
                val direction = getTransitionDirection(initialState.screenIndex, targetState.screenIndex)
                slideIntoContainer(direction, animationSpec = tween(300)) togetherWith
                        slideOutOfContainer(direction, animationSpec = tween(300))
            },
            label = ""
        ) { sectionType ->
            when (sectionType) {

                // An unanswered music choice is sent as true. Email and password registration and
                // social sign-in carry the same child data.
                RegisterSectionType.Register -> RegisterType(
                    modifier = Modifier.Companion
                        .fillMaxSize()
                        .padding(horizontal = 16.dp, vertical = 24.dp),
                    isLoading = isLoading,
                    showGoogle = showGoogle,
                    showFacebook = showFacebook,
                    onNextClicked = { email, password -> onRegisterClicked(RegisterUi(email, password, child.withMusic ?: true, child.child)) },
                    onSocialClick = onSocialClick,
                    onSocialResult = { result, token -> onSocialResult(RegisterSocialUi(result, token,child.withMusic ?: true, child.child)) },
                    onTermsClicked = { if (!isLoading) onTermsClicked() },
                    onPrivacyClicked = { if (!isLoading) onPrivacyClicked() }
                )

                RegisterSectionType.Music -> {
                    // Keyed on the section, so the effect restarts whenever the Music section is
                    // entered again.
                    LaunchedEffect(sectionType) { musicChildEffect(child) }
                    RegisterMusicType(
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(horizontal = 16.dp, vertical = 24.dp),
                        value = child.withMusic,
                        onValueChanged = { child.withMusic = it },
                        onNextClicked = { onNextClicked() }
                    )
                }

                RegisterSectionType.ChildGender -> {
                    LaunchedEffect(sectionType) { genderChildEffect(child) }
                    RegisterChildGenderType(
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(horizontal = 16.dp, vertical = 24.dp),
                        value = child.gender,
                        onValueChanged = { child.gender = it },
                        onNextClicked = { onNextClicked() }
                    )
                }
                RegisterSectionType.ChildName -> {
                    // Inside this branch the section never changes, so keying on Unit still runs
                    // this once each time the section is entered.
                    LaunchedEffect(Unit) { nameFocusEffect(requester) }
                    RegisterChildNameType(
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(horizontal = 16.dp, vertical = 24.dp),
                        requester = requester,
                        gender = child.gender,
                        value = child.name,
                        onValueChanged = { child.name = it },
                        onNextClicked = onNextClicked
                    )
                }
                // The birth date is stored only when Next is pressed, unlike the other sections,
                // which store every change.
                RegisterSectionType.ChildDate -> RegisterChildDateType(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(horizontal = 16.dp, vertical = 24.dp),
                    childName = child.name,
                    value = child.birthDate,
                    onNextClicked = {
                        child.birthDate = it
                        onNextClicked()
                    }
                )

                RegisterSectionType.ChildLimit -> {
                    // This runs each time the ChildLimit section enters composition. A saved
                    // "false" answer is then shown as unanswered rather than preselected.
                    LaunchedEffect(sectionType) { childLimitEffect(childHasLimit) }
                    RegisterChildLimitType(
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(horizontal = 16.dp, vertical = 24.dp),
                        childName = child.name,
                        value = childHasLimit.value,
                        timeLimit = Utils.separateChildTimeMinutes(child.timeLimit),
                        onValueChanged = { withTimeLimit ->
                            childHasLimit.value = withTimeLimit
                            if (withTimeLimit) child.timeLimit = 90 // default one hour & half
                            else {
                                // Choosing "no limit" reports a limit of 0 and moves on at once,
                                // without waiting for a Next press.
                                sendTimeLimitEvent(0L)
                                onNextClicked()
                            }

                        },
                        onTimeLimitChanged = { timeLimit ->
                            child.timeLimit =
                                Utils.childTimeInMinutes(timeLimit.first.toInt(), timeLimit.second.toInt())
                        },
                        onNextClicked = {
                            if (child.timeLimit < 5) timeLimitDialog.value = true
                            else {
                                sendTimeLimitEvent(child.timeLimit)
                                onNextClicked.invoke()
                            }
                        }
                    )
                }
            }
        }
    }
    // endregion
}

/**
 * snapshotFlow never completes, so this suspends until the Music section leaves composition. Null
 * values are dropped and never written back.
 */
private suspend fun musicChildEffect(child: RegisterChild) {
    snapshotFlow { child.withMusic }
        .filter { withMusic -> withMusic != null }
        .collectLatest { withMusic ->
            child.withMusic = withMusic
        }
}

/**
 * Like the music effect, this stays active while the section is shown and ignores a null gender.
 */
private suspend fun genderChildEffect(child: RegisterChild) {
    snapshotFlow { child.gender }
        .filter { gender -> gender != null }
        .collectLatest { gender ->
            child.gender = gender
        }
}

private suspend fun nameFocusEffect(requester: FocusRequester) {
    // The 333 ms wait is longer than the 300 ms slide, so focus is requested after the name field
    // has finished sliding in.
    delay(333)
    requester.requestFocus()
}

// A skipped limit choice is cleared so it can be made again
private fun childLimitEffect(childHasLimit: MutableState<Boolean?>) {
    if (childHasLimit.value == false) childHasLimit.value = null
}
