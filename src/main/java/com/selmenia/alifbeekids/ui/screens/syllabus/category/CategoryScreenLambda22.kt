/*
 * Stores one full set of category screen inputs and replays them into categoryScreenLambda22 each
 * time it is called with a Composer and an Int. Its fields match CategoryScreenLambda2 exactly,
 * and only the target function differs. The data, selection, spotlight and hint values and all
 * nine callbacks are captured at construction and forwarded untouched on every call.
 */
package com.selmenia.alifbeekids.ui.screens.syllabus.category

import androidx.compose.runtime.Composer
import com.selmenia.alifbeekids.datamodule.common.CategoryTypeEnum
import com.selmenia.alifbeekids.datamodule.common.LocaleEnum
import com.selmenia.alifbeekids.datamodule.domain.child.ChildResponse
import com.selmenia.alifbeekids.datamodule.domain.syllabus.SubCatAct
import com.selmenia.alifbeekids.ui.common.ComposeSpotlightState
import com.selmenia.alifbeekids.ui.common.HintType
import com.selmenia.alifbeekids.ui.screens.syllabus.viewmodel.SyllabusContract.AnimState

/**
 * Fields are private vals, so one instance always forwards the same lists, state and callbacks. A
 * changed category or animation state only takes effect through a new instance. The four trailing
 * ints are not interpreted here; they pass straight through.
 */
internal class CategoryScreenLambda22(
        private val items: List<CategoryUiItem>,
        private val sections: List<CatSection>,
        private val child: ChildResponse?,
        private val enabled: Boolean,
        private val locale: LocaleEnum,
        private val categories: List<CategoryEnum>,
        private val categoryType: CategoryTypeEnum,
        private val showLock: Boolean,
        private val animState: AnimState,
        private val spotlightState: ComposeSpotlightState,
        private val hintType: HintType,
        private val showSpotlight: Boolean,
        private val onBack: () -> Unit,
        private val onCategoryClick: (CategoryEnum) -> Unit,
        private val onSetCategory: (CategoryTypeEnum) -> Unit,
        private val onMediaClick: (SubCatAct) -> Unit,
        private val onRetry: () -> Unit,
        private val onRefresh: () -> Unit,
        private val onDismiss: () -> Unit,
        private val onAnimChange: (AnimState) -> Unit,
        private val onTypeClick: (CategoryTypeEnum) -> Unit,
        private val changed: Int,
        private val changed1: Int,
        private val changed2: Int,
        private val defaults: Int,
    ) : Function2<Composer?, Int, Unit> {
        /**
         * The object fits any (Composer?, Int) -> Unit slot. composer is nullable and goes on
         * unchecked, and force is likewise passed along without change.
         */
        override fun invoke(
            composer: Composer?,
            force: Int,
        ) {
            // Named arguments keep each value bound to its parameter even if the target's
            // parameter order changes. Renaming a parameter there breaks this call until it is
            // renamed here too.
            categoryScreenLambda22(
                items = items,
                sections = sections,
                child = child,
                enabled = enabled,
                locale = locale,
                categories = categories,
                categoryType = categoryType,
                showLock = showLock,
                animState = animState,
                spotlightState = spotlightState,
                hintType = hintType,
                showSpotlight = showSpotlight,
                onBack = onBack,
                onCategoryClick = onCategoryClick,
                onSetCategory = onSetCategory,
                onMediaClick = onMediaClick,
                onRetry = onRetry,
                onRefresh = onRefresh,
                onDismiss = onDismiss,
                onAnimChange = onAnimChange,
                onTypeClick = onTypeClick,
                changed = changed,
                changed1 = changed1,
                changed2 = changed2,
                defaults = defaults,
                composer = composer,
                force = force,
            )
        }
    }
