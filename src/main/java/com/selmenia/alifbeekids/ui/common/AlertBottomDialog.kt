/*
 * Shows a full-height bottom sheet that cannot be dragged, and asks the user to confirm deleting
 * the child whose id and name come in the arguments. Confirm starts SettingsViewModel.deleteChild
 * with the user token and clears the stored selected child id if it matches. The dialog closes
 * only when the childDeleted LiveData, observed from onViewCreated, reports a result: a non-null
 * body resets the result and dismisses, and anything else shows an error dialog. Both buttons pass
 * through a one-second throttle first.
 */
package com.selmenia.alifbeekids.ui.common

import android.os.Bundle
import android.os.SystemClock
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.activityViewModels
import com.selmenia.alifbeekids.R
import com.selmenia.alifbeekids.datalayer.modules.ErrorObject
import com.selmenia.alifbeekids.datalayer.services.sharedprefs.SharedPref
import com.selmenia.alifbeekids.ui.common.view.AlertBottomDialogView
import com.selmenia.alifbeekids.ui.common.view.AlertBottomDialogViewImpl
import com.selmenia.alifbeekids.ui.user.viewmodel.SettingsViewModel
import com.selmenia.alifbeekids.utils.Utils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class AlertBottomDialog : BottomSheetDialogFragment(), AlertBottomDialogView.OnBtnClickedListener {
    private var childName = "child"
    /**
     * Zero means no child id was given, and onConfirmClicked then sends no delete request.
     */
    private var childId: Long = 0
    private var mView: AlertBottomDialogView? = null
    /**
     * Elapsed-realtime time of the last accepted click, read and updated only by clickDelayed.
     */
    private var mLastClickTime: Long = 0
    /**
     * The instance is scoped to the host activity, so this dialog sees the same childDeleted data
     * as other fragments that use activityViewModels on that activity.
     */
    private val mViewModel: SettingsViewModel by activityViewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
        // Without arguments the defaults stay: id 0 and name "child".
        arguments?.let {
            this.childId = it.getLong(CHILD_ID)
            this.childName = it.getString(CHILD_NAME, "child")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // childName is already set here because onCreate runs before onCreateView.
        mView = AlertBottomDialogViewImpl(inflater, container, childName)
        mView!!.setListener(this)
        return mView!!.rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeViewModel()
    }


    private fun observeViewModel() {
        // Tied to viewLifecycleOwner, so results stop arriving once this dialog's view is
        // destroyed.
        mViewModel.childDeleted.observe(viewLifecycleOwner) { model ->
            if (model.body != null) {
                // An activity-scoped LiveData gives its latest value to each new observer, so the
                // result is reset before dismissing.
                mViewModel.resetDeleteChild()
                dismiss()
            } else {
                // Both callbacks of the error dialog close this sheet as well.
                ErrorObject.showBottomDialog(requireActivity(), {dismiss()}, { dismiss() })
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): BottomSheetDialog {
        // Get the BottomSheetDialog
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // Add a listener to set the initial state of the BottomSheetDialog
        dialog.setOnShowListener { dialogInterface ->
            val d = dialogInterface as BottomSheetDialog
            val bottomSheet =
                d.findViewById<View>(R.id.design_bottom_sheet) as FrameLayout
            // This runs in the show listener because the design_bottom_sheet view exists only once
            // the dialog is shown.
            val behavior = BottomSheetBehavior.from(bottomSheet)
            val layoutParams = bottomSheet.layoutParams
            behavior.isDraggable = false
            val windowHeight = windowHeight
            if (layoutParams != null) {
                // This makes the sheet as tall as the display, for example 2400 px on a
                // 2400-px-high screen, and it is then forced into the expanded state.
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
            // If the fragment has no activity, nothing fills the metrics and heightPixels stays 0.
            activity?.windowManager?.defaultDisplay?.getMetrics(displayMetrics)
            return displayMetrics.heightPixels
        }

    override fun onConfirmClicked() {
        // A null from clickDelayed means the click came within a second of the last accepted one,
        // and the click is dropped.
        clickDelayed() ?: return
        if (childId != 0L) {
            // There is no dismiss here; the childDeleted observer closes the sheet once the
            // request answers.
            mViewModel.deleteChild(Utils.getUserToken(requireActivity()), childId)
            // if selected child id is the same id as deleting child set selected id to default
            if(SharedPref.getValue("SELECTED_CHILD_ID", 0L) == childId) {
                SharedPref.setValue("SELECTED_CHILD_ID", 0L)
            }
        }
    }

    override fun onCancelClicked() {
        clickDelayed() ?: return
        dismiss()
    }

    private fun clickDelayed(): Boolean? {
        // For example, with the last click accepted at 5000 ms, a click at 5600 gives 600 < 1000
        // and is rejected, while a click at 6100 passes and stores 6100.
        if (SystemClock.elapsedRealtime() - mLastClickTime < 1000){
            return null
        }
        mLastClickTime = SystemClock.elapsedRealtime()
        return true
    }

    companion object{
        /**
         * These keys are read in onCreate, which supplies the defaults when a key is absent.
         */
        const val CHILD_ID = "childId"
        const val CHILD_NAME = "childName"
        const val CLASSROOM_ID = "classroomId"
    }
}
