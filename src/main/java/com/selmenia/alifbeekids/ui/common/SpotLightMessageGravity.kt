/*
 * Two placement choices for a spotlight message: Top or Bottom.
 */
package com.selmenia.alifbeekids.ui.common

enum class SpotLightMessageGravity {
    Top, Bottom
}
