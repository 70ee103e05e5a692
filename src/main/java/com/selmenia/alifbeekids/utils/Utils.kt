/*
 * Gathers helpers shared across screens: resolving error keys to string resources, turning version
 * strings into comparable numbers, splitting and combining child time limits, starting activities
 * and links, and handling API replies. A BaseResponse goes through handleResponse, which throws
 * HandledException on failure. handleException maps that or any other exception to an HTTP-style
 * code and a string resource. It then stores the result in ErrorObject.instance for the screen to
 * show.
 */
package com.selmenia.alifbeekids.utils

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Color as AndroidColor
import android.net.Uri
import android.os.Build
import android.util.Log
import android.view.HapticFeedbackConstants
import android.view.View
import androidx.compose.ui.graphics.Color
import androidx.navigation.NavController
import com.selmenia.alifbeekids.MyApp
import com.selmenia.alifbeekids.R
import com.selmenia.alifbeekids.datalayer.models.common.AnimType
import com.selmenia.alifbeekids.datalayer.models.common.ErrorModel
import com.selmenia.alifbeekids.datalayer.modules.ErrorObject
import com.selmenia.alifbeekids.datalayer.services.retrofit.BaseResponse
import com.selmenia.alifbeekids.datalayer.services.sharedprefs.SharedPref
import java.io.IOException
import java.net.HttpURLConnection
import java.util.Locale
import retrofit2.HttpException

object Utils {

    /**
     * Looks the key up, lower-cased, among string resources by name. getIdentifier returns 0 when
     * no such string exists, so takeIf turns that into the internal_server_error fallback.
     */
    fun getErrorKeyResIdByName(errorKey: String, context: Context): Int {
        return try {
            context.resources.getIdentifier(
                errorKey.lowercase(Locale.ENGLISH),
                "string",
                context.packageName
            ).takeIf { it > 0 } ?: R.string.internal_server_error
        } catch (e: Exception) {
            R.string.internal_server_error
        }
    }

    /**
     * Pads each of the first three dot-separated parts and joins them. For example, "1.2.3"
     * becomes "010203", read as 10203. Any non-numeric part, or a joined number too large for an
     * Int, makes toInt throw, and the result is 0.
     */
    fun convertVersionToInt(appVersion: String): Int {
        return try {
            val builder = StringBuilder()
            val numbers = appVersion.split("\\.".toRegex()).toTypedArray()

            // Only one zero is prepended, so "1" becomes "01" but "123" becomes "0123". A fourth
            // part is appended unpadded.
            if (numbers.isNotEmpty() && numbers[0].length != 2)
                numbers[0] = "0" + numbers[0]
            if (numbers.size > 1 && numbers[1].length != 2)
                numbers[1] = "0" + numbers[1]
            if (numbers.size > 2 && numbers[2].length != 2)
                numbers[2] = "0" + numbers[2]

            numbers.forEach {
                builder.append(it)
            }

            builder.toString().toInt()
        } catch (e: Exception) {
            0
        }
    }

    /**
     * Keeps only the text after the last slash. With no slash, lastIndexOf gives -1, so the whole
     * name is used. For example, "a/b/c.mp3" maps to <filesDir>/Assets/c.mp3.
     */
    fun getAudioPathStorage(context: Context, audioName: String): String {
        val audioFilePath = context.filesDir.absolutePath
        val fileName = audioName.substring(audioName.lastIndexOf("/") + 1)
        return "${audioFilePath}/Assets/$fileName"
    }

    /**
     * Integer division gives whole hours, and the remainder is minutes: 135 gives Pair(2, 15).
     * Negative input yields negative parts, so -75 gives Pair(-1, -15).
     */
    fun separateChildTimeMinutes(totalMinutes: Long): Pair<Int, Int> {
        val hours = (totalMinutes / 60).toInt()
        val minutes = (totalMinutes - (hours * 60)).toInt()
        return Pair(hours, minutes)
    }

    fun addHapticFeedback(view: View) {
        // Before Android 13, the flag ignores the global haptic setting. From Android 13 on, it
        // ignores only the view's own setting.
        view.performHapticFeedback(
            HapticFeedbackConstants.VIRTUAL_KEY,
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING else HapticFeedbackConstants.FLAG_IGNORE_VIEW_SETTING,
        )
    }

    /**
     * parseColor throws IllegalArgumentException on strings it cannot read, such as one without
     * the leading '#'.
     */
    fun getColor(colorString: String) = Color(AndroidColor.parseColor(colorString))

    /**
     * finishAffinity needs an Activity. A non-Activity context makes the cast throw, after the new
     * activity has already been started.
     */
    fun goToActivityWithClearStack(context: Context?, to: Class<*>?) {
        if (context == null)
            return
        context.startActivity(
            Intent(
                context, to,
            ),
        )
        (context as Activity).finishAffinity()
    }

    /**
     * The inverse of separateChildTimeMinutes: childTimeInMinutes(1, 30) gives 90.
     */
    fun childTimeInMinutes(hours: Long, minutes: Long) = hours * 60 + minutes

    /**
     * The result is in seconds and goes negative once the time used passes the limit. For example,
     * a 90-minute limit with 6000 s used gives 5400 - 6000 = -600.
     */
    fun getDailyRemainingTimeInSec(timeLimitInMin: Long, dailyTimeInSec: Long) = timeLimitInMin * 60 - dailyTimeInSec

    // Members the older View version's classes call (ui/main, ui/user, ui/payment, ui/syllabus, datalayer).

    /** The saved token, bare: ApiServices adds the "Token " prefix itself. */
    fun getUserToken(context: Context): String = SharedPref.getValue("TOKEN", "")

    /**
     * Returns an empty string when no payment status has been saved.
     */
    fun getUserPaymentStatus(): String = SharedPref.getValue("PAYMENT_STATUS", "")

    fun goToActivity(context: Context, to: Class<*>, finish: Boolean = false, animType: AnimType? = null) {
        context.startActivity(Intent(context, to))
        // The transition and the finish run only for an Activity context. The animation is applied
        // right after startActivity, where overridePendingTransition takes effect.
        if (context is Activity) {
            animType?.let { overrideActivityTransition(context, it, false) }
            if (finish) context.finish()
        }
    }

    fun goToActivityWithIntent(context: Context, intent: Intent) {
        context.startActivity(intent)
    }

    /** A null or unopenable link does nothing. */
    fun openLink(context: Context, url: String?) {
        if (url.isNullOrEmpty()) return
        try {
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
        }
    }

    /** getBackStackEntry throws when the destination is not on the back stack. */
    fun isFragmentInBackStack(navController: NavController, destinationId: Int): Boolean {
        return try {
            navController.getBackStackEntry(destinationId)
            true
        } catch (e: Exception) {
            false
        }
    }

    fun overrideActivityTransition(activity: Activity, animType: AnimType, isBack: Boolean) {
        when (animType) {
            // isBack reverses the direction: going back slides in from the left and out to the
            // right.
            AnimType.Slide -> if (isBack)
                activity.overridePendingTransition(R.anim.slide_in_from_left, R.anim.slide_out_to_right)
            else
                activity.overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_to_left)
        }
    }

    /** The body of a successful reply; a failed one, or one without a body, throws HandledException with the server's error key. */
    fun <T> handleResponse(response: BaseResponse<T>): T? {
        val body = response.body
        if (!response.isSuccess || body == null)
            // A reply without an error key falls back to "internal_server_error", which
            // getErrorKeyResIdByName then resolves as a string resource name.
            throw HandledException(response.error ?: "internal_server_error")
        return body
    }

    /** Keeps the failure in ErrorObject for the screen's error dialog: 401 signs out, 503 reads as no connection. */
    fun handleException(url: String, e: Exception) {
        Log.e("ApiServices", url, e)
        // A HandledException maps to 200, so it skips the 401 and 503 branches below and reaches
        // the key lookup. An IOException maps to 503.
        val code = when (e) {
            is HandledException -> HttpURLConnection.HTTP_OK
            is HttpException -> e.code()
            is IOException -> HttpURLConnection.HTTP_UNAVAILABLE
            else -> HttpURLConnection.HTTP_INTERNAL_ERROR
        }
        // Branch order decides the message: status codes win before any key lookup. A
        // HandledException whose message names an existing string resource shows that string. If
        // MyApp.appContext is null, it shows internal_server_error instead.
        val errorResId = when {
            code == HttpURLConnection.HTTP_UNAUTHORIZED -> R.string.token_expired
            code == HttpURLConnection.HTTP_UNAVAILABLE -> R.string.no_internet_conn
            e is HandledException && MyApp.appContext != null ->
                getErrorKeyResIdByName(e.message ?: "", MyApp.appContext!!)
            else -> R.string.internal_server_error
        }
        ErrorObject.instance = ErrorModel(errorResId, code, e)
    }
}

/**
 * Lower-cases and strips all whitespace, so "  Hello World " gives "helloworld" and values compare
 * equal regardless of case and spacing.
 */
fun trimIgnoreCaseString(value: String): String {
    return value.lowercase(Locale.ENGLISH).replace("\\s".toRegex(), "")
}
