/*
 * Bottom sheet that asks the user to confirm deleting games, showing the total size and count
 * passed to newInstance. The two numbers travel in the fragment's arguments bundle and are read
 * back in onCreate, while the listener is set directly on the instance. The view reports button
 * taps through OnBtnClickedListener: confirm forwards the view's don't-ask-again state to the
 * listener, and cancel dismisses the sheet.
 */
package com.selmenia.alifbeekids.ui.common

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.selmenia.alifbeekids.R
import com.selmenia.alifbeekids.ui.common.view.DeleteAlertDialogView
import com.selmenia.alifbeekids.ui.common.view.DeleteAlertDialogViewImpl
import com.selmenia.alifbeekids.ui.user.viewmodel.SettingsViewModel
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class DeleteAlertBottomDialog : BottomSheetDialogFragment(), DeleteAlertDialogView.OnBtnClickedListener {
    private val mViewModel : SettingsViewModel by activityViewModels()


    private var totalSize = 0f
    private var gamesCount = 0

    private lateinit var mView: DeleteAlertDialogView

    private var listener: DeleteAlertDialogListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)

        arguments?.let {
            totalSize = it.getFloat(TOTAL_SIZE, 0f)
            // A missing count reads as 1, but if there is no arguments bundle at all, both values
            // stay at 0.
            gamesCount = it.getInt(GAME_COUNT, 1)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mView = DeleteAlertDialogViewImpl(inflater, container, totalSize, gamesCount)
        mView.setListener(this)

        return mView.rootView
    }

    override fun onConfirmClicked() {
        // The sheet is not dismissed here, and with no listener the tap has no effect.
        listener?.onDeleteClicked(mView.dontAskAgain)
    }

    override fun onCancelClicked() {
        dismiss()
    }

    interface DeleteAlertDialogListener {
        fun onDeleteClicked(dontAskAgain: Boolean)
    }

    companion object{
        const val TOTAL_SIZE = "TOTAL_SIZE"
        const val GAME_COUNT = "GAME_COUNT"
        /**
         * Both numbers are stored in the arguments under the companion keys so that onCreate can
         * read them back.
         */
        fun newInstance(totalSize: Float, gamesCount: Int, listener: DeleteAlertDialogListener? = null): DeleteAlertBottomDialog {
            return DeleteAlertBottomDialog().apply {
                arguments = Bundle().apply {
                    putFloat(TOTAL_SIZE, totalSize)
                    putInt(GAME_COUNT, gamesCount)
                }
                this.listener = listener
            }
        }
    }
}
