package com.selmenia.alifbeekids;

/**
 * Read side shared by UserPreferences and its builder. Each enum field has two getters: the Value
 * form returns the raw wire number, even one this build has no constant for. The enum form maps
 * such numbers to UNRECOGNIZED, so copy the Value form when unknown numbers must survive a
 * rewrite.
 */
public interface UserPreferencesOrBuilder extends
        // @@protoc_insertion_point(interface_extends:UserPreferences)
        com.google.protobuf.MessageLiteOrBuilder {

    /**
     * @return The enum numeric value on the wire for locale.
     */
    int getLocaleValue();
    /**
     * @return The locale.
     */
    LocaleProto getLocale();

    /**
     * @return The enum numeric value on the wire for signInType.
     */
    int getSignInTypeValue();
    /**
     * @return The signInType.
     */
    SignInTypeProto getSignInType();

    /**
     * @return The onBoardingSeen.
     */
    boolean getOnBoardingSeen();

    /**
     * @return The notShowAgainDeleteMsg.
     */
    boolean getNotShowAgainDeleteMsg();

    /**
     * @return The enum numeric value on the wire for selectedChildGender.
     */
    int getSelectedChildGenderValue();
    /**
     * @return The selectedChildGender.
     */
    ChildGenderProto getSelectedChildGender();

    /**
     * @return The selectedChildId.
     */
    long getSelectedChildId();

    /**
     * @return The loggedIn.
     */
    boolean getLoggedIn();

    /**
     * @return The email.
     */
    String getEmail();
    /**
     * @return The bytes for email.
     */
    com.google.protobuf.ByteString
    getEmailBytes();

    /**
     * @return The token.
     */
    String getToken();
    /**
     * @return The bytes for token.
     */
    com.google.protobuf.ByteString
    getTokenBytes();

    /**
     * @return The userId.
     */
    long getUserId();

    /**
     * @return The isFullAccess.
     */
    boolean getIsFullAccess();

    /**
     * @return The workSheetUrl.
     */
    String getWorkSheetUrl();
    /**
     * @return The bytes for workSheetUrl.
     */
    com.google.protobuf.ByteString
    getWorkSheetUrlBytes();

    /**
     * @return The appLinkAction.
     */
    String getAppLinkAction();
    /**
     * @return The bytes for appLinkAction.
     */
    com.google.protobuf.ByteString
    getAppLinkActionBytes();

    /**
     * @return The isAdmin.
     */
    boolean getIsAdmin();

    /**
     * @return The childrenHintSeen.
     */
    boolean getChildrenHintSeen();

    /**
     * @return The activitiesHintSeen.
     */
    boolean getActivitiesHintSeen();

    /**
     * @return The accountButtonsHintSeen.
     */
    boolean getAccountButtonsHintSeen();

    /**
     * @return The childrenProgressHintSeen.
     */
    boolean getChildrenProgressHintSeen();

    /**
     * @return The podcastHintSeen.
     */
    boolean getPodcastHintSeen();

    /**
     * @return The academicHintSeen.
     */
    boolean getAcademicHintSeen();

    /**
     * @return The packagePeriod.
     */
    int getPackagePeriod();

    /**
     * @return The reportContactPhone.
     */
    String getReportContactPhone();
    /**
     * @return The bytes for reportContactPhone.
     */
    com.google.protobuf.ByteString
    getReportContactPhoneBytes();

    /**
     * @return The reportContactEmail.
     */
    String getReportContactEmail();
    /**
     * @return The bytes for reportContactEmail.
     */
    com.google.protobuf.ByteString
    getReportContactEmailBytes();

    /**
     * @return The reportContactType.
     */
    String getReportContactType();
    /**
     * @return The bytes for reportContactType.
     */
    com.google.protobuf.ByteString
    getReportContactTypeBytes();

    /**
     * @return The ourServicesHintSeen.
     */
    boolean getOurServicesHintSeen();

    /**
     * @return The packageUnit.
     */
    String getPackageUnit();
    /**
     * @return The bytes for packageUnit.
     */
    com.google.protobuf.ByteString
    getPackageUnitBytes();

    /**
     * @return The expiryDate.
     */
    String getExpiryDate();
    /**
     * @return The bytes for expiryDate.
     */
    com.google.protobuf.ByteString
    getExpiryDateBytes();

    /**
     * @return The transactionId.
     */
    long getTransactionId();

    /**
     * @return The withoutMusic.
     */
    boolean getWithoutMusic();

    /**
     * @return The enum numeric value on the wire for paymentStatus.
     */
    int getPaymentStatusValue();
    /**
     * @return The paymentStatus.
     */
    PaymentStatusProto getPaymentStatus();

    /**
     * @return The hasOffer.
     */
    boolean getHasOffer();

    /**
     * @return The hasDonePrefMigration.
     */
    boolean getHasDonePrefMigration();

    /**
     * @return The discountMessage.
     */
    String getDiscountMessage();
    /**
     * @return The bytes for discountMessage.
     */
    com.google.protobuf.ByteString
    getDiscountMessageBytes();

    /**
     * @return The hideGoogleSign.
     */
    boolean getHideGoogleSign();

    /**
     * @return The hideFacebookSign.
     */
    boolean getHideFacebookSign();

    /**
     * @return The sessionId.
     */
    long getSessionId();

    /**
     * @return The childStatsUrl.
     */
    String getChildStatsUrl();
    /**
     * @return The bytes for childStatsUrl.
     */
    com.google.protobuf.ByteString
    getChildStatsUrlBytes();

    /**
     * @return The offerExpireInSec.
     */
    long getOfferExpireInSec();

    /**
     * Each entry pairs a locale with a URL. The list is not keyed by locale, so a locale may have
     * no entry, one, or several, and lookups must handle each case.
     */
    java.util.List<UrlLocaleProto>
    getHelpUrlList();
    /**
     * Valid indexes run from 0 to getHelpUrlCount() minus 1; any other index throws rather than
     * returning null.
     */
    UrlLocaleProto getHelpUrl(int index);
    int getHelpUrlCount();

    /**
     * Same locale-and-URL entries as the help list, kept in stored order.
     */
    java.util.List<UrlLocaleProto>
    getTermsUrlList();
    UrlLocaleProto getTermsUrl(int index);
    int getTermsUrlCount();

    /**
     * Same locale-and-URL shape; nothing here guarantees an entry for the current locale.
     */
    java.util.List<UrlLocaleProto>
    getSharingUrlList();
    UrlLocaleProto getSharingUrl(int index);
    int getSharingUrlCount();

    /**
     * Same shape; an empty list means no privacy URLs are stored.
     */
    java.util.List<UrlLocaleProto>
    getPrivacyUrlList();
    UrlLocaleProto getPrivacyUrl(int index);
    int getPrivacyUrlCount();
}
