/*
 * Routes a syllabus effect to navigation callbacks: a finished activity with a following activity
 * calls onNavigateNext with it, while an empty follow-up calls onBackClicked instead. Every other
 * effect is ignored.
 */
package com.selmenia.alifbeekids.ui.screens.syllabus

import com.selmenia.alifbeekids.ui.screens.syllabus.viewmodel.SyllabusContract

internal suspend fun handleSyllabusEffect(
    effect: SyllabusContract.Effect,
    onNavigateNext: (SyllabusContract.NextActivity.Activity) -> Unit,
    onBackClicked: () -> Unit
) {
    when (effect) {
        is SyllabusContract.Effect.OnActivityFinishNavigate -> {
            when (effect.nextActivity) {
                is SyllabusContract.NextActivity.Activity -> {
                    onNavigateNext(effect.nextActivity)
                }

                // With no next activity, finishing leads back rather than forward.
                SyllabusContract.NextActivity.Empty -> {
                    onBackClicked()
                }
            }
        }

        else -> {}
    }
}
