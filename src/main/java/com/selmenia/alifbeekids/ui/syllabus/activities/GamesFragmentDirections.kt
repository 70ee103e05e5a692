/*
 * Builds the NavDirections objects that a Navigation NavController follows when leaving the games
 * screen: to itself, to a media screen, to a download screen, or out to the syllabus fragment.
 * Each companion factory wraps its parameters in a private data class. That class's actionId names
 * the navigation action, and its arguments getter packs the fields into a Bundle under fixed
 * string keys. The receiving destination must read those same keys with the same types.
 */
package com.selmenia.alifbeekids.ui.syllabus.activities

import android.os.Bundle
import androidx.navigation.NavDirections
import com.selmenia.alifbeekids.R
import com.selmenia.alifbeekids.SyllabusNavGraphXmlDirections

/**
 * The private constructor leaves the companion factories as the only entry point, so callers see
 * only NavDirections and never the concrete classes.
 */
class GamesFragmentDirections private constructor() {
  companion object {
    fun actionGamesFragmentSelf(
      intentType: Int = 0,
      activityId: Long = 0,
      collActId: Long = 0,
      actVersion: Int = 0
    ): NavDirections = ActionGamesFragmentSelf(intentType, activityId, collActId, actVersion)

    fun actionGamesFragmentToMediaFragment(
      intentType: Int = 0,
      videoUrl: String = "",
      actId: Long = 0,
      collActId: Long = 0
    ): NavDirections = ActionGamesFragmentToMediaFragment(intentType, videoUrl, actId, collActId)

    fun actionGamesFragmentToDownloadFragment(
      actId: Long = 0,
      actVersion: Int = 0,
      fileName: String = "",
      thumbUrl: String = "",
      collActId: Long = 0
    ): NavDirections = ActionGamesFragmentToDownloadFragment(actId, actVersion, fileName, thumbUrl,
        collActId)

    /**
     * Delegates to the graph-level directions, so this action is resolved from the enclosing
     * syllabus graph rather than from an action declared on the games screen.
     */
    fun actionVoidToSyllabusFragment(): NavDirections =
        SyllabusNavGraphXmlDirections.actionVoidToSyllabusFragment()
  }

  /**
   * Being a data class, two directions built with the same values compare equal.
   */
  private data class ActionGamesFragmentSelf(
    public val intentType: Int = 0,
    public val activityId: Long = 0,
    public val collActId: Long = 0,
    public val actVersion: Int = 0
  ) : NavDirections {
    public override val actionId: Int = R.id.action_gamesFragment_self

    public override val arguments: Bundle
      get() {
        // A new Bundle is built on every read, so changing one returned bundle does not affect
        // later reads.
        val result = Bundle()
        result.putInt("intentType", this.intentType)
        result.putLong("activityId", this.activityId)
        result.putLong("collActId", this.collActId)
        result.putInt("actVersion", this.actVersion)
        return result
      }
  }

  private data class ActionGamesFragmentToMediaFragment(
    public val intentType: Int = 0,
    public val videoUrl: String = "",
    public val actId: Long = 0,
    public val collActId: Long = 0
  ) : NavDirections {
    public override val actionId: Int = R.id.action_gamesFragment_to_mediaFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putInt("intentType", this.intentType)
        // Keys and put types must match what the media destination reads; for example, intentType
        // must go in as an Int and actId as a Long.
        result.putString("videoUrl", this.videoUrl)
        result.putLong("actId", this.actId)
        result.putLong("collActId", this.collActId)
        return result
      }
  }

  private data class ActionGamesFragmentToDownloadFragment(
    public val actId: Long = 0,
    public val actVersion: Int = 0,
    public val fileName: String = "",
    public val thumbUrl: String = "",
    public val collActId: Long = 0
  ) : NavDirections {
    public override val actionId: Int = R.id.action_gamesFragment_to_downloadFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // Put order has no effect, because the bundle is looked up by key.
        result.putLong("actId", this.actId)
        result.putInt("actVersion", this.actVersion)
        result.putString("fileName", this.fileName)
        result.putString("thumbUrl", this.thumbUrl)
        result.putLong("collActId", this.collActId)
        return result
      }
  }
}
