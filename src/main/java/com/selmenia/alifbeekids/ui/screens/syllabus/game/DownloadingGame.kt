/*
 * Holds download progress as a total byte count and bytes received so far.
 */
package com.selmenia.alifbeekids.ui.screens.syllabus.game

data class DownloadingGame(val totalBytes: Long, val currentBytes: Long)
