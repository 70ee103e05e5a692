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
import com.selmenia.alifbeekids.ui.common.BasicInputBoolean
import com.selmenia.alifbeekids.ui.common.BasicInputMonthPicker
import com.selmenia.alifbeekids.ui.common.BasicInputSelector
import com.selmenia.alifbeekids.ui.common.BasicInputText
import com.selmenia.alifbeekids.ui.common.ErrorModal
import com.selmenia.alifbeekids.ui.common.MessageDialogData
import com.selmenia.alifbeekids.ui.common.MessageDialog
import com.selmenia.alifbeekids.ui.common.NumericInputText
import com.selmenia.alifbeekids.ui.common.PressableButton
import com.selmenia.alifbeekids.ui.common.PressableButtonState
import com.selmenia.alifbeekids.ui.screens.settings.viewmodel.AddChildContract
import com.selmenia.alifbeekids.ui.theme.AlifBeeKidsTheme
import com.selmenia.alifbeekids.ui.theme.ThemedPreviewLight
import com.selmenia.alifbeekids.ui.utils.add
import com.selmenia.alifbeekids.ui.utils.rememberClickDelay
import kotlinx.coroutines.flow.Flow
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
    val childAdded = remember { mutableStateOf(false) }
    val hasChildSameNameError = remember {
        mutableStateOf(false)
    }
    // Keyed on Unit, so the effect flow is collected once for as long as this screen is composed.
    // If effectFlow is null, nothing is collected and the success dialog never opens.
    LaunchedEffect(Unit) {
        effectFlow?.onEach { effect ->
            when(effect){
                is AddChildContract.Effect.OnChildAdded -> {
                    childAdded.value = true
                }
            }
        }?.collect { }
    }
    if(!state.fetchState.error.isNullOrEmpty()){
        // The same-name error is not shown in ErrorModal. It sets the form flag and immediately
        // sends OnErrorDismissed, so the name field shows the error instead of a modal dialog.
        if(state.fetchState.error == "child_same_name_exist"){
            hasChildSameNameError.value = true
            onEventSent(AddChildContract.Event.OnErrorDismissed)
        } else{
            ErrorModal(
                error = state.fetchState,
                onDismissClicked = remember(onEventSent) {
                    {
                        onEventSent(AddChildContract.Event.OnErrorDismissed)
                    }
                },
                onDismissed = remember(onEventSent) {
                    {
                        onEventSent(AddChildContract.Event.OnErrorDismissed)
                    }
                })
        }
    }

    // The add and back actions both go through this one clickDelay wrapper.
    val clickDelay = rememberClickDelay()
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

    val name = remember { mutableStateOf<String>("") }
    val gender = remember { mutableStateOf<GenderEnum>(GenderEnum.Non) }
    // The pair holds a year and a month. It starts at the earliest allowed year and month 1, for
    // example (2010, 1) when minChildYear is 2010. So the Pair(0, 0) checks fail only if the
    // picker writes that value.
    val bdMonth = remember { mutableStateOf<Pair<Int, Int>>(Pair(minChildYear, 1)) }
    // null means neither yes nor no has been chosen yet.
    val isAgeSet = remember { mutableStateOf<Boolean?>(null) }
    // Defaults to 90, so choosing yes already passes the above-zero rule unless the user clears or
    // lowers the value.
    val allowedDays = remember {
        mutableLongStateOf(90)
    }
    val scrollState = rememberLazyListState()
    val coroutine = rememberCoroutineScope()
    val showBirthDatePicker = remember {
        mutableStateOf(false)
    }
    val showDailyLimitError = remember {
        mutableStateOf(false)
    }
    // This is recomputed from the field states on every recomposition, and Loading wins over
    // everything else. isAgeSet must be answered: null keeps the button disabled. With yes,
    // allowedDays must be above zero. For example, yes with 0 gives Disabled, and no with any
    // value gives Enabled.
    var isButtonEnabled =
        if (isLoading) {
            PressableButtonState.Loading
        } else if (name.value.isNotEmpty()
            && gender.value != GenderEnum.Non
            && bdMonth.value != Pair(0, 0)
                && (isAgeSet.value == true && allowedDays.longValue > 0 || isAgeSet.value == false)
        ) {
            PressableButtonState.Enabled
        } else {
            PressableButtonState.Disabled
        }


    // Keyed on childExist, so the list scrolls only when the same-name flag turns true, not on
    // every recomposition.
    LaunchedEffect(childExist) {
        if (childExist) {
            coroutine.launch {
                scrollToNewChild(listState = scrollState)
            }
        }
    }
    // The title's "{0}" placeholder is replaced with the entered name. Only Male gets the male
    // icon, and every other gender value gets the female icon.
    if (showSuccess) {
        MessageDialog(
            data = MessageDialogData(
                confirmBtnTxt = stringResource(R.string.okay),
                dialogBodtTxt = stringResource(R.string.wish_you_a_happy),
                dialogTitle = stringResource(R.string.add_child_success_msg).replace(
                    "{0}",
                    name.value
                ),
                confirmBtnIcon = if (gender.value == GenderEnum.Male) R.drawable.ic_male_child else
                    R.drawable.ic_female_child,
                iconHeight = 120.dp
            ),
            onDismiss = remember(onChildAdded) { { onChildAdded() } },
            onConfirmed = remember(onChildAdded) { { onChildAdded() } })
    }
    if (showDailyLimitError.value) {
        MessageDialog(
            data = MessageDialogData(
                confirmBtnTxt = stringResource(R.string.okay),
                dialogBodtTxt = stringResource(R.string.daily_limit_error_msg),
                dialogTitle = stringResource(R.string.daily_limit_error_title),
                confirmBtnIcon = R.drawable.ic_warning_new,
                iconHeight = 72.dp
            ),
            onDismiss = remember { { showDailyLimitError.value = false } },
            onConfirmed = remember { { showDailyLimitError.value = false } })
    }
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.surface),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,

        ) {

        AppTopBar(stringResource(R.string.add_child), onNavigateBack = onNavigateBack)
        LazyColumn(
            horizontalAlignment = Alignment.CenterHorizontally,
            state = scrollState,
            contentPadding = contentPadding.add(PaddingValues(16.dp), LocalLayoutDirection.current),
            modifier = Modifier
                .weight(1f)
                .fillMaxWidth()
        ) {

            item {
                Text(
                    text = stringResource(R.string.child_name),
                    color = MaterialTheme.colorScheme.onSurface
                )
            }
            item {
                // Dismissing this field clears the same-name flag through onFormDismissed.
                BasicInputText(
                    textValue = name,
                    hint = stringResource(R.string.child_name),
                    keyboardType = KeyboardType.Text,
                    imeAction = ImeAction.Done,
                    inputStatus = isButtonEnabled,
                    onDone = {
                        showBirthDatePicker.value = true
                    }, onDismiss = onFormDismissed
                )
            }
            item {
                Spacer(modifier = Modifier.height(16.dp))
                Text(
                    text = stringResource(R.string.gender),
                    color = MaterialTheme.colorScheme.onSurface
                )
            }
            item {
                BasicInputSelector(
                    isEnabled = isButtonEnabled,
                    selectedValue = gender,
                    entries = listOf(stringResource(R.string.male), stringResource(R.string.female)),
                    onChoose = remember(isButtonEnabled, name) {
                        {
                            if (gender.value != GenderEnum.Non && bdMonth.value != Pair(
                                    0,
                                    0
                                ) && name.value != ""
                            )
                                isButtonEnabled = PressableButtonState.Enabled
                        }
                    }
                )
            }
            item {
                Spacer(modifier = Modifier.height(16.dp))
                Text(
                    text = stringResource(R.string.birth_date),
                    color = MaterialTheme.colorScheme.onSurface
                )
            }
            item {
                BasicInputMonthPicker(
                    startYear = minChildYear,
                    endYear = currentYear,
                    currentValue = bdMonth,
                    onValueChanged = remember(isButtonEnabled, gender, name) {
                        {
                            if (gender.value != GenderEnum.Non && bdMonth.value != Pair(
                                    0,
                                    0
                                ) && name.value != ""
                            )
                                isButtonEnabled = PressableButtonState.Enabled

                        }
                    }
                )
            }
            item {
                Spacer(
                    modifier = Modifier
                        .height(16.dp)
                )
                Text(
                    text = stringResource(R.string.age_not_learned),
                    color = MaterialTheme.colorScheme.onSurface
                )
            }
            item {
                BasicInputBoolean(
                    isEnabled = isButtonEnabled,
                    selectedValue = isAgeSet,
                    entries = listOf(stringResource(R.string.yes), stringResource(R.string.no)),
                    onChoose = remember(isButtonEnabled, name) {
                        {
                            // This mirrors the enable rule above: a positive day count, or the no
                            // answer.
                            if (gender.value != GenderEnum.Non && bdMonth.value != Pair(
                                    0,
                                    0
                                ) && name.value != ""
                                && (allowedDays.longValue.toInt() > 0 || isAgeSet.value == false)
                            )
                                isButtonEnabled = PressableButtonState.Enabled
                        }
                    }
                )
                Spacer(
                    modifier = Modifier
                        .height(16.dp)
                )
                // The day count input appears only after the yes answer. Its value still feeds the
                // request only while yes stays selected.
                if(isAgeSet.value == true) {
                    Text(
                        text = stringResource(R.string.how_many_days_learned),
                        color = MaterialTheme.colorScheme.onSurface
                    )
                    NumericInputText(
                        numericValue = allowedDays,
                        hint = stringResource(R.string.object_number_hint),
                        imeAction = ImeAction.Done,
                        inputStatus = isButtonEnabled,
                        onDone = remember(isButtonEnabled, gender, name) {
                            {
                                if (gender.value != GenderEnum.Non && bdMonth.value != Pair(
                                        0,
                                        0
                                    ) && name.value != "" && allowedDays.longValue.toInt() > 0
                                )
                                    isButtonEnabled = PressableButtonState.Enabled
                            }
                        }
                    )
                }
            }
            item {
                Spacer(
                    modifier = Modifier
                        .height(32.dp)
                )
                PressableButton(
                    insets = PaddingValues(
                        horizontal = 16.dp,
                        vertical = 8.dp
                    ),
                    state = isButtonEnabled,
                    onClick = remember(
                        gender,
                        name,
                        rememberClickDelay(),
                        onAddChild
                    ) {
                        {
                            if (
                                name.value != ""
                                && gender.value != GenderEnum.Non
                                && bdMonth.value != Pair(0, 0)) {
                                // id is null because this request creates a child.
                                // dailyMinutesLimit is sent only when the yes answer is chosen and
                                // allowedDays is above zero. For example, yes with 45 sends 45,
                                // and no sends null.
                                onAddChild(
                                    ChildEditAddRequest(
                                        id = null,
                                        fullName = name.value,
                                        gender = gender.value.rawValue,
                                        year = bdMonth.value.first,
                                        month = bdMonth.value.second,
                                        dailyMinutesLimit = if ((isAgeSet.value == true && allowedDays.longValue.toInt() > 0))
                                            allowedDays.longValue.toInt()
                                        else null
                                    )
                                )
                            } else {
                                // This branch runs only when the name, gender or birth month check
                                // above fails.
                                showDailyLimitError.value = true
                                isButtonEnabled = PressableButtonState.Disabled
                            }
                        }
                    },
                    text = stringResource(R.string.add_child),
                )
            }


        }

    }

}


/**
 * The preview uses fixed years and the default no-op callbacks, so no dialog is shown.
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
