/*
 * Pairs an optional response body with an optional ErrorModel, both null by default.
 */
package com.selmenia.alifbeekids.datalayer.models.common

data class BaseObserveModel<ResponseType>(var body: ResponseType? = null, var errorModel: ErrorModel? = null)
