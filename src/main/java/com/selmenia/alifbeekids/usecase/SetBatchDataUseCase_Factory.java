/*
 * Builds SetBatchDataUseCase from providers of the user repository, a BatchUtil and the data store
 * manager. The providers are kept in final fields and asked only when get runs, once each and in
 * that order. newInstance then calls the constructor, so each get yields a new use case.
 */
package com.selmenia.alifbeekids.usecase;

import com.selmenia.alifbeekids.datamodule.reopository.UserRepo;
import com.selmenia.alifbeekids.datastore.DataStoreManager;
import com.selmenia.alifbeekids.utils.batchUtil.BatchUtil;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SetBatchDataUseCase_Factory implements Factory<SetBatchDataUseCase> {
  /**
   * GetChildrenUseCase_Factory and GetUserMetaUseCase_Factory take the same Provider<UserRepo>
   * type, so one binding can feed all three. Whether they share one repository depends on that
   * provider.
   */
  private final Provider<UserRepo> userRepoProvider;

  private final Provider<BatchUtil> batchUtilProvider;

  private final Provider<DataStoreManager> dataStoreManagerProvider;

  public SetBatchDataUseCase_Factory(Provider<UserRepo> userRepoProvider,
      Provider<BatchUtil> batchUtilProvider,
      Provider<DataStoreManager> dataStoreManagerProvider) {
    this.userRepoProvider = userRepoProvider;
    this.batchUtilProvider = batchUtilProvider;
    this.dataStoreManagerProvider = dataStoreManagerProvider;
  }

  @Override
  public SetBatchDataUseCase get() {
    return newInstance(userRepoProvider.get(), batchUtilProvider.get(), dataStoreManagerProvider.get());
  }

  public static SetBatchDataUseCase_Factory create(Provider<UserRepo> userRepoProvider,
      Provider<BatchUtil> batchUtilProvider,
      Provider<DataStoreManager> dataStoreManagerProvider) {
    return new SetBatchDataUseCase_Factory(userRepoProvider, batchUtilProvider, dataStoreManagerProvider);
  }

  public static SetBatchDataUseCase newInstance(UserRepo userRepo, BatchUtil batchUtil,
      DataStoreManager dataStoreManager) {
    return new SetBatchDataUseCase(userRepo, batchUtil, dataStoreManager);
  }
}
