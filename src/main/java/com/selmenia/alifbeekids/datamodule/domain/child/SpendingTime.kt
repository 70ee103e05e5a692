/*
 * Pairs a WeekDay with a count of seconds as a Long.
 */
package com.selmenia.alifbeekids.datamodule.domain.child

data class SpendingTime(
    val day: WeekDay,
    val seconds: Long
)
