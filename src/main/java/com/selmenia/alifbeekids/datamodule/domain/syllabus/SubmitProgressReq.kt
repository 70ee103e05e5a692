/*
 * Holds four Long ids, an Int elapsedTime and the isGameFinished flag; every field is val.
 */
package com.selmenia.alifbeekids.datamodule.domain.syllabus

data class SubmitProgressReq(
    val childId: Long,
    val subCategoriesActivitiesId: Long,
    val elapsedTime: Int,
    val isGameFinished: Boolean,
    val sessionId: Long,
    val previousActivityId: Long
) {
}
