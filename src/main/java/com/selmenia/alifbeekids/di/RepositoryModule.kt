/*
 * Tells Hilt which implementation to inject wherever a repository interface is requested. Each
 * @Binds maps an interface to its Impl class, which Hilt builds through that class's own
 * injectable constructor. The @Singleton annotation makes one shared instance per interface for
 * the whole process, so every consumer of a repository sees the same in-memory state. Swapping an
 * implementation, for example in tests, means replacing this module rather than changing the call
 * sites.
 */
package com.selmenia.alifbeekids.di

import com.selmenia.alifbeekids.datamodule.reopository.AuthRepo
import com.selmenia.alifbeekids.datamodule.reopository.AuthRepoImpl
import com.selmenia.alifbeekids.datamodule.reopository.DatabaseRepo
import com.selmenia.alifbeekids.datamodule.reopository.DatabaseRepoImpl
import com.selmenia.alifbeekids.datamodule.reopository.PaymentRepo
import com.selmenia.alifbeekids.datamodule.reopository.PaymentRepoImpl
import com.selmenia.alifbeekids.datamodule.reopository.SyllabusRepo
import com.selmenia.alifbeekids.datamodule.reopository.SyllabusRepoImpl
import com.selmenia.alifbeekids.datamodule.reopository.UserRepo
import com.selmenia.alifbeekids.datamodule.reopository.UserRepoImpl
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
abstract class RepositoryModule {

    /**
     * Binds, rather than Provides, needs no method body; Dagger wires the parameter type straight
     * to the return type.
     */
    @Binds
    @Singleton
    abstract fun bindSyllabusRepo(syllabusRepoImpl: SyllabusRepoImpl): SyllabusRepo

    @Binds
    @Singleton
    abstract fun bindUserRepo(userRepoImpl: UserRepoImpl): UserRepo

    @Binds
    @Singleton
    abstract fun bindDatabaseRepo(databaseRepoImpl: DatabaseRepoImpl): DatabaseRepo

    @Binds
    @Singleton
    abstract fun bindPaymentRepo(paymentRepoImpl: PaymentRepoImpl): PaymentRepo

    @Binds
    @Singleton
    abstract fun bindAuthRepo(authRepoImpl: AuthRepoImpl): AuthRepo
}
