/*
 * Carries one Boolean, changed, as its only field, so equality compares that flag alone.
 */
package com.selmenia.alifbeekids.datamodule.domain.auth

data class ChangePasswordRes(val changed: Boolean)
