/*
 * Builds the NavDirections used to leave the collections screen, each pairing a navigation action
 * id with its argument Bundle. The private constructor makes the companion functions the only way
 * to obtain them. Only the activities route carries arguments, namely the collection id and
 * category type.
 */
package com.selmenia.alifbeekids.ui.syllabus

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.selmenia.alifbeekids.R
import com.selmenia.alifbeekids.SyllabusNavGraphXmlDirections

class CollectionsFragmentDirections private constructor() {
  /**
   * As a data class, two directions with the same collectionId and catType compare equal.
   */
  private data class ActionCollectionsFragmentToCollectionActivitiesFragment(
    val collectionId: Long = 0L,
    val catType: Int = 1
  ) : NavDirections {
    override val actionId: Int = R.id.action_collectionsFragment_to_collectionActivitiesFragment

    /**
     * A new Bundle is built on each read, and its keys must match the argument names declared for
     * the destination.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putLong("collectionId", this.collectionId)
        result.putInt("catType", this.catType)
        return result
      }
  }

  companion object {
    /**
     * This delegates to the graph-level action rather than to one defined on this screen.
     */
    fun actionVoidToSyllabusFragment(): NavDirections =
        SyllabusNavGraphXmlDirections.actionVoidToSyllabusFragment()

    fun actionCollectionsFragmentToCollectionActivitiesFragment(collectionId: Long = 0L,
        catType: Int = 1): NavDirections =
        ActionCollectionsFragmentToCollectionActivitiesFragment(collectionId, catType)

    fun actionCollectionsFragmentToFavoriteFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_collectionsFragment_to_favoriteFragment)
  }
}
