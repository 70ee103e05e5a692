/*
 * Holds the inputs for the outer category screen call and replays them into categoryScreenLambda25
 * each time it is called with a Composer and an Int. These inputs are the view-model state, the
 * effect flow, the event sink, and the navigation and animation callbacks. Unlike the two larger
 * holders, it carries the whole State and Flow<Effect> rather than unpacked lists and flags.
 */
package com.selmenia.alifbeekids.ui.screens.syllabus.category

import androidx.compose.runtime.Composer
import com.selmenia.alifbeekids.datamodule.domain.syllabus.SubCatAct
import com.selmenia.alifbeekids.ui.common.ComposeSpotlightState
import com.selmenia.alifbeekids.ui.route.NavAfterLock
import com.selmenia.alifbeekids.ui.screens.syllabus.viewmodel.SyllabusContract.AnimState
import com.selmenia.alifbeekids.ui.screens.syllabus.viewmodel.SyllabusContract.Effect
import com.selmenia.alifbeekids.ui.screens.syllabus.viewmodel.SyllabusContract.Event
import com.selmenia.alifbeekids.ui.screens.syllabus.viewmodel.SyllabusContract.State
import kotlinx.coroutines.flow.Flow

/**
 * The effects flow is only stored and is never collected by this class. onDeepLinkNavigate,
 * onSetCategory, onMediaClick and onGameClicked have the same types as the four callbacks
 * CategoryScreenEffectHandler takes, so they can be given to it unchanged.
 */
internal class CategoryScreenLambda25(
        private val state: State,
        private val effects: Flow<Effect>,
        private val onEvent: (Event) -> Unit,
        private val enabled: Boolean,
        private val spotlightState: ComposeSpotlightState,
        private val onBack: () -> Unit,
        private val onRetry: () -> Unit,
        private val onRefresh: () -> Unit,
        private val onSetCategory: (Boolean) -> Unit,
        private val onDismiss: () -> Unit,
        private val onClick: () -> Unit,
        private val onDeepLinkNavigate: (NavAfterLock) -> Unit,
        private val onMediaClick: (SubCatAct) -> Unit,
        private val onGameClicked: (SubCatAct) -> Unit,
        private val onSetAnimState: (AnimState) -> Unit,
        private val changed: Int,
        private val changed1: Int,
        private val defaults: Int,
    ) : Function2<Composer?, Int, Unit> {
        /**
         * Each field and both arguments go straight through by name with no checks. A null
         * composer therefore reaches categoryScreenLambda25 as is, and changed, changed1 and
         * defaults keep their construction values.
         */
        override fun invoke(
            composer: Composer?,
            force: Int,
        ) {
            categoryScreenLambda25(
                state = state,
                effects = effects,
                onEvent = onEvent,
                enabled = enabled,
                spotlightState = spotlightState,
                onBack = onBack,
                onRetry = onRetry,
                onRefresh = onRefresh,
                onSetCategory = onSetCategory,
                onDismiss = onDismiss,
                onClick = onClick,
                onDeepLinkNavigate = onDeepLinkNavigate,
                onMediaClick = onMediaClick,
                onGameClicked = onGameClicked,
                onSetAnimState = onSetAnimState,
                changed = changed,
                changed1 = changed1,
                defaults = defaults,
                composer = composer,
                force = force,
            )
        }
    }
