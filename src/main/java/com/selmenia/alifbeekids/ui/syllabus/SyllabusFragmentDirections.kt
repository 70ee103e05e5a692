/*
 * Builds the NavDirections for the three navigation actions out of the syllabus screen; the
 * private constructor means only the companion factories are used. The category action carries
 * isFreeMode, default true, in a Bundle. The favorites action carries no arguments, and the void
 * action is taken from the graph-level directions.
 */
package com.selmenia.alifbeekids.ui.syllabus

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.selmenia.alifbeekids.R
import com.selmenia.alifbeekids.SyllabusNavGraphXmlDirections

class SyllabusFragmentDirections private constructor() {
  private data class ActionSyllabusFragmentToCategoryFragment(
    public val isFreeMode: Boolean = true
  ) : NavDirections {
    public override val actionId: Int = R.id.action_syllabusFragment_to_categoryFragment

    public override val arguments: Bundle
      @SuppressLint("RestrictedApi")
      get() {
        // A fresh Bundle is built on each read, holding the boolean under the key isFreeMode.
        val __result = Bundle()
        __result.putBoolean("isFreeMode", this.isFreeMode)
        return __result
      }
  }

  public companion object {
    public fun actionSyllabusFragmentToCategoryFragment(isFreeMode: Boolean = true): NavDirections =
        ActionSyllabusFragmentToCategoryFragment(isFreeMode)

    public fun actionSyllabusFragmentToFavoriteFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_syllabusFragment_to_favoriteFragment)

    public fun actionVoidToSyllabusFragment(): NavDirections =
        SyllabusNavGraphXmlDirections.actionVoidToSyllabusFragment()
  }
}
