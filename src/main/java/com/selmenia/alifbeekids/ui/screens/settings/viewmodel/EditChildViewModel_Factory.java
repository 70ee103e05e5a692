/*
 * Builds EditChildViewModel instances from six dependency providers. The constructor, or the
 * static create method, stores the providers. Each call to get asks every provider for a value and
 * passes the values, in constructor order, to newInstance, which calls the EditChildViewModel
 * constructor. Nothing is cached here, so each get returns a new ViewModel; whether its
 * dependencies are shared between calls depends on how each provider is scoped.
 */
package com.selmenia.alifbeekids.ui.screens.settings.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import com.selmenia.alifbeekids.datamodule.reopository.UserRepo;
import com.selmenia.alifbeekids.datastore.DataStoreManager;
import com.selmenia.alifbeekids.usecase.GetSyllabusUseCase;
import com.selmenia.alifbeekids.utils.analytics.AnalyticsUtils;
import com.selmenia.alifbeekids.utils.children.ChildrenHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class EditChildViewModel_Factory implements Factory<EditChildViewModel> {
  /**
   * Providers are kept instead of values, so each dependency is resolved only when get runs, not
   * when the factory is built.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<UserRepo> userRepoProvider;

  private final Provider<ChildrenHelper> childrenHelperProvider;

  private final Provider<AnalyticsUtils> analyticsUtilsProvider;

  private final Provider<DataStoreManager> dataStoreManagerProvider;

  private final Provider<GetSyllabusUseCase> getSyllabusUseCaseProvider;

  public EditChildViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<UserRepo> userRepoProvider, Provider<ChildrenHelper> childrenHelperProvider,
      Provider<AnalyticsUtils> analyticsUtilsProvider,
      Provider<DataStoreManager> dataStoreManagerProvider,
      Provider<GetSyllabusUseCase> getSyllabusUseCaseProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.userRepoProvider = userRepoProvider;
    this.childrenHelperProvider = childrenHelperProvider;
    this.analyticsUtilsProvider = analyticsUtilsProvider;
    this.dataStoreManagerProvider = dataStoreManagerProvider;
    this.getSyllabusUseCaseProvider = getSyllabusUseCaseProvider;
  }

  @Override
  public EditChildViewModel get() {
    // All six providers are queried on every call. Their six types all differ, so passing them in
    // the wrong order fails to compile instead of silently swapping values.
    return newInstance(savedStateHandleProvider.get(), userRepoProvider.get(), childrenHelperProvider.get(), analyticsUtilsProvider.get(), dataStoreManagerProvider.get(), getSyllabusUseCaseProvider.get());
  }

  /**
   * Works the same as the constructor: each call returns a new factory that holds the given
   * providers.
   */
  public static EditChildViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider, Provider<UserRepo> userRepoProvider,
      Provider<ChildrenHelper> childrenHelperProvider,
      Provider<AnalyticsUtils> analyticsUtilsProvider,
      Provider<DataStoreManager> dataStoreManagerProvider,
      Provider<GetSyllabusUseCase> getSyllabusUseCaseProvider) {
    return new EditChildViewModel_Factory(savedStateHandleProvider, userRepoProvider, childrenHelperProvider, analyticsUtilsProvider, dataStoreManagerProvider, getSyllabusUseCaseProvider);
  }

  /**
   * Builds the ViewModel straight from ready values and skips the providers. The parameter order
   * mirrors the EditChildViewModel constructor.
   */
  public static EditChildViewModel newInstance(SavedStateHandle savedStateHandle,
      UserRepo userRepo, ChildrenHelper childrenHelper, AnalyticsUtils analyticsUtils,
      DataStoreManager dataStoreManager, GetSyllabusUseCase getSyllabusUseCase) {
    return new EditChildViewModel(savedStateHandle, userRepo, childrenHelper, analyticsUtils, dataStoreManager, getSyllabusUseCase);
  }
}
