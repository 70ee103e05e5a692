/*
 * Routes a navigation effect to the right callback by activity kind: audio and video share the
 * media callback, and games go to the game callback.
 */
package com.selmenia.alifbeekids.ui.screens.syllabus.subCategory

import com.selmenia.alifbeekids.datamodule.common.ActivityType
import com.selmenia.alifbeekids.datamodule.domain.syllabus.SubCatAct
import com.selmenia.alifbeekids.ui.screens.syllabus.viewmodel.SyllabusContract

internal suspend fun handleSubCategoryEffect(
    effect: SyllabusContract.Effect,
    onMediaClick: (SubCatAct) -> Unit,
    onGameClicked: (SubCatAct) -> Unit,
) {
    // Any other effect kind passes through without calling either callback.
    if (effect is SyllabusContract.Effect.ActivityNavigate) {
        when (effect.act.type) {
            ActivityType.Audio, ActivityType.Video -> onMediaClick(effect.act)
            ActivityType.Game -> onGameClicked(effect.act)
        }
    }
}
