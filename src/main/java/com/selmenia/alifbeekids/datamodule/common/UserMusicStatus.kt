/*
 * Music on or off, stored as a Boolean value.
 */
package com.selmenia.alifbeekids.datamodule.common

enum class UserMusicStatus(val value: Boolean) {
    With(value = true),
    Without(value = false)
}
