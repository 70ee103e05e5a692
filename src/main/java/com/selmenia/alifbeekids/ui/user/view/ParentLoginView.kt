/*
 * Declares a parent login view contract: a listener receives back, password and clear taps, while
 * callers can read the digit TextViews and entered password, set a random password and release the
 * view.
 */
package com.selmenia.alifbeekids.ui.user.view

import android.view.View
import android.widget.TextView
import com.selmenia.alifbeekids.ui.common.basemvc.ObservableMVCView

interface ParentLoginView : ObservableMVCView<ParentLoginView.OnBtnClickedListener>,
    View.OnClickListener {
    interface OnBtnClickedListener {
        fun onBackClicked()
        fun onPasswordClicked()
        fun onClearClicked()
    }

    fun onPasswordClicked(v: View)
    fun onClearClicked()
    fun getDigitsInput(): List<TextView>
    fun getPassword(): String
    fun setRandomPassword()
    fun addTestValue(value: String)
    fun destroyView()
}
