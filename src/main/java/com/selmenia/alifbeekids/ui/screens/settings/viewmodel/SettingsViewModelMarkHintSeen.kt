/*
 * Marks a hint as seen in the data store, and does nothing for a null hint.
 */
package com.selmenia.alifbeekids.ui.screens.settings.viewmodel

import com.selmenia.alifbeekids.ui.common.HintType

internal suspend fun SettingsViewModel.markHintSeen(hintType: HintType?) {
    hintType?.let { dataStoreManager.setHintSeen(it) }
}
