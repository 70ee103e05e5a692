/*
 * Carries one Boolean, exists, as its only field, so two instances are equal exactly when the
 * flags match.
 */
package com.selmenia.alifbeekids.datamodule.domain.auth

data class CheckEmailExistenceRes(val exists: Boolean)
