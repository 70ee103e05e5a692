/*
 * Immutable data holder pairing a float size with an ActivityScreenMode.
 */
package com.selmenia.alifbeekids.datamodule.domain.syllabus

import com.selmenia.alifbeekids.datamodule.common.ActivityScreenMode

data class ActivityMetaRes(
    val size: Float,
    val screenMode: ActivityScreenMode
)
