/*
 * Declares the analytics contract that screens and game code call to report to Firebase Analytics,
 * Sentry, OneSignal and Firebase Performance. It covers screen views, custom events and user
 * properties, Sentry tags and exception reports, activity completion and cancel events, time-limit
 * and payment events, and performance traces.
 */
package com.selmenia.alifbeekids.utils.analytics

import android.os.Bundle
import com.selmenia.alifbeekids.datamodule.domain.syllabus.Category
import com.selmenia.alifbeekids.datamodule.domain.syllabus.SubCat
import com.selmenia.alifbeekids.datamodule.domain.syllabus.SubCatAct
import com.selmenia.alifbeekids.utils.oneSignal.OneSignalProperties
import com.google.firebase.perf.metrics.Trace

interface AnalyticsUtils {
    val oneSignal: OneSignalProperties
    fun sendCategoryScreenView(screenClass: String, screenName: String, catSlug: String)
    fun sendGameScreenView(screenClass: String, screenName: String, activityId: String)
    /**
     * The default is a new empty Bundle on each call, so the event can be sent with no parameters.
     */
    fun sendFirebaseEvent(key: String, bundle: Bundle = Bundle())
    fun sendFirebaseEventLanguageChange(screenName: String, previousLanguage: String, newLanguage: String)
    fun sendFirebaseScreenName(bundle: Bundle)
    fun setFirebaseUserIsPremium(isPremium: Boolean)
    fun setFirebaseUserLanguage(lang: String)
    fun setFirebasePackageId(packageName: String)
    fun setFirebaseUserMusic(withoutMusic: Boolean)
    fun setFirebaseLastPurchaseDate(lastPurchaseDate: Long)
    fun setFirebaseUserId(userId: Long)
    fun setSentryTag(key: String, value: String)
    /**
     * This is a suspend function, so it can only be called from a coroutine or another suspend
     * function. Every parameter has a default, so callers pass only what they have.
     */
    suspend fun sendUserSentryException(
        e: Exception? = null,
        issue: String = "",
        isWarnings: Boolean = true,
        isError: Boolean = false,
    )
    /**
     * The completed variant takes isGameFinished and the canceled variant does not. Both take the
     * full category, subcategory and activity objects.
     */
    fun sendActivityCompleted(
        isFromHome: Int,
        timeElapsed: Int,
        isGameFinished: Boolean,
        isUserPremium: Boolean,
        subCatAct: SubCatAct,
        subCat: SubCat,
        category: Category,
    )
    fun sendActivityCanceled(
        isFromHome: Int,
        timeElapsed: Int,
        isUserPremium: Boolean,
        subCatAct: SubCatAct,
        subCat: SubCat,
        category: Category,
    )
    /**
     * The picked time and the child id may be null.
     */
    fun sendTimeLimitEvent(hasTimeLimit: Boolean, pickedTimeInMin: Long?, childId: Long?)
    /**
     * This has a no-argument overload and a three-argument overload that reports the API status,
     * the result and an error key.
     */
    fun sendConfirmRequestPaymentEvent()
    fun sendConfirmRequestPaymentEvent(apiStatus: Boolean, result: Boolean, errorKey: String)
    fun sendPurchaseStatusEvent(status: Boolean, responseCode: Int)
    /**
     * The caller gets back a Firebase Performance Trace and must start() it and stop() it for the
     * trace to be recorded.
     */
    fun createLoadingActTrace(): Trace
    fun createDownloadActTrace(): Trace
}
