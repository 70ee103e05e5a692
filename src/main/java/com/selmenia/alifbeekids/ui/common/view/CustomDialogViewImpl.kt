/*
 * Inflates a dialog frame and, when a content fragment is given, adds it to the frame's
 * fragContent container through the supplied FragmentManager. setFragment can also be called later
 * to add a fragment after construction.
 */
package com.selmenia.alifbeekids.ui.common.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.selmenia.alifbeekids.R
import com.selmenia.alifbeekids.databinding.LayoutCustomDialogBinding
import com.selmenia.alifbeekids.ui.common.basemvc.BaseObservableMVCView

class CustomDialogViewImpl(
    inflater: LayoutInflater,
    parent: ViewGroup?,
    contentFragment: Fragment?,
    fm: FragmentManager
) : BaseObservableMVCView<CustomDialogView.OnBtnClickedListener>(), CustomDialogView {

    private var _binding: LayoutCustomDialogBinding? = null
    private val binding get() = _binding!!


    init {
        _binding = LayoutCustomDialogBinding.inflate(inflater, parent, false)

        val view = binding.root
        rootView = view

        // A null fragment leaves the container empty until setFragment is called.
        contentFragment?.let { setFragment(fm, contentFragment) }
    }

    override fun setFragment(fm: FragmentManager, contentFragment: Fragment) {
        // Each call adds rather than replaces, so repeated calls put several fragments under the
        // same tag. commit() is asynchronous, so the fragment attaches later, and it throws if the
        // manager's state has already been saved.
        fm.beginTransaction().add(R.id.fragContent, contentFragment, "custom_dialog").commit()
    }

    override fun destroyView() {
        this._binding = null
    }
}
