/*
 * Builds the add-child form screen in Compose. AddChildScreen connects the contract's state,
 * effect flow and event callback to AddChildContent, which keeps the form fields as local state
 * and lays them out. Effects from the flow go to handleAddChildEffect together with the childAdded
 * flag, and that flag, read as showSuccess, decides whether the success dialog is shown. A fetch
 * error of "child_same_name_exist" raises a local same-name flag instead of opening a modal, and
 * any other non-empty error shows ErrorModal. Each form piece receives the field states and
 * buttonState so it can keep the submit button in step.
 */
package com.selmenia.alifbeekids.ui.screens.settings.addChild

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import com.selmenia.alifbeekids.R
import com.selmenia.alifbeekids.datamodule.common.GenderEnum
import com.selmenia.alifbeekids.datamodule.domain.child.ChildEditAddRequest
import com.selmenia.alifbeekids.ui.common.AppTopBar
import com.selmenia.alifbeekids.ui.common.ErrorModal
import com.selmenia.alifbeekids.ui.common.MessageDialogData
import com.selmenia.alifbeekids.ui.common.MessageDialog
import com.selmenia.alifbeekids.ui.common.PressableButton
import com.selmenia.alifbeekids.ui.common.PressableButtonState
import com.selmenia.alifbeekids.ui.screens.settings.viewmodel.AddChildContract
import com.selmenia.alifbeekids.ui.theme.AlifBeeKidsTheme
import com.selmenia.alifbeekids.ui.theme.ThemedPreviewLight
import com.selmenia.alifbeekids.ui.utils.add
import com.selmenia.alifbeekids.ui.utils.rememberClickDelay
import kotlinx.coroutines.flow.Flow
import com.selmenia.alifbeekids.ui.screens.settings.editChild.scrollToTop
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

@Composable
fun AddChildScreen(
    state: AddChildContract.State,
    effectFlow: Flow<AddChildContract.Effect>?,
    onEventSent: (event: AddChildContract.Event) -> Unit,
    onChildAdded: () -> Unit = {},
    contentPadding: PaddingValues,
    onBackClicked: () -> Unit,
) {
    // Read as showSuccess below, and reset to false only through the success dialog's onChildAdded
    // path.
    val childAdded = remember { mutableStateOf(false) }
    val hasChildSameNameError = remember {
        mutableStateOf(false)
    }
    // Keyed on Unit, so collection starts once per entry into composition and does not restart if
    // a different flow is passed later; with a null flow nothing is collected.
    LaunchedEffect(Unit) {
        effectFlow?.onEach { effect ->
            handleAddChildEffect(effect, childAdded)
        }?.collect(IgnoreAddChildEffects)
    }
    if(!state.fetchState.error.isNullOrEmpty()){
        // The same-name error is kept out of the modal. The local flag is raised and the error is
        // dismissed at once, so the form can show the conflict itself.
        if(state.fetchState.error == "child_same_name_exist"){
            hasChildSameNameError.value = true
            onEventSent(AddChildContract.Event.OnErrorDismissed)
        } else{
            // Dismiss and retry both send OnErrorDismissed, so retrying from this modal does not
            // resend the add request.
            ErrorModal(
                fetchState = state.fetchState,
                onDismiss = remember(onEventSent) {
                    {
                        onEventSent(AddChildContract.Event.OnErrorDismissed)
                    }
                },
                onRetry = remember(onEventSent) {
                    {
                        onEventSent(AddChildContract.Event.OnErrorDismissed)
                    }
                })
        }
    }

    // Both the add action and the back action are passed through this clickDelay.
    val clickDelay = rememberClickDelay()
    // isLoading is true only when fetchState is the IsLoading subtype with its flag set; every
    // other fetch state gives false.
    AddChildContent(
        contentPadding = contentPadding,
        minChildYear = state.minChildYear,
        currentYear = state.currentYear,
        showSuccess = childAdded.value,
        childExist = hasChildSameNameError.value,
        onAddChild = remember(clickDelay, onEventSent) {
            { request: ChildEditAddRequest ->
                clickDelay { onEventSent(AddChildContract.Event.OnAddChildClicked(request)) }
            }
        },
        onChildAdded = remember(onChildAdded, onBackClicked) {
            {
                // The caller is notified first. Clearing the flag then hides the success dialog,
                // and back navigation runs last.
                onChildAdded()
                childAdded.value = false
                onBackClicked()
            }
        },
        onFormDismissed = remember {
            { hasChildSameNameError.value = false }
        },
        isLoading = (state.fetchState as? AddChildContract.FetchState.IsLoading)?.isLoading
            ?: false,
        onNavigateBack = remember(clickDelay, onBackClicked) {
            { clickDelay { onBackClicked() } }
        }
    )
}

@Composable
fun AddChildContent(
    contentPadding: PaddingValues,
    minChildYear: Int,
    currentYear: Int,
    showSuccess: Boolean,
    childExist: Boolean,
    onAddChild: (ChildEditAddRequest) -> Unit = {},
    onChildAdded: () -> Unit = {},
    onFormDismissed: () -> Unit = {},
    isLoading: Boolean = false,
    onNavigateBack: () -> Unit = {},
) {

    // These are remembered without keys, so typed values survive recomposition but are lost when
    // the content leaves composition.
    val name = remember { mutableStateOf<String>("") }
    val gender = remember { mutableStateOf<GenderEnum>(GenderEnum.Non) }
    // Starts as (minChildYear, 1), which already differs from the (0, 0) the button check rejects.
    // The birth date therefore only blocks the button if a picker writes (0, 0).
    val bdMonth = remember { mutableStateOf<Pair<Int, Int>>(Pair(minChildYear, 1)) }
    // Null means the time-limit question has not been answered yet.
    val hasTimeLimit = remember { mutableStateOf<Boolean?>(null) }
    // Defaults to 90 minutes (an hour and a half), so choosing yes already passes the above-zero
    // rule unless the parent picks another time.
    val timeLimit = remember {
        mutableLongStateOf(90)
    }
    // Shared by the name field and the button item, which both receive it.
    val nameInputError = remember { mutableStateOf(false) }
    val scrollState = rememberLazyListState()
    val coroutine = rememberCoroutineScope()
    // Handed to the button item. While it is true the warning dialog below is shown, and either
    // dialog action sets it back to false.
    val showDailyLimitError = remember {
        mutableStateOf(false)
    }
    // This is recomputed from the field states on every recomposition, and Loading wins over
    // everything else. The time-limit question must be answered: null keeps the button disabled.
    // With yes, the limit must be above zero. For example, yes with 0 gives Disabled, and no with
    // any value gives Enabled. The form pieces write the same rule into it as they change.
    val buttonState = mutableStateOf(
        if (isLoading) {
            PressableButtonState.Loading
        } else if (name.value.isNotEmpty()
            && gender.value != GenderEnum.Non
            && bdMonth.value != Pair(0, 0)
                && (hasTimeLimit.value == true && timeLimit.longValue > 0 || hasTimeLimit.value == false)
        ) {
            PressableButtonState.Enabled
        } else {
            PressableButtonState.Disabled
        }
    )


    // Keyed on childExist, so it reruns whenever the flag flips. It scrolls only on the change to
    // true, which brings the name field at the top back into view.
    LaunchedEffect(childExist) {
        if (childExist) {
            // Launches on the remembered composition scope, which is also handed to the button
            // item for its own scrolling.
            coroutine.launch {
                scrollToTop(scrollState)
            }
        }
    }
    if (showSuccess) {
        // The title has its "{0}" placeholder replaced with the entered name. The male image is
        // used only for Male, and any other gender, including Non, gets the female image.
        MessageDialog(
            messageData = MessageDialogData(
                buttonText = stringResource(R.string.okay),
                description = stringResource(R.string.wish_you_a_happy),
                title = stringResource(R.string.add_child_success_msg).replace(
                    "{0}",
                    name.value
                ),
                imageId = if (gender.value == GenderEnum.Male) R.drawable.ic_male_child else
                    R.drawable.ic_female_child,
                imageSize = 120.dp
            ),
            onDismissRequest = remember(onChildAdded) { { onChildAdded() } },
            onConfirmClicked = remember(onChildAdded) { { onChildAdded() } })
    }
    // This dialog depends only on the local flag, so it can appear on top of the form without any
    // fetch state change.
    if (showDailyLimitError.value) {
        MessageDialog(
            messageData = MessageDialogData(
                buttonText = stringResource(R.string.okay),
                description = stringResource(R.string.daily_limit_error_msg),
                title = stringResource(R.string.daily_limit_error_title),
                imageId = R.drawable.ic_warning_new,
                imageSize = 72.dp
            ),
            onDismissRequest = remember { { showDailyLimitError.value = false } },
            onConfirmClicked = remember { { showDailyLimitError.value = false } })
    }
    // The top bar stays fixed while the LazyColumn, weighted 1f, fills the remaining height and
    // scrolls.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.surface),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,

        ) {

        AppTopBar(stringResource(R.string.add_child), onBackNavClicked = onNavigateBack)
        // The screen's contentPadding is combined with 16dp on every side, using the current
        // layout direction to resolve start and end.
        LazyColumn(
            horizontalAlignment = Alignment.CenterHorizontally,
            state = scrollState,
            contentPadding = contentPadding.add(PaddingValues(16.dp), LocalLayoutDirection.current),
            modifier = Modifier
                .weight(1f)
                .fillMaxWidth()
        ) {
            // Each title and form piece is its own item, and each builder returns a function that
            // is then called with the item scope.
            item { childNameTitle(this) }
            item {
                // Editing the name clears the same-name flag through onFormDismissed.
                AddChildNameField(
                    childExist, name, nameInputError, onFormDismissed, buttonState, isLoading,
                    gender, bdMonth, hasTimeLimit, timeLimit
                )(this)
            }
            item { genderTitle(this) }
            // Every picker gets the other fields as well as its own, so it can recompute
            // buttonState from the full form when its value changes.
            item { AddChildGenderPicker(gender, buttonState, isLoading, name, bdMonth, hasTimeLimit, timeLimit)(this) }
            item { dateOfBirthTitle(this) }
            item {
                AddChildBirthDatePicker(
                    minChildYear, currentYear, bdMonth, buttonState, isLoading, name, gender,
                    hasTimeLimit, timeLimit
                )(this)
            }
            item { dailyLimitTitle(this) }
            item { AddChildTimeLimitPicker(hasTimeLimit, timeLimit, buttonState, isLoading, name, gender, bdMonth)(this) }
            // The button item receives buttonState.value as read in this composition, together
            // with the state it needs to validate, scroll and raise the daily-limit dialog.
            item {
                AddChildButtonItem(
                    buttonState.value, coroutine, scrollState, onAddChild, name, nameInputError,
                    hasTimeLimit, timeLimit, showDailyLimitError, gender, bdMonth
                )
            }
        }

    }

}


/**
 * Renders the form with fixed years and the default no-op callbacks, with no dialogs open and no
 * loading.
 */
@ThemedPreviewLight
@Composable
fun AddChildPreview() {

    AlifBeeKidsTheme {
        AddChildContent(
            contentPadding = PaddingValues(0.dp),
            minChildYear = 2010,
            currentYear = 2024,
            showSuccess = false,
            childExist = false,
        )
    }
}
