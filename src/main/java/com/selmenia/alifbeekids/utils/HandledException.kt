package com.selmenia.alifbeekids.utils

/**
 * Carries a server error key as its message, resolved to a string resource later by
 * Utils.handleException.
 */
class HandledException(message: String): Exception(message)
