/*
 * Runs the settings screen: it reads stored user, payment, settings and hint data, loads the
 * parent-area content, the children list and per-child progress reports into one UI state, and
 * carries out language change, sign-out, sharing and help links. Events arrive through
 * handleEvent, and each action writes its result through setState or sends a one-off effect
 * through setEffect. Every network call returns a BaseRes: a Body updates the state, and an Error
 * is stored as a FetchState that holds the error key, which the screen clears with
 * OnErrorDismissed. Children and reports are chained: a loaded list picks a selected child, which
 * then starts a report request for that child.
 */
package com.selmenia.alifbeekids.ui.screens.settings.viewmodel

import android.content.Context
import android.content.Intent
import androidx.compose.ui.platform.UriHandler
import androidx.lifecycle.viewModelScope
import com.selmenia.alifbeekids.R
import com.selmenia.alifbeekids.datamodule.common.LocaleEnum
import com.selmenia.alifbeekids.datamodule.domain.auth.LogoutReq
import com.selmenia.alifbeekids.datamodule.domain.child.ChildReport
import com.selmenia.alifbeekids.datamodule.domain.child.ChildResponse
import com.selmenia.alifbeekids.datamodule.domain.common.BaseRes
import com.selmenia.alifbeekids.datamodule.domain.user.UserProfileReq
import com.selmenia.alifbeekids.datamodule.reopository.AuthRepo
import com.selmenia.alifbeekids.datamodule.reopository.UserRepo
import com.selmenia.alifbeekids.datastore.DataStoreManager
import com.selmenia.alifbeekids.datastore.FileStoreManager
import com.selmenia.alifbeekids.ui.base.BaseViewModel
import com.selmenia.alifbeekids.ui.common.ChildrenReports
import com.selmenia.alifbeekids.ui.common.HintType
import com.selmenia.alifbeekids.ui.utils.CancellableCallResult
import com.selmenia.alifbeekids.ui.utils.openSafeUri
import com.selmenia.alifbeekids.ui.utils.runCancellable
import com.selmenia.alifbeekids.usecase.ClearUnAuthUseCase
import com.selmenia.alifbeekids.usecase.GetSyllabusUseCase
import com.selmenia.alifbeekids.usecase.GetUserMetaUseCase
import com.selmenia.alifbeekids.utils.analytics.AnalyticsUtils
import com.selmenia.alifbeekids.utils.children.ChildrenHelper
import com.selmenia.alifbeekids.utils.locale.LanguageUtils
import com.google.firebase.auth.ktx.auth
import com.google.firebase.ktx.Firebase
import dagger.hilt.android.lifecycle.HiltViewModel
import java.text.SimpleDateFormat
import java.util.HashMap
import java.util.Locale
import java.util.concurrent.CancellationException
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * The initial state takes a fixed version string and the locale held by languageUtils at
 * construction, so the state's currentLocale changes only through the reducer applied in
 * updateLocale.
 */
@HiltViewModel
class SettingsViewModel @Inject constructor(
    internal val userRepo: UserRepo,
    private val authRepo: AuthRepo,
    private val childrenHelper: ChildrenHelper,
    private val languageUtils: LanguageUtils,
    internal val dataStoreManager: DataStoreManager,
    private val fileStoreManager: FileStoreManager,
    private val analyticsUtils: AnalyticsUtils,
    internal val getUserMetaUseCase: GetUserMetaUseCase,
    internal val getSyllabusUseCase: GetSyllabusUseCase,
    private val clearUnAuthUseCase: ClearUnAuthUseCase
) : BaseViewModel<SettingsContract.Event, SettingsContract.State, SettingsContract.Effect>(
    analyticsUtils,
    SettingsContract.State(version = "4.9.0", currentLocale = languageUtils.locale)
) {

    /**
     * Read only with first() when sharing or opening help, so each click uses the latest general
     * data without keeping a collector open.
     */
    private val generalData = dataStoreManager.generalData

    /**
     * Null until the first stored user arrives. The upstream stays collected for 5 seconds after
     * the last subscriber leaves, so a short gap such as a configuration change does not restart
     * it.
     */
    val userData = dataStoreManager.userData.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), null)
    /**
     * Reports false until the payment flow first emits, so the screen starts out showing the
     * non-premium state.
     */
    val isPremium = PremiumStatusFlow(dataStoreManager.paymentData)
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), initialValue = false)

    /**
     * Starts at 1 until the payment data emits a real period.
     */
    val period = PackagePeriodFlow(dataStoreManager.paymentData)
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), initialValue = 1)

    /**
     * combine emits only after both sources have emitted at least once. Callers take the token
     * from second and selectedChildId from first, always through first(), so each call reads one
     * fresh snapshot.
     */
    internal val settingsWithUserData = dataStoreManager.settingsData
        .combine(dataStoreManager.userData) { settings, userData -> settings to userData }

    /**
     * Both calls start work in parallel. getInfo fills in the expiry date and parent area, and
     * getChildren fills in the children list and the first report.
     */
    init {
        getInfo()
        getChildren()
    }

    private fun getInfo() {
        viewModelScope.launch {
            val childId = dataStoreManager.settingsData.first().selectedChildId

            val expiryDate = dataStoreManager.paymentData.first().expiryDate
            // Shows the expiry date as "<month name> dd,yyyy"; keeps the raw value if it cannot be parsed
            val premiumExpireTime = try {
                val inputFormat = SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH)
                val monthFormat = SimpleDateFormat("MMMM", Locale.getDefault())
                val dayYearFormat = SimpleDateFormat("dd,yyyy", Locale.ENGLISH)
                // parse returns null or throws on a malformed value, and both cases keep the
                // stored string. The month name follows the device locale, while the day and year
                // always use English digits and layout.
                val date = inputFormat.parse(expiryDate)
                if (date != null) monthFormat.format(date) + " " + dayYearFormat.format(date) else expiryDate
            } catch (e: Exception) {
                expiryDate
            }

            // Parent-area content cached on disk is used when present. Only when it is missing
            // does fetchInitialParams go to the network, which also shows a loading state.
            val homeParentArea = fileStoreManager.homeParentAreaData
            if (homeParentArea != null) {
                // UNRECOGNIZED falls back to the English content, so every LocaleEnum value
                // resolves to some text.
                val parentArea = when (uiState.value.currentLocale) {
                    LocaleEnum.UNRECOGNIZED, LocaleEnum.En -> homeParentArea.en
                    LocaleEnum.Tr -> homeParentArea.tr
                    LocaleEnum.Ar -> homeParentArea.ar
                    LocaleEnum.De -> homeParentArea.de
                    LocaleEnum.Es -> homeParentArea.es
                    LocaleEnum.Uz -> homeParentArea.uz
                }
                // The podcast hint is requested only after parent-area content exists, because the
                // hint points at that content.
                setHintType(HintType.Podcast)
                setState {
                    copy(
                        parentAreaData = parentArea,
                        expiryData = premiumExpireTime,
                        selectedChildId = childId,
                        selectedReportChildId = childId
                    )
                }
            } else {
                setState {
                    copy(
                        expiryData = premiumExpireTime,
                        selectedChildId = childId,
                        selectedReportChildId = childId
                    )
                }
                fetchInitialParams()
            }
        }
    }

    /**
     * The loading state is set before the coroutine starts, so the screen shows progress right
     * away. A successful body sets NoFetch, and an Error replaces loading with FetchInitialParams
     * and its error key, which the screen can retry through the FetchInitialParams event.
     */
    private fun fetchInitialParams() {
        setState { copy(fetchState = SettingsContract.FetchState.IsLoading(isLoading = true)) }
        viewModelScope.launch {
            val initialParamsRes = userRepo.initialParams()
            val initialParams = if (initialParamsRes is BaseRes.Body) initialParamsRes.body else null
            if (initialParams != null) {
                val homeParentArea = initialParams.homeParentArea
                val parentArea = when (uiState.value.currentLocale) {
                    LocaleEnum.UNRECOGNIZED, LocaleEnum.En -> homeParentArea.en
                    LocaleEnum.Tr -> homeParentArea.tr
                    LocaleEnum.Ar -> homeParentArea.ar
                    LocaleEnum.De -> homeParentArea.de
                    LocaleEnum.Es -> homeParentArea.es
                    LocaleEnum.Uz -> homeParentArea.uz
                }
                setHintType(HintType.Podcast)
                setState { copy(fetchState = SettingsContract.FetchState.NoFetch, parentAreaData = parentArea) }
            }
            if (initialParamsRes is BaseRes.Error) {
                setState { copy(fetchState = SettingsContract.FetchState.FetchInitialParams(initialParamsRes.errorKey)) }
            }
        }
    }


    override fun handleEvent(event: SettingsContract.Event) {
        when (event) {
            is SettingsContract.Event.OnChangeLanguage -> updateLocale(newLocale = event.newLocale)
            is SettingsContract.Event.OnProgressChildClicked -> checkReportChildChanged(event.newChild)
            is SettingsContract.Event.OnSignOutClicked -> signOut(event.deviceId)
            is SettingsContract.Event.OnHelpClicked -> openHelp(event.uriHandler)
            is SettingsContract.Event.OnShareClicked -> shareApp(event.context)
            is SettingsContract.Event.SendFirebaseScreenName -> sendFirebaseScreenNames(event.screenName)
            is SettingsContract.Event.OnAfterPayment -> setState { copy(shouldResetSyllabusNav = true) }
            SettingsContract.Event.OnErrorDismissed -> setState { copy(fetchState = SettingsContract.FetchState.NoFetch) }
            // Clearing the cached reports first makes the chain that getChildren starts request
            // the selected child's report again instead of reusing a stale one.
            SettingsContract.Event.CheckUpdateChildrenProgress -> {
                resetChildrenReports()
                getChildren()
            }
            SettingsContract.Event.FetchChildren -> fetchChildren()
            SettingsContract.Event.FetchInitialParams -> fetchInitialParams()
            SettingsContract.Event.SetShouldResetSyllabusNav -> setState { copy(shouldResetSyllabusNav = true) }
            SettingsContract.Event.GetChildren -> getChildren()
            is SettingsContract.Event.OnHintClick -> onHintClick(event.hintType)
            is SettingsContract.Event.SetHintType -> setHintType(event.hintType)
            is SettingsContract.Event.SetUserTestGame -> setState { copy(selectedGame = event.game) }
        }
    }

    /**
     * The 300 ms delay lets the screen finish laying out before a hint appears. A hint whose seen
     * flag is already set, or any type not listed, becomes null, which hides the hint.
     */
    private fun setHintType(hintType: HintType) {
        viewModelScope.launch {
            delay(300)
            val hingData = dataStoreManager.hintData.first()
            val nextHint = when (hintType) {
                HintType.Podcast -> if (hingData.podcastHintSeen) null else HintType.Podcast
                HintType.OurServices -> if (hingData.ourServicesHintSeen) null else HintType.OurServices
                HintType.ChildrenProgress -> if (hingData.childrenProgressHintSeen) null else HintType.ChildrenProgress
                HintType.Children -> if (hingData.childrenHintSeen) null else HintType.Children
                HintType.AccountButtons -> if (hingData.accountButtonsHintSeen) null else HintType.AccountButtons
                else -> null
            }
            setState { copy(hintType = nextHint) }
        }
    }

    /**
     * markHintSeen runs in its own coroutine, so the effect and the cleared hint below are applied
     * without waiting for it. Only the Podcast and Children hints send an OnHintClicked effect for
     * the screen to act on.
     */
    private fun onHintClick(hintType: HintType?) {
        viewModelScope.launch { markHintSeen(hintType) }
        when (hintType) {
            HintType.Podcast -> setEffect { SettingsContract.Effect.OnHintClicked(HintType.Podcast) }
            HintType.Children -> setEffect { SettingsContract.Effect.OnHintClicked(HintType.Children) }
            else -> {}
        }
        setState { copy(hintType = null) }
    }

    private fun shareApp(context: Context?) {
        viewModelScope.launch {
            val intent = Intent()
            intent.action = Intent.ACTION_SEND
            // Picks the sharing link whose locale matches the current UI locale. With no match the
            // link is null.
            val generalData = generalData.first().sharingUrls.firstOrNull { it.locale == uiState.value.currentLocale }

            intent.putExtra(
                Intent.EXTRA_TEXT,
                context?.getString(R.string.share_app_msg) + " " + generalData?.url
            )
            intent.type = "text/plain"
            // With a null context no share sheet is started, and nothing else is reported.
            context?.startActivity(intent)
        }
    }

    private fun openHelp(uriHandler: UriHandler) {
        viewModelScope.launch {
            // The help link is chosen by the current locale in the same way as the sharing link.
            // When no locale matches, null is passed on to openSafeUri.
            val helpUrl = generalData.first().helpUrls
                .firstOrNull { it.locale == uiState.value.currentLocale }?.url

            uriHandler.openSafeUri(helpUrl)
        }
    }

    /**
     * The token is read before the loading state is set. Local cleanup runs only after the server
     * accepts the logout: stored data is cleared, the push user is logged out and Firebase signs
     * out. The SignOut effect comes last, so the screen leaves only after local state is gone. An
     * Error keeps the user signed in and stores the error key.
     */
    private fun signOut(deviceId: String) {
        viewModelScope.launch {
            val token = settingsWithUserData.first().second.token
            setState { copy(fetchState = SettingsContract.FetchState.IsLoading(true, true)) }
            val res = authRepo.logout(token, LogoutReq(deviceId))
            val logoutRes = if (res is BaseRes.Body) res.body else null
            if (logoutRes != null) {
                clearUnAuthUseCase.invoke()
                analyticsUtils.oneSignal.logoutUser()
                Firebase.auth.signOut()
                setEffect { SettingsContract.Effect.SignOut }
            }
            if (res is BaseRes.Error) {
                setState { copy(fetchState = SettingsContract.FetchState.SignOut(res.errorKey)) }
            }
        }
    }

    /**
     * Returns normally on success. An Error is turned into a CancellationException whose message
     * is the error key, so a caller running this inside runCancellable receives the key.
     */
    internal suspend fun updateUserProfile(userProfileReq: UserProfileReq) {
        val token = settingsWithUserData.first().second.token
        val res = userRepo.updateUserProfile(token, userProfileReq)
        if (res is BaseRes.Error) {
            throw CancellationException(res.errorKey)
        }
    }

    /**
     * runUpdateLocale receives this view model. On a Cancel result the error is stored as an
     * UpdateLocale fetch state and the locale is left as it was. On Success the state reducer runs
     * first and then the app-wide update.
     */
    private fun updateLocale(newLocale: LocaleEnum) {
        viewModelScope.launch {
            when(
                val result = runCancellable {
                    runUpdateLocale(this@SettingsViewModel, newLocale)
                }
            ) {
                is CancellableCallResult.Cancel -> {
                    setState { copy(fetchState = SettingsContract.FetchState.UpdateLocale(result.error)) }
                }
                is CancellableCallResult.Success -> {
                    setState(UpdateLocaleStateReducer(newLocale))
                    appLocaleUpdated(newLocale)
                }
            }
        }
    }

    private fun appLocaleUpdated(newLocale: LocaleEnum) {
        viewModelScope.launch {
            // The language-change event is sent before setLocale, so languageUtils.locale.value
            // still holds the old locale and the event records both the old and the new value.
            analyticsUtils.sendFirebaseEventLanguageChange("settingsScreen",  languageUtils.locale.value, newLocale.value)
            languageUtils.setLocale(newLocale)
            analyticsUtils.oneSignal.userLanguageProperty(newLocale.value)
            analyticsUtils.setFirebaseUserLanguage(newLocale.value)
        }
    }

    /**
     * Prefers the list cached in childrenHelper. An empty cache is treated as not loaded and
     * triggers a network fetch.
     */
    private fun getChildren() {
        val children = childrenHelper.getChildren()
        if (children.isNotEmpty()) {
            viewModelScope.launch {
                setState { copy(children = children) }
                setChildrenState()
            }
        } else {
            fetchChildren()
        }
    }

    /**
     * A successful response is also stored in childrenHelper, so later getChildren calls, such as
     * after CheckUpdateChildrenProgress, read it from there without another request.
     */
    private fun fetchChildren() {
        viewModelScope.launch {
            val token = settingsWithUserData.first().second.token
            setState { copy(fetchState = SettingsContract.FetchState.IsLoading(isLoading = true)) }
            val childrenRes = userRepo.children(token)
            val children = if (childrenRes is BaseRes.Body) childrenRes.body else null
            if (children != null) {
                childrenHelper.setChildrenList(children)
                setState {
                    copy(
                        fetchState = SettingsContract.FetchState.NoFetch,
                        children = children
                    )
                }
                setChildrenState()
            }
            if (childrenRes is BaseRes.Error) {
                setState { copy(fetchState = SettingsContract.FetchState.FetchChildren(childrenRes.errorKey)) }
            }
        }
    }

    /**
     * Chooses the child that matches the stored selectedChildId, or else the first child. For
     * example, with children a and b and a stored id c, both the selected child and the report
     * child become a. With an empty list neither is set and no report is requested.
     */
    private suspend fun setChildrenState() {
        val settingsId = settingsWithUserData.first().first.selectedChildId
        val initChild = uiState.value.children.firstOrNull { it.childId == settingsId } ?: uiState.value.children.firstOrNull()
        val selectedChild = uiState.value.children.firstOrNull { it.childId == settingsId }

        // Falls back to the first child when the stored selection is not in the list
        if (selectedChild == null) {
            setState {
                copy(
                    selectedChild = children.firstOrNull()
                )
            }
        } else {
            setState {
                copy(selectedChild = selectedChild)
            }
        }
        if (initChild != null) {
            setState {
                copy(
                    selectedReportChildId = initChild.childId
                )
            }
            getChildReport()
        }
    }

    private fun getChildReport() {
        val childId = uiState.value.selectedReportChildId
        viewModelScope.launch {
            val token = settingsWithUserData.first().second.token
            val childReportResult = runCancellable {
                val res = userRepo.childReport(token, childId)
                if (res is BaseRes.Error) {
                    throw CancellationException(res.errorKey)
                }
                if (res is BaseRes.Body && uiState.value.selectedReportChildId == childId) {
                    updateStateChildrenReports(res.body)
                }
            }
            // On Cancel the reports already loaded stay and only the current report is cleared. In
            // both branches loading ends with NoFetch.
            when (childReportResult) {
                is CancellableCallResult.Cancel -> setState {
                    copy(
                        fetchState = SettingsContract.FetchState.NoFetch,
                        childrenReports = ChildrenReports(childrenReports?.allReports ?: emptyMap(), null)
                    )
                }
                is CancellableCallResult.Success -> setState {
                    copy(
                        fetchState = SettingsContract.FetchState.NoFetch
                    )
                }
            }
        }
    }

    /**
     * Copies the map so the previous state is not changed in place, then adds the report under the
     * current selectedReportChildId, not under an id passed in. Callers must therefore set that id
     * first, as checkReportChildChanged does.
     */
    internal fun updateStateChildrenReports(childReport: ChildReport) {
        val allReports = HashMap(uiState.value.childrenReports?.allReports ?: emptyMap())
        allReports[uiState.value.selectedReportChildId] = childReport
        setState { copy(childrenReports = ChildrenReports(allReports.toMap(), childReport)) }
    }


    /**
     * Does nothing when the same child is tapped again or while a request is still loading. A
     * report already cached for the new child is shown again without a network call.
     */
    private fun checkReportChildChanged(newChild: ChildResponse) {
        val currentReport = uiState.value.childrenReports?.allReports?.get(newChild.childId)

        if (uiState.value.selectedReportChildId != newChild.childId) {
            // The switch goes ahead unless the fetch state is IsLoading with isLoading set to
            // true.
            if (uiState.value.fetchState !is SettingsContract.FetchState.IsLoading || (uiState.value.fetchState as SettingsContract.FetchState.IsLoading).isLoading != true ) {
                setState {
                    copy(
                        selectedReportChildId = newChild.childId
                    )
                }
                if (currentReport == null) {
                    getChildReport()
                } else {
                    updateStateChildrenReports(currentReport)
                }
            }
        }
    }

    /**
     * Null means no reports are cached, so the next report lookup for every child goes back to the
     * network.
     */
    private fun resetChildrenReports() {
        setState { copy(childrenReports = null) }
    }

}
