/*
 * Walks a new install through eight screens on a 360 by 740 dp phone, saving a picture and
 * checking the layout at each one. Each step taps or types, waits for a text of the next screen,
 * then calls seen. The walk stops at the first screen with a fault.
 */
package com.selmenia.alifbeekids

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performClick
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** A phone of 360 by 740 dp, from the first screen by touch to the parents' area. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
class PhoneWalkTest {
    @get:Rule val rule = createEmptyComposeRule()
    private val run = AppRun(rule)

    /** Each control and text of every window has a size and lies on the screen, or in a list that scrolls to it. */
    private fun seen(step: String) {
        run.show("phone-$step")
        val faults = rule.onAllNodes(isRoot(), useUnmergedTree = true).fetchSemanticsNodes().flatMap { root ->
            val screen = root.boundsInWindow
            fun faults(node: SemanticsNode, scrolls: Boolean): List<String> {
                val bounds = node.boundsInWindow
                // A node is checked only if it can be clicked or shows text; layout-only nodes are
                // never checked.
                val shown = node.config.getOrNull(SemanticsActions.OnClick) != null || node.config.getOrNull(SemanticsProperties.Text) != null
                // Bounds may overrun the root window by one pixel on each side. With a window 0 to
                // 1080 wide, a right edge of 1081 passes and 1082 fails. A node with width or
                // height under 1 fails.
                val placed = bounds.width >= 1f && bounds.height >= 1f && bounds.left >= screen.left - 1 && bounds.top >= screen.top - 1 &&
                    bounds.right <= screen.right + 1 && bounds.bottom <= screen.bottom + 1
                // Once a node can scroll, all its descendants are exempt, since they may lie off
                // screen until scrolled to. The scrolling node itself is still checked.
                val inList = scrolls || node.config.getOrNull(SemanticsActions.ScrollBy) != null
                return listOfNotNull(if (shown && !placed && !scrolls) "$step: ${node.config} at $bounds" else null) +
                    node.children.flatMap { faults(it, inList) }
            }
            faults(root, false)
        }
        // Comparing against an empty list makes the failure message show every fault found.
        assertEquals(emptyList<String>(), faults)
    }

    @Test
    fun eachScreenFromTheStartShowsItsControlsOnThePhone() {
        AppRun.server.addAccount("walk@example.com", "secret1")
        run.launch().waitFor(run.string(R.string.on_boarding_text_1_step))
        seen("1-onboarding")
        run.tap(run.string(R.string.skip)).waitFor(run.string(R.string.register_now))
        seen("2-start")
        run.tap(run.string(R.string.login)).waitFor(run.string(R.string.forget_password))
        seen("3-login")
        // Hints are marked seen before the login tap, so no spotlight covers the syllabus when it
        // is checked.
        run.type(run.string(R.string.email_hint), "walk@example.com").type(run.string(R.string.password_hint), "secret1").hintsSeen()
        rule.onAllNodes(hasText(run.string(R.string.login)), useUnmergedTree = true).onLast().performClick()
        run.waitFor("Songs")
        seen("4-syllabus")
        run.tap("Sara").waitFor(run.string(R.string.parents_area))
        seen("5-children")
        run.tap(run.string(R.string.parents_area)).waitFor(run.string(R.string.enter_the_numbers))
        seen("6-lock")
        run.unlock().waitFor("Tools")
        seen("7-parents-home")
        rule.onNode(hasContentDescription("Account")).performClick()
        run.waitFor(run.string(R.string.sign_out))
        seen("8-account")
    }
}
