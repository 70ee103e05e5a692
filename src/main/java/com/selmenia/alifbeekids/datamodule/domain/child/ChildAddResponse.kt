/*
 * Wraps the single Long childId as a value with generated equality.
 */
package com.selmenia.alifbeekids.datamodule.domain.child

data class ChildAddResponse(val childId: Long)
