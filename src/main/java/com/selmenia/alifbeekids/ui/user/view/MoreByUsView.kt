/*
 * Declares a view contract for a list of apps: a listener receives back and app-store taps,
 * callers pass app data to render, and destroyView releases the view.
 */
package com.selmenia.alifbeekids.ui.user.view

import android.view.View
import com.selmenia.alifbeekids.datalayer.models.general.InitialParamsModel
import com.selmenia.alifbeekids.ui.common.basemvc.ObservableMVCView

interface MoreByUsView : ObservableMVCView<MoreByUsView.OnBtnClickedListener>, View.OnClickListener {
    interface OnBtnClickedListener{
        fun onBackClicked()
        fun onAppStoreClicked()
    }

    fun setAppsViews(ourApps: InitialParamsModel.OurApps)

    fun addOurAppViews(appsList: List<InitialParamsModel.OurAppBody>?)

    fun destroyView()
}
