/*
 * Tests the limit and birth-date checks of the child forms in the full app, by editing the
 * account's seeded child or by adding a new one. editSara changes the server's record before the
 * app launches, so the form opens on the changed values. It returns that same record, so the
 * assertions read what the save wrote to it.
 */
package com.selmenia.alifbeekids.ui.screens.settings

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipe
import com.selmenia.alifbeekids.AppRun
import com.selmenia.alifbeekids.R
import java.util.Calendar
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The daily-limit and birth-date rules of the add- and edit-child forms, through the Account tab's children row. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w800dp-h480dp")
class ChildRulesTest {
    @get:Rule val rule = createEmptyComposeRule()
    private val run = AppRun(rule)
    private val area = ParentsAreaRun(rule, run)

    /** Sara's edit form, her stand-in record changed first as [child] says. */
    private fun editSara(email: String, child: (stubs.server.StandInServer.Child) -> Unit): stubs.server.StandInServer.Child {
        run.signedIn(email)
        // The account must have exactly one child, or single() fails the test.
        val sara = AppRun.server.findAccount(email)!!.children.single().also(child)
        // Launching only after the change is what makes the app load the altered record.
        run.hintsSeen().launch().waitFor("Sara")
        area.openAccount(null)
        area.scrollKey("Sara")
        run.waitFor(run.string(R.string.edit_child))
        return sara
    }

    @Test
    fun aLimitUnderFiveMinutesIsRefusedAndNoLimitStoresZero() {
        // Three is under the five-minute floor, so saving the form as loaded must be refused.
        val sara = editSara("limit@example.com") { it.timeLimit = 3 }
        area.scrollKey(run.string(R.string.save_changes))
        run.waitFor(run.string(R.string.daily_limit_error_title)).show("limit-1-refused")
        area.key(run.string(R.string.okay))
        area.scrollKey(run.string(R.string.no_no_daily_limit_for_child))
        area.scrollKey(run.string(R.string.save_changes))
        run.waitFor(run.string(R.string.edit_success_child_profile))
        // Choosing no limit must be stored as zero.
        assertEquals(0L, sara.timeLimit)
    }

    @Test
    fun aMissingBirthDateMustBeAddedAndStartsAtTheFirstYearAndMonth() {
        // A blank birth date makes the form demand one before it will save.
        val sara = editSara("birth@example.com") { it.birthDate = "" }
        area.scrollKey(run.string(R.string.save_changes))
        run.waitFor(run.string(R.string.you_have_to_select_child_s_date_of_birth))
        area.key(run.string(R.string.okay))
        area.scrollKey(run.string(R.string.add_child_s_date_of_birth))
        // The year picker runs up to last year (its widest label, kept invisible, is the last one with a 0 before it).
        run.waitFor("0${Calendar.getInstance().get(Calendar.YEAR) - 1}").show("birth-1-picker")
        area.scrollKey(run.string(R.string.save_changes))
        run.waitFor(run.string(R.string.edit_success_child_profile))
        // Saving with the picker left untouched stores its first year and month, in year-month
        // form.
        assertEquals("2010-01", sara.birthDate)
    }

    /** Drags a number picker by [dp] (down lowers it), taking hold of its widest label, which stands on its value. */
    private fun drag(label: String, dp: Float) = rule.onNodeWithText(label).performScrollTo()
        .performTouchInput { swipe(center, center + Offset(0f, dp * density), 1_000) }

    @Test
    fun addingAChildRefusesALimitUnderFiveMinutes() {
        // The form is reached from the parents' home here instead of through editSara, because
        // this test adds a new child.
        run.signedIn("short@example.com").hintsSeen().launch().waitFor("Sara")
        area.openHome(null)
        area.tab("Account")
        area.scrollKey(run.string(R.string.add))
        run.waitFor(run.string(R.string.your_child_name)) // the form is in the orientation it asks for
        area.type(run.string(R.string.your_child_name), "Omar")
        area.scrollKey(run.string(R.string.male))
        area.scrollKey(run.string(R.string.yes_i_wanna_add_limit))
        drag("059", 2_000f) // 1 h 30 min -> 1 h 0 min
        drag("059", -80f) // -> 1 h 2 min
        drag("023", 200f) // -> 0 h 2 min
        area.scrollKey(run.string(R.string.add_child))
        run.waitFor(run.string(R.string.daily_limit_error_title)).show("short-1-refused")
        // The refusal must keep the new child off the server, so only the original child remains.
        assertEquals(listOf("Sara"), AppRun.server.findAccount("short@example.com")!!.children.map { it.name })
    }
}
