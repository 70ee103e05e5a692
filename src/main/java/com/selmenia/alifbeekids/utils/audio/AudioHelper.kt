/*
 * Contract for playing one app sound at a time, from a raw resource id or from a name, and for
 * releasing the player.
 */
package com.selmenia.alifbeekids.utils.audio

interface AudioHelper {
    fun playAudioFromResources(resId: Int)
    fun playAudioFromResources(audioName: String)
    fun killMediaPlayer()
}
