/*
 * Base class for fetch states that carry an optional error message, which defaults to null.
 */
package com.selmenia.alifbeekids.ui.base

abstract class UiFetchState(open val error: String? = null)
