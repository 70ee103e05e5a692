/*
 * Declares the contract for the favorites screen's view. The controller pushes in the saved
 * activities, a changed favorite position and the current filter, and the view reports back, play,
 * favorite and filter taps through OnBtnClickedListener.
 */
package com.selmenia.alifbeekids.ui.syllabus.view

import android.view.View
import com.selmenia.alifbeekids.datalayer.models.common.ActivityType
import com.selmenia.alifbeekids.datalayer.room.entity.CollectionActivityEntity
import com.selmenia.alifbeekids.ui.common.basemvc.ObservableMVCView

interface FavoriteView : ObservableMVCView<FavoriteView.OnBtnClickedListener>, View.OnClickListener {


    fun setActsViews(list: List<CollectionActivityEntity>)
    fun updateFavCards(favPosition: Int)
    /**
     * FavoriteViewImpl matches this string against ActivityType nameValue; a string matching none
     * of the three types moves nothing.
     */
    fun setCurrentFilteredType(selectedFavFilteredType: String)
    fun destroyView()
    fun recreateToolbar()


    interface OnBtnClickedListener{
        fun onBackClicked()
        fun onActivityPlayClicked(activity : CollectionActivityEntity)
        fun onActivityFavClicked(activity : CollectionActivityEntity, pos : Int)
        fun onFilterClicked(actType: ActivityType)
    }


}
