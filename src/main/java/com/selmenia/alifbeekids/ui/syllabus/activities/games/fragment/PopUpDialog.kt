/*
 * Hosts a dialog whose layout and click handling live in PopUpDialogMVCViewImpl. onCreate applies
 * the custom dialog theme. onCreateView builds the view with the child fragment manager and the
 * optional content fragment, then subscribes this dialog to its close events. setContentFragment
 * only takes effect if called before onCreateView runs.
 */
package com.selmenia.alifbeekids.ui.syllabus.activities.games.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment

import com.selmenia.alifbeekids.R
import com.selmenia.alifbeekids.ui.syllabus.activities.games.fragment.mvc.PopUpDialogMVCView
import com.selmenia.alifbeekids.ui.syllabus.activities.games.fragment.mvc.PopUpDialogMVCViewImpl

class PopUpDialog : DialogFragment(), PopUpDialogMVCView.OnBtnClickedListener {
    private lateinit var mMvcView: PopUpDialogMVCView
    private var listener: PopUpDialogListener? = null
    private var contentFragment: Fragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.CustomDialogTheme)
    }

    fun setContentFragment(frag: Fragment){
        contentFragment =  frag
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Shadows the parameter with an inflater built from the hosting activity.
        val inflater = LayoutInflater.from(activity)
        // The content fragment is added through childFragmentManager, so it lives inside this
        // dialog. A null parent means the root is inflated unattached.
        mMvcView = PopUpDialogMVCViewImpl(inflater, null, childFragmentManager, contentFragment)
        mMvcView.setListener(this)
        return mMvcView.rootView
    }

    fun setListener(listener: PopUpDialogListener) {
        this.listener = listener
    }

    interface PopUpDialogListener {
        fun onCloseClicked()
    }

    /**
     * Only relays the close request; this class never dismisses itself, so PopUpDialogListener
     * decides what closing means.
     */
    override fun onCloseClicked() {
        listener?.onCloseClicked()
    }
}
