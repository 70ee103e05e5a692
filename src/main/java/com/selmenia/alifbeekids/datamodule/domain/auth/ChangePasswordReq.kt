/*
 * Pairs the old and new password strings in one immutable value, with neither allowed to be null.
 */
package com.selmenia.alifbeekids.datamodule.domain.auth

data class ChangePasswordReq(val oldPassword: String, val newPassword: String)
