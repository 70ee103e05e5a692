/*
 * Creates SettingsViewModel instances from ten providers. These cover the user and auth
 * repositories, a children helper, language utilities, the data and file stores, analytics and
 * three use cases. The constructor only stores the providers. get() calls all ten in declaration
 * order and hands the results to newInstance, which invokes the SettingsViewModel constructor.
 * create is a static form of the constructor, and newInstance serves callers that already hold the
 * dependencies.
 */
package com.selmenia.alifbeekids.ui.screens.settings.viewmodel;

import com.selmenia.alifbeekids.datamodule.reopository.AuthRepo;
import com.selmenia.alifbeekids.datamodule.reopository.UserRepo;
import com.selmenia.alifbeekids.datastore.DataStoreManager;
import com.selmenia.alifbeekids.datastore.FileStoreManager;
import com.selmenia.alifbeekids.usecase.ClearUnAuthUseCase;
import com.selmenia.alifbeekids.usecase.GetSyllabusUseCase;
import com.selmenia.alifbeekids.usecase.GetUserMetaUseCase;
import com.selmenia.alifbeekids.utils.analytics.AnalyticsUtils;
import com.selmenia.alifbeekids.utils.children.ChildrenHelper;
import com.selmenia.alifbeekids.utils.locale.LanguageUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SettingsViewModel_Factory implements Factory<SettingsViewModel> {
  // Each provider is kept unresolved. Its get() is called only when a SettingsViewModel is
  // requested, once per request.
  private final Provider<UserRepo> userRepoProvider;

  private final Provider<AuthRepo> authRepoProvider;

  private final Provider<ChildrenHelper> childrenHelperProvider;

  private final Provider<LanguageUtils> languageUtilsProvider;

  private final Provider<DataStoreManager> dataStoreManagerProvider;

  private final Provider<FileStoreManager> fileStoreManagerProvider;

  private final Provider<AnalyticsUtils> analyticsUtilsProvider;

  private final Provider<GetUserMetaUseCase> getUserMetaUseCaseProvider;

  private final Provider<GetSyllabusUseCase> getSyllabusUseCaseProvider;

  private final Provider<ClearUnAuthUseCase> clearUnAuthUseCaseProvider;

  // The constructor, create, get() and newInstance all use the same ten-slot parameter order, with
  // UserRepo first and ClearUnAuthUseCase last. Adding or removing a dependency means changing all
  // four together.
  public SettingsViewModel_Factory(Provider<UserRepo> userRepoProvider,
      Provider<AuthRepo> authRepoProvider, Provider<ChildrenHelper> childrenHelperProvider,
      Provider<LanguageUtils> languageUtilsProvider,
      Provider<DataStoreManager> dataStoreManagerProvider,
      Provider<FileStoreManager> fileStoreManagerProvider,
      Provider<AnalyticsUtils> analyticsUtilsProvider,
      Provider<GetUserMetaUseCase> getUserMetaUseCaseProvider,
      Provider<GetSyllabusUseCase> getSyllabusUseCaseProvider,
      Provider<ClearUnAuthUseCase> clearUnAuthUseCaseProvider) {
    this.userRepoProvider = userRepoProvider;
    this.authRepoProvider = authRepoProvider;
    this.childrenHelperProvider = childrenHelperProvider;
    this.languageUtilsProvider = languageUtilsProvider;
    this.dataStoreManagerProvider = dataStoreManagerProvider;
    this.fileStoreManagerProvider = fileStoreManagerProvider;
    this.analyticsUtilsProvider = analyticsUtilsProvider;
    this.getUserMetaUseCaseProvider = getUserMetaUseCaseProvider;
    this.getSyllabusUseCaseProvider = getSyllabusUseCaseProvider;
    this.clearUnAuthUseCaseProvider = clearUnAuthUseCaseProvider;
  }

  @Override
  public SettingsViewModel get() {
    // Resolves the ten dependencies left to right and returns a new SettingsViewModel on every
    // call. Whether the dependencies themselves are shared depends on the providers, not on this
    // factory.
    return newInstance(userRepoProvider.get(), authRepoProvider.get(), childrenHelperProvider.get(), languageUtilsProvider.get(), dataStoreManagerProvider.get(), fileStoreManagerProvider.get(), analyticsUtilsProvider.get(), getUserMetaUseCaseProvider.get(), getSyllabusUseCaseProvider.get(), clearUnAuthUseCaseProvider.get());
  }

  // Has the same effect as the constructor, exposed statically for callers that do not use new.
  public static SettingsViewModel_Factory create(Provider<UserRepo> userRepoProvider,
      Provider<AuthRepo> authRepoProvider, Provider<ChildrenHelper> childrenHelperProvider,
      Provider<LanguageUtils> languageUtilsProvider,
      Provider<DataStoreManager> dataStoreManagerProvider,
      Provider<FileStoreManager> fileStoreManagerProvider,
      Provider<AnalyticsUtils> analyticsUtilsProvider,
      Provider<GetUserMetaUseCase> getUserMetaUseCaseProvider,
      Provider<GetSyllabusUseCase> getSyllabusUseCaseProvider,
      Provider<ClearUnAuthUseCase> clearUnAuthUseCaseProvider) {
    return new SettingsViewModel_Factory(userRepoProvider, authRepoProvider, childrenHelperProvider, languageUtilsProvider, dataStoreManagerProvider, fileStoreManagerProvider, analyticsUtilsProvider, getUserMetaUseCaseProvider, getSyllabusUseCaseProvider, clearUnAuthUseCaseProvider);
  }

  // Skips the providers entirely and does no null checks. Whatever is passed goes straight to the
  // constructor.
  public static SettingsViewModel newInstance(UserRepo userRepo, AuthRepo authRepo,
      ChildrenHelper childrenHelper, LanguageUtils languageUtils, DataStoreManager dataStoreManager,
      FileStoreManager fileStoreManager, AnalyticsUtils analyticsUtils,
      GetUserMetaUseCase getUserMetaUseCase, GetSyllabusUseCase getSyllabusUseCase,
      ClearUnAuthUseCase clearUnAuthUseCase) {
    // The arguments reach the constructor in the same order they were received.
    return new SettingsViewModel(userRepo, authRepo, childrenHelper, languageUtils, dataStoreManager, fileStoreManager, analyticsUtils, getUserMetaUseCase, getSyllabusUseCase, clearUnAuthUseCase);
  }
}
