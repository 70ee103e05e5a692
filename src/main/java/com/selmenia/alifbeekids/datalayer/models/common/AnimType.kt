/*
 * Lists animation kinds, of which Slide is the only one.
 */
package com.selmenia.alifbeekids.datalayer.models.common

enum class AnimType {
    Slide
}
