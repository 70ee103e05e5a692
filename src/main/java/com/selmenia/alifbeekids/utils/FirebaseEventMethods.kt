/*
 * Builds analytics event bundles for the app's learning flow and hands each one to
 * MyApp.setFirebaseEventBundle under a fixed event name. The events cover choosing a path,
 * category or collection, starting, completing or cancelling an activity, and finishing a
 * collection, category or path. The suspend functions look up the activity, then the collection
 * holding it, then that collection's category in Room, so they must be called from a coroutine.
 * The plain functions take ids and names straight from the caller. Two factories return new
 * Firebase Performance traces for downloading and loading an activity.
 */
package com.selmenia.alifbeekids.utils

import android.os.Bundle
import com.selmenia.alifbeekids.MyApp
import com.selmenia.alifbeekids.datalayer.room.getCatByCatId
import com.selmenia.alifbeekids.datalayer.room.getCollAct
import com.selmenia.alifbeekids.datalayer.room.getCollByCollActId
import com.selmenia.alifbeekids.datalayer.room.getCollByCollId
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.perf.FirebasePerformance
import com.google.firebase.perf.metrics.Trace

/**
 * True gives the path name "Free", false gives "Academic".
 */
fun sendSelectPath(isFreeMode: Boolean) {
    val pathName = if (isFreeMode) "Free" else "Academic"
    val bundle = Bundle().apply { putString("PathName", pathName) }
    MyApp.setFirebaseEventBundle("SelectPath", bundle)
}

suspend fun sendSelectCategory(catId: Long) {
    val category = getCatByCatId(catId)
    // If no category matches catId, no event is sent and nothing is reported to the caller.
    category?.let {
        val bundle = Bundle().apply {
            putString("PathName", category.mode)
            putLong("CatID", category.id)
            putString("CatName", category.title)
        }
        MyApp.setFirebaseEventBundle("SelectCategory", bundle)
    }
}

suspend fun sendSelectCollection(colId: Long) {
    // A missing collection returns early, and a missing category also drops the event without any
    // error.
    val collection = getCollByCollId(colId) ?: return
    val category = getCatByCatId(collection.categoryId)
    category?.let {
        val bundle = Bundle().apply {
            putString("PathName", category.mode)
            putLong("CatID", category.id)
            putString("CatName", category.title)
            putLong("ColID", collection.id)
            putString("ColName", collection.title)
        }
        MyApp.setFirebaseEventBundle("SelectCollection", bundle)
    }
}

suspend fun sendActivityStart(actId: Long, isFromFavorite: Int) {
    // Any failed lookup ends the call without logging: no activity, no collection containing it,
    // or no category for that collection.
    val activity = getCollAct(actId) ?: return
    // The collection is resolved from the activity id rather than passed in, so the event always
    // names the collection the database links the activity to.
    val collection = getCollByCollActId(actId) ?: return
    val category = getCatByCatId(collection.categoryId)
    category?.let {
        val bundle = Bundle().apply {
            putString("PathName", category.mode)
            putLong("CatID", category.id)
            putString("CatName", category.title)
            putLong("ColID", collection.id)
            putString("ColName", collection.title)
            putLong("ActivityID", activity.id)
            putString("Type", activity.type)
            // Flags are sent as ints: IsLocked is 1 when the activity is not unlocked and 0
            // otherwise.
            putInt("IsLocked", if (activity.unlocked) 0 else 1)
            putInt("FromFavorite", isFromFavorite)
            // IsUserPremium is 1 only when the payment status equals "premium" ignoring case, so
            // "Premium" also counts.
            putInt("IsUserPremium", if (Utils.getUserPaymentStatus().equals("premium", true)) 1 else 0)
        }
        MyApp.setFirebaseEventBundle("ActivityStart", bundle)
    }
}

/**
 * Uses the same lookups and fields as sendActivityStart plus TimeElapsed, which is stored exactly
 * as the caller passes it.
 */
suspend fun sendActivityCompleted(actId: Long, isFromFavorite: Int, timeElapsed: Int) {
    val activity = getCollAct(actId) ?: return
    val collection = getCollByCollActId(actId) ?: return
    val category = getCatByCatId(collection.categoryId)
    category?.let {
        val bundle = Bundle().apply {
            putString("PathName", category.mode)
            putLong("CatID", category.id)
            putString("CatName", category.title)
            putLong("ColID", collection.id)
            putString("ColName", collection.title)
            putLong("ActivityID", activity.id)
            putString("Type", activity.type)
            putInt("TimeElapsed", timeElapsed)
            putInt("IsLocked", if (activity.unlocked) 0 else 1)
            putInt("FromFavorite", isFromFavorite)
            putInt("IsUserPremium", if (Utils.getUserPaymentStatus().equals("premium", true)) 1 else 0)
        }
        MyApp.setFirebaseEventBundle("ActivityCompleted", bundle)
    }
}

/**
 * Builds the same bundle as sendActivityStart but logs it under ActivityCanceled.
 */
suspend fun sendActivityCanceled(actId: Long, isFromFavorite: Int) {
    val activity = getCollAct(actId) ?: return
    val collection = getCollByCollActId(actId) ?: return
    val category = getCatByCatId(collection.categoryId)
    category?.let {
        val bundle = Bundle().apply {
            putString("PathName", category.mode)
            putLong("CatID", category.id)
            putString("CatName", category.title)
            putLong("ColID", collection.id)
            putString("ColName", collection.title)
            putLong("ActivityID", activity.id)
            putString("Type", activity.type)
            putInt("IsLocked", if (activity.unlocked) 0 else 1)
            putInt("FromFavorite", isFromFavorite)
            putInt("IsUserPremium", if (Utils.getUserPaymentStatus().equals("premium", true)) 1 else 0)
        }
        MyApp.setFirebaseEventBundle("ActivityCanceled", bundle)
    }
}

/**
 * Does no database lookup, so the ids and names must already match each other when passed in.
 */
fun sendCollectionComplete(pathName: String, catID: Long, catName: String, colID: Long, colName: String) {
    val bundle = Bundle().apply {
        putString("PathName", pathName)
        putLong("CatID", catID)
        putString("CatName", catName)
        putLong("ColID", colID)
        putString("ColName", colName)
    }
    MyApp.setFirebaseEventBundle("CollectionComplete", bundle)
}

fun sendCategoryComplete(pathName: String, catID: Long, catName: String) {
    val bundle = Bundle().apply {
        putString("PathName", pathName)
        putLong("CatID", catID)
        putString("CatName", catName)
    }
    MyApp.setFirebaseEventBundle("CategoryComplete", bundle)
}

fun sendPathComplete(pathName: String) {
    val bundle = Bundle().apply {
        putString("PathName", pathName)
    }
    MyApp.setFirebaseEventBundle("PathComplete", bundle)
}

/**
 * Each call creates a new trace, which records nothing until the caller starts and later stops it.
 */
fun createDownloadActTrace(): Trace {
    return FirebasePerformance.getInstance().newTrace("download_activity")
}
fun createLoadingActTrace(): Trace {
    return FirebasePerformance.getInstance().newTrace("loading_activity")
}

fun activityStartEvent(firebaseAnalytics: FirebaseAnalytics) {
}
