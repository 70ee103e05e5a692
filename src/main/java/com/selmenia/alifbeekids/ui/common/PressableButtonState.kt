/*
 * Enumerates three states: Enabled, Disabled and Loading, in that order.
 */
package com.selmenia.alifbeekids.ui.common

enum class PressableButtonState {
    Enabled,
    Disabled,
    Loading
}
