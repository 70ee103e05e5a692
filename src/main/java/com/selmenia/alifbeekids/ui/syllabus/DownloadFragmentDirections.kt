/*
 * Builds the navigation directions that leave the download screen. Companion factories wrap four
 * game arguments in private NavDirections objects, and each object's action id picks the
 * destination. A fresh Bundle is built from those arguments on each read, and the syllabus route
 * is delegated to the graph-level directions.
 */
package com.selmenia.alifbeekids.ui.syllabus

import android.os.Bundle
import androidx.navigation.NavDirections
import com.selmenia.alifbeekids.R
import com.selmenia.alifbeekids.SyllabusNavGraphXmlDirections

/**
 * The private constructor leaves the companion factories as the only entry point.
 */
class DownloadFragmentDirections private constructor() {
  private data class ActionDownloadFragmentToGamesFragment(
    val intentType: Int = 0,
    val activityId: Long = 0,
    val collActId: Long = 0,
    val actVersion: Int = 0
  ) : NavDirections {
    override val actionId: Int
      get() = R.id.action_downloadFragment_to_gamesFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The string keys here must match the argument names the destination reads back.
        result.putInt("intentType", this.intentType)
        result.putLong("activityId", this.activityId)
        result.putLong("collActId", this.collActId)
        result.putInt("actVersion", this.actVersion)
        return result
      }
  }

  /**
   * Same arguments and keys as the class above; only the action id differs.
   */
  private data class ActionDownloadFragmentToGamesFragment2(
    val intentType: Int = 0,
    val activityId: Long = 0,
    val collActId: Long = 0,
    val actVersion: Int = 0
  ) : NavDirections {
    override val actionId: Int
      get() = R.id.action_downloadFragment_to_gamesFragment2

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putInt("intentType", this.intentType)
        result.putLong("activityId", this.activityId)
        result.putLong("collActId", this.collActId)
        result.putInt("actVersion", this.actVersion)
        return result
      }
  }

  companion object {
    /**
     * Every parameter defaults to zero, so calling with only activityId = 5 sends intentType 0,
     * activityId 5, collActId 0 and actVersion 0.
     */
    public fun actionDownloadFragmentToGamesFragment(
      intentType: Int = 0,
      activityId: Long = 0,
      collActId: Long = 0,
      actVersion: Int = 0
    ): NavDirections = ActionDownloadFragmentToGamesFragment(intentType, activityId, collActId,
        actVersion)

    public fun actionDownloadFragmentToGamesFragment2(
      intentType: Int = 0,
      activityId: Long = 0,
      collActId: Long = 0,
      actVersion: Int = 0
    ): NavDirections = ActionDownloadFragmentToGamesFragment2(intentType, activityId, collActId,
        actVersion)

    public fun actionVoidToSyllabusFragment(): NavDirections =
        SyllabusNavGraphXmlDirections.actionVoidToSyllabusFragment()
  }
}
