/*
 * Holds one change-password step: its index, total count and kind.
 */
package com.selmenia.alifbeekids.ui.screens.settings.viewmodel

data class ChangePassScreen(
    val screenIndex: Int, val screenCount: Int, val screen: ChangePassTypeScreen
)
