/*
 * Lists the two screen orientations, each with its lowercase string value.
 */
package com.selmenia.alifbeekids.datamodule.common

enum class ActivityScreenMode(val value: String) {
    Landscape(value = "landscape"),
    Portrait(value = "portrait")
}
