/*
 * Inflates a message dialog showing the given text, an image and one button whose press reaches
 * the listener as onBackToChildrenClicked. The defaults are the text "child", an empty button
 * label and the image sentinel -1.
 */
package com.selmenia.alifbeekids.ui.common.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.selmenia.alifbeekids.R
import com.selmenia.alifbeekids.databinding.DialogCustomMsgBinding
import com.selmenia.alifbeekids.ui.common.basemvc.BaseObservableMVCView

class CustomMsgViewImpl(
    inflater: LayoutInflater,
    parent: ViewGroup?,
    msgText: String = "child",
    btnText: String = "",
    imgResId: Int = -1
) : BaseObservableMVCView<CustomMsgView.OnBtnClickedListener>(), CustomMsgView {

    private var _binding: DialogCustomMsgBinding? = null
    private val binding get() = _binding!!

    init {
        _binding = DialogCustomMsgBinding.inflate(inflater, parent, false)

        val view = binding.root
        rootView = view

        binding.tvMsg.text = msgText
        // -1 means no image was passed and selects the default drawable; any other value must be a
        // valid drawable id.
        if (imgResId != -1) binding.ivChild.setImageResource(imgResId)
        else binding.ivChild.setImageResource(R.drawable.ic_bottom_msg_m)

        // The default empty btnText is passed to the button unchanged.
        binding.btnBack.setBtnText(btnText)

        binding.btnBack.setOnClickListener(this)
    }

    override fun destroyView() {
        this._binding = null
    }

    /**
     * Only btnBack is handled; other ids and null views are ignored.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btnBack -> {
                getListener()?.onBackToChildrenClicked()
            }
        }
    }
}
