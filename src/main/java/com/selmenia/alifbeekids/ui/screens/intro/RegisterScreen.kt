package com.selmenia.alifbeekids.ui.screens.intro

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import com.selmenia.alifbeekids.R
import com.selmenia.alifbeekids.ui.common.ErrorModal
import com.selmenia.alifbeekids.ui.screens.intro.viewmodel.IntroContract
import com.selmenia.alifbeekids.ui.utils.rememberClickDelay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager
import com.selmenia.alifbeekids.utils.ClickDelay
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.togetherWith
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import com.selmenia.alifbeekids.ui.common.CircleButton
import com.selmenia.alifbeekids.ui.common.MessageDialog
import com.selmenia.alifbeekids.ui.common.MessageDialogData
import com.selmenia.alifbeekids.ui.theme.topBarHeight
import com.selmenia.alifbeekids.ui.utils.getTransitionDirection
import com.selmenia.alifbeekids.utils.Utils
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filter
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import com.selmenia.alifbeekids.datamodule.common.GenderEnum
import com.selmenia.alifbeekids.ui.common.ChildGender
import com.selmenia.alifbeekids.ui.common.MusicSettingsContent
import com.selmenia.alifbeekids.ui.common.PressableButtonColor
import com.selmenia.alifbeekids.ui.common.PressableButton
import com.selmenia.alifbeekids.ui.common.RoundedTextField
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.material3.OutlinedTextField
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.focus.focusTarget
import androidx.compose.ui.focus.onFocusChanged
import com.selmenia.alifbeekids.ui.common.NumberPicker
import java.util.Calendar
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import com.selmenia.alifbeekids.ui.common.ChildTimeLimit
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.ui.draw.clip
import com.selmenia.alifbeekids.ui.common.PressableButtonState
import com.selmenia.alifbeekids.ui.utils.clickableSound
import com.selmenia.alifbeekids.utils.social.SocialResult
import com.selmenia.alifbeekids.ui.theme.AlifBeeKidsTheme
import com.selmenia.alifbeekids.ui.theme.ThemedPreviewLight
import com.selmenia.alifbeekids.utils.validateEmail
import com.selmenia.alifbeekids.utils.validatePassword
import androidx.compose.runtime.MutableIntState

// Duration used for content animations.
private const val CONTENT_ANIMATION_DURATION = 300

// Keeps the section state, runs the effects and error dialogs, and passes the event
// callbacks down to RegisterScreenContent.
@Composable
fun RegisterScreen(
    state: IntroContract.State,
    flow: Flow<IntroContract.Effect>?,
    onEventSent: (IntroContract.Event) -> Unit,
    loggedIn: Boolean,
    contentPadding: PaddingValues,
    hideGoogleSignIn: Boolean,
    hideFacebookSignIn: Boolean,
    onEmailExistNavigate: () -> Unit,
    loggedNavigate: () -> Unit,
    onBackNavClicked: () -> Unit,
    onTermsClicked: () -> Unit,
    onPrivacyClicked: () -> Unit,
    sendFirebaseScreenNames: (String) -> Unit
) {

    // The early return skips the effects, dialogs and content below, so a logged-in user only
    // triggers navigation.
    if (loggedIn) {
        LaunchedEffect(Unit) { loggedNavigate() }
        return
    }

    // Saveable, so the current section survives configuration changes. The flow always starts at
    // Music.
    val sectionType =
        rememberSaveable {
            mutableStateOf(
                RegisterSectionType.Music
            )
        }
    val manager = LocalFocusManager.current
    // One click-delay instance is shared by all handlers below.
    val delay = rememberClickDelay()

    // The collection restarts whenever a different flow instance is passed. A null flow collects
    // nothing. Only UserLogged is acted on, and all other effects are dropped.
    LaunchedEffect(flow) {
        flow?.onEach {
            when (it) {
                is IntroContract.Effect.UserLogged -> loggedNavigate()
                else -> {}
            }
        }?.collect {}
    }


    BackHandler {
        onBackPressed(state, onBackNavClicked, sectionType)
    }

    // The sign-in prompt needs this exact error code on a register or social-register failure, and
    // this check runs before the generic branch. Without it, an existing-account email would show
    // only the plain error dialog.
    val isRegisterFetchError = state.fetchState.error?.isNotEmpty() == true &&
            (state.fetchState is IntroContract.FetchState.RegisterError || state.fetchState is IntroContract.FetchState.RegisterSocialError) &&
            state.fetchState.error == "email_already_registered"

    if (isRegisterFetchError) {
        ErrorModal(
            fetchState = state.fetchState,
            description = stringResource(id = R.string.it_looks_you_have_acc),
            buttonText = stringResource(id = R.string.sign_in),
            onDismiss = {
                onEventSent(
                    IntroContract.Event.ResetFetchState
                )
            },
            onRetry = {
                onEventSent(
                    IntroContract.Event.ResetFetchState
                )
                onEmailExistNavigate()
            }
        )
    } else if (!state.fetchState.error.isNullOrEmpty()) {
        // Both buttons reset the fetch state, which clears the error and closes this dialog on the
        // next recomposition.
        ErrorModal(
            fetchState = state.fetchState,
            onDismiss = {
                onEventSent(
                    IntroContract.Event.ResetFetchState
                )
            },
            onRetry = {
                onEventSent(
                    IntroContract.Event.ResetFetchState
                )
            },
        )
    }
    // Keyed on the current section, so each screen name is sent once per section change, not on
    // every recomposition.
    LaunchedEffect(key1 = currentSection(sectionType)) {
        when (currentSection(sectionType)) {
            RegisterSectionType.Music -> {
                sendFirebaseScreenNames.invoke("musicOptInScreen")
            }

            RegisterSectionType.ChildGender -> {
                sendFirebaseScreenNames.invoke("genderScreen")
            }

            RegisterSectionType.ChildName -> {
                sendFirebaseScreenNames.invoke("nameScreen")
            }

            RegisterSectionType.ChildDate -> {
                sendFirebaseScreenNames.invoke("ageScreen")
            }

            RegisterSectionType.ChildLimit -> {
                sendFirebaseScreenNames.invoke("timeLimitOptInScreen")
            }

            RegisterSectionType.Register -> {
                sendFirebaseScreenNames.invoke("createAccountScreen")
            }
        }
    }

    // Loading shows only when the state is IsLoading and its flag is also true.
    RegisterScreenContent(
        contentPadding = contentPadding,
        isLoading = state.fetchState is IntroContract.FetchState.IsLoading && (state.fetchState as IntroContract.FetchState.IsLoading).isLoading,
        contentSection = currentSection(sectionType),
        showGoogle = hideGoogleSignIn.not(),
        showFacebook = hideFacebookSignIn.not(),
        onRegisterClicked = { onRegisterUi(manager, delay, onEventSent, it) },
        onSocialClick = { onContinue(manager, delay, onEventSent) },
        onSocialResult = {
            onEventSent(
                IntroContract.Event.OnSocialRegisterResult(
                    it
                )
            )
        },
        onBackClicked = { onSectionBack(onBackNavClicked, sectionType) },
        onNextClicked = { onSectionNext(delay, sectionType) },
        onTermsClicked = { onTermsDelayed(manager, delay, onTermsClicked) },
        onPrivacyClicked = { onPrivacyDelayed(manager, delay, onPrivacyClicked) },
        sendTimeLimitEvent = {
            onEventSent(
                IntroContract.Event.SendTimeLimitEvent(
                    it
                )
            )
        }
    )
}

private fun currentSection(sectionType: MutableState<RegisterSectionType>): RegisterSectionType = sectionType.value

/**
 * Back is ignored while a request is loading. Music is the first section, so back from it leaves
 * the screen instead of stepping to a previous section.
 */
private fun onBackPressed(
    state: IntroContract.State,
    onBackNavClicked: () -> Unit,
    sectionType: MutableState<RegisterSectionType>
) {
    val fetchState = state.fetchState
    if (!(fetchState is IntroContract.FetchState.IsLoading && fetchState.isLoading)) {
        onSectionBack(onBackNavClicked, sectionType)
    }
}

private fun onSectionBack(onBackNavClicked: () -> Unit, sectionType: MutableState<RegisterSectionType>) {
    if (sectionType.value == RegisterSectionType.Music) onBackNavClicked()
    else sectionType.value = sectionType.value.prevType()
}

private fun onSectionNext(delay: ClickDelay, sectionType: MutableState<RegisterSectionType>) {
    delay { sectionType.value = sectionType.value.nextType() }
}

// Focus is cleared before the delayed call, so the text field loses focus before the event is sent.
private fun onRegisterUi(
    manager: FocusManager,
    delay: ClickDelay,
    onEventSent: (IntroContract.Event) -> Unit,
    registerUi: RegisterUi
) {
    manager.clearFocus()
    delay { onEventSent(IntroContract.Event.OnRegisterClicked(registerUi)) }
}

private fun onContinue(manager: FocusManager, delay: ClickDelay, onEventSent: (IntroContract.Event) -> Unit) {
    manager.clearFocus()
    delay { onEventSent(IntroContract.Event.OnSocialClick) }
}

private fun onTermsDelayed(manager: FocusManager, delay: ClickDelay, onTermsClicked: () -> Unit) {
    manager.clearFocus()
    delay { onTermsClicked() }
}

private fun onPrivacyDelayed(manager: FocusManager, delay: ClickDelay, onPrivacyClicked: () -> Unit) {
    manager.clearFocus()
    delay { onPrivacyClicked() }
}

/**
 * The custom saver keeps the child state, which starts as null, across recreation along with the
 * section.
 */
@Composable
private fun rememberRegisterChild(): RegisterChild =
    rememberSaveable(saver = RegisterChild.Saver) { RegisterChild(null) }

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
            messageData = MessageDialogData(
                title = stringResource(R.string.daily_limit_error_title),
                description = stringResource(R.string.daily_limit_error_msg),
                buttonText = stringResource(R.string.okay),
                imageId = R.drawable.ic_warning_new,
                imageSize = 72.dp,
            ),
            onDismissRequest = { timeLimitDialog.value = false },
            onConfirmClicked = { timeLimitDialog.value = false },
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
                icon = painterResource(id = R.drawable.ic_back)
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
                    onSubmit = { email, password -> onRegisterClicked(RegisterUi(email, password, child.withMusic ?: true, child.child)) },
                    onSocialStart = onSocialClick,
                    onSocialResult = { result, token -> onSocialResult(RegisterSocialUi(result, token,child.withMusic ?: true, child.child)) },
                    onTermsClick = { if (!isLoading) onTermsClicked() },
                    onPrivacyClick = { if (!isLoading) onPrivacyClicked() }
                )

                RegisterSectionType.Music -> {
                    // Keyed on the section, so the effect restarts whenever the Music section is
                    // entered again.
                    LaunchedEffect(sectionType) { musicChildEffect(child) }
                    RegisterMusicType(
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(horizontal = 16.dp, vertical = 24.dp),
                        isOn = child.withMusic,
                        onToggle = { child.withMusic = it },
                        onContinue = { onNextClicked() }
                    )
                }

                RegisterSectionType.ChildGender -> {
                    LaunchedEffect(sectionType) { genderChildEffect(child) }
                    RegisterChildGenderType(
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(horizontal = 16.dp, vertical = 24.dp),
                        selectedGender = child.gender,
                        onGenderSelectChange = { child.gender = it },
                        onContinue = { onNextClicked() }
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
                        nameTypeFocusRequester = requester,
                        selectedGender = child.gender,
                        childName = child.name,
                        onNameChange = { child.name = it },
                        onContinue = onNextClicked
                    )
                }
                // The birth date is stored only when Next is pressed, unlike the other sections,
                // which store every change.
                RegisterSectionType.ChildDate -> RegisterChildDateType(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(horizontal = 16.dp, vertical = 24.dp),
                    name = child.name,
                    initialDate = child.birthDate,
                    onDone = {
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
                        name = child.name,
                        enabled = childHasLimit.value,
                        limit = Utils.separateChildTimeMinutes(child.timeLimit),
                        onEnabledChange = { withTimeLimit ->
                            childHasLimit.value = withTimeLimit
                            if (withTimeLimit) child.timeLimit = 90 // default one hour & half
                            else {
                                // Choosing "no limit" reports a limit of 0 and moves on at once,
                                // without waiting for a Next press.
                                sendTimeLimitEvent(0L)
                                onNextClicked()
                            }

                        },
                        onLimitChange = { timeLimit ->
                            child.timeLimit =
                                Utils.childTimeInMinutes(timeLimit.first.toLong(), timeLimit.second.toLong())
                        },
                        onSetDailyLimitClicked = {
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

// Composables of the intro register screen that ask for the music setting,
// the child's gender and the child's name.
@Composable
private fun RegisterMusicType(
    modifier: Modifier = Modifier,
    isOn: Boolean?,
    onToggle: (Boolean) -> Unit,
    onContinue: () -> Unit,
) {
    MusicSettingsContent(
        modifier = modifier,
        musicEnabled = isOn,
        onMusicSelected = onToggle,
        onSelectAnimEnd = onContinue,
        showNote = true
    )
}

@Composable
private fun RegisterChildGenderType(
    modifier: Modifier = Modifier,
    selectedGender: GenderEnum,
    onGenderSelectChange: (GenderEnum) -> Unit,
    onContinue: () -> Unit
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(24.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        val title = stringResource(R.string.what_s_the_gender_of_your_child)
        Text(
            text = title,
            style = MaterialTheme.typography.headlineMedium,
            textAlign = TextAlign.Center,
            color = MaterialTheme.colorScheme.onSurface
        )

        // onContinue goes straight to ChildGender; this step has no button of its own, so moving
        // on is left to that component.
        ChildGender(
            selectedGender = selectedGender,
            onGenderSelect = onGenderSelectChange,
            onAnimationEnd = onContinue
        )
    }
}


/**
 * The error flag is remembered inside this composable, so it starts false whenever this step
 * enters composition, and callers cannot read or reset it.
 */
@Composable
private fun RegisterChildNameType(
    modifier: Modifier = Modifier,
    nameTypeFocusRequester: FocusRequester,
    selectedGender: GenderEnum,
    childName: String,
    onNameChange: (String) -> Unit,
    onContinue: () -> Unit
) {
    // Error flag state
    val hasError = remember { mutableStateOf(false) }

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(24.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Only GenderEnum.Male gets the "his" title; every other value falls through to "her".
        val title = stringResource(
            if (selectedGender == GenderEnum.Male)
                R.string.what_s_his_name else R.string.what_s_her_name
        )
        Text(
            text = title,
            style = MaterialTheme.typography.headlineMedium,
            textAlign = TextAlign.Center,
            color = MaterialTheme.colorScheme.onSurface
        )


        // Each remember is keyed on what its lambda captures. onDone is keyed on childName so Done
        // checks the text as typed now, not the name from the first composition. hasError is the
        // same remembered state object throughout, so it needs no key.
        RoundedTextField(
            modifier = Modifier
                .fillMaxWidth()
                .focusRequester(nameTypeFocusRequester),
            value = childName,
            label = stringResource(R.string.your_child_name),
            onValueChange = remember<(String) -> Unit>(onNameChange) { { onChildNameChanged(onNameChange, hasError, it) } },
            isError = isChildNameErrorShown(hasError),
            errorValue = stringResource(R.string.child_name_error),
            singleLine = true,
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Text,
                imeAction = ImeAction.Done
            ),
            keyboardActions = KeyboardActions(
                onDone = remember<KeyboardActionScope.() -> Unit>(childName, onContinue) { { onChildNameDone(childName, onContinue, hasError, this) } }
            )
        )

        // Keyed on childName and onContinue like onDone, so a click checks the current name and
        // calls the latest onContinue.
        PressableButton(
            color = PressableButtonColor.Yellow,
            text = stringResource(R.string.continue_),
            onClick = remember(childName, onContinue) { { onContinueClicked(childName, onContinue, hasError) } }
        )
    }

}

private fun isChildNameErrorShown(hasError: MutableState<Boolean>): Boolean = hasError.value

// Editing clears the error, so it shows only until the next keystroke.
private fun onChildNameChanged(onNameChange: (String) -> Unit, hasError: MutableState<Boolean>, it: String) {
    hasError.value = false
    onNameChange(it)
}

private fun onChildNameDone(childName: String, onContinue: () -> Unit, hasError: MutableState<Boolean>, keyboardActionScope: KeyboardActionScope) {
    onContinueClicked(childName, onContinue, hasError)
}

// A name needs at least 2 characters before the wizard moves on.
private fun onContinueClicked(childName: String, onContinue: () -> Unit, hasError: MutableState<Boolean>) {
    if (childName.length < 2) hasError.value = true
    else onContinue()
}

@Composable
private fun RegisterChildDateType(
    modifier: Modifier = Modifier,
    name: String,
    initialDate: Pair<Int, Int>,
    onDone: (childBirthDate: Pair<Int, Int>) -> Unit,
) {
    // Latest selectable birth year is last year
    val maxYear = remember { Calendar.getInstance().get(Calendar.YEAR) - 1 }
    // Local copy of the picker's value, passed up only when Continue is pressed.
    var birthDate by remember { mutableStateOf(initialDate) }

    Column(
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = modifier
    ) {
        // The "{0}" placeholder is replaced by hand rather than through format arguments.
        Text(
            stringResource(R.string.select_0_s_date_of_birth).replace("{0}", name),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.headlineMedium,
            color = MaterialTheme.colorScheme.onSurface,
        )
        Column(
            verticalArrangement = Arrangement.spacedBy(24.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Image(
                painter = painterResource(R.drawable.ic_chide_age),
                contentDescription = null,
                modifier = Modifier.size(200.dp),
            )
            // Years run from 2010 up to the year before the current one; months run 1..12.
            NumberPicker(
                modifier = Modifier.padding(top = 16.dp),
                startText = stringResource(R.string.year),
                endText = stringResource(R.string.month),
                startPickerRange = 2010 to maxYear,
                endPickerRange = 1 to 12,
                intValues = initialDate,
                onValueChange = { birthDate = it }
            )
        }
        PressableButton(
            color = PressableButtonColor.Yellow,
            text = stringResource(R.string.continue_),
            onClick = { onDone(birthDate) },
        )
    }
}

// Daily time limit step of registration: the limit editor and, once the limit
// is enabled, the button that sets the daily limit.
@Composable
private fun RegisterChildLimitType(
    modifier: Modifier = Modifier,
    name: String,
    enabled: Boolean?,
    limit: Pair<Int, Int>,
    onEnabledChange: (Boolean) -> Unit,
    onLimitChange: (Pair<Int, Int>) -> Unit,
    onSetDailyLimitClicked: () -> Unit
) {
    // When the modifier gives this column extra height, SpaceBetween keeps the question and editor
    // at the top and the button at the bottom, so showing the button does not move the editor.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Column(
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = stringResource(R.string.do_you_want_to_add_daily_screen),
                style = MaterialTheme.typography.headlineMedium,
                color = MaterialTheme.colorScheme.onSurface,
                textAlign = TextAlign.Center,
            )
            // This step keeps no state of its own. Every change to enabled or limit goes back to
            // the caller through the callbacks.
            ChildTimeLimit(
                hasLimit = enabled,
                time = limit,
                onSelect = onEnabledChange,
                onTimeSet = onLimitChange,
                childName = name
            )
        }
        // enabled is nullable, so it is compared with true: both null and false hide the button.
        // Fading in and out keeps it from popping in when the switch flips.
        AnimatedVisibility(
            visible = enabled == true,
            enter = fadeIn(),
            exit = fadeOut()
        ) {
            PressableButton(
                color = PressableButtonColor.Green,
                text = stringResource(R.string.set_daily_time_limit),
                onClick = onSetDailyLimitClicked
            )
        }
    }
}

// Sign-up form with its submit button, the policy links and the social login buttons.
@Composable
private fun RegisterType(
    modifier: Modifier = Modifier, isLoading: Boolean = false, showGoogle: Boolean = true, showFacebook: Boolean = true,
    onSubmit: (email: String, password: String) -> Unit,
    onSocialStart: () -> Unit,
    onSocialResult: (SocialResult, String) -> Unit = { _, _ -> },
    onTermsClick: () -> Unit, onPrivacyClick: () -> Unit
) {
    // One state drives the register button and both social buttons, so all of them show loading
    // together while isLoading is true.
    var loadingState by remember { mutableStateOf(PressableButtonState.Enabled) }

    // rememberSaveable keeps the typed text across recreation. The hint and error states below use
    // plain remember, so they reset to their defaults.
    val email = rememberSaveable { mutableStateOf("") }
    var emailValue by email
    // Holds a string resource id, not text. The submit helpers receive this holder and may swap it
    // for an error message id.
    val emailHint = remember { mutableIntStateOf(R.string.please_enter_email) }
    val emailValueHint by emailHint
    val emailError = remember { mutableStateOf(false) }
    var emailInError by emailError

    val password = rememberSaveable { mutableStateOf("") }
    var passwordValue by password
    val passwordHint = remember { mutableIntStateOf(R.string.please_enter_password) }
    val passwordValueHint by passwordHint
    val passwordError = remember { mutableStateOf(false) }
    var passwordInError by passwordError

    // Keyed on isLoading, so it re-runs only when that flag changes. Until it first runs, the
    // buttons start as Enabled even if isLoading is already true.
    LaunchedEffect(isLoading) { loadingState = if (isLoading) PressableButtonState.Loading else PressableButtonState.Enabled }

    Column(modifier = modifier.verticalScroll(rememberScrollState()), horizontalAlignment = Alignment.CenterHorizontally, verticalArrangement = Arrangement.spacedBy(16.dp)) {
        Column(horizontalAlignment = Alignment.CenterHorizontally, verticalArrangement = Arrangement.spacedBy(16.dp)) {
            Text(text = stringResource(R.string.finish_registration), color = MaterialTheme.colorScheme.onSurface, style = MaterialTheme.typography.headlineMedium, textAlign = TextAlign.Center)

            // Typing clears only the error flag. The hint keeps whatever id submit last set until
            // the next submit changes it.
            RoundedTextField(modifier = Modifier.padding(top = 16.dp), value = emailValue, label = stringResource(R.string.email_hint), onValueChange = { emailValue = it; emailInError = false }, isError = emailInError, errorValue = stringResource(emailValueHint), singleLine = true, keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email, imeAction = ImeAction.Next))

            // The Done action passes the state holders rather than their values, so the helper
            // reads the current text and can write the hint and error. It also gets the keyboard
            // action scope as this.
            RoundedTextField(value = passwordValue, label = stringResource(R.string.password_hint), onValueChange = { passwordValue = it; passwordInError = false }, isError = passwordInError, errorValue = stringResource(passwordValueHint), singleLine = true, keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password, imeAction = ImeAction.Done), keyboardActions = KeyboardActions(onDone = { submitFromKeyboard(onSubmit, email, emailHint, emailError, password, passwordHint, passwordError, this) }))

            // The button path runs the same validation as the Done action but without the keyboard
            // scope.
            PressableButton(modifier = Modifier.padding(top = 8.dp), color = PressableButtonColor.Yellow, state = loadingState, text = stringResource(R.string.register_now), onClick = { submitFromButton(onSubmit, email, emailHint, emailError, password, passwordHint, passwordError) })

            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                Text(text = stringResource(R.string.sign_up_policy_first), color = MaterialTheme.colorScheme.onSurface, style = MaterialTheme.typography.bodyLarge.copy(textAlign = TextAlign.Center))

                Row(modifier = Modifier.padding(top = 8.dp), verticalAlignment = Alignment.CenterVertically) {
                    Text(text = stringResource(R.string.terms_of_service_), modifier = Modifier.clip(RoundedCornerShape(4.dp)).clickableSound { onTermsClick() }.padding(horizontal = 4.dp, vertical = 2.dp), color = MaterialTheme.colorScheme.secondary, style = MaterialTheme.typography.titleMedium)

                    Text(text = stringResource(R.string.and_), modifier = Modifier.padding(horizontal = 4.dp), color = MaterialTheme.colorScheme.onSurface, style = MaterialTheme.typography.bodyLarge)

                    Text(text = stringResource(R.string.privacy_policy_), modifier = Modifier.clip(RoundedCornerShape(4.dp)).clickableSound { onPrivacyClick() }.padding(horizontal = 4.dp, vertical = 2.dp), color = MaterialTheme.colorScheme.secondary, style = MaterialTheme.typography.titleMedium)
                }
            }
        }

        Row(modifier = Modifier.weight(1F), verticalAlignment = Alignment.CenterVertically) {
            Box(Modifier.background(MaterialTheme.colorScheme.outlineVariant).weight(1F).height(2.dp))

            Text(stringResource(R.string.or), modifier = Modifier.padding(horizontal = 16.dp), color = MaterialTheme.colorScheme.outline, style = MaterialTheme.typography.headlineSmall)

            Box(Modifier.background(MaterialTheme.colorScheme.outlineVariant).weight(1F).height(2.dp))
        }

        // Both social buttons share onSocialStart and onSocialResult, so the caller cannot tell
        // which one started from the start callback alone.
        if (showFacebook) { LoginFacebookButton(state = loadingState, onClick = onSocialStart, onSocialResult = onSocialResult) }

        if (showGoogle) { LoginGoogleButton(state = loadingState, onClick = onSocialStart, onSocialResult = onSocialResult) }
    }
}

// Both fields are checked; submission happens only when both are valid. The empty check comes
// first, so a blank field shows "please enter" rather than the invalid message.
internal fun submitFromButton(
    onSubmit: (email: String, password: String) -> Unit,
    email: MutableState<String>,
    emailHint: MutableIntState,
    emailError: MutableState<Boolean>,
    password: MutableState<String>,
    passwordHint: MutableIntState,
    passwordError: MutableState<Boolean>
) {
    val isEmailValid: Boolean
    when {
        email.value.isEmpty() -> {
            isEmailValid = false
            emailHint.intValue = R.string.please_enter_email
            emailError.value = true
        }
        !validateEmail(email.value) -> {
            isEmailValid = false
            emailHint.intValue = R.string.not_valid_email
            emailError.value = true
        }
        else -> {
            isEmailValid = true
        }
    }

    when {
        password.value.isEmpty() -> {
            passwordHint.intValue = R.string.please_enter_password
            passwordError.value = true
        }
        !validatePassword(password.value) -> {
            passwordHint.intValue = R.string.not_valid_password
            passwordError.value = true
        }
        isEmailValid -> {
            onSubmit(email.value, password.value)
        }
    }
}

// The Done key on the password field runs the same rules as the button.
private fun submitFromKeyboard(
    onSubmit: (email: String, password: String) -> Unit,
    email: MutableState<String>,
    emailHint: MutableIntState,
    emailError: MutableState<Boolean>,
    password: MutableState<String>,
    passwordHint: MutableIntState,
    passwordError: MutableState<Boolean>,
    keyboardActionScope: KeyboardActionScope
) = submitFromButton(onSubmit, email, emailHint, emailError, password, passwordHint, passwordError)

@ThemedPreviewLight
@Composable
fun RegisterScreenContentPreview() {
    AlifBeeKidsTheme {
        RegisterType(
            isLoading = false,
            onSubmit = { _, _ -> },
            onSocialStart = { },
            onTermsClick = { },
            onPrivacyClick = { }
        )
    }
}
