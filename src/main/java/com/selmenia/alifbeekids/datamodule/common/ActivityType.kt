/*
 * Lists activity kinds with their string values; Game's value is "other_html".
 */
package com.selmenia.alifbeekids.datamodule.common

enum class ActivityType(val value: String) {
    Audio(value = "audio"),
    Video(value = "video"),
    Game(value = "other_html")
}
