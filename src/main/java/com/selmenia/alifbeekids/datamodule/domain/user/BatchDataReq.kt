/*
 * Groups device and install details as strings, screen width and height as Ints, and total and
 * used storage as Longs.
 */
package com.selmenia.alifbeekids.datamodule.domain.user

data class BatchDataReq(
    val sdk: String,
    val model: String,
    val serial: String,
    val product: String,
    val version: String,
    val language: String,
    val appVersion: String,
    val countryCode: String,
    val installDate: String,
    val manufacturer: String,
    val screenWidth: Int,
    val screenHeight: Int,
    val totalStorage: Long,
    val usedStorage: Long,
)
