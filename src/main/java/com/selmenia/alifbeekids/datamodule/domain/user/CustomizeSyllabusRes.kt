/*
 * Holds one Boolean named changed and no other field.
 */
package com.selmenia.alifbeekids.datamodule.domain.user

data class CustomizeSyllabusRes(
    val changed: Boolean,
)
