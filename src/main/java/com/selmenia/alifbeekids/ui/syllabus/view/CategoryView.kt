/*
 * Contract between the category screen and its controller. The controller pushes categories and
 * page moves into the view. The view reports back, favourite and category taps through
 * OnBtnClickedListener.
 */
package com.selmenia.alifbeekids.ui.syllabus.view

import android.view.View
import com.selmenia.alifbeekids.datalayer.room.entity.CategoryEntity
import com.selmenia.alifbeekids.ui.common.basemvc.ObservableMVCView

interface CategoryView : ObservableMVCView<CategoryView.OnBtnClickedListener>, View.OnClickListener {

    fun setCategoriesViews(catList: List<CategoryEntity>)

    fun nextCategory()

    fun previousCategory()

    fun destroyView()

    fun recreateToolbar()

    interface OnBtnClickedListener {
        fun onBackClicked()
        fun onFavClicked()
        // catTypeConstant is always non-null here; the implementation substitutes 1 when the
        // adapter gives null.
        fun onCategoryClicked(catIndex: Int, catId: Long, catTypeConstant: Int, catNames: String)
    }
}
