/*
 * Converts between ActivityScreenMode and its string values, matching "portrait"
 * case-insensitively.
 */
package com.selmenia.alifbeekids.datamodule.common

fun ActivityScreenMode.isPortrait() = this == ActivityScreenMode.Portrait

fun getPortraitString() = ActivityScreenMode.Portrait.value

fun getLandscapeString() = ActivityScreenMode.Landscape.value

fun String?.isPortrait() = this?.equals(ActivityScreenMode.Portrait.value, ignoreCase = true) == true

/**
 * Anything not matching "portrait" becomes Landscape; for example, "PORTRAIT" gives Portrait,
 * while null or "square" gives Landscape.
 */
fun String?.setScreenMode(): ActivityScreenMode =
    if (this.isPortrait())
        ActivityScreenMode.Portrait
    else ActivityScreenMode.Landscape

fun String?.screenModeString() = this.setScreenMode().value
