/*
 * Inflates the delete-child confirmation layout, puts the child's name into the title and forwards
 * both button clicks to the observing listener. The binding exists from init until destroyView.
 * Click handling uses only the view id, so it does not touch the binding.
 */
package com.selmenia.alifbeekids.ui.common.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.selmenia.alifbeekids.R
import com.selmenia.alifbeekids.databinding.DialogAlertBinding
import com.selmenia.alifbeekids.ui.common.basemvc.BaseObservableMVCView

class AlertBottomDialogViewImpl(
    inflater: LayoutInflater,
    parent: ViewGroup?,
    childName: String
) : BaseObservableMVCView<AlertBottomDialogView.OnBtnClickedListener>(), AlertBottomDialogView {

    private var _binding: DialogAlertBinding? = null
    /**
     * Non-null view of _binding; it throws NullPointerException once destroyView has cleared it.
     */
    private val binding get() = _binding!!

    init {
        _binding = DialogAlertBinding.inflate(inflater, parent, false)

        val view = binding.root
        rootView = view

        // Plain replacement of every literal {0}, not format(); "Delete {0}?" with childName
        // "Kid1" gives "Delete Kid1?".
        binding.tvTitle.text = context.resources.getString(R.string.are_you_sure_want_delete_child)
            .replace("{0}", childName)

        binding.btnCancel.setOnClickListener(this)
        binding.btnDelete.setOnClickListener(this)
    }

    override fun destroyView() {
        this._binding = null
    }

    override fun onClick(v: View?) {
        // Dispatches by view id. Null views and other ids are ignored, and nothing happens when no
        // listener is set.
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
