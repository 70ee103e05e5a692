/*
 * Declares the contract for a multi-step registration screen. The controller reads the email,
 * password and child-name fields and the chosen name, age group and gender, drives the steps
 * forward and back, and resets selections, while the listener receives back, selection, register,
 * social sign-up, terms, privacy, focus and screen-name events.
 */
package com.selmenia.alifbeekids.ui.auth.view

import android.view.View
import com.selmenia.alifbeekids.datalayer.models.common.GenderEnum
import com.selmenia.alifbeekids.ui.common.basemvc.ObservableMVCView
import com.selmenia.alifbeekids.ui.kit.MyConstraintEditText

interface RegisterView : ObservableMVCView<RegisterView.OnBtnClickedListener>, View.OnClickListener {
    val currentDisplay: Int
    val pwdEt: MyConstraintEditText
    val emailEt: MyConstraintEditText
    val childName: MyConstraintEditText
    val selectedChildName: String
    val selectedAgeGroup: String
    val selectedGender: GenderEnum
    fun setChildName(name: String)
    fun selectChildAge(ageGroup: Int)
    fun selectChildGender(genderEnum: GenderEnum)
    fun setChildGenderToView(gender: String)
    fun setChildNameToView(name: String)
    fun setAgeGroupToView(ageGroup: String, gender: String)
    /**
     * delayMilli defaults to null, so callers may omit it; overrides inherit this default and
     * cannot redeclare it.
     */
    fun moveNextStep(delayMilli: Long? = null)
    fun movePrevStep()
    fun showCurrentStep()
    fun goToLastStepInRegistration()
    fun destroyView()
    fun canViewFlipperShowPrev(): Boolean
    fun resetEmailFields()
    fun resetChildSelection()
    fun resetAgeSelection()
    
    interface OnBtnClickedListener {
        fun onBackClicked()
        fun onChildNameClicked()
        fun saveSelectedAge(age: String)
        fun saveSelectedGender(selectedGender: GenderEnum)
        fun onRegisterClicked()
        fun onTextInputFocusScreen(inputView: View)
        fun onTermsClicked()
        fun onPrivacyClicked()
        fun onFacebookSignUpClicked()
        fun onGoogleSignUpClicked()

        //Analytics Functions
        fun sendScreenNames(screenName: String)
    }
}
