/*
 * Two-value press state: a button is either Pressed or Idle.
 */
package com.selmenia.alifbeekids.ui.common

enum class ButtonState { Pressed, Idle }
