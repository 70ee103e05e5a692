/*
 * Routes a parent lock effect to a callback: a correct lock passes its child id to navigation, and
 * a syllabus fetch calls the selected-child callback.
 */
package com.selmenia.alifbeekids.ui.screens.settings

import com.selmenia.alifbeekids.ui.screens.settings.viewmodel.ParentLockContract

internal suspend fun handleParentLockEffect(
    effect: ParentLockContract.Effect,
    goToNextScreen: (Long) -> Unit,
    onSelectedChildChanged: () -> Unit
) {
    when (effect) {
        is ParentLockContract.Effect.OnCorrectLock -> {
            goToNextScreen.invoke(effect.childId)
        }
        // Matched by equality rather than a type check.
        ParentLockContract.Effect.OnFetchSyllabus -> {
            onSelectedChildChanged()
        }
    }
}
