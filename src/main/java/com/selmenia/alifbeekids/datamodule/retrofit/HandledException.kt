/*
 * Carries server error text through ApiUtils's exception path.
 */
package com.selmenia.alifbeekids.datamodule.retrofit

class HandledException(message: String) : Exception(message)
