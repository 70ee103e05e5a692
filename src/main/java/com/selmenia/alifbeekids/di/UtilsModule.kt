/*
 * Maps the helper interfaces to their implementations as process-wide singletons, in the same way
 * RepositoryModule maps the repositories. These bindings are also what AppEntryPoints and
 * ActivityEntryPoints hand out, because the activity component inherits the singleton bindings of
 * its parent. Code that gets an AudioHelper through an entry point therefore shares the same
 * instance as code that has it injected.
 */
package com.selmenia.alifbeekids.di

import com.selmenia.alifbeekids.datastore.FileStoreManager
import com.selmenia.alifbeekids.datastore.FileStoreManagerImpl
import com.selmenia.alifbeekids.utils.analytics.AnalyticsUtils
import com.selmenia.alifbeekids.utils.analytics.AnalyticsUtilsImpl
import com.selmenia.alifbeekids.utils.audio.AudioHelper
import com.selmenia.alifbeekids.utils.audio.AudioHelperImpl
import com.selmenia.alifbeekids.utils.children.ChildrenHelper
import com.selmenia.alifbeekids.utils.children.ChildrenHelperImpl
import com.selmenia.alifbeekids.utils.downloader.FileDownloader
import com.selmenia.alifbeekids.utils.downloader.FileDownloaderImpl
import com.selmenia.alifbeekids.utils.locale.LanguageUtils
import com.selmenia.alifbeekids.utils.locale.LanguageUtilsImpl
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
abstract class UtilsModule {

    @Binds
    @Singleton
    abstract fun bindLanguageUtils(languageUtilsImpl: LanguageUtilsImpl) : LanguageUtils

    @Binds
    @Singleton
    abstract fun bindChildrenHelper(childrenHelperImpl: ChildrenHelperImpl) : ChildrenHelper

    /**
     * Because this binding is a singleton, any audio state inside AudioHelperImpl is shared by
     * every screen.
     */
    @Binds
    @Singleton
    abstract fun bindAudioHelper(audioHelper: AudioHelperImpl) : AudioHelper

    @Binds
    @Singleton
    abstract fun bindAnalyticsUtils(audioHelper: AnalyticsUtilsImpl) : AnalyticsUtils

    @Binds
    @Singleton
    abstract fun bindFileDownloader(fileDownloaderImpl: FileDownloaderImpl) : FileDownloader

    /**
     * FileStoreManager is a singleton too, so all callers go through one instance.
     */
    @Binds
    @Singleton
    abstract fun bindsFileStoreManager(fileStoreManagerImpl: FileStoreManagerImpl) : FileStoreManager
}
