/*
 * Checks that a signed-in user written through DataStoreManager is read back by a new manager over
 * the same file. withManager builds a DataStore through DataStoreModule with a scope of its own,
 * runs the block, and then cancels that scope. Each call therefore acts like a separate start of
 * the app.
 */
package com.selmenia.alifbeekids.datastore

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.selmenia.alifbeekids.datamodule.common.SignInType
import com.selmenia.alifbeekids.datamodule.domain.auth.LoginRes
import com.selmenia.alifbeekids.datamodule.domain.user.UserRes
import com.selmenia.alifbeekids.di.DataStoreModule
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// A plain Application: MyApp would open its own DataStore over the same file.
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DataStoreManagerTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    private fun <T> withManager(block: suspend (DataStoreManager) -> T): T {
        // SupervisorJob keeps one failed child from cancelling the scope. Cancelling it in finally
        // ends this DataStore before the next call opens the same file, since DataStore allows
        // only one active instance per file in a process.
        val job = SupervisorJob()
        val scope = CoroutineScope(job)
        val store = DataStoreModule.providesUserPreferencesDataStore(
            context, Dispatchers.IO, scope, UserPreferencesSerializer()
        )
        return try {
            runBlocking { block(DataStoreManager(store, FileStoreManagerImpl(context))) }
        } finally {
            runBlocking { job.cancelAndJoin() }
        }
    }

    @Test
    fun signedInUserIsReadBackByANewInstanceOverTheSameFile() {
        // A fresh file reads as not logged in.
        assertFalse(withManager { it.userData.first().loggedIn })
        // No sign-in type is passed here, yet the type read back below must be Email.
        withManager { it.setUserData(LoginRes(token = "t0k3n", user = UserRes(42L, "kid@example.com"))) }

        val user = withManager { it.userData.first() }
        assertTrue(user.loggedIn)
        assertEquals(42L, user.userId)
        assertEquals("kid@example.com", user.email)
        assertEquals("t0k3n", user.token)
        assertEquals(SignInType.Email, user.signInType)
    }
}
