/*
 * Activity in a sub-category with its file, URLs, size and flags; finished and oldVersion may
 * change after construction.
 */
package com.selmenia.alifbeekids.datamodule.domain.syllabus

import com.selmenia.alifbeekids.datamodule.common.ActivityScreenMode
import com.selmenia.alifbeekids.datamodule.common.ActivityType

data class SubCatAct(
    val id: Long,
    val order: Int,
    val subCategoryId: Long,
    val activityId: Long,
    val type: ActivityType,
    val fileName: String,
    val version: Int,
    val iconUrl: String,
    val streamUrl: String,
    var finished: Boolean,
    val unlocked: Boolean,
    val hasMusic: Boolean,
    var oldVersion: Int? = null,
    val size: Float,
    val screenMode: ActivityScreenMode,
    val level: String,
) {
    // Evaluated on each access, since oldVersion can change after construction
    val needDownload: Boolean
        get() {
            // Local copy lets the null check smart-cast the mutable property.
            val oldVersion = this.oldVersion
            // E.g. version 3 needs download when oldVersion is null or 2, not 3.
            return oldVersion == null || this.version != oldVersion
        }
    /**
     * Set once at construction; version 0 counts as unavailable.
     */
    val availableVersion = version > 0
    fun isGameType() = type == ActivityType.Game
}
