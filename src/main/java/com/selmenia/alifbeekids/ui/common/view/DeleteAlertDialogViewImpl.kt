/*
 * Inflates the free-space confirmation dialog, fills the size into its title and the game count
 * into its message, and forwards button clicks to the listener. dontAskAgain reads the live
 * checkbox through the binding, so a caller must read it before destroyView clears the binding.
 */
package com.selmenia.alifbeekids.ui.common.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.selmenia.alifbeekids.R
import com.selmenia.alifbeekids.databinding.DialogDeleteAlertBinding
import com.selmenia.alifbeekids.ui.common.basemvc.BaseObservableMVCView

class DeleteAlertDialogViewImpl(
    inflater: LayoutInflater,
    parent: ViewGroup?,
    totalSize: Float,
    gamesCount: Int
) : BaseObservableMVCView<DeleteAlertDialogView.OnBtnClickedListener>(), DeleteAlertDialogView {

    private var _binding: DialogDeleteAlertBinding? = null
    private val binding get() = _binding!!

    init {
        _binding = DialogDeleteAlertBinding.inflate(inflater, parent, false)

        val view = binding.root
        rootView = view

        // Float.toString is used with no rounding, so 12.5f shows "12.5" and 12f shows "12.0".
        binding.tvTitle.text = context.resources.getString(R.string.are_you_sure_want_free_up_size_mb_of_space)
            .replace("{size}", totalSize.toString())

        // Every literal {num} is replaced with the plain integer, so 3 games gives "3".
        binding.dialogMessage.text = context.resources.getString(R.string.delete_game_desc)
            .replace("{num}", gamesCount.toString())

        binding.btnCancel.setOnClickListener(this)
        binding.btnDelete.setOnClickListener(this)
    }

    override fun destroyView() {
        this._binding = null
    }

    /**
     * Reads the checkbox's isChecked as is each time it is accessed; after destroyView it throws
     * because the binding is null.
     */
    override val dontAskAgain: Boolean
        get() = binding.cbAskAgain.isChecked

    /**
     * btnCancel maps to onCancelClicked and btnDelete to onConfirmClicked. Other ids, null views
     * and a missing listener do nothing.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btnCancel -> {
                getListener()?.onCancelClicked()
            }

            R.id.btnDelete -> {
                getListener()?.onConfirmClicked()
            }
        }
    }
}
