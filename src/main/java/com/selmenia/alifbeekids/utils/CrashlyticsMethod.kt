/*
 * Reports errors to Sentry and Firebase Crashlytics. sendUserSentryException attaches the stored
 * user to Sentry when one exists. It then sends either the exception or a message at a chosen
 * level. Finally it removes a fixed set of tags, so tags set through setSentryTag beforehand apply
 * only to that one report.
 */
package com.selmenia.alifbeekids.utils

import com.selmenia.alifbeekids.datalayer.services.sharedprefs.SharedPref
import com.google.firebase.crashlytics.FirebaseCrashlytics
import io.sentry.Sentry
import io.sentry.SentryLevel
import io.sentry.protocol.User

fun setSentryTag( key : String, value: String){
    Sentry.setTag(key,value)
}


fun sendUserSentryException(e: java.lang.Exception?=null, issue: String="", isWarnings: Boolean= true, isError:Boolean = false){
    val userId = SharedPref.getValue("USER_ID", 0L)
    // Zero is the default for a missing USER_ID, so without a stored user the report goes out
    // without setting one.
    if(userId!=0L) {
        var user = User()
        user.id=userId.toString()
        user.email=SharedPref.getValue("EMAIL","")
        var map = mapOf(Pair("paymentStatus",SharedPref.getValue("PAYMENT_STATUS","")))
        user.others=map
        Sentry.setUser(user)

    }
    // A non-null exception wins, and issue and the level flags are then ignored. A null exception
    // with an empty issue sends nothing.
    e?.let{
        Sentry.captureException(it)
    } ?: run{
        if(issue.isNotEmpty()){
            // isError outranks isWarnings: both true gives ERROR, both false gives INFO.
            if(isError==true) Sentry.captureMessage(issue, SentryLevel.ERROR)
            else{
                if(isWarnings==true){
                    Sentry.captureMessage(issue, SentryLevel.WARNING)
                }else{
                    Sentry.captureMessage(issue, SentryLevel.INFO)
                }
            }
        }
    }
//clear tags
    Sentry.removeTag("Path")
    Sentry.removeTag("error")
    Sentry.removeTag("api")
    Sentry.removeTag("download_issue")
    Sentry.removeTag("failed_download")
    Sentry.removeTag("no_space")
    Sentry.removeTag("failed_unzip")
    Sentry.removeTag("damaged_game")
}


fun setFirebaseCrashlyticsCustomKey(key:String, value: String){
    FirebaseCrashlytics.getInstance().setCustomKey(key,value)
}
