/*
 * Wraps one proto-backed DataStore of user preferences and the FileStoreManager. The read side is
 * a set of Flows, each derived from the same preferences stream, so any write reaches every one of
 * them. Each setter runs one or more updateData transactions that transform the current snapshot
 * into a new message. Methods that run several transactions, or also write files, are not atomic
 * as a whole, so collectors can see intermediate states.
 */
package com.selmenia.alifbeekids.datastore

import androidx.datastore.core.DataStore
import com.selmenia.alifbeekids.UserPreferences
import com.selmenia.alifbeekids.copy
import com.selmenia.alifbeekids.datamodule.common.GenderEnum
import com.selmenia.alifbeekids.datamodule.common.LocaleEnum
import com.selmenia.alifbeekids.datamodule.common.ReportContact
import com.selmenia.alifbeekids.datamodule.domain.auth.LoginRes
import com.selmenia.alifbeekids.datamodule.domain.child.ChildResponse
import com.selmenia.alifbeekids.datamodule.domain.general.InitialParamsRes
import com.selmenia.alifbeekids.datamodule.domain.payment.PaymentStatusRes
import com.selmenia.alifbeekids.datamodule.domain.user.UserMetaRes
import com.selmenia.alifbeekids.ui.common.HintType
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Manages the data flow and storage for user preferences.
 *
 * This class handles the retrieval and saving of user-related data, such as user information, settings, payment details, etc.,
 * using Jetpack DataStore. It also provides methods to update specific sections of the user preferences.
 */

class DataStoreManager @Inject constructor(
    private val userPreferences: DataStore<UserPreferences>,
    private val fileStoreManager: FileStoreManager
) {

    private fun Flow<UserPreferences>.userDataFlow(): Flow<UserData> =
        UserDataMapFlow(this)

    /**
     * Built once at construction from the DataStore stream, so every collector of this flow gets
     * the current stored value first and then one emission per later write.
     */
    val userData: Flow<UserData> = userPreferences.data.userDataFlow()


    private fun Flow<UserPreferences>.settingsDataFlow(): Flow<SettingsData> =
        SettingsDataMapFlow(this)

    val settingsData: Flow<SettingsData> = userPreferences.data.settingsDataFlow()

    private fun Flow<UserPreferences>.paymentDataFlow(): Flow<PaymentData> =
        PaymentDataMapFlow(this)

    val paymentData: Flow<PaymentData> = userPreferences.data.paymentDataFlow()

    private fun Flow<UserPreferences>.hintDataFlow(): Flow<HintData> =
        HintDataFlow(this)

    val hintData: Flow<HintData> = userPreferences.data.hintDataFlow()

    private fun Flow<UserPreferences>.generalDataFlow(): Flow<GeneralData> =
        GeneralDataFlow(this)

    val generalData: Flow<GeneralData> = userPreferences.data.generalDataFlow()

    private fun Flow<UserPreferences>.reportContactDataFlow(): Flow<ReportContactData> =
        ReportContactDataFlow(this)

    val reportContactData: Flow<ReportContactData> = userPreferences.data.reportContactDataFlow()

    /**
     * map emits once per upstream emission, including writes that leave appLinkAction unchanged,
     * so collectors may receive the same string several times.
     */
    private fun Flow<UserPreferences>.appLinkActionFlow(): Flow<String> =
        this.map { it.appLinkAction }

    val appLinkAction: Flow<String> = userPreferences.data.appLinkActionFlow()

    suspend fun setUserData(data: LoginRes) {
        // updateData runs the transform on the latest stored value inside DataStore's serialized
        // read-modify-write, so concurrent setters cannot overwrite each other's fields.
        userPreferences.updateData { it.withUserData(data) }
    }

    suspend fun setUserChildrenData(firstChild: ChildResponse) {
        userPreferences.updateData { it.withUserChildren(firstChild) }
    }

    suspend fun setInitialData(initialParams: InitialParamsRes) {
        // The preferences transaction finishes before the file writes begin; if it throws, neither
        // file write happens, and a failed file write leaves the preferences already updated.
        userPreferences.updateData { it.setInitialData(initialParams) }

        fileStoreManager.setOurAppsData(initialParams.ourApps)
        fileStoreManager.setHomeParentAreaData(initialParams.homeParentArea)
    }

    suspend fun setPaymentStatusData(paymentStatus: PaymentStatusRes) {
        userPreferences.updateData { it.withPaymentStatus(paymentStatus) }
    }

    suspend fun setUserMetaData(userMeta: UserMetaRes) {
        // This call and the two that follow are three separate transactions, so a collector can
        // observe the user meta before the offer and the report contact catch up.
        userPreferences.updateData { SetUserMetaDataTransform(userMeta)(it) }

        // offerPackage is dereferenced directly here, so this call relies on it being present in
        // every UserMetaRes.
        setOfferData(
            userMeta.offerPackage.offerExpireSec,
            userMeta.offerPackage.packageDiscount
        )
        setReportContact(
            userMeta.reportContact
        )
    }

    suspend fun setReportContact(reportContact: ReportContact?) {
        // Exactly one of phone and email can be non-empty. For example, a Phone contact gives its
        // number and an empty email, while null gives two empty strings.
        val phone = (reportContact as? ReportContact.Phone)?.phone.orEmpty()
        val email = (reportContact as? ReportContact.Email)?.email.orEmpty()
        userPreferences.updateData { it.withReportContact(reportContact, phone, email) }
    }

    suspend fun setOfferData(offerExpireSec: Long, packageDiscount: String) {
        userPreferences.updateData { it.withOfferData(offerExpireSec, packageDiscount) }
    }

    suspend fun setBatchSessionId(sessionId: Long) {
        userPreferences.updateData { it.setBatchSessionId(sessionId) }
    }

    suspend fun setConfirmPaymentData() {
        userPreferences.updateData { it.setConfirmPaymentData() }
    }

    suspend fun setLocale(localeEnum: LocaleEnum) {
        userPreferences.updateData { it.setLocale(localeEnum) }
    }

    suspend fun setOnBoardingSeen() {
        userPreferences.updateData { it.withOnBoardingSeen() }
    }

    suspend fun setAppLinkAction(action: String) {
        userPreferences.updateData {
            it.copy {
                appLinkAction = action
            }
        }
    }

    // Clears everything except the app-wide settings and URLs, which are carried over.
    suspend fun clearLoggedUserData() {
        // Starting from clear() means any field not re-set below is wiped, including fields added
        // to the proto later. The list fields are appended to an already empty builder, so nothing
        // is duplicated.
        userPreferences.updateData { prefs ->
            prefs.toBuilder().clear()
                .setHasDonePrefMigration(prefs.hasDonePrefMigration)
                .addAllHelpUrl(prefs.helpUrlList)
                .addAllPrivacyUrl(prefs.privacyUrlList)
                .addAllTermsUrl(prefs.termsUrlList)
                .addAllSharingUrl(prefs.sharingUrlList)
                .setChildStatsUrl(prefs.childStatsUrl)
                .setWorkSheetUrl(prefs.workSheetUrl)
                .setHideGoogleSign(prefs.hideGoogleSign)
                .setHideFacebookSign(prefs.hideFacebookSign)
                .setLocale(prefs.locale)
                .setOnBoardingSeen(prefs.onBoardingSeen)
                .build()
        }
    }

    /**
     * Like the other single-field setters, this persists the flag in one transaction, and the
     * change reaches the read-side flows that are built from the same DataStore stream.
     */
    suspend fun setNotShowAgainDeleteMsg(notShowAgain: Boolean) {
        userPreferences.updateData { it.setNotShowAgainDeleteMsg(notShowAgain) }
    }

    suspend fun setWithoutMusic(withoutMusic: Boolean) {
        userPreferences.updateData { SetWithoutMusicTransform(withoutMusic)(it) }
    }

    suspend fun setSelectedChildGender(gender: GenderEnum) {
        userPreferences.updateData { it.withSelectedChildGender(gender) }
    }

    suspend fun setTransactionId(transactionId: Long) {
        userPreferences.updateData { it.withTransactionId(transactionId) }
    }

    /**
     * The hint type is passed to the transform unchanged, and the write is a single transaction on
     * the current snapshot, just like the other setters.
     */
    suspend fun setHintSeen(hintType: HintType) {
        userPreferences.updateData { it.setHintSeen(hintType) }
    }

}
