/*
 * Pairs two SoundGender values, one held as free and one as academic.
 */
package com.selmenia.alifbeekids.datamodule.domain.general

import androidx.annotation.Keep

@Keep
data class SoundLearningType(
    val free: SoundGender,
    val academic: SoundGender,
)
