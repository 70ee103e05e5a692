/*
 * Describes a failure by resource id, numeric code, optional exception and message, which defaults
 * to empty.
 */
package com.selmenia.alifbeekids.datalayer.models.common

data class ErrorModel(var errorResId: Int, var code: Int, var exception: Exception?, var msg: String = "")
