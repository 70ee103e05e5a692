/*
 * Wraps a single non-null url string in an immutable value holder.
 */
package com.selmenia.alifbeekids.datamodule.domain.general

import androidx.annotation.Keep

@Keep
data class UrlBody(
    val url: String
)
