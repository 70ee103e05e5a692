/*
 * Sealed set of start options for the main activity; only OnlyLockScreen carries data, a child's
 * gender and id, the rest are singletons.
 */
package com.selmenia.alifbeekids.ui.screens.main

import com.selmenia.alifbeekids.datamodule.common.GenderEnum

sealed class MainActivityExtras {
    data class OnlyLockScreen(val childGender: GenderEnum, val childId: Long): MainActivityExtras()
    data object NoExtras: MainActivityExtras()
    data object PaymentScreen: MainActivityExtras()
    data object PaymentSuccess: MainActivityExtras()
    data object LocaleUpdate: MainActivityExtras()
    data object AddChildScreen: MainActivityExtras()
}
