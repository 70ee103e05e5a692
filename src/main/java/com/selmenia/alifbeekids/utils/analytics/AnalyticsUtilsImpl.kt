/*
 * Forwards the app's analytics and monitoring calls to Firebase Analytics, Crashlytics,
 * Performance and Sentry. Most event methods build a Bundle with fixed keys and pass it to
 * makeEvent, while user properties go through userProperty. Sentry reporting reads the stored user
 * and payment data from DataStoreManager, sets it as the Sentry user, captures the exception or
 * message, and then removes a fixed list of tags. Tags set through setSentryTag beforehand are
 * attached to that report and cleared after it, if their key is on the list. The class holds no
 * state of its own beyond its injected dependencies.
 */
package com.selmenia.alifbeekids.utils.analytics

import android.content.Context
import android.os.Bundle
import com.selmenia.alifbeekids.datamodule.domain.syllabus.Category
import com.selmenia.alifbeekids.datamodule.domain.syllabus.SubCat
import com.selmenia.alifbeekids.datamodule.domain.syllabus.SubCatAct
import com.selmenia.alifbeekids.datastore.DataStoreManager
import com.selmenia.alifbeekids.utils.oneSignal.OneSignalProperties
import com.selmenia.alifbeekids.utils.setCatScreenBundle
import com.selmenia.alifbeekids.utils.setGameScreenBundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.perf.FirebasePerformance
import dagger.hilt.android.qualifiers.ApplicationContext
import io.sentry.Sentry
import io.sentry.SentryLevel
import io.sentry.protocol.User
import javax.inject.Inject
import kotlinx.coroutines.flow.first

/**
 * Hilt supplies the application context, so the FirebaseAnalytics lookups below are tied to the
 * application and not to any screen.
 */
class AnalyticsUtilsImpl @Inject constructor(
    @ApplicationContext private val context: Context,
    private val dataStoreManager: DataStoreManager,
    private val oneSignalProps: OneSignalProperties
) : AnalyticsUtils {

    /**
     * make events with firebaseAnalytics
     */
    private fun makeEvent(event: String, bundle: Bundle = Bundle()) {
        // The default empty Bundle lets parameterless events, such as ConfirmPayMsgShown, send
        // only the event name.
        FirebaseAnalytics.getInstance(context).logEvent(event, bundle)
    }

    /**
     * set user property for firebase
     */
    private fun userProperty(key: String, value: String) {
        FirebaseAnalytics.getInstance(context).setUserProperty(key, value)
    }


    /**
     * map activity type to the name sent to analytics
     */
    private fun getActivityType(type: String): String {
       // Matching ignores case, so "AUDIO" becomes "Song". Any other type, such as "Pdf", is
       // returned unchanged with its original casing.
       return when (type.lowercase()) {
            "audio" -> "Song"
            "other_html" -> "Game"
            "video" -> "Video"
            else -> type
        }
    }

    /**
     * send customize event to firebase
     */
    override fun sendFirebaseEvent(key: String, bundle: Bundle) {
        makeEvent(key, bundle)
    }

    /**
     * set userId for firebase
     */
    override fun setFirebaseUserId(userId: Long) {
        // The same string id goes to both Analytics and Crashlytics, so 42L is sent as "42" to
        // each and their records share one key.
        FirebaseAnalytics.getInstance(context).setUserId(userId.toString())
        FirebaseCrashlytics.getInstance().setUserId(userId.toString())
    }


    /**
     * send activity completed event to firebase
     */
    override fun sendActivityCompleted(
        isFromHome: Int,
        timeElapsed : Int,
        isGameFinished : Boolean,
        isUserPremium : Boolean,
        subCatAct: SubCatAct,
        subCat: SubCat,
        category: Category
    ) {
        makeEvent("ActivityCompleted", Bundle().apply {
            putString("PathName", category.mode.value.lowercase())
            putLong("CatID", category.id)
            putLong("SubCatID", subCat.id)
            putLong("ActivityID", subCatAct.activityId)
            putString("Type", getActivityType(subCatAct.type.value))
            putInt("TimeElapsed", timeElapsed)
            // This inverts the unlocked flag: unlocked=false is sent as IsLocked=1.
            putInt("IsLocked", if (!subCatAct.unlocked) 1 else 0)
            putInt("FromHome", isFromHome)
            putInt("IsUserPremium", if (isUserPremium) 1 else 0)
            // The value comes from subCatAct.finished as the caller passed it, so the event
            // reports 1 when that object is already marked finished.
            putInt("IsRepeated", if (subCatAct.finished) 1 else 0)
            // This flag is sent as the string "true" or "false", unlike the 1/0 integers used for
            // the other flags.
            putString("IsGameFinished", if (isGameFinished) "true" else "false")
        })
    }

    /**
     * send activity closed event to firebase
     */
    override fun sendActivityCanceled(
        isFromHome: Int,
        timeElapsed : Int,
        isUserPremium : Boolean,
        subCatAct: SubCatAct,
        subCat: SubCat,
        category: Category
    ) {
        // Uses the same path, id, type and flag keys as ActivityCompleted, so the two events can
        // be compared activity by activity.
        makeEvent("ActivityCanceled", Bundle().apply {
            putString("PathName", category.mode.value.lowercase())
            putLong("CatID", category.id)
            putLong("SubCatID", subCat.id)
            putLong("ActivityID", subCatAct.activityId)
            putString("Type", getActivityType(subCatAct.type.value))
            putInt("IsLocked", if (!subCatAct.unlocked) 1 else 0)
            putInt("FromHome", isFromHome)
            putInt("IsUserPremium", if (isUserPremium) 1 else 0)
            putInt("IsRepeated", if (subCatAct.finished) 1 else 0)
        })
    }

    /**
     * sendPickedTimeLimit
     */
    override fun sendTimeLimitEvent(
        hasTimeLimit: Boolean,
        pickedTimeInMin: Long?,
        childId: Long?
    ) {
        makeEvent("TimeLimit", Bundle().apply {
            putString("Choice", if (hasTimeLimit) "Opt in" else "Opt out")
            // TimeLimit is added only when the user opted in and a value exists.
            // hasTimeLimit=false with 30 minutes sends only Choice="Opt out".
            if (pickedTimeInMin != null && hasTimeLimit) putLong("TimeLimit", pickedTimeInMin)
            // ChildID is sent as a string and only for positive ids. A null, 0 or negative id
            // leaves the key out.
            if (childId != null && childId > 0) putString("ChildID", childId.toString())
        })
    }

    /**
     * send purchase status event to firebase
     */
    override fun sendPurchaseStatusEvent(
        status: Boolean,
        responseCode: Int
    ) {
        makeEvent("PurchaseStatus", Bundle().apply {
            // The boolean outcome becomes 1/0 and is sent next to the raw billing response code.
            putInt("Status", if (status) 1 else 0)
            putInt("ResponseCode", responseCode)
        })
    }

    /**
     * send confirm request payment event to firebase
     */
    override fun sendConfirmRequestPaymentEvent(
        apiStatus: Boolean,
        result: Boolean,
        errorKey: String
    ) {
        makeEvent("ConfirmRequestPay", Bundle().apply {
                putInt("ApiSuccess", if (apiStatus) 1 else 0)
                putInt("Result", if (result) 1 else 0)
                // ErrorKey is always included, even when the caller passes an empty string.
                putString("ErrorKey", errorKey)
            }
        )
    }



    /**
     * send language changed event to firebase
     */
    override fun sendFirebaseEventLanguageChange(
        screenName: String,
        previousLanguage: String,
        newLanguage: String
    ) {
        val eventBundle = Bundle().apply {
            // This key is lowercase "screen", unlike the capitalized keys in the other events.
            putString("screen", screenName)
            putString("PreviousLanguage", previousLanguage)
            putString("NewLanguage", newLanguage)
        }
        makeEvent("LanguageChange", eventBundle)
    }

    /**
     * confirmRequestPayMsgEvent
     */
    override fun sendConfirmRequestPaymentEvent() {
        // This overload takes no arguments and logs the event with an empty Bundle.
        makeEvent("ConfirmPayMsgShown")
    }

    /**
     * set user language for firebase
     */
    override fun setFirebaseUserLanguage(lang: String) {
        userProperty("Language", lang)
    }

    /**
     * set user music for firebase
     */
    override fun setFirebaseUserMusic(withoutMusic: Boolean) {
        // The flag is inverted into text: withoutMusic=true gives "without", and false gives
        // "with".
        userProperty("MusicMode", if (withoutMusic) "without" else "with")
    }

    /**
     * set isPremium for firebase
     */
    override fun setFirebaseUserIsPremium(isPremium: Boolean) {
        // Firebase user properties are strings, so the flag is stored as "1" or "0".
        userProperty("is_premium", if (isPremium) "1" else "0")
    }

    /**
     * set packageId for firebase
     */
    override fun setFirebasePackageId(packageName : String) {
        userProperty("package_id", packageName)
    }

    /**
     * set LastPurchaseDate for firebase
     */
    override fun setFirebaseLastPurchaseDate(lastPurchaseDate: Long) {
        // The Long is stored as its decimal string, so 1700 becomes "1700".
        userProperty("LastPurchaseDate", "$lastPurchaseDate")
    }


    /**
     * send screen name event for firebase
     */

    override fun sendFirebaseScreenName(bundle: Bundle) {
        // The caller supplies the whole screen_view Bundle, while the two methods below build it
        // with helper functions.
        makeEvent("screen_view", bundle)
    }

    /**
     * send category screen view event to firebase
     */
    override fun sendCategoryScreenView(screenClass: String, screenName: String, catSlug: String) {
        makeEvent("screen_view", setCatScreenBundle(screenClass, screenName, catSlug))
    }

    /**
     * send game screen view event to firebase
     */
    override fun sendGameScreenView(screenClass: String, screenName: String, activityId: String) {
        makeEvent("screen_view", setGameScreenBundle(screenClass, screenName, activityId))
    }

    /**
     * create firebase performance metric download activity trace
     */
    override fun createDownloadActTrace(): com.google.firebase.perf.metrics.Trace {
        // Returns a new trace that has not been started; the caller must start and stop it for any
        // timing to be recorded.
        return FirebasePerformance.getInstance().newTrace("download_activity")
    }

    /**
     * create firebase performance metric activityLoading trace
     */
    override fun createLoadingActTrace(): com.google.firebase.perf.metrics.Trace {
        return FirebasePerformance.getInstance().newTrace("loading_activity")
    }

    override fun setSentryTag(key: String, value: String) {
        // The tag stays on the Sentry scope until removed, so it attaches to every later report
        // unless sendUserSentryException clears its key.
        Sentry.setTag(key, value)
    }

    override suspend fun sendUserSentryException(
        e: Exception?,
        issue: String,
        isWarnings: Boolean,
        isError: Boolean
    ) {
        // When userId is 0, this empty User is still set and replaces any user set earlier.
        val user = User()
        // first() suspends until the DataStore flow emits and then takes only that one value.
        val userId = dataStoreManager.userData.first().userId
        if (userId != 0L) {
            user.id = userId.toString()
            // userData is read a second time to get the email.
            val userInfo = dataStoreManager.userData.first()
            user.email = userInfo.email
            val paymentData = dataStoreManager.paymentData.first().paymentStatus
            user.data = mapOf("paymentStatus" to paymentData.value) as Map<String, String>?
        }
        Sentry.setUser(user)
        // An exception takes precedence, and issue is ignored when e is non-null. If e is null and
        // issue is empty, nothing is captured, but the user is still set and the tags are still
        // cleared.
        if (e != null) {
            Sentry.captureException(e)
        } else if (issue.isNotEmpty()) {
            when {
                // isError is checked before isWarnings, so passing both true gives ERROR, and
                // passing both false gives INFO.
                isError -> Sentry.captureMessage(issue, SentryLevel.ERROR)
                isWarnings -> Sentry.captureMessage(issue, SentryLevel.WARNING)
                else -> Sentry.captureMessage(issue, SentryLevel.INFO)
            }
        }

        // clear the per-event tags so they don't leak into later reports
        Sentry.removeTag("api_failed")
        Sentry.removeTag("error_code")
        Sentry.removeTag("payment_error")
        Sentry.removeTag("game_issue")
        Sentry.removeTag("game_error")
        Sentry.removeTag("Path")
        Sentry.removeTag("video_issue")
        Sentry.removeTag("download_issue")
        Sentry.removeTag("google_sign_up_failed")
    }



    /**
     * get oneSignalProperties
     */
    override val oneSignal: OneSignalProperties
        get() = oneSignalProps
}
