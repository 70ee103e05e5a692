/*
 * Builds the screen for editing one child's profile. EditChildScreen turns the contract state, the
 * shared settings state and a one-shot effect flow into a fullscreen loader, dialogs and an error
 * modal. It then hands plain values and callbacks to EditChildScreenContent.
 * EditChildScreenContent keeps the in-progress edits in remembered state that all form items
 * share, and lays those items out in a lazy list. User actions travel back up as EditChildContract
 * events for save, delete and error dismissal, while dialog visibility lives in remembered flags
 * that the callbacks flip.
 */
package com.selmenia.alifbeekids.ui.screens.settings.editChild

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.selmenia.alifbeekids.datamodule.domain.child.ChildResponse
import com.selmenia.alifbeekids.ui.common.AppTopBar
import com.selmenia.alifbeekids.ui.common.ErrorModal
import com.selmenia.alifbeekids.ui.common.FullscreenLoader
import com.selmenia.alifbeekids.ui.common.MessageDialogData
import com.selmenia.alifbeekids.ui.common.MessageDialog
import com.selmenia.alifbeekids.ui.common.PressableButtonColor
import com.selmenia.alifbeekids.ui.common.PressableButtonState
import com.selmenia.alifbeekids.ui.screens.settings.viewmodel.EditChildContract
import com.selmenia.alifbeekids.ui.screens.settings.viewmodel.SettingsContract
import com.selmenia.alifbeekids.ui.theme.AlifBeeKidsTheme
import com.selmenia.alifbeekids.ui.theme.ThemedPreviewLight
import com.selmenia.alifbeekids.ui.utils.add
import com.selmenia.alifbeekids.ui.utils.rememberClickDelay
import com.selmenia.alifbeekids.R
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * Stateful wrapper for the edit form: it reacts to fetch state and effects, owns the delete, saved
 * and duplicate-name flags, and wraps the save, delete and back actions in a shared click delay
 * before passing them to EditChildScreenContent.
 */
@Composable
fun EditChildScreen(
    state: EditChildContract.State,
    sharedViewModelState: SettingsContract.State,
    effectFlow: Flow<EditChildContract.Effect>?,
    onEventSent: (event: EditChildContract.Event) -> Unit,
    onFinish: () -> Unit = {},
    contentPadding: PaddingValues,
    onBackClicked: () -> Unit,
    logoutCase: () -> Unit,
    resetSyllabus: () -> Unit,
) {

    // Plain remember, not rememberSaveable, so an open dialog is closed again after a
    // configuration change.
    val showDeleteDialog = remember { mutableStateOf(false) }

    val showChangesSavedDialog = remember { mutableStateOf(false) }
    val showSameNameError = remember { mutableStateOf(false) }
    // Keyed on the shared fetchState, so the value is recomputed whenever that state changes. Only
    // IsLoading with showLoader set gives true; every other state, including IsLoading with
    // showLoader false, gives false.
    val isFullscreenLoading by rememberSaveable(sharedViewModelState.fetchState) {
        mutableStateOf(
            when {
                sharedViewModelState.fetchState is SettingsContract.FetchState.IsLoading -> sharedViewModelState.fetchState.showLoader
                else -> false
            }
        )
    }

    if (isFullscreenLoading) {
        FullscreenLoader()
    }


    // Keyed on Unit, so collection starts once when the screen enters composition and runs until
    // it leaves. A null flow means nothing is collected. The handler also receives the
    // saved-dialog flag together with the finish, logout and reset callbacks.
    LaunchedEffect(Unit) {
        effectFlow?.onEach { effect ->
            handleEditChildEffect(effect, onFinish, logoutCase, resetSyllabus, showChangesSavedDialog)
        }?.collect(EditChildScreenEffectCollector)
    }


    if (showDeleteDialog.value) {
        // The title's "{0}" placeholder is replaced with the selected child's name.
        val deleteDialogData = MessageDialogData(
            title = stringResource(R.string.are_you_sure_want_delete_child).replace(
                "{0}",
                state.selectedChild.name
            ),
            description = stringResource(R.string.all_game_progress_will_be_lost),
            buttonText = stringResource(R.string.delete),
            imageId = R.drawable.ic_warning_new,
            buttonColor = PressableButtonColor.Red,
            showCancelButton = true,
            imageSize = 72.dp
        )

        // Confirming only sends the delete event and leaves the dialog open. The trailing dismiss
        // lambda is the only path here that clears the flag.
        MessageDialog(
            messageData = deleteDialogData,
            onConfirmClicked = {
                onEventSent(EditChildContract.Event.OnDeleteChildClicked)
            }) {
            showDeleteDialog.value = false
        }

    }

    // Both the confirm and dismiss paths call onFinish, so either one leaves the screen after a
    // successful edit.
    if (showChangesSavedDialog.value) {
        val savedDialogData = MessageDialogData(
            title = stringResource(R.string.edit_success_child_profile),
            description = "",
            buttonText = stringResource(R.string.done),
            imageId = R.drawable.ic_bottom_message_parent,
        )

        MessageDialog(
            messageData = savedDialogData,
            onConfirmClicked = {
                onFinish()
            }) {
            showChangesSavedDialog.value = false
            onFinish()
        }
    }

    val errorValue = state.fetchState.error

    if (errorValue?.isNotEmpty() == true) {
        // A duplicate name is shown inline on the name field instead of in the error modal
        if (errorValue == "child_same_name_exist") {
            // Setting the flag and sending the dismiss event happen during composition. Clearing
            // the error keeps this branch from running again on the next recomposition. The inline
            // error stays until onDismissDuplicateError resets the flag.
            showSameNameError.value = true
            onEventSent(EditChildContract.Event.OnErrorDismissed)
        } else {
            val fetchState = state.fetchState
            // Dismissing the modal and pressing its action both send the same OnErrorDismissed
            // event.
            ErrorModal(
                fetchState = fetchState,
                onDismiss = {
                    onEventSent(EditChildContract.Event.OnErrorDismissed)
                }
            ) {
                onEventSent(EditChildContract.Event.OnErrorDismissed)
            }
        }
    }



    // A single delay instance is shared by the save, delete and back actions below.
    val clickDelay = rememberClickDelay()

    val editFetchState = state.fetchState

    // isLoading is true only for an IsLoading fetch state whose own flag is set. canDeleteChild is
    // false when the children list holds one entry or none.
    EditChildScreenContent(
        contentPadding = contentPadding,
        isLoading = if (editFetchState is EditChildContract.FetchState.IsLoading) editFetchState.isLoading else false,
        response = state.selectedChild,
        minYear = state.minChildYear,
        currentYear = state.currentYear,
        onSaveChildClicked = { child ->
            clickDelay {
                onEventSent(EditChildContract.Event.OnSaveChildClicked(child))
            }
        },
        canDeleteChild = state.children.size > 1,
        onDeleteClicked = {
            clickDelay {
                showDeleteDialog.value = true
            }
        },
        onFinish = {
            onFinish()
        },
        childExist = showSameNameError.value,
        onDismissDuplicateError = {
            showSameNameError.value = false
        },
        onBackClicked = {
            clickDelay {
                onBackClicked()
            }
        }
    )
}

/**
 * Stateless form body. It seeds a mutable copy of the child from the response and shares that copy
 * with every item, so the save item sees edits made in the other items. It also owns the local
 * error flags and the date-of-birth and daily-limit dialogs.
 */
@Composable
fun EditChildScreenContent(
    contentPadding: PaddingValues,
    isLoading: Boolean = false,
    response: ChildResponse?,
    minYear: Int,
    currentYear: Int,
    onSaveChildClicked: (child: ChildResponse) -> Unit = {},
    canDeleteChild: Boolean,
    onDeleteClicked: () -> Unit = {},
    onFinish: () -> Unit = {},
    childExist: Boolean,
    onDismissDuplicateError: () -> Unit = {},
    onBackClicked: () -> Unit = {},
) {
    // Without a selected child there is nothing to edit, so leave the screen
    if (response == null) {
        // onFinish is called during composition. The early return skips all state setup below, so
        // the rest of the function may assume response is non-null.
        onFinish()
        return
    }

    // Uses remember without a key, so the copy is taken from the first response only. A different
    // response passed in later does not reset the edits.
    val childState = remember {

        mutableStateOf(
            response
        )
    }

    val showDobError = remember { mutableStateOf(false) }
    // Both parts of birthDate must be positive. For example, (3, 2015) counts as set, while (0,
    // 2015) does not.
    val hasBirthDate = response.birthDate.first > 0 && response.birthDate.second > 0
    // Starts from hasBirthDate and is shared by the birth-date button and picker items.
    val initialDob = remember {
        mutableStateOf(hasBirthDate)
    }
    val hasTime = remember {
        // A stored timeLimit of 0 or less starts with no time limit selected.
        mutableStateOf(response.timeLimit > 0)
    }
    val showLimitError = remember {
        mutableStateOf(false)
    }

    val scope = rememberCoroutineScope()
    val scrollState = rememberLazyListState()


    val showDobErrorDialog = remember { mutableStateOf(false) }

    val showMaxLimitError = remember { mutableStateOf(false) }

    // Not remembered, so it is rebuilt on every recomposition from isLoading and the edited name.
    // Loading takes priority, so a loading state with an empty name still shows Loading.
    val buttonState = mutableStateOf(when {
        isLoading -> PressableButtonState.Loading
        childState.value.name.isEmpty() -> PressableButtonState.Disabled
        else -> PressableButtonState.Enabled
    })

    // Reruns whenever childExist changes but acts only when it becomes true, scrolling the list
    // back toward the name item near the top.
    LaunchedEffect(childExist) {
        if (childExist) {
            scope.launch {
                scrollToTop(scrollState)
            }
        }
    }

    // Both confirming and dismissing only close this dialog.
    if (showDobErrorDialog.value) {
        val dobDialogData = MessageDialogData(
            title = stringResource(R.string.you_have_to_select_child_s_date_of_birth),
            description = stringResource(R.string.this_will_help_us),
            buttonText = stringResource(R.string.okay),
            imageId = R.drawable.ic_warning_new,
            imageSize = 72.dp
        )
        MessageDialog(
            messageData = dobDialogData,
            onConfirmClicked = {
                showDobErrorDialog.value = false
            }) {
            showDobErrorDialog.value = false
        }

    }

    // As with the date-of-birth dialog, either button just clears the flag.
    if (showMaxLimitError.value) {
        val maxLimitErrorDialogData = MessageDialogData(
            title = stringResource(R.string.daily_limit_error_title),
            description = stringResource(R.string.daily_limit_error_msg),
            buttonText = stringResource(R.string.okay),
            imageId = R.drawable.ic_warning_new,
            imageSize = 72.dp
        )
        MessageDialog(
            messageData = maxLimitErrorDialogData,
            onConfirmClicked = {
                showMaxLimitError.value = false
            }) {
            showMaxLimitError.value = false
        }

    }


    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.surface),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top
    ) {
        AppTopBar(
            screenTitle = stringResource(R.string.edit_child),
            onBackNavClicked = onBackClicked
        )
        // weight(1f) gives the list all the height left under the top bar. The outer padding and
        // 16dp are merged with the current layout direction, so start and end insets resolve
        // correctly for right-to-left layouts.
        LazyColumn(
            modifier = Modifier
                .weight(1f)
                .fillMaxWidth(),
            state = scrollState,
            contentPadding = contentPadding.add(
                PaddingValues(16.dp),
                layoutDirection = LocalLayoutDirection.current
            ),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Each item calls a factory that returns a lambda for the item scope, then invokes
            // that lambda with this.
            item {
                EditChildScreenAvatarItem(childState)(this)
            }
            item {
                EditChildScreenNameItem(
                    childExist,
                    childState,
                    showDobError,
                    buttonState,
                    response,
                    onDismissDuplicateError,
                    showLimitError
                )(this)
            }
            item {
                ComposableSingletonsEditChildScreen.genderTitle(this)
            }
            item {
                EditChildScreenGenderItem(response, childState, showLimitError)(this)
            }
            item {
                ComposableSingletonsEditChildScreen.dateOfBirthTitle(this)
            }
            item {
                BirthDateButtonItem(hasBirthDate, minYear, response, initialDob, childState, showLimitError)(this)
            }
            item {
                // Besides the item scope, this item also receives the outer Column scope.
                BirthDatePickerVisibility(this@Column, initialDob, minYear, currentYear, response, childState, showLimitError)(this)
            }
            item {
                ComposableSingletonsEditChildScreen.timeLimitTitle(this)
            }
            item {
                TimeLimitItem(response, hasTime, childState, showLimitError)(this)
            }
            item {
                // Receives every flag and state the save step may check, including both dialog
                // flags it can raise and the shared limit-error flag.
                SaveButtonItem(
                    buttonState,
                    hasBirthDate,
                    minYear,
                    onSaveChildClicked,
                    onFinish,
                    childState,
                    showDobErrorDialog,
                    hasTime,
                    showMaxLimitError,
                    showLimitError
                )(this)
            }
            item {
                // Renders the delete item from the same flags that control deletion in the
                // wrapper, inside the current item scope.
                with(DeleteButtonItem(canDeleteChild, isLoading, onDeleteClicked)) { invoke() }
            }
        }
    }
}


/**
 * Light-theme preview that renders a shared male sample through
 * ComposableSingletonsEditChildScreen.
 */
@ThemedPreviewLight
@Composable
fun EditChildScreenContentMalePreview() {
    AlifBeeKidsTheme {
        ComposableSingletonsEditChildScreen.malePreview()
    }
}

/**
 * Same as the male preview, but for the female sample.
 */
@ThemedPreviewLight
@Composable
fun EditChildScreenContentFemalePreview() {
    AlifBeeKidsTheme {
        ComposableSingletonsEditChildScreen.femalePreview()

    }
}

/**
 * Preview of a sample child with no birth date set.
 */
@ThemedPreviewLight
@Composable
fun EditChildScreenContentNoBirthDatePreview() {
    AlifBeeKidsTheme {
        ComposableSingletonsEditChildScreen.noBirthDatePreview()

    }
}
