/*
 * Contract for the screen listing a collection's activities. The controller supplies the
 * activities and asks for a favourite card at a list position to be refreshed. The view reports
 * back, favourite, play and per-activity favourite taps.
 */
package com.selmenia.alifbeekids.ui.syllabus.view

import android.view.View
import com.selmenia.alifbeekids.datalayer.room.entity.CollectionActivityEntity
import com.selmenia.alifbeekids.ui.common.basemvc.ObservableMVCView

interface CollectionActivitiesView : ObservableMVCView<CollectionActivitiesView.OnBtnClickedListener>, View.OnClickListener {

    fun setActsViews(list: List<CollectionActivityEntity>)

    fun updateFavCards(listPosition: Int)

    fun destroyView()

    fun recreateToolbar()

    interface OnBtnClickedListener {
        fun onBackClicked()
        fun onFavClicked()
        fun onActivityPlayClicked(activity: CollectionActivityEntity)
        // pos is the activity's list position, which the controller can pass back to
        // updateFavCards.
        fun onActivityFavClicked(activity: CollectionActivityEntity, pos: Int)
    }
}
