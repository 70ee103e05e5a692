/*
 * Observable contract for a dialog that hosts an arbitrary content fragment; its listener
 * interface declares no callbacks, and destroyView releases the views.
 */
package com.selmenia.alifbeekids.ui.common.view

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.selmenia.alifbeekids.ui.common.basemvc.ObservableMVCView

interface CustomDialogView : ObservableMVCView<CustomDialogView.OnBtnClickedListener> {

    fun destroyView()

    fun setFragment(fm: FragmentManager, contentFragment: Fragment)

    interface OnBtnClickedListener {
    }
}
