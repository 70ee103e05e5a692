/*
 * Stores one full set of category screen inputs and replays them into categoryScreenLambda2 each
 * time it is called with a Composer and an Int. The constructor fixes the item and section lists,
 * the child, locale, category and animation state, the spotlight and hint settings, and nine
 * callbacks. invoke changes and checks none of them, so repeated calls with the same arguments
 * make identical requests.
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
 * Every field is a private val set once here. Later invocations therefore see the values from
 * creation time, and showing new data needs a new instance. changed, changed1, changed2 and
 * defaults are never read by this class; they are only handed on.
 */
internal class CategoryScreenLambda2(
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
         * Implementing Function2<Composer?, Int, Unit> lets this object stand in for a (Composer?,
         * Int) -> Unit lambda. A null composer is not rejected here and reaches the target as is.
         */
        override fun invoke(
            composer: Composer?,
            force: Int,
        ) {
            // Arguments go by name, so reordering the target's parameters cannot misroute values,
            // but renaming one there requires the same rename here.
            categoryScreenLambda2(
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
