/*
 * States of an input field: focused, or unfocused and either empty or filled.
 */
package com.selmenia.alifbeekids.ui.common

enum class CustomInputPhase {
    Focused,
    UnfocusedEmpty,
    UnfocusedNotEmpty,
}
