/*
 * Carries one Boolean, isCorrect, as its only field, compared by value in equals.
 */
package com.selmenia.alifbeekids.datamodule.domain.auth

data class CheckPasswordRes(val isCorrect: Boolean)
