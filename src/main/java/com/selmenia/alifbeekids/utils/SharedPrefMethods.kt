/*
 * Persists session, child, app-configuration, payment, account-meta and offer data to SharedPref
 * under fixed string keys, and removes the session keys on logout. Some functions also change
 * in-memory state: Children.instance, MyApp.locale, MyApp.resetSyllabusNav and the Firebase user
 * id. saveUserMetaData hands any offer package to saveOfferData, and setConfirmPaymentData zeroes
 * the offer expiry that saveOfferData wrote.
 */
package com.selmenia.alifbeekids.utils

import com.selmenia.alifbeekids.MyApp
import com.selmenia.alifbeekids.datalayer.models.auth.LoginModel
import com.selmenia.alifbeekids.datalayer.models.child.ChildModel
import com.selmenia.alifbeekids.datalayer.models.common.LocaleEnum
import com.selmenia.alifbeekids.datalayer.models.common.SignInType
import com.selmenia.alifbeekids.datalayer.models.general.InitialParamsModel
import com.selmenia.alifbeekids.datalayer.models.payment.PaymentStatusModel
import com.selmenia.alifbeekids.datalayer.models.user.UserMetaModel
import com.selmenia.alifbeekids.datalayer.modules.Children
import com.selmenia.alifbeekids.datalayer.services.sharedprefs.SharedPref
import java.util.Calendar
import java.util.Locale

/**
 * Stores the logged-in flag, the user's identity fields and the auth token; deleteUserData removes
 * these same six keys.
 */
fun saveUserData(data: LoginModel.Response) {
    SharedPref.setValue(key = "LOGGED_IN", value = true)
    SharedPref.setValue(key = "USER_ID", value = data.user.userId)
    SharedPref.setValue(key = "EMAIL", value = data.user.email)
    SharedPref.setValue(key = "USER_TYPE", value = data.user.type)
    SharedPref.setValue(key = "CLASSROOM_ID", value = data.user.classroomId)
    SharedPref.setValue(key = "TOKEN", value = data.token)
}

/**
 * Makes the first child both the syllabus child and the selected child. An empty list throws at
 * the first data[0] access, before any key or Children.instance is written.
 */
fun saveUserChildrenData(data: List<ChildModel.Response>) {
    SharedPref.setValue(key = "SYLLABUS_CHILD_ID", value = data[0].childId)
    SharedPref.setValue(key = "SYLLABUS_CHILD_GENDER", value = data[0].gender.stringValue)
    SharedPref.setValue(key = "SELECTED_CHILD_ID", value = data[0].childId)
    SharedPref.setValue(key = "SELECTED_CHILD_GENDER", value = data[0].gender.stringValue)

    Children.instance = data
}

/**
 * The help, privacy and terms URLs, TRIAL_PERIOD, MAX_CHILDREN, OUR_APPS and the SHOW_ flags are
 * not in this list, so they survive logout. The Firebase user id is reset to 0L.
 */
fun deleteUserData() {
    SharedPref.deleteValue(key = "LOGGED_IN")
    SharedPref.deleteValue(key = "USER_ID")
    SharedPref.deleteValue(key = "EMAIL")
    SharedPref.deleteValue(key = "USER_TYPE")
    SharedPref.deleteValue(key = "CLASSROOM_ID")
    SharedPref.deleteValue(key = "TOKEN")
    SharedPref.deleteValue(key = "SYLLABUS_CHILD_ID")
    SharedPref.deleteValue(key = "SYLLABUS_CHILD_GENDER")
    SharedPref.deleteValue(key = "SELECTED_CHILD_ID")
    SharedPref.deleteValue(key = "SELECTED_CHILD_GENDER")
    SharedPref.deleteValue(key = "IS_FULL_ACCESS")
    SharedPref.deleteValue(key = "BATCH_DATA_SENT")
    SharedPref.deleteValue(key = "PAYMENT_STATUS")
    SharedPref.deleteValue(key = "EXPIRY_DATE")
    SharedPref.deleteValue(key = "OFFER_EXPIRE_SEC")
    SharedPref.deleteValue(key = "TAKE_OFFER")
    SharedPref.deleteValue(key = "IS_ADMIN")
    SharedPref.deleteValue(key = "IS_FULL_ACCESS")
    SharedPref.deleteValue(key = "ON_BOARDING_SEEN")
    SharedPref.deleteValue(key = "SHOW_DELETE_MSG")
    MyApp.setFirebaseUserId(0L)
}

fun saveInitialData(initialParams: InitialParamsModel.Response) {
    SharedPref.setValue(key = "HELP_URL_EN", value = initialParams.links.help.en)
    SharedPref.setValue(key = "HELP_URL_AR", value = initialParams.links.help.ar)
    SharedPref.setValue(key = "HELP_URL_TR", value = initialParams.links.help.tr)

    SharedPref.setValue(key = "PRIVACY_URL_EN", value = initialParams.links.privacyPolicy.en)
    SharedPref.setValue(key = "PRIVACY_URL_AR", value = initialParams.links.privacyPolicy.ar)
    SharedPref.setValue(key = "PRIVACY_URL_TR", value = initialParams.links.privacyPolicy.tr)

    SharedPref.setValue(key = "TERMS_URL_EN", value = initialParams.links.termsService.en)
    SharedPref.setValue(key = "TERMS_URL_AR", value = initialParams.links.termsService.ar)
    SharedPref.setValue(key = "TERMS_URL_TR", value = initialParams.links.termsService.tr)

    // If the server omits these values, 7 and 5 are stored.
    SharedPref.setValue(key = "TRIAL_PERIOD", value = initialParams.trialPeriod ?: 7)
    SharedPref.setValue(key = "MAX_CHILDREN", value = initialParams.maxChildren ?: 5)
    SharedPref.setObject(key = "OUR_APPS", value = initialParams.ourApps)

    // Social login buttons stay visible when the platform settings are missing
    var showGoogle = true
    // Any exception while reading the nested platform setting is swallowed, so the default true is
    // stored.
    try {
        showGoogle = initialParams.androidPlatform.social.showGoogle
    } catch (e: Exception) {
    }
    SharedPref.setValue(key = "SHOW_GOOGLE", value = showGoogle)
    var showFacebook = true
    try {
        showFacebook = initialParams.androidPlatform.social.showFacebook
    } catch (e: Exception) {
    }
    SharedPref.setValue(key = "SHOW_FACEBOOK", value = showFacebook)
}

/**
 * Overwrites the cached subscription state on every call; null-handling of these fields is left to
 * SharedPref.setValue.
 */
fun savePaymentStatusData(paymentStatus: PaymentStatusModel.Response) {
    SharedPref.setValue(key = "PAYMENT_STATUS", value = paymentStatus.status)
    SharedPref.setValue(key = "EXPIRY_DATE", value = paymentStatus.expiryDate)
    SharedPref.setValue(key = "CHILD_LIMIT", value = paymentStatus.classChildLimit)
    SharedPref.setValue(key = "PERIOD", value = paymentStatus.period)
    SharedPref.setValue(key = "UNIT", value = paymentStatus.unit)
}

fun saveUserMetaData(userMeta: UserMetaModel.Response) {
    SharedPref.setValue(key = "TOTAL_ACTIVITIES", value = userMeta.totalDoneActivities)
    SharedPref.setValue(key = "CHILDREN_COUNT", value = userMeta.childrenCount)
    // When admin is null, the previously stored IS_ADMIN and IS_FULL_ACCESS values are kept rather
    // than cleared.
    if (userMeta.admin != null){
        SharedPref.setValue(key = "IS_ADMIN", value = userMeta.admin.isAdmin)
        SharedPref.setValue(key = "IS_FULL_ACCESS", value = userMeta.admin.full_access)
    }
    // A null sign-in type is stored as the email type.
    SharedPref.setValue(key = "SIGN_IN_TYPE", value = userMeta.signInType?:SignInType.EMAIL.value)
    if (userMeta.language != null){
        // Lowercasing with Locale.ENGLISH keeps the match independent of the device locale.
        // Unknown codes fall back to EN, and a null language leaves MyApp.locale unchanged.
        when (userMeta.language.lowercase(Locale.ENGLISH)) {
            LocaleEnum.AR.value -> MyApp.locale = LocaleEnum.AR
            LocaleEnum.TR.value -> MyApp.locale = LocaleEnum.TR
            LocaleEnum.EN.value -> MyApp.locale = LocaleEnum.EN
            else -> MyApp.locale = LocaleEnum.EN
        }
    }
    // Without an offer package, the earlier OFFER_EXPIRE_SEC and DISCOUNT_MSG stay as they were.
    userMeta.offerPackage?.let {
        saveOfferData(it.offerExpireSec, it.packageDiscount)
    }
}

/**
 * offerExpireSec is taken as seconds remaining. For example, 3600 at a current time of 1,000,000
 * epoch seconds stores 1,003,600. A null, zero or negative value stores 0L.
 */
fun saveOfferData(offerExpireSec: Long?, packageDiscount: String?) {
    // Stores the absolute offer expiry time in epoch seconds
    if (offerExpireSec != null && offerExpireSec > 0){
        SharedPref.setValue(
            key = "OFFER_EXPIRE_SEC",
            value = offerExpireSec + Calendar.getInstance().timeInMillis / 1000
        )
    }else
        SharedPref.setValue(
            key = "OFFER_EXPIRE_SEC",
            value = 0L
        )
    // A null discount is stored as an empty string.
    SharedPref.setValue(key = "DISCOUNT_MSG", value = packageDiscount?:"")
}

/**
 * Only the non-null arguments are written, so calling with one argument leaves the other counter
 * untouched.
 */
fun updateUserMetaData(actsCount: Int? = null, childrenCount: Int? = null) {
    actsCount?.let {
        SharedPref.setValue(key = "TOTAL_ACTIVITIES", value = it)
    }
    childrenCount?.let {
        SharedPref.setValue(key = "CHILDREN_COUNT", value = it)
    }
}

fun isBatchDataSent() {
    // Records the flag as true; only deleteUserData clears it.
    SharedPref.setValue(key = "BATCH_DATA_SENT", value = true)
}

/**
 * Zeroes the transaction id and the offer expiry, which is the same 0L value saveOfferData stores
 * when there is no offer.
 */
fun setConfirmPaymentData() {
    SharedPref.setValue(key = "TRANSACTION_ID", value = 0L)
    SharedPref.setValue(key = "OFFER_EXPIRE_SEC", value = 0L)
}

fun setShouldResetSyllabusNav() {
    // Sets an in-memory flag only, so it is not persisted across process restarts.
    MyApp.resetSyllabusNav = true
}
