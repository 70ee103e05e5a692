/*
 * Contract for the collections screen: callers push collection lists in, can rebuild the toolbar
 * and call destroyView when the layout goes away, while back, favourite and collection taps reach
 * the registered OnBtnClickedListener.
 */
package com.selmenia.alifbeekids.ui.syllabus.view

import android.view.View
import com.selmenia.alifbeekids.datalayer.room.entity.CollectionEntity
import com.selmenia.alifbeekids.ui.common.basemvc.ObservableMVCView

interface CollectionsView : ObservableMVCView<CollectionsView.OnBtnClickedListener>, View.OnClickListener {

    interface OnBtnClickedListener {
        fun onBackClicked()
        fun onFavClicked()
        fun onCollectionClicked(collectionEntity: CollectionEntity)
    }

    fun destroyView()

    fun setCollectionViews(list: List<CollectionEntity>)
    fun recreateToolbar()
}
