/*
 * Base for models, holding a nullable RetrofitService that starts as null until a subclass assigns
 * it.
 */
package com.selmenia.alifbeekids.ui.common.basemvc

import com.selmenia.alifbeekids.datalayer.services.retrofit.RetrofitService

open class BaseMVCModel {

    protected var service: RetrofitService? = null

}
