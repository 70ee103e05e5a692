/*
 * Builds NavDirections values that pair a navigation action id with its argument Bundle for the
 * actions leaving the category screen, and hands one action on to SyllabusNavGraphXmlDirections.
 * The private constructor and private data classes mean callers reach them only through the
 * companion factory functions.
 */
package com.selmenia.alifbeekids.ui.syllabus

import android.os.Bundle

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.selmenia.alifbeekids.R
import com.selmenia.alifbeekids.SyllabusNavGraphXmlDirections

class CategoryFragmentDirections private constructor() {
  /**
   * Each read of arguments builds a new Bundle, and the receiving screen looks values up by the
   * keys "categoryId" and "catType".
   */
  private data class ActionCategoryFragmentToCollectionsFragment(
    val categoryId: Long = 0,
    val catType: Int = 1
  ) : NavDirections {
    override val actionId: Int = R.id.action_categoryFragment_to_collectionsFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putLong("categoryId", this.categoryId)
        result.putInt("catType", this.catType)
        return result
      }
  }

  /**
   * Same shape as the collections action, but the Long goes under "collectionId". CategoryFragment
   * passes 0 here.
   */
  private data class ActionCategoryFragmentToCollectionActivitiesFragment(
    val collectionId: Long = 0,
    val catType: Int = 1
  ) : NavDirections {
    override val actionId: Int = R.id.action_categoryFragment_to_collectionActivitiesFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putLong("collectionId", this.collectionId)
        result.putInt("catType", this.catType)
        return result
      }
  }

  companion object {
    fun actionCategoryFragmentToCollectionsFragment(categoryId: Long = 0, catType: Int = 1):
        NavDirections =
        ActionCategoryFragmentToCollectionsFragment(categoryId, catType)

    fun
        actionCategoryFragmentToCollectionActivitiesFragment(collectionId: Long = 0, catType: Int =
        1): NavDirections =
        ActionCategoryFragmentToCollectionActivitiesFragment(collectionId, catType)

    /**
     * ActionOnlyNavDirections carries only the action id, with an empty arguments Bundle.
     */
    fun actionCategoryFragmentToFavoriteFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_categoryFragment_to_favoriteFragment)

    fun actionVoidToSyllabusFragment(): NavDirections =
        SyllabusNavGraphXmlDirections.actionVoidToSyllabusFragment()
  }
}
