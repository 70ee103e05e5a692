/*
 * Immutable single-field data class wrapping one activity URL string.
 */
package com.selmenia.alifbeekids.datamodule.domain.syllabus

data class ActivityUrlRes(
    val activityUrl: String
)
