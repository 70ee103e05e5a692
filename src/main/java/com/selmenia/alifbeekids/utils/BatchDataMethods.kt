/*
 * Collects device and app facts for the batch request and measures storage and window size.
 * Lookups that can fail fall back to an empty string, the current time or null, so
 * buildUserBatchData can assemble a BatchDataModel.Request without failing on a missing value.
 */
package com.selmenia.alifbeekids.utils

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build
import android.os.StatFs
import android.provider.Settings
import android.telephony.TelephonyManager
import android.util.DisplayMetrics
import android.view.WindowInsets
import com.selmenia.alifbeekids.MyApp
import com.selmenia.alifbeekids.datalayer.models.batchdata.BatchDataModel
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

fun getDeviceProduct(): String{
    val manufacturer = Build.MANUFACTURER ?: ""
    val modelName = Build.MODEL ?: ""
    // Avoids repeating the manufacturer: manufacturer "X1" with model "x1 Tab" gives "x1 Tab",
    // with model "Tab" gives "X1 Tab".
    return if (modelName.lowercase().startsWith(manufacturer.lowercase())) {
        modelName
    } else {
        "$manufacturer $modelName"
    }
}

private fun Context.getPackageInfo(): PackageInfo {
    // From API 33 (TIRAMISU) the flags overload is used; older levels use the deprecated int-flags
    // call.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        packageManager.getPackageInfo(
            packageName,
            PackageManager.PackageInfoFlags.of(0)
        )
    } else {
        @Suppress("DEPRECATION")
        packageManager.getPackageInfo(packageName, 0)
    }
}

fun getAppVersion(context: Context): String {
    return try {
        // An unknown package yields an empty string rather than an exception.
        context.getPackageInfo().versionName.toString()
    } catch (e: PackageManager.NameNotFoundException) {
        e.printStackTrace()
        ""
    }
}

fun getCountryCode(context: Context): String {
    return try {
        val tm = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        // Returns the ISO country code of the current network; any failure, such as a missing
        // telephony service, gives an empty string.
        tm.networkCountryIso.toString()
    }catch (_: Exception){
        ""
    }
}

fun getInstallDate(context: Context): String {
    return try {
        val installTime = context.getPackageInfo().firstInstallTime
        SimpleDateFormat(
            "yyyy-MM-dd HH:mm:ss", Locale.ENGLISH
        ).format(
            Date(installTime)
        )
    } catch (e: PackageManager.NameNotFoundException) {
        // When the package info cannot be read, the current time is formatted instead, so the
        // field is never empty.
        SimpleDateFormat(
            "yyyy-MM-dd HH:mm:ss", Locale.ENGLISH
        ).format(
            Date(Calendar.getInstance().timeInMillis)
        )
    }
}

@SuppressLint("HardwareIds")
fun getDeviceId(context: Context): String  {
    // A null or empty Android ID both end up as an empty string.
    Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)?.let { deviceId ->
        if (deviceId.isNotEmpty()){
            return deviceId
        }
    }
    return ""
}

private fun getTotalInternalStorage(stat: StatFs): Long? {

    return try {
        val blockSize = stat.blockSizeLong
        val totalBlocks = stat.blockCountLong
        // Total bytes are block count times block size; any error, including a missing API,
        // becomes null.
        totalBlocks * blockSize
    } catch (e: Throwable) {
        null
    }

}

private fun getUnusedInternalStorage(stat: StatFs): Long? {

    return try {
        val blockSize = stat.blockSizeLong
        val availableBlocks = stat.availableBlocksLong
        availableBlocks * blockSize
    } catch (e: Exception) {
        null
    }

}

private fun convertBytesToMB(bytes: Long): Long {
    var mb = bytes
    // Integer division truncates: 1,572,864 bytes is 1536 KB and then 1 MB.
    mb /= 1024
    mb /= 1024
    return mb
}

fun getDeviceStorage(context: Context): DeviceStorage? {

    // Returns null when the app's external files directory is unavailable or either storage lookup
    // fails.
    val path = context.getExternalFilesDir(null)
    path?.let {
        val stat = StatFs(path.path)
        val internalTotalStorage = getTotalInternalStorage(stat)
        val unusedInternalStorage = getUnusedInternalStorage(stat)
        if (internalTotalStorage != null
            && unusedInternalStorage != null
        ) {
            return DeviceStorage(
                totalInMB = convertBytesToMB(internalTotalStorage),
                usedInMB = convertBytesToMB(internalTotalStorage - unusedInternalStorage)
            )
        }
    }
    return null

}

fun Context.buildUserBatchData(): BatchDataModel.Request {
    // uuid is sent empty and serial carries the Android ID; screen size comes from the resources'
    // display metrics in pixels.
    return BatchDataModel.Request(
        os = "android",
        sdk = Build.VERSION.SDK_INT.toString(),
        uuid = "",
        model = Build.MODEL.toString(),
        serial = getDeviceId(this),
        product = getDeviceProduct(),
        version = Build.VERSION.RELEASE.toString(),
        language = MyApp.locale.value,
        platform = "android",
        appVersion = getAppVersion(this),
        countryCode = getCountryCode(this),
        installDate = getInstallDate(this),
        manufacturer = Build.MANUFACTURER.toString(),
        screenWidth = resources.displayMetrics.widthPixels,
        screenHeight = resources.displayMetrics.heightPixels
    )
}

fun getWindowHeight(activity: Activity): Int {
    // Calculate window height
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        val windowMetrics = activity.windowManager.currentWindowMetrics
        // Gets the status bar and navigation bar insets.
        val insets = windowMetrics.windowInsets
            .getInsets(
                WindowInsets.Type.systemBars()
            )

        // From API 30 the height excludes status and navigation bar insets; on older levels it is
        // the display height from DisplayMetrics.
        windowMetrics.bounds.height() - insets.bottom - insets.top
    } else {
        val displayMetrics = DisplayMetrics()
        @Suppress("DEPRECATION")
        activity.windowManager.defaultDisplay.getMetrics(displayMetrics)
        displayMetrics.heightPixels
    }
}
