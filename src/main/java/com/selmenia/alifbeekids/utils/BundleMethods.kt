/*
 * Builds analytics Bundles of string values under fixed keys; the screen helpers always set
 * screen_name and screen_class, and the category and game variants add CatSlug or ActivityID
 * respectively.
 */
package com.selmenia.alifbeekids.utils

import android.os.Bundle

fun setScreenClassAndScreenNameAnalyticsBundle(screenClass: String, screenName: String): Bundle {
    return Bundle().apply {
        putString("screen_name", screenName)
        putString("screen_class", screenClass)
    }
}

fun setPackageAnalyticsBundle(packageId: String): Bundle {
    return Bundle().apply {
        // Holds only the package id under the key "package".
        putString("package", packageId)
    }
}

fun setCatScreenBundle(
    screenClass: String,
    screenName: String,
    catSlug: String
): Bundle {
    return Bundle().apply {
        putString("screen_name", screenName)
        putString("screen_class", screenClass)
        putString("CatSlug", catSlug)
    }
}

fun setGameScreenBundle(
    screenClass: String,
    screenName: String,
    activityId: String
): Bundle {
    return Bundle().apply {
        putString("screen_name", screenName)
        putString("screen_class", screenClass)
        putString("ActivityID", activityId)
    }
}
