/*
 * Inflates the password change layout, whose view flipper holds a current-password form and a
 * new-password form. Each form's next button reports through onClick, and the toolbar back arrow
 * reports through onBackClicked. The listener then calls showNext or showPrevious to flip between
 * forms and reads the text fields through the getters. Slide directions are mirrored for AR. After
 * destroyView, every getter and flip throws.
 */
package com.selmenia.alifbeekids.ui.user.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.selmenia.alifbeekids.R
import com.selmenia.alifbeekids.databinding.FragmentChangePasswordBinding
import com.selmenia.alifbeekids.datalayer.models.common.LocaleEnum
import com.selmenia.alifbeekids.ui.common.basemvc.BaseObservableMVCView
import com.selmenia.alifbeekids.ui.kit.MyConstraintEditText

class ChangePwdViewImpl(
    inflater: LayoutInflater,
    parent: ViewGroup?,
    private val locale: LocaleEnum
) : BaseObservableMVCView<ChangePwdView.OnBtnClickedListener>(), ChangePwdView {

    private var _binding: FragmentChangePasswordBinding? = null
    private val binding get() = _binding!!

    init {
        _binding = FragmentChangePasswordBinding.inflate(inflater, parent, false)
        rootView = binding.root

        binding.toolbar.setBackListener {
            onBackClicked()
        }

        binding.incCurrPwd.btnNextOldPwd.setOnClickListener(this)
        binding.incNewPwd.btnNextNewPwd.setOnClickListener(this)
    }

    override fun onBackClicked() {
        getListener()?.onBackClicked()
    }

    override fun destroyView() {
        _binding = null
    }

    override fun getOldPwdEt(): MyConstraintEditText {
        return binding.incCurrPwd.clEtOldPassword
    }

    override fun getNewPwdEt(): MyConstraintEditText {
        return binding.incNewPwd.clEtNewPwd
    }

    override fun getConfirmPwdEt(): MyConstraintEditText {
        return binding.incNewPwd.clEtConfirmPwd
    }

    override fun showNext() {
        // For AR, moving forward slides the next form in from the left to match right-to-left
        // reading; other locales slide it in from the right.
        if(locale == LocaleEnum.AR){
            binding.vfForms.setInAnimation(context, R.anim.slide_in_from_left)
            binding.vfForms.setOutAnimation(context, R.anim.slide_out_to_right)
        }else{
            binding.vfForms.setInAnimation(context, R.anim.slide_in_from_right)
            binding.vfForms.setOutAnimation(context, R.anim.slide_out_to_left)
        }
        binding.vfForms.showNext()
    }

    override fun showPrevious() {
        // Going back reverses the animations that showNext uses for the same locale.
        if(locale == LocaleEnum.AR){
            binding.vfForms.setInAnimation(context, R.anim.slide_in_from_right)
            binding.vfForms.setOutAnimation(context, R.anim.slide_out_to_left)
        }else{
            binding.vfForms.setInAnimation(context, R.anim.slide_in_from_left)
            binding.vfForms.setOutAnimation(context, R.anim.slide_out_to_right)
        }
        binding.vfForms.showPrevious()
    }

    /**
     * The old-password button asks the listener for a check and the new-password button asks for a
     * submit; this view does no validation itself.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btnNextOldPwd -> {
                getListener()?.onPwdCheckClicked()
            }
            R.id.btnNextNewPwd -> {
                getListener()?.onSubmitClicked()
            }
        }
    }
}
