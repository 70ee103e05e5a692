/*
 * Declares the contract for the child picker view. The controller supplies the list through
 * setChildrenViews, and the view reports cancel or a change to a particular child through
 * OnBtnClickedListener.
 */
package com.selmenia.alifbeekids.ui.child.view

import android.view.View
import com.selmenia.alifbeekids.datalayer.models.child.ChildModel
import com.selmenia.alifbeekids.ui.common.basemvc.ObservableMVCView

interface SelectChildView : ObservableMVCView<SelectChildView.OnBtnClickedListener?>,
    View.OnClickListener {

    fun setChildrenViews(childrenList: List<ChildModel.Response>)
    fun setCurrentChild()
    fun destroyView()
    fun onChildSelected(view: View, child: ChildModel.Response)

    interface OnBtnClickedListener {
        fun onCancelClicked()
        fun onChangeClicked(selectedChild: ChildModel.Response)
    }
}
