/*
 * Carries one Boolean, inserted, and no other data.
 */
package com.selmenia.alifbeekids.datamodule.domain.syllabus

data class SubmitProgressRes(
    val inserted: Boolean
) {
}
