/*
 * Tests single screens and helpers of the parents' area without the app's Hilt graph. Composables
 * are set on a bare activity with inspection mode on, formatting helpers are called directly, and
 * ParentLockViewModel is built by hand over the real DataStore, with fakes for its other
 * dependencies. That last test sets a StandardTestDispatcher as Main. tearDown runs after every
 * test: it cancels the shared job, drains the dispatcher, restores Main and waits for the job to
 * finish.
 */
package com.selmenia.alifbeekids.ui.screens.settings

import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.test.hasSetTextAction
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import com.selmenia.alifbeekids.R
import com.selmenia.alifbeekids.datamodule.common.GenderEnum
import com.selmenia.alifbeekids.datamodule.common.ReportContact
import com.selmenia.alifbeekids.datamodule.domain.child.ChildResponse
import com.selmenia.alifbeekids.datamodule.domain.common.BaseRes
import com.selmenia.alifbeekids.ui.route.NavAfterLock
import com.selmenia.alifbeekids.ui.screens.dataStoreManager
import com.selmenia.alifbeekids.ui.screens.fake
import com.selmenia.alifbeekids.ui.screens.reportSettings.SetReportTypeContent
import com.selmenia.alifbeekids.ui.screens.reportSettings.VerificationCodeContent
import com.selmenia.alifbeekids.ui.screens.reportSettings.viewmodel.Country
import com.selmenia.alifbeekids.ui.screens.reportSettings.viewmodel.formatPhoneNumber
import com.selmenia.alifbeekids.ui.screens.reportSettings.viewmodel.getAllCountries
import com.selmenia.alifbeekids.ui.screens.reportSettings.viewmodel.getDefaultCountry
import com.selmenia.alifbeekids.ui.screens.runUntil
import com.selmenia.alifbeekids.ui.screens.settings.childrenProgress.ChildDailyLimit
import com.selmenia.alifbeekids.ui.screens.settings.payment.PaymentOfferTime
import com.selmenia.alifbeekids.ui.screens.settings.viewmodel.ParentLockContract
import com.selmenia.alifbeekids.ui.screens.settings.viewmodel.ParentLockViewModel
import com.selmenia.alifbeekids.ui.utils.getFormattedOfferTime
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.StandardTestDispatcher
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// A plain Application: these rules need no Hilt graph.
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ParentsAreaRulesTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    /**
     * Resolves a string resource with the application context, so lookups match the text the
     * screens show.
     */
    private val text = { id: Int -> ApplicationProvider.getApplicationContext<android.content.Context>().getString(id) }

    /** Composes [content] as the previews do, so the click sound needs no Hilt activity. */
    private fun show(content: @androidx.compose.runtime.Composable () -> Unit) =
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent {
            CompositionLocalProvider(LocalInspectionMode provides true) { content() }
        }

    @Test
    fun verificationCodeContinuesOnlyWithFourDigits() {
        val codes = mutableListOf<String>()
        val loading = mutableStateOf(false)
        show {
            VerificationCodeContent(
                phoneNumber = "+20 100 123 4567", time = "02:00", highlighted = true, wrongCode = false,
                isLoading = loading.value, onContinueClick = { codes += it }
            )
        }
        // The code field is found by its text-input action; onNode fails if more than one node has
        // it.
        val field = compose.onNode(hasSetTextAction())
        val next = compose.onNodeWithText(text(R.string.continue_))
        field.performTextInput("123")
        // With only three digits, the continue click must not call back.
        next.performClick()
        assertTrue(codes.isEmpty())
        field.performTextInput("4")
        next.performClick()
        // The fourth digit completes the code, and the callback receives all four digits as one
        // string.
        assertEquals(listOf("1234"), codes)
        // a check that ends with no wrong-code answer (offline) leaves the code to be sent again
        loading.value = true
        compose.waitForIdle()
        loading.value = false
        next.performClick()
        assertEquals(listOf("1234", "1234"), codes)
    }

    @Test
    fun reportTypeContinueShowsLoadingWhileItsRequestRuns() {
        show {
            SetReportTypeContent(
                isLoading = true, isFromIntro = false, selectedCountry = getDefaultCountry(), reportContact = ReportContact.NoReceive,
                onnEmailContinueClick = {}, onWhatsappContinueClick = {}, onContinueClick = {}, onBackClicked = {}
            )
        }
        // While loading, the continue button is not in the tree at all.
        compose.onNodeWithText(text(R.string.continue_)).assertDoesNotExist()
    }

    @Test
    fun whatsAppNumberIsValidatedForTheChosenCountry() {
        val egypt = Country("eg", "+20", "Egypt", R.drawable.eg)
        val good = formatPhoneNumber("1001234567", egypt)
        assertTrue(good.isValidNumber)
        // The unformatted value joins the dial code and the national number with no spaces.
        assertEquals("+201001234567", good.unformattedValue)
        assertFalse(formatPhoneNumber("12345", egypt).isValidNumber)
        // A country found by name in the full list must also validate its own number.
        assertTrue(formatPhoneNumber("690001234", getAllCountries().first { it.name == "Guadeloupe" }).isValidNumber)
    }

    @Test
    fun offerCountdownShowsTwoDigitHoursMinutesAndSeconds() {
        assertEquals("05:07:03", getFormattedOfferTime(PaymentOfferTime(5, 7, 3)))
        // Hours are padded like the other fields, and zero shows as two zeros.
        assertEquals("12:00:45", getFormattedOfferTime(PaymentOfferTime(12, 0, 45)))
        assertEquals("00:00:00", getFormattedOfferTime(PaymentOfferTime(0, 0, 0)))
    }

    @Test
    fun dailyLimitRoundsUpIntoTheNextHour() {
        show { ChildDailyLimit(timeLimit = 60, dailyElapsedTime = 10) }
        compose.onNodeWithText("01:00").assertExists()
    }

    /**
     * These fields are shared with tearDown, so the test that installs the dispatcher as Main is
     * cleaned up whatever its outcome.
     */
    private val main = StandardTestDispatcher()
    private val job = SupervisorJob()

    @After
    fun tearDown() {
        job.cancel()
        // Draining after the cancel lets the cancelled coroutines finish on the test dispatcher
        // before Main is restored.
        main.scheduler.advanceUntilIdle()
        Dispatchers.resetMain()
        // Waits for the job's children, the DataStore's work included, so nothing touches the file
        // after the test.
        runBlocking { job.join() }
    }

    @Test
    fun parentLockPassesForTheSelectedChildAndSwitchesToAnotherOne() {
        // Main must be set before the view models exist, because viewModelScope resumes on
        // Dispatchers.Main.
        Dispatchers.setMain(main)
        val store = dataStoreManager(CoroutineScope(job))
        val other = ChildResponse(9L, "Lina", GenderEnum.Female, 2018 to 1, 0, 0L, 0L)
        // Each lock gets its target child through SavedStateHandle. Only the syllabus call is
        // answered, with a server error, and the children helper offers one other child, with id
        // 9.
        fun lock(childId: Long) = ParentLockViewModel(
            SavedStateHandle(mapOf("navAfterLock" to NavAfterLock.Home, "childId" to childId)), store,
            fake { name, _ -> if (name == "syllabus") BaseRes.Error<Any>("syllabus", "internal_server_error", 500, Exception(), 0) else null },
            fake(), fake(), fake()
        ).apply { childrenHelper = fake { name, _ -> if (name == "getChildren") arrayListOf(other) else null } }

        val same = lock(0)
        val effects = mutableListOf<ParentLockContract.Effect>()
        // The collector runs on the same dispatcher and job, so runUntil drives it and tearDown
        // cancels it.
        CoroutineScope(main + job).launch { same.effect.collect { effects += it } }
        same.setEvent(ParentLockContract.Event.OnCorrectLock)
        main.runUntil { effects.isNotEmpty() }
        // Child 0 must end in a single OnCorrectLock effect that carries that id.
        assertEquals(ParentLockContract.Effect.OnCorrectLock(0), effects.single())

        val switch = lock(9)
        switch.setEvent(ParentLockContract.Event.OnCorrectLock)
        main.runUntil { switch.uiState.value.fetchState is ParentLockContract.FetchState.FetchSyllabus }
        // Asking for child 9 must reach the syllabus fetch and store 9 as the selected child.
        assertEquals(9L, runBlocking { store.settingsData.first().selectedChildId })
    }
}
