/*
 * Immutable holder of three strings, each empty by default.
 */
package com.selmenia.alifbeekids.ui.common

data class ParentLock(val numbersToShow: String = "",
                      val numbers: String = "",
                      val selectedNumbers: String = "")
