/*
 * Pairs one male and one female string value, both required.
 */
package com.selmenia.alifbeekids.datamodule.domain.general

data class SoundGender(
    val male: String,
    val female: String
)
