/*
 * Checks two admin flows in the full app. First, a game is downloaded and unpacked into the app's
 * files folder, listed with its size under downloaded content, then deleted. Second, the password
 * is changed through its three steps. Results are checked on disk and by signing in against the
 * server with both the new and the old password.
 */
package com.selmenia.alifbeekids.ui.screens.settings

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import com.selmenia.alifbeekids.AppRun
import com.selmenia.alifbeekids.R
import com.selmenia.alifbeekids.datamodule.domain.auth.LoginReq
import com.selmenia.alifbeekids.datamodule.domain.common.BaseRes
import com.selmenia.alifbeekids.datamodule.reopository.AuthRepoImpl
import com.selmenia.alifbeekids.datamodule.retrofit.RetrofitClient
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** Managing the downloaded games and changing the password, in the parents' area as an admin (who skips the lock). */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1000dp-h900dp")
class DownloadsAndPasswordTest {
    @get:Rule val rule = createEmptyComposeRule()
    private val run = AppRun(rule)
    private val area = ParentsAreaRun(rule, run)

    @Test
    fun aPlayedGameIsListedWithItsSizeAndItsDeletionFreesItsFolderAndLeavesTheList() {
        area.openTestGames("downloads@x.z")
        run.tap("tracing.zip")
        rule.waitUntil(30_000) { "tracing.zip" !in run.texts() } // downloaded and unzipped, its page open
        // The unpacked game must have an index.html at the top of its folder.
        assertTrue(File(run.app.filesDir, "activities/2001_1/index.html").isFile)
        // Two back presses leave the game page and return to the parents' area.
        repeat(2) { run.scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() } }
        area.scrollKey(run.string(R.string.manage_downloaded_content))
        // The row is found by its size, and the delete button's label fills its size placeholder
        // with the same figure.
        run.waitFor("0.2 MB").tap("0.2 MB").tap(run.string(R.string.delete_size_mb).replace("{size}", "0.2"))
        run.waitFor(run.string(R.string.delete)).tap(run.string(R.string.delete))
        run.waitFor(run.string(R.string.no_content_downloaded)).show("downloads-deleted")
        // Deletion must remove the whole folder, not only the list entry.
        assertFalse(File(run.app.filesDir, "activities/2001_1").exists())
    }

    @Test
    fun aWrongPasswordAndAMismatchShowTheirMessagesThenTheNewPasswordSignsIn() {
        area.openAdminHome("password@x.z")
        area.tab("Account")
        area.scrollKey(run.string(R.string.change_password))
        run.waitFor(run.string(R.string.please_enter_current_password))
        // The first try uses a wrong current password, which must stop at its message.
        area.type(run.string(R.string.password), "wrong12")
        area.key(run.string(R.string.continue_))
        run.waitFor(run.string(R.string.wrong_old_password)).show("password-1-wrong")
        area.key(run.string(R.string.ok_))
        area.type(run.string(R.string.password), "secret1")
        area.key(run.string(R.string.continue_))
        run.waitFor(run.string(R.string.please_enter_new_password))
        area.type(run.string(R.string.enter_new_password), "newpass1")
        // The confirmation differs from the new password, so the mismatch message must show.
        area.type(run.string(R.string.confirm_new_password), "newpass2")
        area.key(run.string(R.string.continue_))
        run.waitFor(run.string(R.string.passwords_not_match)).show("password-2-mismatch")
        area.type(run.string(R.string.confirm_new_password), "newpass1")
        area.key(run.string(R.string.continue_))
        run.waitFor(run.string(R.string.password_changed_success)).show("password-3-changed")
        // A fresh repository signs in directly: the new password must succeed and the old one must
        // now fail.
        val auth = AuthRepoImpl(RetrofitClient(AppRun.server.baseUrl))
        assertTrue(runBlocking { auth.loginWithEmail(LoginReq("password@x.z", "newpass1", "device")) } is BaseRes.Body)
        assertTrue(runBlocking { auth.loginWithEmail(LoginReq("password@x.z", "secret1", "device")) } is BaseRes.Error)
    }
}
