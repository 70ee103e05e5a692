/*
 * Describes which restore-password step shows, its position and the total step count.
 */
package com.selmenia.alifbeekids.ui.screens.intro.viewmodel

data class RestorePasswordScreen(val screenIndex: Int,val screenCount: Int,val screen: RestorePasswordTypeScreen)
