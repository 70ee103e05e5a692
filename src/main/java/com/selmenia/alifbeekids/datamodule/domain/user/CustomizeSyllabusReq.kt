/*
 * Pairs a Long id with a list of CustomizedCategory entries.
 */
package com.selmenia.alifbeekids.datamodule.domain.user

data class CustomizeSyllabusReq(
    val id: Long,
    val curriculum: List<CustomizedCategory>,
)
