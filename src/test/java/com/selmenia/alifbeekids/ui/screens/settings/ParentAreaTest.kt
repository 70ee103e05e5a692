package com.selmenia.alifbeekids.ui.screens.settings

import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performClick
import com.selmenia.alifbeekids.AppRun
import com.selmenia.alifbeekids.R
import com.selmenia.alifbeekids.ui.common.HintType
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The parent lock, the parents' home with its bottom bar, and the children progress report, from the syllabus. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w800dp-h480dp")
class ParentAreaTest {
    @get:Rule val rule = createEmptyComposeRule()
    private val run = AppRun(rule)

    private fun key(text: String) = rule.onNode(hasText(text) and hasClickAction()).performClick()

    /** Signed in, from the syllabus's child card to its parents button: the lock. */
    private fun openLock(email: String) {
        run.signedIn(email)
        runBlocking { HintType.entries.forEach { run.dataStore.setHintSeen(it) } }
        run.launch().waitFor("Sara")
        run.click("Sara")
        try { run.waitFor(run.string(R.string.parents_area)) } finally { run.show("debug") }
        run.waitFor(run.string(R.string.parents_area)).click(run.string(R.string.parents_area))
        run.waitFor(run.string(R.string.enter_the_numbers))
    }

    @Test
    fun theRightThreeDigitsOpenTheParentsHomeAndAWrongTryDoesNot() {
        openLock("lock@example.com")
        val words = run.app.resources.getStringArray(R.array.digits).toList()
        val shown = run.show("lock-1").first { text -> text.split(", ").let { it.size == 3 && it.all { w -> w in words } } }
        val digits = shown.split(", ").map { words.indexOf(it) }
        digits.map { (it + 1) % 10 }.forEach { key("$it") }
        rule.waitForIdle()
        assertTrue(run.string(R.string.enter_the_numbers) in run.show("lock-2-wrong"))
        repeat(3) { key(run.string(R.string.delete_the_numbers)) }
        digits.forEach { key("$it") }
        run.waitFor("Tools").show("lock-3-home")
    }
}
