/*
 * Drives a Compose test through the app the way a parent does. It signs in and marks every hint
 * seen, launches to the syllabus, opens the "Sara" child card and its parents button, then passes
 * the number lock by reading the three digit words it shows and tapping the matching keys. Each
 * open step builds on the one before: openAccount runs openHome, which runs openLock, which runs
 * syllabus when an email is given. The admin paths skip the lock and set the admin and premium
 * flags on AppRun.server before launch. key and scrollKey move Robolectric's clock forward a
 * second before they look for a node.
 */
package com.selmenia.alifbeekids.ui.screens.settings

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextReplacement
import com.selmenia.alifbeekids.AppRun
import com.selmenia.alifbeekids.R
import com.selmenia.alifbeekids.ui.common.HintType
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.robolectric.shadows.ShadowSystemClock

/** Steps into the parents' area as a parent does: the syllabus, its child card's parents button, the lock. */
class ParentsAreaRun(private val rule: ComposeTestRule, private val run: AppRun) {
    /** A button (or any clickable) by its text, a second after the last tap (the app drops faster ones). */
    fun key(text: String) = later().onNode(hasText(text) and hasClickAction()).performClick()

    /** The same, scrolled into view first (tapped by its click action: the bottom bar may lie over it). */
    fun scrollKey(text: String) {
        val button = hasText(text) and hasClickAction()
        // The list is scrolled with its scroll-to-index action only when no matching node exists
        // yet, for example when a lazy list has not composed it. onNode expects exactly one such
        // scrollable on screen and fails otherwise.
        if (later().onAllNodes(button).fetchSemanticsNodes().isEmpty()) rule.onNode(hasScrollToIndexAction()).performScrollToNode(button)
        // OnClick is sent as a semantics action rather than a touch, so a bar drawn over the node
        // cannot take the tap.
        rule.onNode(button).performScrollTo().performSemanticsAction(SemanticsActions.OnClick)
    }

    /**
     * Advances the shadow system clock by one second, not real time, and returns the rule so calls
     * can chain on it.
     */
    private fun later() = rule.also { ShadowSystemClock.advanceBy(Duration.ofSeconds(1)) }

    fun tab(name: String) = rule.onNode(hasContentDescription(name)).performClick()

    /** Types into the text field that shows this text (its label or its value). */
    fun type(field: String, text: String) = rule.onNode(hasSetTextAction() and hasText(field, substring = true)).performTextReplacement(text)

    /** Signed in, with the hints seen, at the syllabus. */
    fun syllabus(email: String) {
        run.signedIn(email)
        // Marking every HintType seen before launch keeps hint overlays from covering the
        // syllabus. runBlocking can be used here because the app is not yet running.
        runBlocking { HintType.entries.forEach { run.dataStore.setHintSeen(it) } }
        run.launch().waitFor("Sara")
    }

    /** From the syllabus's child card to its parents button: the lock. */
    fun openLock(email: String?) {
        // A null email means the caller is already at the syllabus, so only the card and lock
        // steps run.
        email?.let { syllabus(it) }
        run.click("Sara")
        run.waitFor(run.string(R.string.parents_area)).click(run.string(R.string.parents_area))
        run.waitFor(run.string(R.string.enter_the_numbers))
    }

    /** The three digits the lock shows as words. */
    fun lockDigits(): List<Int> {
        val words = run.app.resources.getStringArray(R.array.digits).toList()
        // Picks the first shown text that splits on ", " into exactly three known digit words.
        // Each word's index in the array is its digit, so words at indices 4, 0 and 7 give [4, 0,
        // 7]; indexOf takes the first match.
        return run.texts().first { text -> text.split(", ").let { it.size == 3 && it.all { w -> w in words } } }
            .split(", ").map { words.indexOf(it) }
    }

    /** Through the lock to the parents' home. */
    fun openHome(email: String?) {
        openLock(email)
        // Each digit goes through key, so the lock sees taps a second apart on the shadow clock.
        lockDigits().forEach { key("$it") }
        run.waitFor("Tools")
    }

    /** Through the lock to the Account tab. */
    fun openAccount(email: String?) {
        openHome(email)
        tab("Account")
        run.waitFor(run.string(R.string.sign_out))
    }

    /** An admin's way to the parents' home: the child card's parents button (admins pass no lock). */
    fun openAdminHome(email: String, premium: Boolean = false) = run.apply {
        signedIn(email).hintsSeen()
        // Both flags are set on the server after signing in but before launch, so they are already
        // in place when the launched app asks for the account.
        AppRun.server.setAdmin(email, true)
        AppRun.server.setPremium(email, premium)
        launch().waitFor("Sara").tap("Sara").waitFor(string(R.string.parents_area)).tap(string(R.string.parents_area)).waitFor("Curriculum")
    }

    /** The same, then Account's test-games list. */
    fun openTestGames(email: String, premium: Boolean = false) {
        openAdminHome(email, premium)
        tab("Account")
        run.waitFor("Test Activities") // once the account's admin flag is read
        // scrollKey taps the entry whether or not the list has already composed it into view.
        scrollKey("Test Activities")
        run.waitFor("counting.zip")
    }
}
