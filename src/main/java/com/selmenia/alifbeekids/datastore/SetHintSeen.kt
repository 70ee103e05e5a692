/*
 * Derives preferences via copy with the seen flag that matches the given HintType set to true,
 * while every other flag keeps its value.
 */
package com.selmenia.alifbeekids.datastore

import com.selmenia.alifbeekids.UserPreferences
import com.selmenia.alifbeekids.copy
import com.selmenia.alifbeekids.ui.common.HintType

internal fun UserPreferences.setHintSeen(hintType: HintType): UserPreferences =
    this.copy {
        // Each branch only ever sets true and nothing here clears a flag, so repeating a call for
        // the same hint gives the same result.
        when (hintType) {
            HintType.Activities -> activitiesHintSeen = true
            HintType.Academic -> academicHintSeen = true
            HintType.Podcast -> podcastHintSeen = true
            HintType.OurServices -> ourServicesHintSeen = true
            HintType.ChildrenProgress -> childrenProgressHintSeen = true
            HintType.Children -> childrenHintSeen = true
            HintType.AccountButtons -> accountButtonsHintSeen = true
        }
    }
