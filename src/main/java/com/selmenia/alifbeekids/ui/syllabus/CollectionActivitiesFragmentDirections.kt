/*
 * Builds the navigation directions for leaving the collection activities screen. Each companion
 * factory wraps its arguments in a private data class that implements NavDirections. That class
 * pairs a fixed action id with a Bundle of those values, built whenever it is read. A
 * NavController consumes the result, and the destination reads the values back by the same string
 * keys.
 */
package com.selmenia.alifbeekids.ui.syllabus

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.selmenia.alifbeekids.R
import com.selmenia.alifbeekids.SyllabusNavGraphXmlDirections

/**
 * The constructor is private, so callers only use the companion factories and never hold an
 * instance.
 */
class CollectionActivitiesFragmentDirections private constructor() {
  /**
   * Being a data class, two directions with equal field values compare equal. The lock flag
   * travels as an Int, not a Boolean.
   */
  private data class
      ActionCollectionActivitiesFragmentToMediaFragment(
    public val intentType: Int = 0,
    public val videoUrl: String = "",
    public val actId: Long = 0,
    public val collActId: Long = 0,
    public val isLocked: Int = 0
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_collectionActivitiesFragment_to_mediaFragment

    // Each read builds a new Bundle, so editing one returned Bundle does not change the directions
    // or later reads. Every key must match the destination's argument name exactly.
    public override val arguments: Bundle
      @SuppressLint("RestrictedApi")
      get() {
        val result = Bundle()
        result.putInt("intentType", this.intentType)
        result.putString("videoUrl", this.videoUrl)
        result.putLong("actId", this.actId)
        result.putLong("collActId", this.collActId)
        result.putInt("isLocked", this.isLocked)
        return result
      }
  }

  private data class
      ActionCollectionActivitiesFragmentToDownloadFragment(
    public val intentType: Int = 0,
    public val actId: Long = 0,
    public val actVersion: Int = 0,
    public val fileName: String = "",
    public val thumbUrl: String = "",
    public val collActId: Long = 0
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_collectionActivitiesFragment_to_downloadFragment

    // Two Longs, two Ints and two Strings go under keys that differ from the media action only
    // where fields differ.
    public override val arguments: Bundle
      @SuppressLint("RestrictedApi")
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
   * This action stores the activity under "activityId", while the media and download actions use
   * "actId". The games destination must read that key.
   */
  private data class
      ActionCollectionActivitiesFragmentToGamesFragment(
    public val intentType: Int = 0,
    public val activityId: Long = 0,
    public val collActId: Long = 0,
    public val actVersion: Int = 0
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_collectionActivitiesFragment_to_gamesFragment

    public override val arguments: Bundle
      @SuppressLint("RestrictedApi")
      get() {
        val result = Bundle()
        result.putInt("intentType", this.intentType)
        result.putLong("activityId", this.activityId)
        result.putLong("collActId", this.collActId)
        result.putInt("actVersion", this.actVersion)
        return result
      }
  }

  public companion object {
    /**
     * This returns ActionOnlyNavDirections, so the destination receives no arguments.
     */
    public fun actionCollectionActivitiesFragmentToFavoriteFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_collectionActivitiesFragment_to_favoriteFragment)

    /**
     * The action id comes from the graph-level directions object, not from this screen's own
     * actions.
     */
    public fun actionVoidToSyllabusFragment(): NavDirections =
        SyllabusNavGraphXmlDirections.actionVoidToSyllabusFragment()

    public fun actionCollectionActivitiesFragmentToMediaFragment(
      intentType: Int = 0,
      videoUrl: String = "",
      actId: Long = 0,
      collActId: Long = 0,
      isLocked: Int = 0
    ): NavDirections = ActionCollectionActivitiesFragmentToMediaFragment(intentType, videoUrl,
        actId, collActId, isLocked)

    public fun actionCollectionActivitiesFragmentToDownloadFragment(
      intentType: Int = 0,
      actId: Long = 0,
      actVersion: Int = 0,
      fileName: String = "",
      thumbUrl: String = "",
      collActId: Long = 0
    ): NavDirections = ActionCollectionActivitiesFragmentToDownloadFragment(intentType, actId,
        actVersion, fileName, thumbUrl, collActId)

    /**
     * Omitted parameters fall back to zero. For example, a call with activityId = 7 yields a
     * Bundle of intentType 0, activityId 7, collActId 0 and actVersion 0.
     */
    public fun actionCollectionActivitiesFragmentToGamesFragment(
      intentType: Int = 0,
      activityId: Long = 0,
      collActId: Long = 0,
      actVersion: Int = 0
    ): NavDirections = ActionCollectionActivitiesFragmentToGamesFragment(intentType, activityId,
        collActId, actVersion)
  }
}
