/*
 * Carries two independent Boolean flags, fullAccess and isAdmin, with nothing else.
 */
package com.selmenia.alifbeekids.datamodule.domain.user

data class AdminRes(
    val fullAccess: Boolean,
    val isAdmin: Boolean
)
