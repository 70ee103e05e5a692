/*
 * Routes one-shot screen effects to navigation callbacks that the caller supplies. Because the
 * class is a suspend function type, an instance can be passed wherever a suspending effect
 * consumer is expected. App-link effects pass their action on, and category effects pass whether
 * the path category is chosen. Activity effects are split by activity type.
 */
package com.selmenia.alifbeekids.ui.screens.syllabus.category

import com.selmenia.alifbeekids.datamodule.common.ActivityType
import com.selmenia.alifbeekids.datamodule.domain.syllabus.SubCatAct
import com.selmenia.alifbeekids.ui.route.NavAfterLock
import com.selmenia.alifbeekids.ui.screens.syllabus.viewmodel.SyllabusContract.Effect

internal class CategoryScreenEffectHandler(
        private val onDeepLinkNavigate: (NavAfterLock) -> Unit,
        private val onSetCategory: (Boolean) -> Unit,
        private val onMediaClick: (SubCatAct) -> Unit,
        private val onGameClicked: (SubCatAct) -> Unit,
    ) : suspend (Effect?) -> Unit {
        /**
         * A null effect, or any effect type not tested below, matches no branch and is dropped
         * without a callback.
         */
        override suspend fun invoke(effect: Effect?) {
            if (effect is Effect.AppLinkNavigate) {
                onDeepLinkNavigate(effect.action)
            } else if (effect is Effect.OnSetCategory) {
                onSetCategory(effect.isPathCat)
            } else if (effect is Effect.ActivityNavigate) {
                val s = effect.act
                // Audio and video share the media callback, and games get the game callback. Each
                // receives the same SubCatAct unchanged.
                when (s.type) {
                    ActivityType.Audio, ActivityType.Video ->
                        onMediaClick(s)
                    ActivityType.Game ->
                        onGameClicked(s)
                }
            }
        }
    }
