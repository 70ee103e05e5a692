package com.selmenia.alifbeekids

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.view.ContextThemeWrapper
import coil.ImageLoader
import coil.ImageLoaderFactory
import coil.request.CachePolicy
import com.google.firebase.analytics.FirebaseAnalytics
import com.selmenia.alifbeekids.datalayer.models.common.LocaleEnum
import com.selmenia.alifbeekids.datalayer.room.AppDatabase
import com.selmenia.alifbeekids.datalayer.services.sharedprefs.SharedPref
import com.selmenia.alifbeekids.di.AppEntryPoints
import com.selmenia.alifbeekids.utils.locale.LanguageUtils
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.android.HiltAndroidApp
import io.sentry.android.core.performance.AppStartMetrics
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

@HiltAndroidApp
open class MyApp : Hilt_MyApp(), ImageLoaderFactory {
    /**
     * SupervisorJob keeps one failed launch from cancelling the scope; Main.immediate skips
     * dispatch when already on the main thread.
     */
    private val coroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

    override fun newImageLoader(): ImageLoader {
        return ImageLoader(this).newBuilder()
            .memoryCachePolicy(CachePolicy.ENABLED)
            .diskCachePolicy(CachePolicy.ENABLED)
            .crossfade(true)
            .build()
    }

    @Inject
    lateinit var languageUtils: LanguageUtils

    override fun onCreate() {
        // Called before super.onCreate so the measured start includes the Hilt injection done
        // there.
        AppStartMetrics.onApplicationCreate(this)
        super.onCreate()

        // Must follow super.onCreate, which injects languageUtils.
        coroutineScope.launch {
            languageUtils.setDefaultLocale()
        }
        AppStartMetrics.onApplicationPostCreate(this)
    }

    /**
     * What the older View version's classes (ui/main, ui/auth, ui/user, ui/kit, datalayer...) call
     * on MyApp. The program never starts them; they keep the application from the first context
     * they pass (BaseActivity.attachBaseContext), open SharedPref with it and hand sounds and
     * analytics on to the program's AudioHelper and AnalyticsUtils.
     */
    companion object {
        const val TAG = "MyApp"

        var appContext: Context? = null
            private set

        /**
         * The older version's Room database (version 3). The program's own database opens the same
         * file at version 13, so nothing opens this one at start; its DAO helpers do nothing while
         * it is null.
         */
        var database: AppDatabase? = null

        var resetSyllabusNav = false
        var limitedTrialDialog = false
        var musicOnDemand = false

        private fun attach(context: Context) {
            if (appContext == null) {
                appContext = context.applicationContext
                SharedPref.init(context.applicationContext)
            }
        }

        private val entryPoints: AppEntryPoints?
            get() = appContext?.let {
                EntryPointAccessors.fromApplication(it, AppEntryPoints::class.java)
            }

        /** Kept under the older version's LOCALE key; the device language until one is chosen. */
        var locale: LocaleEnum
            get() = SharedPref.getValue("LOCALE", Locale.getDefault().language)
                .let { code -> LocaleEnum.entries.firstOrNull { it.value == code } }
                ?: LocaleEnum.EN
            set(value) = SharedPref.setValue("LOCALE", value.value)

        /**
         * Applies [locale] to an activity being attached (before its resources are first read), as
         * the program's LanguageUtils does with its own setting.
         */
        fun setLocaleWithContextWrapper(context: Context) {
            attach(context)
            val newLocale = Locale(locale.value)
            Locale.setDefault(newLocale)
            (context as ContextThemeWrapper)
                .applyOverrideConfiguration(Configuration().apply { setLocale(newLocale) })
        }

        /** Kept under the older version's WITH_MUSIC key (music on unless turned off). */
        fun isMusicMuted(): Boolean =
            !SharedPref.getValue("WITH_MUSIC", true)

        fun toggleMuteMusic(isMuted: Boolean) {
            SharedPref.setValue("WITH_MUSIC", !isMuted)
        }

        /** AudioHelper plays one clip at a time at its own volume, so [volume] is not applied. */
        fun playAudioFromResources(context: Context, resId: Int, volume: Float = 1f) {
            attach(context)
            entryPoints?.audioHelper?.playAudioFromResources(resId)
        }

        fun killMediaPlayer() {
            entryPoints?.audioHelper?.killMediaPlayer()
        }

        fun setFirebaseEventBundle(name: String, bundle: Bundle = Bundle()) {
            entryPoints?.analyticsUtils?.sendFirebaseEvent(name, bundle)
        }

        fun setFirebaseUserId(userId: Long) {
            entryPoints?.analyticsUtils?.setFirebaseUserId(userId)
        }

        fun setFirebaseUserEvent(key: String, value: String) {
            appContext?.let {
                FirebaseAnalytics.getInstance(it).setUserProperty(key, value)
            }
        }
    }
}
