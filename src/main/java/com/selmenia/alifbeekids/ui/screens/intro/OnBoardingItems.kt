/*
 * Pairs each of the four onboarding steps with a drawable and a string resource.
 */
package com.selmenia.alifbeekids.ui.screens.intro

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.selmenia.alifbeekids.R

/**
 * Declaration order fixes the ordinals 0 to 3, so reordering the entries reorders anything that
 * iterates over them.
 */
enum class OnBoardingItems(@DrawableRes val image: Int, @StringRes val desc: Int) {
    Item1(R.drawable.child_00, R.string.on_boarding_text_1_step),
    Item2(R.drawable.child_01, R.string.on_boarding_text_2_step),
    Item3(R.drawable.child_02, R.string.on_boarding_text_3_step),
    Item4(R.drawable.child_03, R.string.on_boarding_text_4_step)
}
