/*
 * Checks the register wizard's section order and the form validation behind its submit button,
 * with no UI. Sections are walked through nextType and prevType, and the form keeps Compose state
 * holders that submitFromButton reads and writes.
 */
package com.selmenia.alifbeekids.ui.screens.intro

import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import com.selmenia.alifbeekids.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class RegisterWizardTest {

    @Test
    fun sectionsRunFromMusicToRegisterAndStopAtBothEnds() {
        // takeIf turns the step that returns the same type into null, which ends the sequence, so
        // the list holds every section from Music until nextType stops moving.
        val forward = generateSequence(RegisterSectionType.Music) { it.nextType().takeIf { next -> next != it } }.toList()
        assertEquals(
            listOf(
                RegisterSectionType.Music, RegisterSectionType.ChildGender, RegisterSectionType.ChildName,
                RegisterSectionType.ChildDate, RegisterSectionType.ChildLimit, RegisterSectionType.Register
            ),
            forward
        )
        assertEquals(RegisterSectionType.ChildLimit, RegisterSectionType.Register.prevType())
        assertEquals(RegisterSectionType.Music, RegisterSectionType.Music.prevType())
    }

    /**
     * Holds the six state holders that submitFromButton takes, starting on the prompts shown
     * before any submit, and records what reaches the submit callback in submitted, which stays
     * null when validation refuses.
     */
    private class Form(email: String, password: String) {
        val email = mutableStateOf(email)
        val emailHint = mutableIntStateOf(R.string.please_enter_email)
        val emailError = mutableStateOf(false)
        val password = mutableStateOf(password)
        val passwordHint = mutableIntStateOf(R.string.please_enter_password)
        val passwordError = mutableStateOf(false)
        var submitted: Pair<String, String>? = null

        fun submit() = submitFromButton(
            { e, p -> submitted = e to p }, email, emailHint, emailError, password, passwordHint, passwordError
        )
    }

    @Test
    fun validAddressAndSixCharacterPasswordAreSubmitted() {
        val form = Form("parent@example.com", "secret").apply { submit() }
        assertEquals("parent@example.com" to "secret", form.submitted)
        assertFalse(form.emailError.value || form.passwordError.value)
    }

    @Test
    fun emptyAndInvalidFieldsShowTheirMessagesAndAreNotSubmitted() {
        val empty = Form("", "").apply { submit() }
        assertNull(empty.submitted)
        assertTrue(empty.emailError.value && empty.passwordError.value)
        assertEquals(R.string.please_enter_email, empty.emailHint.intValue)
        assertEquals(R.string.please_enter_password, empty.passwordHint.intValue)

        // A five-character password is refused with its own message, while the six-character one
        // above was accepted.
        val invalid = Form("not-an-address", "12345").apply { submit() }
        assertNull(invalid.submitted)
        assertEquals(R.string.not_valid_email, invalid.emailHint.intValue)
        assertEquals(R.string.not_valid_password, invalid.passwordHint.intValue)

        // A valid password does not carry a wrong address through.
        val badEmail = Form("not-an-address", "secret").apply { submit() }
        assertNull(badEmail.submitted)
        assertFalse(badEmail.passwordError.value)
    }
}
