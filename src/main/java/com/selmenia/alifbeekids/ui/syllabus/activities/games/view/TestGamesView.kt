/*
 * Declares the contract for a screen that lists activities. One observing listener receives back,
 * item, thumbnail, gender, music and five sort-header events. The owner pushes the list in,
 * re-sorts it and sets the highlighted sort header.
 */
package com.selmenia.alifbeekids.ui.syllabus.activities.games.view

import android.view.View

import com.selmenia.alifbeekids.datalayer.models.common.GenderEnum
import com.selmenia.alifbeekids.datalayer.models.syllabus.activities.ActivityModel
import com.selmenia.alifbeekids.ui.common.basemvc.ObservableMVCView

interface TestGamesView : ObservableMVCView<TestGamesView.OnBtnClickedListener>, View.OnClickListener {

    interface OnBtnClickedListener {
        fun onBackClicked()
        fun onActClicked(activity: ActivityModel.Response)
        fun onGenderClicked(checkedId: GenderEnum)
        fun onToggleMusicClicked()
        fun onToggleImageDialog(imagePath: String)

        fun onSortByNameClicked()
        fun onSortByMapLessonClicked()
        fun onSortByCategoryClicked()
        fun onSortByDateClicked()
        fun onSortByThumbClicked()
    }

    fun getSelectedGender(): GenderEnum

    /**
     * In the implementation, sortBy picks one of five headers, 0 to 4, and a null isDesc leaves
     * every header unchanged.
     */
    fun setSelectedSort(sortBy: Int, isDesc: Boolean?)
    fun setActsList(acts: List<ActivityModel.Response>)
    fun sortActsList(acts: List<ActivityModel.Response>)

}
