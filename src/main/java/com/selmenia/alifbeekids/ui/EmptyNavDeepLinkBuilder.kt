/*
 * Supplies a deep-link configuration lambda that adds nothing to the builder it receives.
 */
package com.selmenia.alifbeekids.ui

import androidx.navigation.NavDeepLinkDslBuilder

object EmptyNavDeepLinkBuilder : (NavDeepLinkDslBuilder) -> Unit {
    override fun invoke(builder: NavDeepLinkDslBuilder) {
        // Leaves the builder unchanged
    }
}
