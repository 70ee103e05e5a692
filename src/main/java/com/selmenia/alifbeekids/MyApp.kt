package com.selmenia.alifbeekids

import coil.ImageLoader
import coil.ImageLoaderFactory
import coil.request.CachePolicy
import com.selmenia.alifbeekids.utils.locale.LanguageUtils
import dagger.hilt.android.HiltAndroidApp
import io.sentry.android.core.performance.AppStartMetrics
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

@HiltAndroidApp
class MyApp : Hilt_MyApp(), ImageLoaderFactory {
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

}
