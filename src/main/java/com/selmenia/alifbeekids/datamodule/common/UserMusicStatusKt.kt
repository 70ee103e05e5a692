/*
 * Maps a Boolean to UserMusicStatus: true gives With and false gives Without.
 */
package com.selmenia.alifbeekids.datamodule.common

fun userMusicStatus(withMusic: Boolean) =
    when (withMusic) {
        true -> {
            UserMusicStatus.With
        }
        false -> {
            UserMusicStatus.Without
        }
    }
