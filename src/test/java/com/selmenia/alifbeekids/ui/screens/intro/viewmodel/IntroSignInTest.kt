/*
 * Runs the intro sign-in through the real IntroViewModel against a StandInServer. setUp starts the
 * server, seeds one account, builds the view model through the app's Hilt components down to the
 * ViewModel level, and collects its effects on the main thread. Each test sends one login event,
 * then idles the main looper until an effect or a login error appears, and checks the result.
 */
package com.selmenia.alifbeekids.ui.screens.intro.viewmodel

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import com.selmenia.alifbeekids.MyApp
import com.selmenia.alifbeekids.MyApp_HiltComponents
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.server.StandInServer

@RunWith(RobolectricTestRunner::class)
@Config(application = MyApp::class)
class IntroSignInTest {
    private val server = StandInServer()
    private val effects = mutableListOf<IntroContract.Effect>()
    private val scope = CoroutineScope(Dispatchers.Main.immediate)
    private lateinit var viewModel: IntroViewModel

    @Before
    fun setUp() {
        // The server's address goes into a process-wide property before any component is built,
        // and tearDown clears it so later tests do not inherit it.
        System.setProperty("alifbee.baseUrl", server.start())
        server.addAccount("mum@example.com", "secret1")
        val app = ApplicationProvider.getApplicationContext<MyApp>()
        val retained = (app.generatedComponent() as MyApp_HiltComponents.SingletonC)
            .retainedComponentBuilder().build() as MyApp_HiltComponents.ActivityRetainedC
        // The activity is only created, not started, because the component just needs an instance
        // to bind to.
        val activityC = retained.activityComponentBuilder()
            .activity(Robolectric.buildActivity(ComponentActivity::class.java).get()).build()
            as HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint
        // The view-model map is keyed by class name and holds providers, so get() creates a fresh
        // IntroViewModel with an empty SavedStateHandle.
        viewModel = (activityC.viewModelComponentBuilder.savedStateHandle(SavedStateHandle())
            .viewModelLifecycle(RetainedLifecycleImpl()).build() as MyApp_HiltComponents.ViewModelC)
            .hiltViewModelMap.getValue(IntroViewModel::class.java.name).get() as IntroViewModel
        // Collection runs until tearDown cancels the scope, so every effect of the test lands in
        // effects, in order.
        scope.launch { viewModel.effect.collect { effects += it } }
    }

    @After
    fun tearDown() {
        scope.cancel()
        server.stop()
        System.clearProperty("alifbee.baseUrl")
    }

    /** Runs the main looper (where viewModelScope resumes) until the check holds, for at most 10 s. */
    private fun awaitOnMain(check: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        // Times out quietly after 10 s, leaving the assertions that follow to report whatever
        // state was reached.
        while (!check() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    @Test
    fun emailSignInStoresTheUserAndEndsInUserLogged() {
        viewModel.setEvent(IntroContract.Event.OnLoginEmail("mum@example.com", "secret1"))
        awaitOnMain { effects.isNotEmpty() }
        assertEquals(listOf(IntroContract.Effect.UserLogged), effects)
        assertTrue(viewModel.loggedIn)
    }

    @Test
    fun wrongPasswordEndsInTheWrongPasswordError() {
        viewModel.setEvent(IntroContract.Event.OnLoginEmail("mum@example.com", "not-it"))
        awaitOnMain { viewModel.uiState.value.fetchState is IntroContract.FetchState.LoginError }
        assertEquals(IntroContract.FetchState.LoginError("wrong_password"), viewModel.uiState.value.fetchState)
        assertTrue(effects.isEmpty())
    }
}
