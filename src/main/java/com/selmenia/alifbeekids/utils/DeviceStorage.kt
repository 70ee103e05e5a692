package com.selmenia.alifbeekids.utils

/**
 * Holds total and used device storage, both measured in megabytes.
 */
data class DeviceStorage(val totalInMB: Long,val usedInMB: Long)
