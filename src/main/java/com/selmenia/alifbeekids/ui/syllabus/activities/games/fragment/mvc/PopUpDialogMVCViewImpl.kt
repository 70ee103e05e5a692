/*
 * Builds the pop-up layout, wires its close triggers and places an optional content fragment
 * inside it. The init block inflates the layout and sends clicks on both the background and the
 * close button to onClick. Clicks on the content area are swallowed, and the fragment is added
 * into the dialogFragment container. onClick maps the clicked view to a close request for the
 * listener.
 */
package com.selmenia.alifbeekids.ui.syllabus.activities.games.fragment.mvc

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import com.selmenia.alifbeekids.R
import com.selmenia.alifbeekids.ui.common.basemvc.BaseObservableMVCView

class PopUpDialogMVCViewImpl(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        fm: FragmentManager,
        contentFragment: Fragment?
) : BaseObservableMVCView<PopUpDialogMVCView.OnBtnClickedListener>(), PopUpDialogMVCView {

    private val closeBtn: ImageView


    init {
        // Inflated without attaching, because the caller returns this view itself.
        rootView = inflater.inflate(R.layout.layout_act_thumb, parent, false)

        closeBtn = findViewById(R.id.dialog_close_btn)
        closeBtn.setOnClickListener(this)
        findViewById<ConstraintLayout>(R.id.clBackground).setOnClickListener(this)
        // Consume clicks on the content so they don't reach the closing background
        findViewById<RelativeLayout>(R.id.rlContent).setOnClickListener { }

        if (contentFragment != null) {
            // commit is asynchronous, so the content fragment appears on a later main-thread pass,
            // not during construction.
            fm.beginTransaction().add(R.id.dialogFragment, contentFragment, "dialog_fragment").commit()
        }

    }


    override fun onClick(v: View?) {
        // Only the background and the close button count as close requests; any other id, or a
        // null view, does nothing.
        val removeDialogImages =
                when (v?.id) {
                    R.id.clBackground -> true
                    R.id.dialog_close_btn -> true
                    else -> false
                }
        if (removeDialogImages) {
            // Does nothing if no listener has been registered.
            getListener()?.onCloseClicked()
        }
    }

}
