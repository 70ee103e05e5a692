/*
 * Contract for the child management screen: the presenter passes the child list in, and the
 * listener hears add, back, and edit or delete along with the child's id and its gender or name.
 */
package com.selmenia.alifbeekids.ui.user.view

import android.view.View
import com.selmenia.alifbeekids.datalayer.models.child.ChildModel
import com.selmenia.alifbeekids.datalayer.models.common.GenderEnum
import com.selmenia.alifbeekids.ui.common.basemvc.ObservableMVCView

interface ManageChildrenView : ObservableMVCView<ManageChildrenView.OnBtnClickedListener>, View.OnClickListener {

    interface OnBtnClickedListener {
        fun onAddChildClicked()
        fun onEditChildClicked(childId: Long, gender: GenderEnum)
        fun onDeleteChildClicked(childId: Long, name: String)
        fun onBackClicked()
    }

    fun setChildrenListViews(children: List<ChildModel.Response>)
    fun destroyView()
}
