/*
 * Helpers for the view-model tests: fake builds an interface instance from a function keyed by
 * method name, dataStoreManager builds the app's DataStore tied to a scope the test owns, and
 * runUntil drives a TestDispatcher until a condition holds. The store lives as long as the
 * caller's scope, so the caller cancels that scope's job when the test ends.
 */
package com.selmenia.alifbeekids.ui.screens

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.selmenia.alifbeekids.datastore.DataStoreManager
import com.selmenia.alifbeekids.datastore.FileStoreManagerImpl
import com.selmenia.alifbeekids.datastore.UserPreferencesSerializer
import com.selmenia.alifbeekids.di.DataStoreModule
import java.lang.reflect.Proxy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.test.TestDispatcher

/** An interface answered by [answer] per method name; members not answered return null. */
inline fun <reified T> fake(noinline answer: (String, Array<out Any?>) -> Any? = { _, _ -> null }): T =
    Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, args ->
        answer(m.name, args ?: emptyArray())
    } as T

/** The app's own DataStore, as DataStoreModule builds it, alive while [scope] is (tests using it run on a plain
 * Application: MyApp's Hilt graph would open a second DataStore on the same file). */
fun dataStoreManager(scope: CoroutineScope): DataStoreManager {
    val context: Context = ApplicationProvider.getApplicationContext()
    // Built through the same provider the app's graph uses, with IO for file work and the caller's
    // scope as its lifetime.
    val store = DataStoreModule.providesUserPreferencesDataStore(
        context, Dispatchers.IO, scope, UserPreferencesSerializer()
    )
    return DataStoreManager(store, FileStoreManagerImpl(context))
}

/** Runs the main dispatcher's queue (and lets IO work land) until [done] holds, for up to 5 s. */
fun TestDispatcher.runUntil(done: () -> Boolean) {
    val end = System.currentTimeMillis() + 5_000
    while (!done()) {
        check(System.currentTimeMillis() < end) { "state never reached" }
        // Runs everything queued, and the sleep then gives IO work time to finish and post back
        // before the condition is checked again.
        scheduler.advanceUntilIdle()
        Thread.sleep(10)
    }
}
