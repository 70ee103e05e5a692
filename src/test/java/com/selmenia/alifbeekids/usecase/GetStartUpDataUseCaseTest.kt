/*
 * Builds GetStartUpDataUseCase from real repositories, DataStore, Room database and downloader on
 * a plain Application, with RetrofitClient pointed at the address returned by a local server
 * started for the test. It logs in an admin account, stores the returned user, and runs the
 * start-up use case on Dispatchers.IO. Meanwhile it pumps the main looper, where callbacks are
 * posted, until the use case finishes. It then checks the stored user, settings, payment status,
 * categories and dynamic content, and waits for a sound file to be downloaded.
 */
package com.selmenia.alifbeekids.usecase

import android.app.Application
import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.selmenia.alifbeekids.datamodule.common.PaymentStatus
import com.selmenia.alifbeekids.datamodule.domain.auth.LoginReq
import com.selmenia.alifbeekids.datamodule.domain.common.BaseRes
import com.selmenia.alifbeekids.datamodule.reopository.AuthRepoImpl
import com.selmenia.alifbeekids.datamodule.reopository.DatabaseRepoImpl
import com.selmenia.alifbeekids.datamodule.reopository.PaymentRepoImpl
import com.selmenia.alifbeekids.datamodule.reopository.SyllabusRepoImpl
import com.selmenia.alifbeekids.datamodule.reopository.UserRepoImpl
import com.selmenia.alifbeekids.datamodule.retrofit.RetrofitClient
import com.selmenia.alifbeekids.datamodule.room.DatabaseBuilder
import com.selmenia.alifbeekids.datastore.DataStoreManager
import com.selmenia.alifbeekids.datastore.FileStoreManagerImpl
import com.selmenia.alifbeekids.datastore.UserPreferencesSerializer
import com.selmenia.alifbeekids.di.DataStoreModule
import com.selmenia.alifbeekids.ui.utils.CancellableCallResult
import com.selmenia.alifbeekids.utils.analytics.AnalyticsUtilsImpl
import com.selmenia.alifbeekids.utils.batchUtil.BatchUtil
import com.selmenia.alifbeekids.utils.children.ChildrenHelperImpl
import com.selmenia.alifbeekids.utils.downloader.FileDownloaderImpl
import com.selmenia.alifbeekids.utils.locale.LanguageUtilsImpl
import com.selmenia.alifbeekids.utils.oneSignal.OneSignalProperties
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.server.StandInServer

/** Wired as Hilt wires it, on a plain Application so that MyApp's own DataStore stays out of the way. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GetStartUpDataUseCaseTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    /** Runs the main looper (runCancellable's and the downloader's callbacks) until done() holds. */
    private fun idleUntil(done: () -> Boolean) {
        // The loop is bounded by 20 000 ms of wall time. On timeout it returns quietly and the
        // caller's assertions report the failure.
        val end = System.currentTimeMillis() + 20_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            // The short sleep lets work on other threads move on between idles.
            Thread.sleep(10)
        }
    }

    @Test
    fun signedInAccountIsSyncedIntoDataStoreRoomAndSoundFiles() {
        val server = StandInServer()
        // server.start() supplies the base address that RetrofitClient calls.
        val client = RetrofitClient(server.start())
        server.addAccount("mum@example.com", "secret")
        // Admin is set before login, and is checked later through the stored user's isAdmin.
        server.setAdmin("mum@example.com", true)
        // With a SupervisorJob, a failing child does not cancel the scope. The same scope backs
        // the DataStore.
        val scope = CoroutineScope(SupervisorJob())
        val dataStore = DataStoreManager(
            DataStoreModule.providesUserPreferencesDataStore(context, Dispatchers.IO, scope, UserPreferencesSerializer()),
            FileStoreManagerImpl(context)
        )
        val userRepo = UserRepoImpl(client)
        val analytics = AnalyticsUtilsImpl(context, dataStore, OneSignalProperties(context))
        val language = LanguageUtilsImpl(dataStore)
        val databaseRepo = DatabaseRepoImpl(DatabaseBuilder(context))
        val startUp = GetStartUpDataUseCase(
            SetBatchDataUseCase(userRepo, BatchUtil(context, language), dataStore),
            GetChildrenUseCase(userRepo, ChildrenHelperImpl(), analytics, dataStore),
            GetPaymentStatusUseCase(PaymentRepoImpl(client), analytics, dataStore),
            GetUserMetaUseCase(userRepo, analytics, dataStore),
            GetSyllabusUseCase(SyllabusRepoImpl(client), databaseRepo, FileDownloaderImpl(context), Dispatchers.IO, dataStore),
            ClearUnAuthUseCase(dataStore, analytics), analytics, language, dataStore
        )

        // Runs off the main thread so that idleUntil can pump the looper meanwhile. The login body
        // is stored before startUp runs, so the use case works as a signed-in user.
        val result = scope.async(Dispatchers.IO) {
            val login = AuthRepoImpl(client).loginWithEmail(LoginReq("mum@example.com", "secret", "device-1"))
            // The cast fails the test with a ClassCastException if login returned anything other
            // than a body.
            dataStore.setUserData((login as BaseRes.Body).body)
            startUp()
        }
        idleUntil { result.isCompleted }
        // await returns at once when idleUntil saw completion. After a timeout, runBlocking keeps
        // waiting for the result.
        assertTrue(runBlocking { result.await() } is CancellableCallResult.Success)

        runBlocking(Dispatchers.IO) {
            val user = dataStore.userData.first()
            assertTrue(user.isAdmin && user.sessionId > 0)
            // A selected child id above 0 shows the children were fetched and one was chosen.
            assertTrue(dataStore.settingsData.first().selectedChildId > 0)
            // The account was never given premium, and its payment status is expected as Expired.
            assertEquals(PaymentStatus.Expired, dataStore.paymentData.first().paymentStatus)
            assertTrue(databaseRepo.getAllCategories().flatMap { it.categories }.isNotEmpty())
            assertTrue(databaseRepo.getDynamicContentNew().isNotEmpty())
        }
        // The sound file lands under filesDir/Assets through the downloader's callbacks, so it is
        // waited for separately with the looper pumped.
        val sound = File(context.filesDir, "Assets/pop.mp3")
        idleUntil { sound.exists() }
        assertTrue(sound.length() > 0)
        server.stop()
    }
}
