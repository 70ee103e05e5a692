/*
 * Contract for the downloads screen: the presenter supplies saved activities and can select or
 * clear all of them, and the listener hears back or a delete of the selected list.
 */
package com.selmenia.alifbeekids.ui.user.view

import android.view.View
import com.selmenia.alifbeekids.datalayer.room.entity.SavedActivityEntity
import com.selmenia.alifbeekids.ui.common.basemvc.ObservableMVCView

interface ManageDownloadsView: ObservableMVCView<ManageDownloadsView.OnBtnClickedListener>, View.OnClickListener {

    interface OnBtnClickedListener {
        fun onDeleteClicked(selectedGames: List<SavedActivityEntity>)
        fun onBackClicked()
    }

    fun setGamesList(gameList: List<SavedActivityEntity>)
    fun selectAllGames()
    fun deselectAllGames()
    fun destroyView()
}
