/*
 * Carries two flags, one each for showing Google and Facebook.
 */
package com.selmenia.alifbeekids.datamodule.domain.general

data class Social(
    val showGoogle: Boolean,
    val showFacebook: Boolean
)
