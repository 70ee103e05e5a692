/*
 * Base fragment that calls redrawToolbar when it resumes after a pause, debounces clicks with its
 * own timestamp, and wraps keyboard and Firebase analytics calls. Helpers that need the host
 * activity use safe calls and casts, so they do nothing while the fragment is detached.
 */
package com.selmenia.alifbeekids.ui.common.basemvc

import android.content.Context
import android.os.Bundle
import android.os.SystemClock
import android.view.View
import android.view.inputmethod.InputMethodManager

import androidx.fragment.app.Fragment

import com.selmenia.alifbeekids.MyApp
import com.selmenia.alifbeekids.datalayer.services.retrofit.ApiServices
import com.selmenia.alifbeekids.utils.setScreenClassAndScreenNameAnalyticsBundle
import com.google.firebase.analytics.FirebaseAnalytics

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.Dispatchers

abstract class BaseFragment : Fragment() {

    /**
     * Starts true so the first onResume skips redrawToolbar; onPause clears it, and the next
     * resume redraws once.
     */
    private var isFragResumed = true

    private var mLastClickTime = 0L

    protected val mApiDispatcher: CoroutineContext
        get() = Dispatchers.IO

    /**
     * Each fragment instance creates its own ApiServices.
     */
    protected var mApiService: ApiServices = ApiServices()

    override fun onResume() {
        super.onResume()
        if (!isFragResumed) {
            isFragResumed = true
            redrawToolbar()
        }
    }

    override fun onPause() {
        super.onPause()
        isFragResumed = false
    }

    /**
     * Empty hook that subclasses override to rebuild their toolbar after a pause and resume.
     */
    open fun redrawToolbar() {
    }

    protected fun onToolbarBackClicked() {
        activity?.onBackPressed()
    }

    /**
     * Same 1000 ms window as the activity version, but timed per fragment instance.
     */
    protected fun clickDelayed(): Boolean? {
        return if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) null
        else {
            mLastClickTime = SystemClock.elapsedRealtime()
            true
        }
    }

    protected fun showKeyboard(view: View) {
        // Yields null with no host activity, so the call is skipped; flag 1 is SHOW_IMPLICIT.
        val imm = activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        imm?.showSoftInput(view, 1)
    }

    protected fun hideKeyboard() {
        if (activity != null) {
            val view = activity?.currentFocus
            if (view != null) {
                val imm = activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
                imm?.hideSoftInputFromWindow(view.windowToken, 0)
            }
        }
    }

    protected fun sendFirebaseEventSoundSettingChange(screenName: String, previousState: Boolean, newState: Boolean) {
        val bundle = Bundle()
        bundle.putString("screen", screenName)
        bundle.putString("PreviousState", if (previousState) "On" else "Off")
        bundle.putString("NewState", if (newState) "On" else "Off")
        MyApp.setFirebaseEventBundle("SoundSettingChange", bundle)
    }

    fun sendFirebaseEventLanguageChange(screenName: String, previousLanguage: String, newLanguage: String) {
        val bundle = Bundle()
        bundle.putString("screen", screenName)
        bundle.putString("PreviousLanguage", previousLanguage)
        bundle.putString("NewLanguage", newLanguage)
        MyApp.setFirebaseEventBundle("LanguageChange", bundle)
    }

    fun sendFirebaseScreenNames(screenName: String) {
        val gameName = this::class.java.simpleName
        MyApp.setFirebaseEventBundle(FirebaseAnalytics.Event.SCREEN_VIEW, setScreenClassAndScreenNameAnalyticsBundle(gameName, screenName))
    }

    /**
     * Stars go in as an int and the message as a string under the "RateUs" event.
     */
    fun sendFirebaseEventRateUs(stars: Int, message: String) {
        val bundle = Bundle()
        bundle.putInt("Stars", stars)
        bundle.putString("Message", message)
        MyApp.setFirebaseEventBundle("RateUs", bundle)
    }

}
