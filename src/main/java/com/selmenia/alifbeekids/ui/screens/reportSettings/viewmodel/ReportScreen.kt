/*
 * Holds the current step's index, the total step count and the screen type.
 */
package com.selmenia.alifbeekids.ui.screens.reportSettings.viewmodel

data class ReportScreen(
    val screenIndex: Int,
    val screenCount: Int,
    val screen: ReportScreenType,
)
