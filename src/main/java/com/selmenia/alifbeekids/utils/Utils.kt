@file:JvmName("Utils")
@file:JvmMultifileClass

package com.selmenia.alifbeekids.utils

import android.content.Context
import android.content.Intent
import android.view.HapticFeedbackConstants
import android.view.View
import com.selmenia.alifbeekids.R
import java.io.File
import java.util.Locale
import kotlin.Pair

/**
 * Zero seconds means no value is set, so the default is returned unchanged. Otherwise the result
 * is truncated, e.g. 150 s gives 2.
 */
fun childTimeInMinutes(timeInSec: Long, defaultTime: Long): Long = if (timeInSec == 0.toLong()) defaultTime else timeInSec / 60

/**
 * Hours and leftover minutes, e.g. 135 gives (2, 15).
 */
fun separateChildTimeMinutes(timeInMinutes: Long): Pair<Int, Int> = (timeInMinutes / 60).toInt() to (timeInMinutes % 60).toInt()

fun getDailyRemainingTimeInSec(dailyLimit: Long, usedTime: Long): Long {
    // The result is never negative, e.g. limit 3600 and used 4000 give 0, while 3600 and 600 give
    // 3000.
    if (dailyLimit <= usedTime) return 0
    else {
        val remainingTime = (dailyLimit - usedTime)
        return remainingTime
    }
}

fun getAudioPathStorage(context: Context, fileName: String): String {
    // Only the last path segment is kept, and ".mp3" is added if missing, e.g. "a/b/song" gives
    // "song.mp3".
    val extension = if (fileName.endsWith(".mp3")) {
        fileName.substring(fileName.lastIndexOf("/") + 1)
    } else {
        "${fileName.substring(fileName.lastIndexOf("/") + 1)}.mp3"
    }
    val path = context.filesDir.absolutePath + File.pathSeparator + extension
    return path
}

fun goToActivityWithClearStack(context: Context, activity: Class<*>) {
    val intent = Intent(context, activity)
    // NEW_TASK allows starting from a non-Activity context. CLEAR_TOP drops any activities above
    // an existing instance of the target.
    intent.flags = (Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
    context.startActivity(intent)
}

fun addHapticFeedback(view: View) {
    view.apply {
        // Enabled first so that performHapticFeedback is not ignored for this view.
        isHapticFeedbackEnabled = true
        performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP)
    }
}

fun getErrorKeyResIdByName(errorKey: String, context: Context): Int {
    val errorKeyResIds = arrayOf(
        R.string.error_code_1000,
        R.string.error_code_E3000,
        R.string.error_code_E3001,
        R.string.error_code_E3002,
        R.string.error_code_E3003,
        R.string.error_code_E3004,
        R.string.error_code_E3005,
        R.string.error_code_E3006,
        R.string.error_code_E3007,
        R.string.error_code_E3008,
        R.string.error_code_E3009,
        R.string.error_code_E3010,
        R.string.error_code_E3011,
        R.string.error_code_E3012,
        R.string.error_code_E3013,
        R.string.error_code_E3014,
        R.string.error_code_E3015,
        R.string.error_code_E3016,
        R.string.error_code_E3017,
        R.string.error_code_E3018,
        R.string.error_code_E3019,
        R.string.error_code_E3020,
        R.string.error_code_E3021,
        R.string.error_code_E3022,
        R.string.error_code_E3023,
        R.string.error_code_E3024,
        R.string.error_code_E3025,
        R.string.error_code_E3026,
        R.string.error_code_E3027
    )

    // Matches on resource entry name, e.g. "error_code_E3005". A key naming none of these makes
    // the cast throw.
    return errorKeyResIds.find {
        context.resources.getResourceEntryName(it) == errorKey
    } as Int
}

fun trimIgnoreCaseString(text: String): String {
    return text
        .toLowerCaseSafe()
        .removeWhitespaceSafe()
        .trim()
}

// Parses "#RRGGBB" into an opaque ARGB color value.
fun getColor(colorHex: String): Long{
    // e.g. "#FF8000" gives 0xFFFF8000, with the alpha bits forced on.
    return colorHex.substring(1).toLong(16) or 0x00000000ff000000L
}

// Turns "major.minor.build" into a comparable number, e.g. "1.2.3" -> 1002003.
fun convertVersionToInt(version: String): Int {
    val parts = version.split(".")
    val major = parts[0].toInt()
    // A non-numeric part throws NumberFormatException.
    val minor = if (parts.size > 1) parts[1].toInt() else 0
    val build = if (parts.size > 2) parts[2].toInt() else 0

    // Minor and build are padded to three digits, so ordering holds only while each is below 1000.
    // A major of 2148 or more exceeds Int and throws.
    return Integer.valueOf(String.format(Locale.ROOT, "%d%03d%03d", major, minor, build))
}

// legacy1: the members below belong inside `object Utils` (as written there, indented); they need
// these imports besides the object's own:
// import android.content.ActivityNotFoundException
// import android.net.Uri
// import android.util.Log
// import androidx.navigation.NavController
// import com.selmenia.alifbeekids.MyApp
// import com.selmenia.alifbeekids.datalayer.models.common.AnimType
// import com.selmenia.alifbeekids.datalayer.models.common.ErrorModel
// import com.selmenia.alifbeekids.datalayer.modules.ErrorObject
// import com.selmenia.alifbeekids.datalayer.services.retrofit.BaseResponse
// import com.selmenia.alifbeekids.datalayer.services.sharedprefs.SharedPref
// import java.io.IOException
// import java.net.HttpURLConnection
// import retrofit2.HttpException

    /** The saved token, bare: ApiServices adds the "Token " prefix itself. */
    fun getUserToken(context: Context): String = SharedPref.getValue("TOKEN", "")

    fun getUserPaymentStatus(): String = SharedPref.getValue("PAYMENT_STATUS", "")

    fun goToActivity(context: Context, to: Class<*>, finish: Boolean = false, animType: AnimType? = null) {
        context.startActivity(Intent(context, to))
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
            throw HandledException(response.error ?: "internal_server_error")
        return body
    }

    /** Keeps the failure in ErrorObject for the screen's error dialog: 401 signs out, 503 reads as no connection. */
    fun handleException(url: String, e: Exception) {
        Log.e("ApiServices", url, e)
        val code = when (e) {
            is HandledException -> HttpURLConnection.HTTP_OK
            is HttpException -> e.code()
            is IOException -> HttpURLConnection.HTTP_UNAVAILABLE
            else -> HttpURLConnection.HTTP_INTERNAL_ERROR
        }
        val errorResId = when {
            code == HttpURLConnection.HTTP_UNAUTHORIZED -> R.string.token_expired
            code == HttpURLConnection.HTTP_UNAVAILABLE -> R.string.no_internet_conn
            e is HandledException && MyApp.appContext != null ->
                getErrorKeyResIdByName(e.message ?: "", MyApp.appContext!!)
            else -> R.string.internal_server_error
        }
        ErrorObject.setInstance(ErrorModel(errorResId, code, e))
    }
