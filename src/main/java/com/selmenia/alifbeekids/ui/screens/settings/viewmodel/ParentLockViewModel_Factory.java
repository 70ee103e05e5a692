/*
 * Builds ParentLockViewModel instances in two steps. get first resolves six providers and passes
 * them to newInstance, which calls the constructor. It then resolves the ChildrenHelper provider
 * and passes it to ParentLockViewModel_MembersInjector.injectChildrenHelper on the finished
 * object. Because of that order, childrenHelper is not yet set while the ParentLockViewModel
 * constructor runs. Each get returns a new ViewModel.
 */
package com.selmenia.alifbeekids.ui.screens.settings.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import com.selmenia.alifbeekids.datamodule.reopository.DatabaseRepo;
import com.selmenia.alifbeekids.datamodule.reopository.SyllabusRepo;
import com.selmenia.alifbeekids.datastore.DataStoreManager;
import com.selmenia.alifbeekids.utils.analytics.AnalyticsUtils;
import com.selmenia.alifbeekids.utils.audio.AudioHelper;
import com.selmenia.alifbeekids.utils.children.ChildrenHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class ParentLockViewModel_Factory implements Factory<ParentLockViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<DataStoreManager> dataStoreManagerProvider;

  private final Provider<SyllabusRepo> syllabusRepoProvider;

  private final Provider<DatabaseRepo> databaseRepoProvider;

  private final Provider<AudioHelper> audioHelperProvider;

  private final Provider<AnalyticsUtils> analyticsUtilsProvider;

  /**
   * This dependency is not a constructor argument; it is applied only after construction, through
   * the members injector.
   */
  private final Provider<ChildrenHelper> childrenHelperProvider;

  public ParentLockViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<DataStoreManager> dataStoreManagerProvider,
      Provider<SyllabusRepo> syllabusRepoProvider, Provider<DatabaseRepo> databaseRepoProvider,
      Provider<AudioHelper> audioHelperProvider, Provider<AnalyticsUtils> analyticsUtilsProvider,
      Provider<ChildrenHelper> childrenHelperProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.dataStoreManagerProvider = dataStoreManagerProvider;
    this.syllabusRepoProvider = syllabusRepoProvider;
    this.databaseRepoProvider = databaseRepoProvider;
    this.audioHelperProvider = audioHelperProvider;
    this.analyticsUtilsProvider = analyticsUtilsProvider;
    this.childrenHelperProvider = childrenHelperProvider;
  }

  @Override
  public ParentLockViewModel get() {
    // The constructor takes only six of the seven dependencies, in this order; ChildrenHelper is
    // left out on purpose.
    ParentLockViewModel instance = newInstance(savedStateHandleProvider.get(), dataStoreManagerProvider.get(), syllabusRepoProvider.get(), databaseRepoProvider.get(), audioHelperProvider.get(), analyticsUtilsProvider.get());
    // This must run before the instance is returned. Otherwise callers would receive a ViewModel
    // whose childrenHelper was never injected.
    ParentLockViewModel_MembersInjector.injectChildrenHelper(instance, childrenHelperProvider.get());
    return instance;
  }

  public static ParentLockViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<DataStoreManager> dataStoreManagerProvider,
      Provider<SyllabusRepo> syllabusRepoProvider, Provider<DatabaseRepo> databaseRepoProvider,
      Provider<AudioHelper> audioHelperProvider, Provider<AnalyticsUtils> analyticsUtilsProvider,
      Provider<ChildrenHelper> childrenHelperProvider) {
    // Produces a new factory holding all seven providers, including the one used only for member
    // injection.
    return new ParentLockViewModel_Factory(savedStateHandleProvider, dataStoreManagerProvider, syllabusRepoProvider, databaseRepoProvider, audioHelperProvider, analyticsUtilsProvider, childrenHelperProvider);
  }

  /**
   * Calls only the constructor. A ViewModel built this way does not get childrenHelper unless the
   * caller also invokes ParentLockViewModel_MembersInjector.injectChildrenHelper.
   */
  public static ParentLockViewModel newInstance(SavedStateHandle savedStateHandle,
      DataStoreManager dataStoreManager, SyllabusRepo syllabusRepo, DatabaseRepo databaseRepo,
      AudioHelper audioHelper, AnalyticsUtils analyticsUtils) {
    return new ParentLockViewModel(savedStateHandle, dataStoreManager, syllabusRepo, databaseRepo, audioHelper, analyticsUtils);
  }
}
