/*
 * Builds the navigation actions that lead from the favorites screen to the download, media and
 * games destinations, plus one action shared through the syllabus graph. Each companion factory
 * wraps its arguments in a private data class that implements NavDirections. That class pairs a
 * fixed action id with a Bundle of those arguments under string keys. Callers only ever see the
 * NavDirections interface.
 */
package com.selmenia.alifbeekids.ui.syllabus

import android.os.Bundle
import androidx.navigation.NavDirections
import com.selmenia.alifbeekids.R
import com.selmenia.alifbeekids.SyllabusNavGraphXmlDirections

/**
 * The private constructor means this class is never instantiated, so the companion factories are
 * the only entry points.
 */
class FavoriteFragmentDirections private constructor() {
  private data class ActionFavoriteFragmentToDownloadFragment(
    val intentType: Int = 0,
    val actId: Long = 0L,
    val actVersion: Int = 0,
    val fileName: String = "",
    val thumbUrl: String = "",
    val collActId: Long = 0L
  ) : NavDirections {
    override val actionId: Int = R.id.action_favoriteFragment_to_downloadFragment

    /**
     * The getter builds a new Bundle on every read, so changes made to a returned Bundle never
     * feed back into this object.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putInt("intentType", this.intentType)
        result.putLong("actId", this.actId)
        result.putInt("actVersion", this.actVersion)
        result.putString("fileName", this.fileName)
        result.putString("thumbUrl", this.thumbUrl)
        result.putLong("collActId", this.collActId)
        return result
      }
  }

  /**
   * Any argument the caller leaves out keeps its default of 0, 0L or "" and is still written to
   * the Bundle.
   */
  private data class ActionFavoriteFragmentToMediaFragment(
    val intentType: Int = 0,
    val videoUrl: String = "",
    val actId: Long = 0L,
    val collActId: Long = 0L
  ) : NavDirections {
    override val actionId: Int = R.id.action_favoriteFragment_to_mediaFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putInt("intentType", this.intentType)
        result.putString("videoUrl", this.videoUrl)
        result.putLong("actId", this.actId)
        result.putLong("collActId", this.collActId)
        return result
      }
  }

  private data class ActionFavoriteFragmentToGamesFragment(
    val intentType: Int = 0,
    val activityId: Long = 0L,
    val collActId: Long = 0L,
    val actVersion: Int = 0
  ) : NavDirections {
    override val actionId: Int = R.id.action_favoriteFragment_to_gamesFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putInt("intentType", this.intentType)
        // This action stores the activity under the key "activityId", while the download and media
        // actions use "actId".
        result.putLong("activityId", this.activityId)
        result.putLong("collActId", this.collActId)
        result.putInt("actVersion", this.actVersion)
        return result
      }
  }

  companion object {
    public fun actionFavoriteFragmentToDownloadFragment(
      intentType: Int = 0,
      actId: Long = 0L,
      actVersion: Int = 0,
      fileName: String = "",
      thumbUrl: String = "",
      collActId: Long = 0L
    ): NavDirections = ActionFavoriteFragmentToDownloadFragment(
        intentType,
        actId,
        actVersion,
        fileName,
        thumbUrl,
        collActId
      )

    public fun actionFavoriteFragmentToMediaFragment(
      intentType: Int = 0,
      videoUrl: String = "",
      actId: Long = 0L,
      collActId: Long = 0L
    ): NavDirections = ActionFavoriteFragmentToMediaFragment(intentType, videoUrl, actId, collActId)

    /**
     * Here collActId comes before actVersion, which is the reverse of the download factory, so
     * positional callers must follow this order.
     */
    public fun actionFavoriteFragmentToGamesFragment(
      intentType: Int = 0,
      activityId: Long = 0L,
      collActId: Long = 0L,
      actVersion: Int = 0
    ): NavDirections = ActionFavoriteFragmentToGamesFragment(intentType, activityId, collActId,
        actVersion)

    /**
     * This factory returns the graph-level action as it is rather than defining one for this
     * screen.
     */
    public fun actionVoidToSyllabusFragment(): NavDirections =
        SyllabusNavGraphXmlDirections.actionVoidToSyllabusFragment()
  }
}
