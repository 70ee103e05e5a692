/*
 * Declares the contract for the edit-child screen's view. The controller fills it from one
 * ChildModel.Response through setChildViews, then reads back the edited name, age, gender and
 * avatar when OnBtnClickedListener.onSaveClicked arrives.
 */
package com.selmenia.alifbeekids.ui.child.view

import android.view.View
import com.selmenia.alifbeekids.datalayer.models.child.ChildModel
import com.selmenia.alifbeekids.datalayer.models.common.GenderEnum
import com.selmenia.alifbeekids.ui.common.basemvc.ObservableMVCView
import com.selmenia.alifbeekids.ui.kit.MyConstraintEditText

interface EditChildView : ObservableMVCView<EditChildView.OnBtnClickedListener?>,
    View.OnClickListener {

    fun setChildViews(child: ChildModel.Response)
    fun onCardGenderClicked()
    fun onCardAgeClicked()
    fun getChildAvatar(): String
    fun destroyView()

    fun getChildName(): MyConstraintEditText
    fun getChildAge(): String
    fun getChildGender(): GenderEnum


    interface OnBtnClickedListener {
        fun onBackClicked()
        fun onSaveClicked()
    }
}
