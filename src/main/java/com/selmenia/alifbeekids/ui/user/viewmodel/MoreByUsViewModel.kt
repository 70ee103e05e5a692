/*
 * Loads the saved list of the publisher's other apps from SharedPref into LiveData for display.
 */
package com.selmenia.alifbeekids.ui.user.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.selmenia.alifbeekids.datalayer.models.general.InitialParamsModel
import com.selmenia.alifbeekids.datalayer.services.sharedprefs.SharedPref
import com.selmenia.alifbeekids.ui.common.viewmodel.BaseViewModel

class MoreByUsViewModel : BaseViewModel() {

    private val _ourApps = MutableLiveData<InitialParamsModel.OurApps?>()
    val ourApps: LiveData<InitialParamsModel.OurApps?> = _ourApps

    fun fetchOurApps() {
        // Reads storage only while no value is held, so later calls reuse the cached object.
        // Assigning value directly requires the main thread.
        if (_ourApps.value == null) {
            _ourApps.value = SharedPref.getObject(
                "OUR_APPS",
                "",
                InitialParamsModel.OurApps::class.java
            )
        }
    }

}
