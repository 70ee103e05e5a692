/*
 * Contract for the syllabus screen's view. The controller supplies the children and the selected
 * child, and the view reports back and three section taps through OnBtnClickedListener.
 */
package com.selmenia.alifbeekids.ui.syllabus.view

import android.view.View
import com.selmenia.alifbeekids.datalayer.models.child.ChildModel
import com.selmenia.alifbeekids.ui.common.basemvc.ObservableMVCView

interface SyllabusView : ObservableMVCView<SyllabusView.OnBtnClickedListener>, View.OnClickListener {

    fun setChild(child: List<ChildModel.Response>)
    fun onChildSelected(view: View, child: ChildModel.Response)
    fun destroyView()
    fun setChildrenViews(childrenList: List<ChildModel.Response>)
    fun setSelectedChildToView(child: ChildModel.Response)
    fun childrenList()
    fun recreateToolbar()


    /**
     * Favorites, academic and free callbacks each receive the currently selected child, so the
     * listener acts on that child.
     */
    interface OnBtnClickedListener {
        fun onBackClicked()
        fun onFavoritesClicked(selectedChild: ChildModel.Response)
        fun onBtnAcademicClicked(selectedChild: ChildModel.Response)
        fun onBtnFreeClicked(selectedChild: ChildModel.Response)
    }


}
