/*
 * Lists six named colour choices; no colour values are attached here.
 */
package com.selmenia.alifbeekids.ui.common

enum class PressableButtonColor{
    Green,
    Red,
    Yellow,
    White,
    Blond,
    Blue,
}
