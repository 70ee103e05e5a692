/*
 * Turns activity type strings into ActivityType using case-insensitive comparisons against each
 * value.
 */
package com.selmenia.alifbeekids.datamodule.common

fun getAudioString(): String = ActivityType.Audio.value

fun getVideoString(): String = ActivityType.Video.value

fun getGameString(): String = ActivityType.Game.value

fun String?.isGame() = this?.equals(ActivityType.Game.value, ignoreCase = true) == true

fun String?.isAudio() = this?.equals(ActivityType.Audio.value, ignoreCase = true) == true

fun String?.isVideo() = this?.equals(ActivityType.Video.value, ignoreCase = true) == true

/**
 * Game is checked before Audio, and null or any unmatched string falls back to Video, so "game"
 * (rather than "other_html") yields Video.
 */
fun String?.setActivityType(): ActivityType =
    if (this.isGame())
        ActivityType.Game
    else if (this.isAudio())
        ActivityType.Audio
    else ActivityType.Video
