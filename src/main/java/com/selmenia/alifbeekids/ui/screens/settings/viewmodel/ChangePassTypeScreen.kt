/*
 * Names the two change-password step kinds: old and new password.
 */
package com.selmenia.alifbeekids.ui.screens.settings.viewmodel

enum class ChangePassTypeScreen {
    OldPass, NewPass
}
