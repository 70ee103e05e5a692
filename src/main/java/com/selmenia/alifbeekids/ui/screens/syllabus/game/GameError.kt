/*
 * Pairs an error message with a separate tag string for reporting.
 */
package com.selmenia.alifbeekids.ui.screens.syllabus.game

data class GameError(val errorMsg: String, val sentryErrTag: String)
