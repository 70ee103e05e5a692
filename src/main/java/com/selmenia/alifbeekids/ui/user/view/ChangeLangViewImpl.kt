/*
 * Builds the language picker from an inflated layout and keeps the chosen locale in selectedLang.
 * Row clicks pass through onClick into setCurrentLang, which swaps the cancel and submit buttons
 * and animates an indicator view onto the tapped row. Submit hands selectedLang to the listener,
 * while cancel and the exit icon both report a cancel. The constructor's locale decides which of
 * the two buttons shows. destroyView must be the last call, since any later binding access throws.
 */
package com.selmenia.alifbeekids.ui.user.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.transition.ChangeBounds
import androidx.transition.Transition
import androidx.transition.TransitionManager
import com.selmenia.alifbeekids.R
import com.selmenia.alifbeekids.databinding.FragmentChangeLangBinding
import com.selmenia.alifbeekids.datalayer.models.common.LocaleEnum
import com.selmenia.alifbeekids.ui.common.basemvc.BaseObservableMVCView

class ChangeLangViewImpl(
    inflater: LayoutInflater,
    parent: ViewGroup?,
    private val localeEnum: LocaleEnum
): BaseObservableMVCView<ChangeLangView.OnBtnClickedListener>(), ChangeLangView{

    private var _binding: FragmentChangeLangBinding? = null
    /**
     * Throws NullPointerException once destroyView has cleared _binding, so no method may touch
     * the view after that.
     */
    private val binding get() = _binding!!

    /**
     * Holds EN before init runs setCurrentLang. When the starting locale is also EN, that call
     * returns at once, so the buttons and indicator keep the state the layout defines.
     */
    private var selectedLang: LocaleEnum = LocaleEnum.EN

    init{
        _binding = FragmentChangeLangBinding.inflate(inflater, parent, false)
        rootView = binding.root

        binding.llEnglish.setOnClickListener(this)
        binding.llTurkish.setOnClickListener(this)
        binding.llArabic.setOnClickListener(this)

        binding.ivExit.setOnClickListener(this)
        binding.btnCancel.setOnClickListener(this)
        binding.btnSubmit.setOnClickListener(this)

        setCurrentLang(localeEnum)
    }

    override fun destroyView() {
        _binding = null
    }

    override fun setCurrentLang(locale: LocaleEnum) {
        // Tapping the already-selected row does nothing, skipping the button swap and the
        // animation.
        if(selectedLang == locale) return
        // Cancel shows only while the choice matches the constructor's locale. Picking another,
        // e.g. TR when started in AR, hides cancel and shows submit. INVISIBLE keeps each hidden
        // button's space in the layout.
        if(localeEnum == locale){
            binding.btnCancel.isVisible = true
            binding.btnSubmit.visibility = View.INVISIBLE
        }else{
            binding.btnCancel.visibility = View.INVISIBLE
            binding.btnSubmit.isVisible = true
        }
        selectedLang = locale

        // The indicator takes the tapped row's ConstraintLayout params so that row's constraints
        // position it.
        val params: ConstraintLayout.LayoutParams = when(locale){
            LocaleEnum.EN -> binding.llEnglish.layoutParams as ConstraintLayout.LayoutParams

            LocaleEnum.TR -> binding.llTurkish.layoutParams as ConstraintLayout.LayoutParams

            LocaleEnum.AR -> binding.llArabic.layoutParams as ConstraintLayout.LayoutParams
        }

        val transition: Transition = ChangeBounds()
        transition.interpolator = AccelerateDecelerateInterpolator()
        transition.duration = 150

        // The delayed transition must begin before the params change so that ChangeBounds animates
        // the indicator's move over 150 ms instead of letting it jump.
        TransitionManager.beginDelayedTransition(binding.vIndicator.parent as ViewGroup, transition)
        binding.vIndicator.layoutParams = params
        binding.vIndicator.requestLayout()
    }

    override fun getSelectedLocale(): LocaleEnum {
        return selectedLang
    }

    override fun onClick(v: View?) {
        when(v?.id){
            R.id.llEnglish -> {
                setCurrentLang(LocaleEnum.EN)
            }
            R.id.llTurkish -> {
                setCurrentLang(LocaleEnum.TR)
            }
            R.id.llArabic -> {
                setCurrentLang(LocaleEnum.AR)
            }
            R.id.btnCancel, R.id.ivExit -> {
                getListener()?.onCancelClicked()
            }
            R.id.btnSubmit -> {
                getListener()?.onChangeClicked(selectedLang)
            }
        }
    }
}
