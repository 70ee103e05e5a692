/*
 * Names the time units that a billing period can be measured in.
 */
package com.selmenia.alifbeekids.datamodule.common

enum class BillingPeriodType {
    Minutes,
    Hour,
    Day,
    Week,
    Month,
    Year
}
