/*
 * Immutable record pairing a category id with a Boolean active flag.
 */
package com.selmenia.alifbeekids.datamodule.domain.user

data class CustomizedCategory(
    val categoryId: Long,
    val active: Boolean
)
