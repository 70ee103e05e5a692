/*
 * Adapts a Kotlin lambda to Android's Animator.AnimatorListener so that the end of a background
 * animation can run caller code.
 */
package com.selmenia.alifbeekids.ui.screens.syllabus.category

import android.animation.Animator

// Forwards only the end callback; all other animator events are ignored.
class CategoryScreenBgLottieAnimationListener(
        private val onAnimationEnd: () -> Unit,
    ) : Animator.AnimatorListener {
        /**
         * Only this two-argument end overload calls the stored lambda. The single-argument
         * overload below is left empty.
         */
        override fun onAnimationEnd(
            animation: Animator,
            isReverse: Boolean,
        ) {
            onAnimationEnd.invoke()
        }

        override fun onAnimationCancel(animation: Animator) {
        }

        override fun onAnimationEnd(animation: Animator) {
        }

        override fun onAnimationRepeat(animation: Animator) {
        }

        override fun onAnimationStart(animation: Animator) {
        }
    }
