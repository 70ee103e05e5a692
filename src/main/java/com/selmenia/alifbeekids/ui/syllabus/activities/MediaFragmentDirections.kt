/*
 * Builds the navigation requests that leave the media screen: to a download screen, to a games
 * screen, back to the media screen itself, and on to the syllabus screen. Each companion factory
 * wraps its arguments in a private data class, and callers see only the NavDirections interface.
 * Navigation reads a direction's action resource id and its argument Bundle. Any argument left out
 * takes zero or an empty string, so a caller that passes nothing still gets a complete Bundle.
 */
package com.selmenia.alifbeekids.ui.syllabus.activities

import android.os.Bundle
import androidx.navigation.NavDirections
import com.selmenia.alifbeekids.R
import com.selmenia.alifbeekids.SyllabusNavGraphXmlDirections

/**
 * The private constructor means callers use only the companion functions and never create this
 * class.
 */
class MediaFragmentDirections private constructor() {
  private data class ActionMediaFragmentToDownloadFragment(
    val intentType: Int = 0,
    val actId: Long = 0L,
    val actVersion: Int = 0,
    val fileName: String = "",
    val thumbUrl: String = "",
    val collActId: Long = 0L
  ) : NavDirections {
    override val actionId: Int = R.id.action_mediaFragment_to_downloadFragment

    /**
     * A new Bundle is built on each read. Its literal keys and value types must match what the
     * destination reads: actId is stored with putLong, so reading it as an Int would not find it.
     */
    override val arguments: Bundle get() {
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
   * This action stores the id under the key "activityId", not the "actId" used by the download and
   * self actions.
   */
  private data class ActionMediaFragmentToGamesFragment(
    val intentType: Int = 0,
    val activityId: Long = 0L,
    val collActId: Long = 0L,
    val actVersion: Int = 0
  ) : NavDirections {
    override val actionId: Int = R.id.action_mediaFragment_to_gamesFragment

    override val arguments: Bundle get() {
      val result = Bundle()
      result.putInt("intentType", this.intentType)
      result.putLong("activityId", this.activityId)
      result.putLong("collActId", this.collActId)
      result.putInt("actVersion", this.actVersion)
      return result
    }
  }

  /**
   * The media screen opens a new instance of itself here, passing videoUrl for the next screen.
   */
  private data class ActionMediaFragmentSelf(
    val intentType: Int = 0,
    val videoUrl: String = "",
    val actId: Long = 0L,
    val collActId: Long = 0L
  ) : NavDirections {
    override val actionId: Int = R.id.action_mediaFragment_self

    override val arguments: Bundle get() {
      val result = Bundle()
      result.putInt("intentType", this.intentType)
      result.putString("videoUrl", this.videoUrl)
      result.putLong("actId", this.actId)
      result.putLong("collActId", this.collActId)
      return result
    }
  }

  companion object {
    fun actionMediaFragmentToDownloadFragment(
      intentType: Int = 0,
      actId: Long = 0L,
      actVersion: Int = 0,
      fileName: String = "",
      thumbUrl: String = "",
      collActId: Long = 0L
    ): NavDirections = ActionMediaFragmentToDownloadFragment(intentType, actId, actVersion,
        fileName, thumbUrl, collActId)

    fun actionMediaFragmentToGamesFragment(
      intentType: Int = 0,
      activityId: Long = 0L,
      collActId: Long = 0L,
      actVersion: Int = 0
    ): NavDirections = ActionMediaFragmentToGamesFragment(intentType, activityId, collActId,
        actVersion)

    fun actionMediaFragmentSelf(
      intentType: Int = 0,
      videoUrl: String = "",
      actId: Long = 0L,
      collActId: Long = 0L
    ): NavDirections = ActionMediaFragmentSelf(intentType, videoUrl, actId, collActId)

    /**
     * This action's id and arguments come from SyllabusNavGraphXmlDirections, not from this file.
     */
    fun actionVoidToSyllabusFragment(): NavDirections =
        SyllabusNavGraphXmlDirections.actionVoidToSyllabusFragment()
  }
}
