/*
 * Keys for the Dispatcher qualifier, used to pick which coroutine dispatcher gets injected.
 */
package com.selmenia.alifbeekids.di

enum class AppDispatcher {
    Default,
    IO
}
