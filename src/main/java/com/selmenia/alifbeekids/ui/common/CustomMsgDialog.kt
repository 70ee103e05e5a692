/*
 * Shows a full-height bottom sheet with a message, a button label and an image, all read from the
 * arguments that newInstance builds. Dragging is turned on only when the draggable argument says
 * so. A button press is throttled to one per second. It then navigates to a destination id taken
 * from the arguments, or, when there is none, calls the OnBtnClickListener given to newInstance.
 * The listener is held in a field rather than in the arguments.
 */
package com.selmenia.alifbeekids.ui.common

import android.os.Bundle
import android.os.SystemClock
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.DrawableRes
import androidx.annotation.IdRes
import androidx.navigation.fragment.findNavController
import com.selmenia.alifbeekids.R
import com.selmenia.alifbeekids.ui.common.view.CustomMsgView
import com.selmenia.alifbeekids.ui.common.view.CustomMsgViewImpl
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class CustomMsgDialog : BottomSheetDialogFragment(), CustomMsgView.OnBtnClickedListener {
    private var listener: OnBtnClickListener? = null
    /**
     * Default text used when the arguments carry no message.
     */
    private var msgText = "child"
    private var btnText = ""
    /**
     * -1 means no image was given; the value is passed straight to CustomMsgViewImpl.
     */
    @DrawableRes
    private var imageResId = -1
    /**
     * -1 selects the listener path in onBackToChildrenClicked instead of navigation.
     */
    @IdRes
    private var btnClickDestId = -1
    private var mView: CustomMsgView? = null
    private var mLastClickTime: Long = 0
    private var isDialogDraggable = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
        arguments?.let {
            this.msgText = it.getString(MSG_TEXT, "child")
            this.btnText = it.getString(BTN_TEXT, "")
            this.imageResId = it.getInt(MSG_IMAGE_RES, -1)
            // newInstance puts nothing under this key, so dialogs created through it keep -1 and
            // call the listener.
            this.btnClickDestId = it.getInt(MSG_CLICK_DEST_ID, -1)
            this.isDialogDraggable = it.getBoolean(DIALOG_DRAGGABLE, false)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mView = CustomMsgViewImpl(inflater, container, msgText, btnText, imageResId)
        mView!!.setListener(this)
        return mView!!.rootView
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): BottomSheetDialog {
        // Get the BottomSheetDialog
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // Add a listener to set the initial state of the BottomSheetDialog
        dialog.setOnShowListener { dialogInterface ->
            val d = dialogInterface as BottomSheetDialog
            val bottomSheet =
                d.findViewById<View>(R.id.design_bottom_sheet) as FrameLayout
            val behavior = BottomSheetBehavior.from(bottomSheet)
            val layoutParams = bottomSheet.layoutParams
            // Unlike the fixed setting in AlertBottomDialog, drag follows the argument, which is
            // false by default.
            behavior.isDraggable = isDialogDraggable
            val windowHeight = windowHeight
            if (layoutParams != null) {
                // Sets the sheet to the display height, which is then expanded.
                layoutParams.height = windowHeight
            }
            bottomSheet.layoutParams = layoutParams
            BottomSheetBehavior.from(bottomSheet).state = BottomSheetBehavior.STATE_EXPANDED
        }
        return dialog
    }

    private val windowHeight: Int
        get() {
            // Calculate the window height
            val displayMetrics = DisplayMetrics()
            // With no attached activity the metrics stay unfilled and the height is 0.
            activity?.windowManager?.defaultDisplay?.getMetrics(displayMetrics)
            return displayMetrics.heightPixels
        }

    override fun onBackToChildrenClicked() {
        // Clicks within 1000 ms of the last accepted one return here.
        clickDelayed() ?: return
        if (btnClickDestId != -1){
            // Navigates by raw action or destination id through this fragment's NavController;
            // this does not call dismiss itself.
            findNavController().navigate(btnClickDestId)
        }else{
            // If no listener was set, the click does nothing, and the sheet stays open in either
            // case.
            listener?.onConfirmClicked()
        }

    }

    private fun clickDelayed(): Boolean? {
        // For example, with the last click accepted at 2000 ms, a click at 2500 is dropped and a
        // click at 3100 is accepted.
        if (SystemClock.elapsedRealtime() - mLastClickTime < 1000){
            return null
        }
        mLastClickTime = SystemClock.elapsedRealtime()
        return true
    }

    companion object {
        const val MSG_TEXT = "msgText"
        const val BTN_TEXT = "btnText"
        const val MSG_CLICK_DEST_ID = "btnClickDestId"
        const val MSG_IMAGE_RES = "imageResId"
        const val DIALOG_DRAGGABLE = "dialogDraggable"
        /**
         * isDraggable defaults to false, so callers that skip it must name the listener argument.
         */
        fun newInstance(
            msg: String,
            btnText: String,
            @DrawableRes imageResId: Int,
            isDraggable: Boolean = false,
            listener: OnBtnClickListener
        ): CustomMsgDialog {
            val dialog = CustomMsgDialog()
            val bundle = Bundle()
            bundle.putString(MSG_TEXT, msg)
            bundle.putString(BTN_TEXT, btnText)
            bundle.putInt(MSG_IMAGE_RES, imageResId)
            bundle.putBoolean(DIALOG_DRAGGABLE, isDraggable)
            dialog.arguments = bundle
            dialog.listener = listener
            return dialog
        }
    }

    interface OnBtnClickListener{
        fun onConfirmClicked()
    }
}
