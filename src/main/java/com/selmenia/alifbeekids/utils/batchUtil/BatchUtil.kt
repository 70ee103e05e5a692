/*
 * Gathers device, app, locale and storage facts into one BatchDataReq. getBatchDataReq reads build
 * constants and display size directly, and calls the private helpers for device id, product name,
 * app version, network country, install date and storage. Helpers that catch an error fall back to
 * an empty string, the current time or null rather than throwing. Storage is measured once, on
 * first use, through the lazy deviceSize and reused by later requests.
 */
package com.selmenia.alifbeekids.utils.batchUtil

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
import com.selmenia.alifbeekids.datamodule.domain.user.BatchDataReq
import com.selmenia.alifbeekids.utils.locale.LanguageUtils
import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class BatchUtil(
    private val context: Context,
    private val languageUtils: LanguageUtils
) {
    /**
     * Computed on first access and kept for this object's life, so repeated requests send the same
     * numbers; when it is null, both storage fields go out as 0.
     */
    private val deviceSize: DeviceStorage? by lazy {
        getDeviceStorage(context)
    }

    fun getBatchDataReq(): BatchDataReq {
        return BatchDataReq(
            Build.VERSION.SDK_INT.toString(),
            Build.MODEL.toString(),
            getDeviceId(),
            getDeviceProduct(),
            Build.VERSION.RELEASE.toString(),
            languageUtils.locale.value,
            getAppVersion(),
            getCountryCode(),
            getInstallDate(),
            Build.MANUFACTURER.toString(),
            context.resources.displayMetrics.widthPixels,
            context.resources.displayMetrics.heightPixels,
            deviceSize?.totalInMB ?: 0L,
            deviceSize?.usedInMB ?: 0L
        )
    }

    /**
     * Avoids repeating the maker when the model already starts with it, ignoring case:
     * manufacturer Acme with model "acme X1" gives "acme X1", while model "Z5" gives "Acme Z5".
     */
    private fun getDeviceProduct(): String {
        val manufacturer = Build.MANUFACTURER ?: ""
        val model = Build.MODEL ?: ""
        return if (model.lowercase().startsWith(manufacturer.lowercase())) {
            model
        } else {
            "$manufacturer $model"
        }
    }

    /**
     * Android 13 (TIRAMISU) and later take a PackageInfoFlags object; older releases use the
     * int-flag overload.
     */
    private fun getPackageInfo(context: Context): PackageInfo {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.packageManager.getPackageInfo(
                context.packageName,
                PackageManager.PackageInfoFlags.of(0L)
            )
        } else {
            @Suppress("DEPRECATION")
            context.packageManager.getPackageInfo(context.packageName, 0)
        }
    }

    private fun getAppVersion(): String {
        var version = ""
        try {
            version = getPackageInfo(context).versionName.toString()
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        return version
    }

    private fun getCountryCode(): String {
        var countryCode = ""
        try {
            // The country comes from the network the phone is registered on; any failure,
            // including a null telephony service that breaks the cast, leaves it empty.
            countryCode =
                (context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager).networkCountryIso.toString()
        } catch (e: Exception) {
        }
        return countryCode
    }

    @SuppressWarnings("deprecation")
    private fun getInstallDate(): String {
        var installTimeMillis: Long
        try {
            // If the package can't be found, the current time is used instead, so the field is
            // never empty. Locale.ENGLISH keeps the digits ASCII whatever the device language, and
            // the default time zone applies.
            installTimeMillis = getPackageInfo(context).firstInstallTime
        } catch (e: PackageManager.NameNotFoundException) {
            installTimeMillis = Calendar.getInstance().timeInMillis
        }
        return SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).format(Date(installTimeMillis))
    }

    @SuppressWarnings("deprecation")
    @SuppressLint("HardwareIds")
    fun getDeviceId(): String {
        // ANDROID_ID may be null; both null and empty become an empty string.
        val deviceId: String? = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
        return if (!deviceId.isNullOrEmpty()) deviceId else ""
    }

    /**
     * Measures the volume that holds the app's external files directory, returning null if that
     * directory is unavailable or either reading fails.
     */
    private fun getDeviceStorage(context: Context): DeviceStorage? {
        val folder = context.getExternalFilesDir(null)
        folder?.let {
            val stat = StatFs(folder.path)
            var totalStorage: Long?
            var usedStorage: Long?
            getTotalInternalStorage(stat).apply {
                totalStorage = this
            }
            getUnusedInternalStorage(stat).apply {
                // Used space is total minus available: 64 GB total with 20 GB available gives 44
                // GB used. The result is null if either reading is null.
                usedStorage = totalStorage?.let { t ->
                    this?.let { u ->
                        t - u
                    }
                }
            }
            if (totalStorage == null || usedStorage == null) {
                return null
            }
            // Each value is converted after the subtraction, so truncation happens once per value.
            return DeviceStorage(totalStorage!!.convertBytesToMB(), usedStorage!!.convertBytesToMB())
        }
        return null
    }

    /**
     * Measures the total amount of storage that this device has.
     */
    private fun getTotalInternalStorage(stat: StatFs): Long? {
        return try {
            stat.blockSizeLong * stat.blockCountLong
        } catch (e: Throwable) {
            null
        }
    }

    /**
     * Measures the amount of unused storage that this device has.
     */
    private fun getUnusedInternalStorage(stat: StatFs): Long? {
        return try {
            // availableBlocksLong counts only blocks usable by apps, which can be fewer than all
            // free blocks, so the used figure includes any space reserved for the system.
            stat.blockSizeLong * stat.availableBlocksLong
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Integer division by 1024 × 1024 truncates: 1,572,864 bytes gives 1.
     */
    private fun Long.convertBytesToMB() = this / 1048576

    /**
     * On Android 11 and later it subtracts the top and bottom system-bar insets from the window
     * bounds; older releases report the display-metrics height.
     */
    private fun getWindowHeight(activity: Activity): Int {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) { // SDK >= 30
            val windowMetrics = activity.windowManager.currentWindowMetrics
            val windowInsets = windowMetrics.windowInsets.getInsets(WindowInsets.Type.systemBars()
            )
            return windowMetrics.bounds.height() - windowInsets.bottom - windowInsets.top
        } else {
            val displayMetrics = DisplayMetrics()
            @Suppress("DEPRECATION")
            activity.windowManager.defaultDisplay.getMetrics(displayMetrics)
            return displayMetrics.heightPixels
        }
    }

    /**
     * Sizes in whole megabytes; usedInMB is derived as total minus available, not read directly.
     */
    private data class DeviceStorage(
        val totalInMB: Long,
        val usedInMB: Long
    )
}
