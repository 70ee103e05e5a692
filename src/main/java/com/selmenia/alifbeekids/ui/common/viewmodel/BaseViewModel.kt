/*
 * Base ViewModel that gives subclasses an API service, a Default-dispatcher context and a loading
 * flag. Its handleCall helper runs a suspending block off the caller's thread, wraps the result
 * for observers and posts it.
 */
package com.selmenia.alifbeekids.ui.common.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.selmenia.alifbeekids.datalayer.models.common.BaseObserveModel
import com.selmenia.alifbeekids.datalayer.modules.ErrorObject
import com.selmenia.alifbeekids.datalayer.services.retrofit.ApiServices

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

open class BaseViewModel : ViewModel() {

    val mApiService = ApiServices()
    val mApiDispatcher: CoroutineContext = Dispatchers.Default
    /**
     * Loading state
     **/
    private val _loadingData = MutableLiveData(false)
    val loadingData: LiveData<Boolean> = _loadingData

    protected fun setLoadingData(isLoading: Boolean) {
        // postValue lets this run from any thread, but observers receive the value later, on the
        // main thread.
        _loadingData.postValue(isLoading)
    }

    suspend fun <T> handleCall(
        mutableLiveData: MutableLiveData<BaseObserveModel<T>>,
        withLoader : Boolean = true,
        block: suspend () -> T?
    ): BaseObserveModel<T> {
        if (withLoader) setLoadingData(true)
        val result = withContext(mApiDispatcher) { block() }
        val setResponse: BaseObserveModel<T>
        // A null result counts as failure and is wrapped with the shared ErrorObject.instance. The
        // same wrapper is both posted and returned.
        if (result != null) {
            setResponse = BaseObserveModel(result)
            mutableLiveData.postValue(setResponse)
        } else {
            setResponse = BaseObserveModel(errorModel = ErrorObject.instance)
            mutableLiveData.postValue(setResponse)
        }
        if (withLoader) setLoadingData(false)
        return setResponse
    }
}
