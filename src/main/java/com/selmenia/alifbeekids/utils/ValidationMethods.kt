/*
 * Checks sign-up and child-profile input with simple predicates that return true when the value is
 * acceptable, and builds the input filters for a child-name text field. The filters cap the name
 * at 25 characters, the same limit that validateNameLength checks.
 */
package com.selmenia.alifbeekids.utils

import android.text.InputFilter
import android.text.Spanned
import android.util.Patterns

fun validateEmail(email: String): Boolean {
    // The email is passed through trimIgnoreCaseString before it is matched against Android's
    // built-in email address pattern.
    return Patterns.EMAIL_ADDRESS.matcher(trimIgnoreCaseString(email)).matches()
}

fun validatePassword(password: String): Boolean {
    return password.length >= 6
}

fun validateName(name: String): Boolean {
    return name.isNotEmpty()
}
fun validateNameLength(name: String): Boolean {
    return name.length <= 25
}

/**
 * Only the length is checked, so "2015" passes and "15" fails, and any four characters are
 * accepted.
 */
fun validateBirthYear(ageGroup: String): Boolean {
    return ageGroup.length >= 4
}

fun getChildNameFilters(): Array<InputFilter> {
    return arrayOf(
        object : InputFilter {
            override fun filter(
                source: CharSequence?,
                start: Int,
                end: Int,
                dest: Spanned?,
                dstart: Int,
                dend: Int,
            ): CharSequence? {
                // Returning "" drops the whole inserted chunk if any one character fails, so
                // pasting "Ann!" inserts nothing; returning null keeps the input as typed.
                for (index in start until end step 1) {
                    // Characters outside the Basic Multilingual Plane, such as emoji, arrive as
                    // surrogate halves and are rejected here.
                    if (source != null && Character.getType(source[index]) == Character.SURROGATE.toInt())
                        return ""

                    if (source != null && !Character.isLetterOrDigit(source[index]) && !Character.isWhitespace(source[index]))
                        return ""
                }
                return null
            }
        },
        InputFilter.LengthFilter(25),
    )
}
