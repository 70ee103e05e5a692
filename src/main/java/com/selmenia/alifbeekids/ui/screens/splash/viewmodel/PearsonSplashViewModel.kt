/*
 * Decides where the splash screen goes next. On PearsonSplashNavigate it reads the stored user
 * data once and emits UserLogged for a logged-in user; otherwise it reads the settings and emits
 * StartNavigate. Effects go out through setEffect from BaseViewModel, and the state stays the
 * fixed State object.
 */
package com.selmenia.alifbeekids.ui.screens.splash.viewmodel

import androidx.lifecycle.viewModelScope
import com.selmenia.alifbeekids.datastore.DataStoreManager
import com.selmenia.alifbeekids.ui.base.BaseViewModel
import com.selmenia.alifbeekids.utils.analytics.AnalyticsUtils
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

@HiltViewModel
class PearsonSplashViewModel @Inject constructor(
    analyticsUtils: AnalyticsUtils,
    private val dataStoreManager: DataStoreManager
) : BaseViewModel<PearsonSplashContract.Event, PearsonSplashContract.State, PearsonSplashContract.Effect>(analyticsUtils, PearsonSplashContract.State) {

    override fun handleEvent(event: PearsonSplashContract.Event) {
        when(event){
            PearsonSplashContract.Event.PearsonSplashNavigate -> {
                pearsonSplashNavigate()
            }
        }
    }

    private fun pearsonSplashNavigate(){
        // Runs in viewModelScope, so the reads are cancelled if the view model is cleared before
        // they finish.
        viewModelScope.launch{
            // first() takes only the current stored value and stops collecting, so later data
            // changes trigger no further effects.
            val userData = dataStoreManager.userData.first()
            if(userData.loggedIn){
                setEffect {
                    PearsonSplashContract.Effect.UserLogged
                }
            }else{

                // Settings are read only for a logged-out user. showOnBoarding is the inverse of
                // onBoardingSeen: for example, onBoardingSeen = false gives StartNavigate(true).
                val settingsData = dataStoreManager.settingsData.first()
                setEffect {
                    PearsonSplashContract.Effect.StartNavigate(!settingsData.onBoardingSeen)
                }

            }

        }

    }
}
