/*
 * Declares the contract between the add-child screen's view and its controller. The controller
 * drives a stepped flow through moveNextStep, movePrevStep and canViewFlipperShowPrev, and reads
 * the entered name, age, gender and avatar back through getters. The reset methods clear those
 * inputs. User actions travel the other way through OnBtnClickedListener, which the view notifies
 * as an ObservableMVCView.
 */
package com.selmenia.alifbeekids.ui.child.view

import android.view.View
import com.selmenia.alifbeekids.datalayer.models.common.GenderEnum
import com.selmenia.alifbeekids.ui.common.basemvc.ObservableMVCView
import com.selmenia.alifbeekids.ui.kit.MyConstraintEditText
import com.google.android.material.textfield.TextInputEditText

interface AddChildView :
    ObservableMVCView<AddChildView.OnBtnClickedListener?>, View.OnClickListener {
    fun onCardClicked(genderEnum: GenderEnum)
    fun getChildGender(): GenderEnum
    fun setChildName(name: String?)
    fun selectChildAge(@Suppress("SameParameterValue") ageGroup: Int)
    fun moveNextStep()
    fun movePrevStep()
    fun canViewFlipperShowPrev(): Boolean
    fun showCurrentStep()
    fun getChildAvatar(): String
    fun resetChildName()
    fun resetGender()
    fun restChildAge()
    fun destroyView()


    fun getChildName(): MyConstraintEditText
    fun getChildAge(): String


    /**
     * Implemented by the controller. Besides navigation and submit, it receives keyboard and focus
     * events so the controller can react to the name field.
     */
    interface OnBtnClickedListener {
        fun onBackClicked()
        fun onChildAdded()
        fun onChildNameClicked()
        fun hideEtKeyboard()
        fun onTextInputFocusScreen(etInputField: TextInputEditText)
    }
}
