/*
 * Three ordered size steps for a circle button, with no dimensions attached.
 */
package com.selmenia.alifbeekids.ui.common

enum class CircleButtonSize {
    Normal,
    Medium,
    Large,
}
