package com.selmenia.alifbeekids;

import com.google.protobuf.GeneratedMessageLite;

import java.util.Collections;
import java.util.List;

public final class UserPreferences extends
        GeneratedMessageLite<UserPreferences, UserPreferences.Builder> implements
        UserPreferencesOrBuilder {
    private UserPreferences() {
        email_ = "";
        token_ = "";
        signInType_ = 0;
        paymentStatus_ = 0;
        expiryDate_ = "";
        packageUnit_ = "";
        discountMessage_ = "";
        selectedChildGender_ = 0;
        helpUrl_ = emptyProtobufList();
        privacyUrl_ = emptyProtobufList();
        termsUrl_ = emptyProtobufList();
        sharingUrl_ = emptyProtobufList();
        childStatsUrl_ = "";
        workSheetUrl_ = "";
        locale_ = 0;
        reportContactType_ = "";
        reportContactEmail_ = "";
        reportContactPhone_ = "";
        appLinkAction_ = "";
    }

    public static final int HAS_DONE_PREF_MIGRATION_FIELD_NUMBER = 1;
    private boolean hasDonePrefMigration_;
    /**
     * <code>bool has_done_pref_migration = 1;</code>
     *
     * @return The hasDonePrefMigration.
     */
    @Override
    public boolean getHasDonePrefMigration() {
        return hasDonePrefMigration_;
    }

    /**
     * <code>bool has_done_pref_migration = 1;</code>
     *
     * @param value The hasDonePrefMigration to set.
     */
    private void setHasDonePrefMigration(boolean value) {

        hasDonePrefMigration_ = value;
    }

    /**
     * <code>bool has_done_pref_migration = 1;</code>
     */
    private void clearHasDonePrefMigration() {

        hasDonePrefMigration_ = false;
    }

    public static final int LOGGED_IN_FIELD_NUMBER = 2;
    private boolean loggedIn_;
    /**
     * <code>bool logged_in = 2;</code>
     *
     * @return The loggedIn.
     */
    @Override
    public boolean getLoggedIn() {
        return loggedIn_;
    }

    /**
     * <code>bool logged_in = 2;</code>
     *
     * @param value The loggedIn to set.
     */
    private void setLoggedIn(boolean value) {

        loggedIn_ = value;
    }

    /**
     * <code>bool logged_in = 2;</code>
     */
    private void clearLoggedIn() {

        loggedIn_ = false;
    }

    public static final int USER_ID_FIELD_NUMBER = 3;
    private long userId_;
    /**
     * <code>int64 user_id = 3;</code>
     *
     * @return The userId.
     */
    @Override
    public long getUserId() {
        return userId_;
    }

    /**
     * <code>int64 user_id = 3;</code>
     *
     * @param value The userId to set.
     */
    private void setUserId(long value) {

        userId_ = value;
    }

    /**
     * <code>int64 user_id = 3;</code>
     */
    private void clearUserId() {

        userId_ = 0L;
    }

    public static final int EMAIL_FIELD_NUMBER = 4;
    private String email_;
    /**
     * <code>string email = 4;</code>
     *
     * @return The email.
     */
    @Override
    public String getEmail() {
        return email_;
    }

    /**
     * <code>string email = 4;</code>
     *
     * @return The bytes for email.
     */
    @Override
    public com.google.protobuf.ByteString
    getEmailBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(email_);
    }

    /**
     * <code>string email = 4;</code>
     *
     * @param value The email to set.
     */
    private void setEmail(
            String value) {
        value.getClass();

        email_ = value;
    }

    /**
     * <code>string email = 4;</code>
     */
    private void clearEmail() {

        email_ = getDefaultInstance().getEmail();
    }

    /**
     * <code>string email = 4;</code>
     *
     * @param value The bytes for email to set.
     */
    private void setEmailBytes(
            com.google.protobuf.ByteString value) {
        checkByteStringIsUtf8(value);
        email_ = value.toStringUtf8();

    }

    public static final int TOKEN_FIELD_NUMBER = 5;
    private String token_;
    /**
     * <code>string token = 5;</code>
     *
     * @return The token.
     */
    @Override
    public String getToken() {
        return token_;
    }

    /**
     * <code>string token = 5;</code>
     *
     * @return The bytes for token.
     */
    @Override
    public com.google.protobuf.ByteString
    getTokenBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(token_);
    }

    /**
     * <code>string token = 5;</code>
     *
     * @param value The token to set.
     */
    private void setToken(
            String value) {
        value.getClass();

        token_ = value;
    }

    /**
     * <code>string token = 5;</code>
     */
    private void clearToken() {

        token_ = getDefaultInstance().getToken();
    }

    /**
     * <code>string token = 5;</code>
     *
     * @param value The bytes for token to set.
     */
    private void setTokenBytes(
            com.google.protobuf.ByteString value) {
        checkByteStringIsUtf8(value);
        token_ = value.toStringUtf8();

    }

    public static final int SESSION_ID_FIELD_NUMBER = 6;
    private long sessionId_;
    /**
     * <code>int64 session_id = 6;</code>
     *
     * @return The sessionId.
     */
    @Override
    public long getSessionId() {
        return sessionId_;
    }

    /**
     * <code>int64 session_id = 6;</code>
     *
     * @param value The sessionId to set.
     */
    private void setSessionId(long value) {

        sessionId_ = value;
    }

    /**
     * <code>int64 session_id = 6;</code>
     */
    private void clearSessionId() {

        sessionId_ = 0L;
    }

    public static final int IS_ADMIN_FIELD_NUMBER = 7;
    private boolean isAdmin_;
    /**
     * <code>bool is_admin = 7;</code>
     *
     * @return The isAdmin.
     */
    @Override
    public boolean getIsAdmin() {
        return isAdmin_;
    }

    /**
     * <code>bool is_admin = 7;</code>
     *
     * @param value The isAdmin to set.
     */
    private void setIsAdmin(boolean value) {

        isAdmin_ = value;
    }

    /**
     * <code>bool is_admin = 7;</code>
     */
    private void clearIsAdmin() {

        isAdmin_ = false;
    }

    public static final int IS_FULL_ACCESS_FIELD_NUMBER = 8;
    private boolean isFullAccess_;
    /**
     * <code>bool is_full_access = 8;</code>
     *
     * @return The isFullAccess.
     */
    @Override
    public boolean getIsFullAccess() {
        return isFullAccess_;
    }

    /**
     * <code>bool is_full_access = 8;</code>
     *
     * @param value The isFullAccess to set.
     */
    private void setIsFullAccess(boolean value) {

        isFullAccess_ = value;
    }

    /**
     * <code>bool is_full_access = 8;</code>
     */
    private void clearIsFullAccess() {

        isFullAccess_ = false;
    }

    public static final int SIGN_IN_TYPE_FIELD_NUMBER = 9;
    private int signInType_;
    /**
     * <code>.SignInTypeProto sign_in_type = 9;</code>
     *
     * @return The enum numeric value on the wire for signInType.
     */
    @Override
    public int getSignInTypeValue() {
        return signInType_;
    }

    /**
     * <code>.SignInTypeProto sign_in_type = 9;</code>
     *
     * @return The signInType.
     */
    @Override
    public SignInTypeProto getSignInType() {
        SignInTypeProto result = SignInTypeProto.forNumber(signInType_);
        return result == null ? SignInTypeProto.UNRECOGNIZED : result;
    }

    /**
     * <code>.SignInTypeProto sign_in_type = 9;</code>
     *
     * @param value The enum numeric value on the wire for signInType to set.
     */
    private void setSignInTypeValue(int value) {
        signInType_ = value;
    }

    /**
     * <code>.SignInTypeProto sign_in_type = 9;</code>
     *
     * @param value The signInType to set.
     */
    private void setSignInType(SignInTypeProto value) {
        signInType_ = value.getNumber();
    }

    /**
     * <code>.SignInTypeProto sign_in_type = 9;</code>
     */
    private void clearSignInType() {

        signInType_ = 0;
    }

    public static final int PAYMENT_STATUS_FIELD_NUMBER = 10;
    private int paymentStatus_;
    /**
     * <code>.PaymentStatusProto payment_status = 10;</code>
     *
     * @return The enum numeric value on the wire for paymentStatus.
     */
    @Override
    public int getPaymentStatusValue() {
        return paymentStatus_;
    }

    /**
     * <code>.PaymentStatusProto payment_status = 10;</code>
     *
     * @return The paymentStatus.
     */
    @Override
    public PaymentStatusProto getPaymentStatus() {
        PaymentStatusProto result = PaymentStatusProto.forNumber(paymentStatus_);
        return result == null ? PaymentStatusProto.UNRECOGNIZED : result;
    }

    /**
     * <code>.PaymentStatusProto payment_status = 10;</code>
     *
     * @param value The enum numeric value on the wire for paymentStatus to set.
     */
    private void setPaymentStatusValue(int value) {
        paymentStatus_ = value;
    }

    /**
     * <code>.PaymentStatusProto payment_status = 10;</code>
     *
     * @param value The paymentStatus to set.
     */
    private void setPaymentStatus(PaymentStatusProto value) {
        paymentStatus_ = value.getNumber();
    }

    /**
     * <code>.PaymentStatusProto payment_status = 10;</code>
     */
    private void clearPaymentStatus() {

        paymentStatus_ = 0;
    }

    public static final int EXPIRY_DATE_FIELD_NUMBER = 11;
    private String expiryDate_;
    /**
     * <code>string expiry_date = 11;</code>
     *
     * @return The expiryDate.
     */
    @Override
    public String getExpiryDate() {
        return expiryDate_;
    }

    /**
     * <code>string expiry_date = 11;</code>
     *
     * @return The bytes for expiryDate.
     */
    @Override
    public com.google.protobuf.ByteString
    getExpiryDateBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(expiryDate_);
    }

    /**
     * <code>string expiry_date = 11;</code>
     *
     * @param value The expiryDate to set.
     */
    private void setExpiryDate(
            String value) {
        value.getClass();

        expiryDate_ = value;
    }

    /**
     * <code>string expiry_date = 11;</code>
     */
    private void clearExpiryDate() {

        expiryDate_ = getDefaultInstance().getExpiryDate();
    }

    /**
     * <code>string expiry_date = 11;</code>
     *
     * @param value The bytes for expiryDate to set.
     */
    private void setExpiryDateBytes(
            com.google.protobuf.ByteString value) {
        checkByteStringIsUtf8(value);
        expiryDate_ = value.toStringUtf8();

    }

    public static final int OFFER_EXPIRE_IN_SEC_FIELD_NUMBER = 12;
    private long offerExpireInSec_;
    /**
     * <code>int64 offer_expire_in_sec = 12;</code>
     *
     * @return The offerExpireInSec.
     */
    @Override
    public long getOfferExpireInSec() {
        return offerExpireInSec_;
    }

    /**
     * <code>int64 offer_expire_in_sec = 12;</code>
     *
     * @param value The offerExpireInSec to set.
     */
    private void setOfferExpireInSec(long value) {

        offerExpireInSec_ = value;
    }

    /**
     * <code>int64 offer_expire_in_sec = 12;</code>
     */
    private void clearOfferExpireInSec() {

        offerExpireInSec_ = 0L;
    }

    public static final int TRANSACTION_ID_FIELD_NUMBER = 13;
    private long transactionId_;
    /**
     * <code>int64 transaction_id = 13;</code>
     *
     * @return The transactionId.
     */
    @Override
    public long getTransactionId() {
        return transactionId_;
    }

    /**
     * <code>int64 transaction_id = 13;</code>
     *
     * @param value The transactionId to set.
     */
    private void setTransactionId(long value) {

        transactionId_ = value;
    }

    /**
     * <code>int64 transaction_id = 13;</code>
     */
    private void clearTransactionId() {

        transactionId_ = 0L;
    }

    public static final int PACKAGE_PERIOD_FIELD_NUMBER = 14;
    private int packagePeriod_;
    /**
     * <code>int32 package_period = 14;</code>
     *
     * @return The packagePeriod.
     */
    @Override
    public int getPackagePeriod() {
        return packagePeriod_;
    }

    /**
     * <code>int32 package_period = 14;</code>
     *
     * @param value The packagePeriod to set.
     */
    private void setPackagePeriod(int value) {

        packagePeriod_ = value;
    }

    /**
     * <code>int32 package_period = 14;</code>
     */
    private void clearPackagePeriod() {

        packagePeriod_ = 0;
    }

    public static final int PACKAGE_UNIT_FIELD_NUMBER = 15;
    private String packageUnit_;
    /**
     * <code>string package_unit = 15;</code>
     *
     * @return The packageUnit.
     */
    @Override
    public String getPackageUnit() {
        return packageUnit_;
    }

    /**
     * <code>string package_unit = 15;</code>
     *
     * @return The bytes for packageUnit.
     */
    @Override
    public com.google.protobuf.ByteString
    getPackageUnitBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(packageUnit_);
    }

    /**
     * <code>string package_unit = 15;</code>
     *
     * @param value The packageUnit to set.
     */
    private void setPackageUnit(
            String value) {
        value.getClass();

        packageUnit_ = value;
    }

    /**
     * <code>string package_unit = 15;</code>
     */
    private void clearPackageUnit() {

        packageUnit_ = getDefaultInstance().getPackageUnit();
    }

    /**
     * <code>string package_unit = 15;</code>
     *
     * @param value The bytes for packageUnit to set.
     */
    private void setPackageUnitBytes(
            com.google.protobuf.ByteString value) {
        checkByteStringIsUtf8(value);
        packageUnit_ = value.toStringUtf8();

    }

    public static final int DISCOUNT_MESSAGE_FIELD_NUMBER = 16;
    private String discountMessage_;
    /**
     * <code>string discount_message = 16;</code>
     *
     * @return The discountMessage.
     */
    @Override
    public String getDiscountMessage() {
        return discountMessage_;
    }

    /**
     * <code>string discount_message = 16;</code>
     *
     * @return The bytes for discountMessage.
     */
    @Override
    public com.google.protobuf.ByteString
    getDiscountMessageBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(discountMessage_);
    }

    /**
     * <code>string discount_message = 16;</code>
     *
     * @param value The discountMessage to set.
     */
    private void setDiscountMessage(
            String value) {
        value.getClass();

        discountMessage_ = value;
    }

    /**
     * <code>string discount_message = 16;</code>
     */
    private void clearDiscountMessage() {

        discountMessage_ = getDefaultInstance().getDiscountMessage();
    }

    /**
     * <code>string discount_message = 16;</code>
     *
     * @param value The bytes for discountMessage to set.
     */
    private void setDiscountMessageBytes(
            com.google.protobuf.ByteString value) {
        checkByteStringIsUtf8(value);
        discountMessage_ = value.toStringUtf8();

    }

    public static final int HAS_OFFER_FIELD_NUMBER = 17;
    private boolean hasOffer_;
    /**
     * <code>bool has_offer = 17;</code>
     *
     * @return The hasOffer.
     */
    @Override
    public boolean getHasOffer() {
        return hasOffer_;
    }

    /**
     * <code>bool has_offer = 17;</code>
     *
     * @param value The hasOffer to set.
     */
    private void setHasOffer(boolean value) {

        hasOffer_ = value;
    }

    /**
     * <code>bool has_offer = 17;</code>
     */
    private void clearHasOffer() {

        hasOffer_ = false;
    }

    public static final int SELECTED_CHILD_ID_FIELD_NUMBER = 18;
    private long selectedChildId_;
    /**
     * <code>int64 selected_child_id = 18;</code>
     *
     * @return The selectedChildId.
     */
    @Override
    public long getSelectedChildId() {
        return selectedChildId_;
    }

    /**
     * <code>int64 selected_child_id = 18;</code>
     *
     * @param value The selectedChildId to set.
     */
    private void setSelectedChildId(long value) {

        selectedChildId_ = value;
    }

    /**
     * <code>int64 selected_child_id = 18;</code>
     */
    private void clearSelectedChildId() {

        selectedChildId_ = 0L;
    }

    public static final int SELECTED_CHILD_GENDER_FIELD_NUMBER = 19;
    private int selectedChildGender_;
    /**
     * <code>.ChildGenderProto selected_child_gender = 19;</code>
     *
     * @return The enum numeric value on the wire for selectedChildGender.
     */
    @Override
    public int getSelectedChildGenderValue() {
        return selectedChildGender_;
    }

    /**
     * <code>.ChildGenderProto selected_child_gender = 19;</code>
     *
     * @return The selectedChildGender.
     */
    @Override
    public ChildGenderProto getSelectedChildGender() {
        ChildGenderProto result = ChildGenderProto.forNumber(selectedChildGender_);
        return result == null ? ChildGenderProto.UNRECOGNIZED : result;
    }

    /**
     * <code>.ChildGenderProto selected_child_gender = 19;</code>
     *
     * @param value The enum numeric value on the wire for selectedChildGender to set.
     */
    private void setSelectedChildGenderValue(int value) {
        selectedChildGender_ = value;
    }

    /**
     * <code>.ChildGenderProto selected_child_gender = 19;</code>
     *
     * @param value The selectedChildGender to set.
     */
    private void setSelectedChildGender(ChildGenderProto value) {
        selectedChildGender_ = value.getNumber();
    }

    /**
     * <code>.ChildGenderProto selected_child_gender = 19;</code>
     */
    private void clearSelectedChildGender() {

        selectedChildGender_ = 0;
    }

    public static final int HELP_URL_FIELD_NUMBER = 20;
    private com.google.protobuf.Internal.ProtobufList<UrlLocaleProto> helpUrl_;

    /**
     * <code>repeated .UrlLocaleProto help_url = 20;</code>
     */
    @Override
    public List<UrlLocaleProto> getHelpUrlList() {
        return helpUrl_;
    }

    /**
     * <code>repeated .UrlLocaleProto help_url = 20;</code>
     */
    public List<? extends UrlLocaleProtoOrBuilder>
    getHelpUrlOrBuilderList() {
        return helpUrl_;
    }

    /**
     * <code>repeated .UrlLocaleProto help_url = 20;</code>
     */
    @Override
    public int getHelpUrlCount() {
        return helpUrl_.size();
    }

    /**
     * <code>repeated .UrlLocaleProto help_url = 20;</code>
     */
    @Override
    public UrlLocaleProto getHelpUrl(int index) {
        return helpUrl_.get(index);
    }

    /**
     * <code>repeated .UrlLocaleProto help_url = 20;</code>
     */
    public UrlLocaleProtoOrBuilder getHelpUrlOrBuilder(
            int index) {
        return helpUrl_.get(index);
    }

    private void ensureHelpUrlIsMutable() {
        com.google.protobuf.Internal.ProtobufList<UrlLocaleProto> tmp = helpUrl_;
        if (!tmp.isModifiable()) {
            helpUrl_ =
                    com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
        }
    }

    /**
     * <code>repeated .UrlLocaleProto help_url = 20;</code>
     */
    private void setHelpUrl(
            int index, UrlLocaleProto value) {
        value.getClass();
        ensureHelpUrlIsMutable();
        helpUrl_.set(index, value);
    }

    /**
     * <code>repeated .UrlLocaleProto help_url = 20;</code>
     */
    private void addHelpUrl(UrlLocaleProto value) {
        value.getClass();
        ensureHelpUrlIsMutable();
        helpUrl_.add(value);
    }

    /**
     * <code>repeated .UrlLocaleProto help_url = 20;</code>
     */
    private void addHelpUrl(
            int index, UrlLocaleProto value) {
        value.getClass();
        ensureHelpUrlIsMutable();
        helpUrl_.add(index, value);
    }

    /**
     * <code>repeated .UrlLocaleProto help_url = 20;</code>
     */
    private void addAllHelpUrl(
            Iterable<? extends UrlLocaleProto> values) {
        ensureHelpUrlIsMutable();
        com.google.protobuf.AbstractMessageLite.addAll(
                values, helpUrl_);
    }

    /**
     * <code>repeated .UrlLocaleProto help_url = 20;</code>
     */
    private void clearHelpUrl() {
        helpUrl_ = emptyProtobufList();
    }

    /**
     * <code>repeated .UrlLocaleProto help_url = 20;</code>
     */
    private void removeHelpUrl(int index) {
        ensureHelpUrlIsMutable();
        helpUrl_.remove(index);
    }

    public static final int PRIVACY_URL_FIELD_NUMBER = 21;
    private com.google.protobuf.Internal.ProtobufList<UrlLocaleProto> privacyUrl_;

    /**
     * <code>repeated .UrlLocaleProto privacy_url = 21;</code>
     */
    @Override
    public List<UrlLocaleProto> getPrivacyUrlList() {
        return privacyUrl_;
    }

    /**
     * <code>repeated .UrlLocaleProto privacy_url = 21;</code>
     */
    public List<? extends UrlLocaleProtoOrBuilder>
    getPrivacyUrlOrBuilderList() {
        return privacyUrl_;
    }

    /**
     * <code>repeated .UrlLocaleProto privacy_url = 21;</code>
     */
    @Override
    public int getPrivacyUrlCount() {
        return privacyUrl_.size();
    }

    /**
     * <code>repeated .UrlLocaleProto privacy_url = 21;</code>
     */
    @Override
    public UrlLocaleProto getPrivacyUrl(int index) {
        return privacyUrl_.get(index);
    }

    /**
     * <code>repeated .UrlLocaleProto privacy_url = 21;</code>
     */
    public UrlLocaleProtoOrBuilder getPrivacyUrlOrBuilder(
            int index) {
        return privacyUrl_.get(index);
    }

    private void ensurePrivacyUrlIsMutable() {
        com.google.protobuf.Internal.ProtobufList<UrlLocaleProto> tmp = privacyUrl_;
        if (!tmp.isModifiable()) {
            privacyUrl_ =
                    com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
        }
    }

    /**
     * <code>repeated .UrlLocaleProto privacy_url = 21;</code>
     */
    private void setPrivacyUrl(
            int index, UrlLocaleProto value) {
        value.getClass();
        ensurePrivacyUrlIsMutable();
        privacyUrl_.set(index, value);
    }

    /**
     * <code>repeated .UrlLocaleProto privacy_url = 21;</code>
     */
    private void addPrivacyUrl(UrlLocaleProto value) {
        value.getClass();
        ensurePrivacyUrlIsMutable();
        privacyUrl_.add(value);
    }

    /**
     * <code>repeated .UrlLocaleProto privacy_url = 21;</code>
     */
    private void addPrivacyUrl(
            int index, UrlLocaleProto value) {
        value.getClass();
        ensurePrivacyUrlIsMutable();
        privacyUrl_.add(index, value);
    }

    /**
     * <code>repeated .UrlLocaleProto privacy_url = 21;</code>
     */
    private void addAllPrivacyUrl(
            Iterable<? extends UrlLocaleProto> values) {
        ensurePrivacyUrlIsMutable();
        com.google.protobuf.AbstractMessageLite.addAll(
                values, privacyUrl_);
    }

    /**
     * <code>repeated .UrlLocaleProto privacy_url = 21;</code>
     */
    private void clearPrivacyUrl() {
        privacyUrl_ = emptyProtobufList();
    }

    /**
     * <code>repeated .UrlLocaleProto privacy_url = 21;</code>
     */
    private void removePrivacyUrl(int index) {
        ensurePrivacyUrlIsMutable();
        privacyUrl_.remove(index);
    }

    public static final int TERMS_URL_FIELD_NUMBER = 22;
    private com.google.protobuf.Internal.ProtobufList<UrlLocaleProto> termsUrl_;

    /**
     * <code>repeated .UrlLocaleProto terms_url = 22;</code>
     */
    @Override
    public List<UrlLocaleProto> getTermsUrlList() {
        return termsUrl_;
    }

    /**
     * <code>repeated .UrlLocaleProto terms_url = 22;</code>
     */
    public List<? extends UrlLocaleProtoOrBuilder>
    getTermsUrlOrBuilderList() {
        return termsUrl_;
    }

    /**
     * <code>repeated .UrlLocaleProto terms_url = 22;</code>
     */
    @Override
    public int getTermsUrlCount() {
        return termsUrl_.size();
    }

    /**
     * <code>repeated .UrlLocaleProto terms_url = 22;</code>
     */
    @Override
    public UrlLocaleProto getTermsUrl(int index) {
        return termsUrl_.get(index);
    }

    /**
     * <code>repeated .UrlLocaleProto terms_url = 22;</code>
     */
    public UrlLocaleProtoOrBuilder getTermsUrlOrBuilder(
            int index) {
        return termsUrl_.get(index);
    }

    private void ensureTermsUrlIsMutable() {
        com.google.protobuf.Internal.ProtobufList<UrlLocaleProto> tmp = termsUrl_;
        if (!tmp.isModifiable()) {
            termsUrl_ =
                    com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
        }
    }

    /**
     * <code>repeated .UrlLocaleProto terms_url = 22;</code>
     */
    private void setTermsUrl(
            int index, UrlLocaleProto value) {
        value.getClass();
        ensureTermsUrlIsMutable();
        termsUrl_.set(index, value);
    }

    /**
     * <code>repeated .UrlLocaleProto terms_url = 22;</code>
     */
    private void addTermsUrl(UrlLocaleProto value) {
        value.getClass();
        ensureTermsUrlIsMutable();
        termsUrl_.add(value);
    }

    /**
     * <code>repeated .UrlLocaleProto terms_url = 22;</code>
     */
    private void addTermsUrl(
            int index, UrlLocaleProto value) {
        value.getClass();
        ensureTermsUrlIsMutable();
        termsUrl_.add(index, value);
    }

    /**
     * <code>repeated .UrlLocaleProto terms_url = 22;</code>
     */
    private void addAllTermsUrl(
            Iterable<? extends UrlLocaleProto> values) {
        ensureTermsUrlIsMutable();
        com.google.protobuf.AbstractMessageLite.addAll(
                values, termsUrl_);
    }

    /**
     * <code>repeated .UrlLocaleProto terms_url = 22;</code>
     */
    private void clearTermsUrl() {
        termsUrl_ = emptyProtobufList();
    }

    /**
     * <code>repeated .UrlLocaleProto terms_url = 22;</code>
     */
    private void removeTermsUrl(int index) {
        ensureTermsUrlIsMutable();
        termsUrl_.remove(index);
    }

    public static final int SHARING_URL_FIELD_NUMBER = 23;
    private com.google.protobuf.Internal.ProtobufList<UrlLocaleProto> sharingUrl_;

    /**
     * <code>repeated .UrlLocaleProto sharing_url = 23;</code>
     */
    @Override
    public List<UrlLocaleProto> getSharingUrlList() {
        return sharingUrl_;
    }

    /**
     * <code>repeated .UrlLocaleProto sharing_url = 23;</code>
     */
    public List<? extends UrlLocaleProtoOrBuilder>
    getSharingUrlOrBuilderList() {
        return sharingUrl_;
    }

    /**
     * <code>repeated .UrlLocaleProto sharing_url = 23;</code>
     */
    @Override
    public int getSharingUrlCount() {
        return sharingUrl_.size();
    }

    /**
     * <code>repeated .UrlLocaleProto sharing_url = 23;</code>
     */
    @Override
    public UrlLocaleProto getSharingUrl(int index) {
        return sharingUrl_.get(index);
    }

    /**
     * <code>repeated .UrlLocaleProto sharing_url = 23;</code>
     */
    public UrlLocaleProtoOrBuilder getSharingUrlOrBuilder(
            int index) {
        return sharingUrl_.get(index);
    }

    private void ensureSharingUrlIsMutable() {
        com.google.protobuf.Internal.ProtobufList<UrlLocaleProto> tmp = sharingUrl_;
        if (!tmp.isModifiable()) {
            sharingUrl_ =
                    com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
        }
    }

    /**
     * <code>repeated .UrlLocaleProto sharing_url = 23;</code>
     */
    private void setSharingUrl(
            int index, UrlLocaleProto value) {
        value.getClass();
        ensureSharingUrlIsMutable();
        sharingUrl_.set(index, value);
    }

    /**
     * <code>repeated .UrlLocaleProto sharing_url = 23;</code>
     */
    private void addSharingUrl(UrlLocaleProto value) {
        value.getClass();
        ensureSharingUrlIsMutable();
        sharingUrl_.add(value);
    }

    /**
     * <code>repeated .UrlLocaleProto sharing_url = 23;</code>
     */
    private void addSharingUrl(
            int index, UrlLocaleProto value) {
        value.getClass();
        ensureSharingUrlIsMutable();
        sharingUrl_.add(index, value);
    }

    /**
     * <code>repeated .UrlLocaleProto sharing_url = 23;</code>
     */
    private void addAllSharingUrl(
            Iterable<? extends UrlLocaleProto> values) {
        ensureSharingUrlIsMutable();
        com.google.protobuf.AbstractMessageLite.addAll(
                values, sharingUrl_);
    }

    /**
     * <code>repeated .UrlLocaleProto sharing_url = 23;</code>
     */
    private void clearSharingUrl() {
        sharingUrl_ = emptyProtobufList();
    }

    /**
     * <code>repeated .UrlLocaleProto sharing_url = 23;</code>
     */
    private void removeSharingUrl(int index) {
        ensureSharingUrlIsMutable();
        sharingUrl_.remove(index);
    }

    public static final int CHILD_STATS_URL_FIELD_NUMBER = 24;
    private String childStatsUrl_;
    /**
     * <code>string child_stats_url = 24;</code>
     *
     * @return The childStatsUrl.
     */
    @Override
    public String getChildStatsUrl() {
        return childStatsUrl_;
    }

    /**
     * <code>string child_stats_url = 24;</code>
     *
     * @return The bytes for childStatsUrl.
     */
    @Override
    public com.google.protobuf.ByteString
    getChildStatsUrlBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(childStatsUrl_);
    }

    /**
     * <code>string child_stats_url = 24;</code>
     *
     * @param value The childStatsUrl to set.
     */
    private void setChildStatsUrl(
            String value) {
        value.getClass();

        childStatsUrl_ = value;
    }

    /**
     * <code>string child_stats_url = 24;</code>
     */
    private void clearChildStatsUrl() {

        childStatsUrl_ = getDefaultInstance().getChildStatsUrl();
    }

    /**
     * <code>string child_stats_url = 24;</code>
     *
     * @param value The bytes for childStatsUrl to set.
     */
    private void setChildStatsUrlBytes(
            com.google.protobuf.ByteString value) {
        checkByteStringIsUtf8(value);
        childStatsUrl_ = value.toStringUtf8();

    }

    public static final int WORK_SHEET_URL_FIELD_NUMBER = 25;
    private String workSheetUrl_;
    /**
     * <code>string work_sheet_url = 25;</code>
     *
     * @return The workSheetUrl.
     */
    @Override
    public String getWorkSheetUrl() {
        return workSheetUrl_;
    }

    /**
     * <code>string work_sheet_url = 25;</code>
     *
     * @return The bytes for workSheetUrl.
     */
    @Override
    public com.google.protobuf.ByteString
    getWorkSheetUrlBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(workSheetUrl_);
    }

    /**
     * <code>string work_sheet_url = 25;</code>
     *
     * @param value The workSheetUrl to set.
     */
    private void setWorkSheetUrl(
            String value) {
        value.getClass();

        workSheetUrl_ = value;
    }

    /**
     * <code>string work_sheet_url = 25;</code>
     */
    private void clearWorkSheetUrl() {

        workSheetUrl_ = getDefaultInstance().getWorkSheetUrl();
    }

    /**
     * <code>string work_sheet_url = 25;</code>
     *
     * @param value The bytes for workSheetUrl to set.
     */
    private void setWorkSheetUrlBytes(
            com.google.protobuf.ByteString value) {
        checkByteStringIsUtf8(value);
        workSheetUrl_ = value.toStringUtf8();

    }

    public static final int HIDE_GOOGLE_SIGN_FIELD_NUMBER = 26;
    private boolean hideGoogleSign_;
    /**
     * <code>bool hide_google_sign = 26;</code>
     *
     * @return The hideGoogleSign.
     */
    @Override
    public boolean getHideGoogleSign() {
        return hideGoogleSign_;
    }

    /**
     * <code>bool hide_google_sign = 26;</code>
     *
     * @param value The hideGoogleSign to set.
     */
    private void setHideGoogleSign(boolean value) {

        hideGoogleSign_ = value;
    }

    /**
     * <code>bool hide_google_sign = 26;</code>
     */
    private void clearHideGoogleSign() {

        hideGoogleSign_ = false;
    }

    public static final int HIDE_FACEBOOK_SIGN_FIELD_NUMBER = 27;
    private boolean hideFacebookSign_;
    /**
     * <code>bool hide_facebook_sign = 27;</code>
     *
     * @return The hideFacebookSign.
     */
    @Override
    public boolean getHideFacebookSign() {
        return hideFacebookSign_;
    }

    /**
     * <code>bool hide_facebook_sign = 27;</code>
     *
     * @param value The hideFacebookSign to set.
     */
    private void setHideFacebookSign(boolean value) {

        hideFacebookSign_ = value;
    }

    /**
     * <code>bool hide_facebook_sign = 27;</code>
     */
    private void clearHideFacebookSign() {

        hideFacebookSign_ = false;
    }

    public static final int LOCALE_FIELD_NUMBER = 28;
    private int locale_;
    /**
     * <code>.LocaleProto locale = 28;</code>
     *
     * @return The enum numeric value on the wire for locale.
     */
    @Override
    public int getLocaleValue() {
        return locale_;
    }

    /**
     * <code>.LocaleProto locale = 28;</code>
     *
     * @return The locale.
     */
    @Override
    public LocaleProto getLocale() {
        LocaleProto result = LocaleProto.forNumber(locale_);
        return result == null ? LocaleProto.UNRECOGNIZED : result;
    }

    /**
     * <code>.LocaleProto locale = 28;</code>
     *
     * @param value The enum numeric value on the wire for locale to set.
     */
    private void setLocaleValue(int value) {
        locale_ = value;
    }

    /**
     * <code>.LocaleProto locale = 28;</code>
     *
     * @param value The locale to set.
     */
    private void setLocale(LocaleProto value) {
        locale_ = value.getNumber();
    }

    /**
     * <code>.LocaleProto locale = 28;</code>
     */
    private void clearLocale() {
        locale_ = 0;
    }

    public static final int ON_BOARDING_SEEN_FIELD_NUMBER = 29;
    private boolean onBoardingSeen_;
    /**
     * <code>bool on_boarding_seen = 29;</code>
     *
     * @return The onBoardingSeen.
     */
    @Override
    public boolean getOnBoardingSeen() {
        return onBoardingSeen_;
    }

    /**
     * <code>bool on_boarding_seen = 29;</code>
     *
     * @param value The onBoardingSeen to set.
     */
    private void setOnBoardingSeen(boolean value) {

        onBoardingSeen_ = value;
    }

    /**
     * <code>bool on_boarding_seen = 29;</code>
     */
    private void clearOnBoardingSeen() {

        onBoardingSeen_ = false;
    }

    public static final int NOT_SHOW_AGAIN_DELETE_MSG_FIELD_NUMBER = 30;
    private boolean notShowAgainDeleteMsg_;
    /**
     * <code>bool not_show_again_delete_msg = 30;</code>
     *
     * @return The notShowAgainDeleteMsg.
     */
    @Override
    public boolean getNotShowAgainDeleteMsg() {
        return notShowAgainDeleteMsg_;
    }

    /**
     * <code>bool not_show_again_delete_msg = 30;</code>
     *
     * @param value The notShowAgainDeleteMsg to set.
     */
    private void setNotShowAgainDeleteMsg(boolean value) {

        notShowAgainDeleteMsg_ = value;
    }

    /**
     * <code>bool not_show_again_delete_msg = 30;</code>
     */
    private void clearNotShowAgainDeleteMsg() {

        notShowAgainDeleteMsg_ = false;
    }

    public static final int WITHOUT_MUSIC_FIELD_NUMBER = 31;
    private boolean withoutMusic_;
    /**
     * <code>bool without_music = 31;</code>
     *
     * @return The withoutMusic.
     */
    @Override
    public boolean getWithoutMusic() {
        return withoutMusic_;
    }

    /**
     * <code>bool without_music = 31;</code>
     *
     * @param value The withoutMusic to set.
     */
    private void setWithoutMusic(boolean value) {

        withoutMusic_ = value;
    }

    /**
     * <code>bool without_music = 31;</code>
     */
    private void clearWithoutMusic() {

        withoutMusic_ = false;
    }

    public static final int REPORT_CONTACT_TYPE_FIELD_NUMBER = 32;
    private String reportContactType_;
    /**
     * <code>string report_contact_type = 32;</code>
     *
     * @return The reportContactType.
     */
    @Override
    public String getReportContactType() {
        return reportContactType_;
    }

    /**
     * <code>string report_contact_type = 32;</code>
     *
     * @return The bytes for reportContactType.
     */
    @Override
    public com.google.protobuf.ByteString
    getReportContactTypeBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(reportContactType_);
    }

    /**
     * <code>string report_contact_type = 32;</code>
     *
     * @param value The reportContactType to set.
     */
    private void setReportContactType(
            String value) {
        value.getClass();

        reportContactType_ = value;
    }

    /**
     * <code>string report_contact_type = 32;</code>
     */
    private void clearReportContactType() {

        reportContactType_ = getDefaultInstance().getReportContactType();
    }

    /**
     * <code>string report_contact_type = 32;</code>
     *
     * @param value The bytes for reportContactType to set.
     */
    private void setReportContactTypeBytes(
            com.google.protobuf.ByteString value) {
        checkByteStringIsUtf8(value);
        reportContactType_ = value.toStringUtf8();

    }

    public static final int REPORT_CONTACT_EMAIL_FIELD_NUMBER = 33;
    private String reportContactEmail_;
    /**
     * <code>string report_contact_email = 33;</code>
     *
     * @return The reportContactEmail.
     */
    @Override
    public String getReportContactEmail() {
        return reportContactEmail_;
    }

    /**
     * <code>string report_contact_email = 33;</code>
     *
     * @return The bytes for reportContactEmail.
     */
    @Override
    public com.google.protobuf.ByteString
    getReportContactEmailBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(reportContactEmail_);
    }

    /**
     * <code>string report_contact_email = 33;</code>
     *
     * @param value The reportContactEmail to set.
     */
    private void setReportContactEmail(
            String value) {
        value.getClass();

        reportContactEmail_ = value;
    }

    /**
     * <code>string report_contact_email = 33;</code>
     */
    private void clearReportContactEmail() {

        reportContactEmail_ = getDefaultInstance().getReportContactEmail();
    }

    /**
     * <code>string report_contact_email = 33;</code>
     *
     * @param value The bytes for reportContactEmail to set.
     */
    private void setReportContactEmailBytes(
            com.google.protobuf.ByteString value) {
        checkByteStringIsUtf8(value);
        reportContactEmail_ = value.toStringUtf8();

    }

    public static final int REPORT_CONTACT_PHONE_FIELD_NUMBER = 34;
    private String reportContactPhone_;
    /**
     * <code>string report_contact_phone = 34;</code>
     *
     * @return The reportContactPhone.
     */
    @Override
    public String getReportContactPhone() {
        return reportContactPhone_;
    }

    /**
     * <code>string report_contact_phone = 34;</code>
     *
     * @return The bytes for reportContactPhone.
     */
    @Override
    public com.google.protobuf.ByteString
    getReportContactPhoneBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(reportContactPhone_);
    }

    /**
     * <code>string report_contact_phone = 34;</code>
     *
     * @param value The reportContactPhone to set.
     */
    private void setReportContactPhone(
            String value) {
        value.getClass();

        reportContactPhone_ = value;
    }

    /**
     * <code>string report_contact_phone = 34;</code>
     */
    private void clearReportContactPhone() {

        reportContactPhone_ = getDefaultInstance().getReportContactPhone();
    }

    /**
     * <code>string report_contact_phone = 34;</code>
     *
     * @param value The bytes for reportContactPhone to set.
     */
    private void setReportContactPhoneBytes(
            com.google.protobuf.ByteString value) {
        checkByteStringIsUtf8(value);
        reportContactPhone_ = value.toStringUtf8();

    }

    public static final int APP_LINK_ACTION_FIELD_NUMBER = 35;
    private String appLinkAction_;
    /**
     * <code>string app_link_action = 35;</code>
     *
     * @return The appLinkAction.
     */
    @Override
    public String getAppLinkAction() {
        return appLinkAction_;
    }

    /**
     * <code>string app_link_action = 35;</code>
     *
     * @return The bytes for appLinkAction.
     */
    @Override
    public com.google.protobuf.ByteString
    getAppLinkActionBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(appLinkAction_);
    }

    /**
     * <code>string app_link_action = 35;</code>
     *
     * @param value The appLinkAction to set.
     */
    private void setAppLinkAction(
            String value) {
        value.getClass();

        appLinkAction_ = value;
    }

    /**
     * <code>string app_link_action = 35;</code>
     */
    private void clearAppLinkAction() {

        appLinkAction_ = getDefaultInstance().getAppLinkAction();
    }

    /**
     * <code>string app_link_action = 35;</code>
     *
     * @param value The bytes for appLinkAction to set.
     */
    private void setAppLinkActionBytes(
            com.google.protobuf.ByteString value) {
        checkByteStringIsUtf8(value);
        appLinkAction_ = value.toStringUtf8();

    }

    public static final int ACTIVITIES_HINT_SEEN_FIELD_NUMBER = 36;
    private boolean activitiesHintSeen_;
    /**
     * <code>bool activities_hint_seen = 36;</code>
     *
     * @return The activitiesHintSeen.
     */
    @Override
    public boolean getActivitiesHintSeen() {
        return activitiesHintSeen_;
    }

    /**
     * <code>bool activities_hint_seen = 36;</code>
     *
     * @param value The activitiesHintSeen to set.
     */
    private void setActivitiesHintSeen(boolean value) {

        activitiesHintSeen_ = value;
    }

    /**
     * <code>bool activities_hint_seen = 36;</code>
     */
    private void clearActivitiesHintSeen() {

        activitiesHintSeen_ = false;
    }

    public static final int ACADEMIC_HINT_SEEN_FIELD_NUMBER = 37;
    private boolean academicHintSeen_;
    /**
     * <code>bool academic_hint_seen = 37;</code>
     *
     * @return The academicHintSeen.
     */
    @Override
    public boolean getAcademicHintSeen() {
        return academicHintSeen_;
    }

    /**
     * <code>bool academic_hint_seen = 37;</code>
     *
     * @param value The academicHintSeen to set.
     */
    private void setAcademicHintSeen(boolean value) {

        academicHintSeen_ = value;
    }

    /**
     * <code>bool academic_hint_seen = 37;</code>
     */
    private void clearAcademicHintSeen() {

        academicHintSeen_ = false;
    }

    public static final int PODCAST_HINT_SEEN_FIELD_NUMBER = 38;
    private boolean podcastHintSeen_;
    /**
     * <code>bool podcast_hint_seen = 38;</code>
     *
     * @return The podcastHintSeen.
     */
    @Override
    public boolean getPodcastHintSeen() {
        return podcastHintSeen_;
    }

    /**
     * <code>bool podcast_hint_seen = 38;</code>
     *
     * @param value The podcastHintSeen to set.
     */
    private void setPodcastHintSeen(boolean value) {

        podcastHintSeen_ = value;
    }

    /**
     * <code>bool podcast_hint_seen = 38;</code>
     */
    private void clearPodcastHintSeen() {

        podcastHintSeen_ = false;
    }

    public static final int OUR_SERVICES_HINT_SEEN_FIELD_NUMBER = 39;
    private boolean ourServicesHintSeen_;
    /**
     * <code>bool our_services_hint_seen = 39;</code>
     *
     * @return The ourServicesHintSeen.
     */
    @Override
    public boolean getOurServicesHintSeen() {
        return ourServicesHintSeen_;
    }

    /**
     * <code>bool our_services_hint_seen = 39;</code>
     *
     * @param value The ourServicesHintSeen to set.
     */
    private void setOurServicesHintSeen(boolean value) {

        ourServicesHintSeen_ = value;
    }

    /**
     * <code>bool our_services_hint_seen = 39;</code>
     */
    private void clearOurServicesHintSeen() {

        ourServicesHintSeen_ = false;
    }

    public static final int CHILDREN_PROGRESS_HINT_SEEN_FIELD_NUMBER = 40;
    private boolean childrenProgressHintSeen_;
    /**
     * <code>bool children_progress_hint_seen = 40;</code>
     *
     * @return The childrenProgressHintSeen.
     */
    @Override
    public boolean getChildrenProgressHintSeen() {
        return childrenProgressHintSeen_;
    }

    /**
     * <code>bool children_progress_hint_seen = 40;</code>
     *
     * @param value The childrenProgressHintSeen to set.
     */
    private void setChildrenProgressHintSeen(boolean value) {

        childrenProgressHintSeen_ = value;
    }

    /**
     * <code>bool children_progress_hint_seen = 40;</code>
     */
    private void clearChildrenProgressHintSeen() {

        childrenProgressHintSeen_ = false;
    }

    public static final int CHILDREN_HINT_SEEN_FIELD_NUMBER = 41;
    private boolean childrenHintSeen_;
    /**
     * <code>bool children_hint_seen = 41;</code>
     *
     * @return The childrenHintSeen.
     */
    @Override
    public boolean getChildrenHintSeen() {
        return childrenHintSeen_;
    }

    /**
     * <code>bool children_hint_seen = 41;</code>
     *
     * @param value The childrenHintSeen to set.
     */
    private void setChildrenHintSeen(boolean value) {

        childrenHintSeen_ = value;
    }

    /**
     * <code>bool children_hint_seen = 41;</code>
     */
    private void clearChildrenHintSeen() {

        childrenHintSeen_ = false;
    }

    public static final int ACCOUNT_BUTTONS_HINT_SEEN_FIELD_NUMBER = 42;
    private boolean accountButtonsHintSeen_;
    /**
     * <code>bool account_buttons_hint_seen = 42;</code>
     *
     * @return The accountButtonsHintSeen.
     */
    @Override
    public boolean getAccountButtonsHintSeen() {
        return accountButtonsHintSeen_;
    }

    /**
     * <code>bool account_buttons_hint_seen = 42;</code>
     *
     * @param value The accountButtonsHintSeen to set.
     */
    private void setAccountButtonsHintSeen(boolean value) {

        accountButtonsHintSeen_ = value;
    }

    /**
     * <code>bool account_buttons_hint_seen = 42;</code>
     */
    private void clearAccountButtonsHintSeen() {

        accountButtonsHintSeen_ = false;
    }

    public static UserPreferences parseFrom(
            java.nio.ByteBuffer data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }

    public static UserPreferences parseFrom(
            java.nio.ByteBuffer data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static UserPreferences parseFrom(
            com.google.protobuf.ByteString data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }

    public static UserPreferences parseFrom(
            com.google.protobuf.ByteString data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static UserPreferences parseFrom(byte[] data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }

    public static UserPreferences parseFrom(
            byte[] data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static UserPreferences parseFrom(java.io.InputStream input)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }

    public static UserPreferences parseFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static UserPreferences parseDelimitedFrom(java.io.InputStream input)
            throws java.io.IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static UserPreferences parseDelimitedFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static UserPreferences parseFrom(
            com.google.protobuf.CodedInputStream input)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }

    public static UserPreferences parseFrom(
            com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(UserPreferences prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * Protobuf type {@code UserPreferences}
     */
    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    UserPreferences, Builder> implements
            UserPreferencesOrBuilder {
        // Construct using UserPreferences.newBuilder()
        private Builder() {
            super(DEFAULT_INSTANCE);
        }


        /**
         * <code>bool has_done_pref_migration = 1;</code>
         *
         * @return The hasDonePrefMigration.
         */
        @Override
        public boolean getHasDonePrefMigration() {
            return instance.getHasDonePrefMigration();
        }

        /**
         * <code>bool has_done_pref_migration = 1;</code>
         *
         * @param value The hasDonePrefMigration to set.
         * @return This builder for chaining.
         */
        public Builder setHasDonePrefMigration(boolean value) {
            copyOnWrite();
            instance.setHasDonePrefMigration(value);
            return this;
        }

        /**
         * <code>bool has_done_pref_migration = 1;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearHasDonePrefMigration() {
            copyOnWrite();
            instance.clearHasDonePrefMigration();
            return this;
        }

        /**
         * <code>bool logged_in = 2;</code>
         *
         * @return The loggedIn.
         */
        @Override
        public boolean getLoggedIn() {
            return instance.getLoggedIn();
        }

        /**
         * <code>bool logged_in = 2;</code>
         *
         * @param value The loggedIn to set.
         * @return This builder for chaining.
         */
        public Builder setLoggedIn(boolean value) {
            copyOnWrite();
            instance.setLoggedIn(value);
            return this;
        }

        /**
         * <code>bool logged_in = 2;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearLoggedIn() {
            copyOnWrite();
            instance.clearLoggedIn();
            return this;
        }

        /**
         * <code>int64 user_id = 3;</code>
         *
         * @return The userId.
         */
        @Override
        public long getUserId() {
            return instance.getUserId();
        }

        /**
         * <code>int64 user_id = 3;</code>
         *
         * @param value The userId to set.
         * @return This builder for chaining.
         */
        public Builder setUserId(long value) {
            copyOnWrite();
            instance.setUserId(value);
            return this;
        }

        /**
         * <code>int64 user_id = 3;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearUserId() {
            copyOnWrite();
            instance.clearUserId();
            return this;
        }

        /**
         * <code>string email = 4;</code>
         *
         * @return The email.
         */
        @Override
        public String getEmail() {
            return instance.getEmail();
        }

        /**
         * <code>string email = 4;</code>
         *
         * @return The bytes for email.
         */
        @Override
        public com.google.protobuf.ByteString
        getEmailBytes() {
            return instance.getEmailBytes();
        }

        /**
         * <code>string email = 4;</code>
         *
         * @param value The email to set.
         * @return This builder for chaining.
         */
        public Builder setEmail(
                String value) {
            copyOnWrite();
            instance.setEmail(value);
            return this;
        }

        /**
         * <code>string email = 4;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearEmail() {
            copyOnWrite();
            instance.clearEmail();
            return this;
        }

        /**
         * <code>string email = 4;</code>
         *
         * @param value The bytes for email to set.
         * @return This builder for chaining.
         */
        public Builder setEmailBytes(
                com.google.protobuf.ByteString value) {
            copyOnWrite();
            instance.setEmailBytes(value);
            return this;
        }

        /**
         * <code>string token = 5;</code>
         *
         * @return The token.
         */
        @Override
        public String getToken() {
            return instance.getToken();
        }

        /**
         * <code>string token = 5;</code>
         *
         * @return The bytes for token.
         */
        @Override
        public com.google.protobuf.ByteString
        getTokenBytes() {
            return instance.getTokenBytes();
        }

        /**
         * <code>string token = 5;</code>
         *
         * @param value The token to set.
         * @return This builder for chaining.
         */
        public Builder setToken(
                String value) {
            copyOnWrite();
            instance.setToken(value);
            return this;
        }

        /**
         * <code>string token = 5;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearToken() {
            copyOnWrite();
            instance.clearToken();
            return this;
        }

        /**
         * <code>string token = 5;</code>
         *
         * @param value The bytes for token to set.
         * @return This builder for chaining.
         */
        public Builder setTokenBytes(
                com.google.protobuf.ByteString value) {
            copyOnWrite();
            instance.setTokenBytes(value);
            return this;
        }

        /**
         * <code>int64 session_id = 6;</code>
         *
         * @return The sessionId.
         */
        @Override
        public long getSessionId() {
            return instance.getSessionId();
        }

        /**
         * <code>int64 session_id = 6;</code>
         *
         * @param value The sessionId to set.
         * @return This builder for chaining.
         */
        public Builder setSessionId(long value) {
            copyOnWrite();
            instance.setSessionId(value);
            return this;
        }

        /**
         * <code>int64 session_id = 6;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearSessionId() {
            copyOnWrite();
            instance.clearSessionId();
            return this;
        }

        /**
         * <code>bool is_admin = 7;</code>
         *
         * @return The isAdmin.
         */
        @Override
        public boolean getIsAdmin() {
            return instance.getIsAdmin();
        }

        /**
         * <code>bool is_admin = 7;</code>
         *
         * @param value The isAdmin to set.
         * @return This builder for chaining.
         */
        public Builder setIsAdmin(boolean value) {
            copyOnWrite();
            instance.setIsAdmin(value);
            return this;
        }

        /**
         * <code>bool is_admin = 7;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearIsAdmin() {
            copyOnWrite();
            instance.clearIsAdmin();
            return this;
        }

        /**
         * <code>bool is_full_access = 8;</code>
         *
         * @return The isFullAccess.
         */
        @Override
        public boolean getIsFullAccess() {
            return instance.getIsFullAccess();
        }

        /**
         * <code>bool is_full_access = 8;</code>
         *
         * @param value The isFullAccess to set.
         * @return This builder for chaining.
         */
        public Builder setIsFullAccess(boolean value) {
            copyOnWrite();
            instance.setIsFullAccess(value);
            return this;
        }

        /**
         * <code>bool is_full_access = 8;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearIsFullAccess() {
            copyOnWrite();
            instance.clearIsFullAccess();
            return this;
        }

        /**
         * <code>.SignInTypeProto sign_in_type = 9;</code>
         *
         * @return The enum numeric value on the wire for signInType.
         */
        @Override
        public int getSignInTypeValue() {
            return instance.getSignInTypeValue();
        }

        /**
         * <code>.SignInTypeProto sign_in_type = 9;</code>
         *
         * @param value The enum numeric value on the wire for signInType to set.
         * @return This builder for chaining.
         */
        public Builder setSignInTypeValue(int value) {
            copyOnWrite();
            instance.setSignInTypeValue(value);
            return this;
        }

        /**
         * <code>.SignInTypeProto sign_in_type = 9;</code>
         *
         * @return The signInType.
         */
        @Override
        public SignInTypeProto getSignInType() {
            return instance.getSignInType();
        }

        /**
         * <code>.SignInTypeProto sign_in_type = 9;</code>
         *
         * @param value The signInType to set.
         * @return This builder for chaining.
         */
        public Builder setSignInType(SignInTypeProto value) {
            copyOnWrite();
            instance.setSignInType(value);
            return this;
        }

        /**
         * <code>.SignInTypeProto sign_in_type = 9;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearSignInType() {
            copyOnWrite();
            instance.clearSignInType();
            return this;
        }

        /**
         * <code>.PaymentStatusProto payment_status = 10;</code>
         *
         * @return The enum numeric value on the wire for paymentStatus.
         */
        @Override
        public int getPaymentStatusValue() {
            return instance.getPaymentStatusValue();
        }

        /**
         * <code>.PaymentStatusProto payment_status = 10;</code>
         *
         * @param value The enum numeric value on the wire for paymentStatus to set.
         * @return This builder for chaining.
         */
        public Builder setPaymentStatusValue(int value) {
            copyOnWrite();
            instance.setPaymentStatusValue(value);
            return this;
        }

        /**
         * <code>.PaymentStatusProto payment_status = 10;</code>
         *
         * @return The paymentStatus.
         */
        @Override
        public PaymentStatusProto getPaymentStatus() {
            return instance.getPaymentStatus();
        }

        /**
         * <code>.PaymentStatusProto payment_status = 10;</code>
         *
         * @param value The paymentStatus to set.
         * @return This builder for chaining.
         */
        public Builder setPaymentStatus(PaymentStatusProto value) {
            copyOnWrite();
            instance.setPaymentStatus(value);
            return this;
        }

        /**
         * <code>.PaymentStatusProto payment_status = 10;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearPaymentStatus() {
            copyOnWrite();
            instance.clearPaymentStatus();
            return this;
        }

        /**
         * <code>string expiry_date = 11;</code>
         *
         * @return The expiryDate.
         */
        @Override
        public String getExpiryDate() {
            return instance.getExpiryDate();
        }

        /**
         * <code>string expiry_date = 11;</code>
         *
         * @return The bytes for expiryDate.
         */
        @Override
        public com.google.protobuf.ByteString
        getExpiryDateBytes() {
            return instance.getExpiryDateBytes();
        }

        /**
         * <code>string expiry_date = 11;</code>
         *
         * @param value The expiryDate to set.
         * @return This builder for chaining.
         */
        public Builder setExpiryDate(
                String value) {
            copyOnWrite();
            instance.setExpiryDate(value);
            return this;
        }

        /**
         * <code>string expiry_date = 11;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearExpiryDate() {
            copyOnWrite();
            instance.clearExpiryDate();
            return this;
        }

        /**
         * <code>string expiry_date = 11;</code>
         *
         * @param value The bytes for expiryDate to set.
         * @return This builder for chaining.
         */
        public Builder setExpiryDateBytes(
                com.google.protobuf.ByteString value) {
            copyOnWrite();
            instance.setExpiryDateBytes(value);
            return this;
        }

        /**
         * <code>int64 offer_expire_in_sec = 12;</code>
         *
         * @return The offerExpireInSec.
         */
        @Override
        public long getOfferExpireInSec() {
            return instance.getOfferExpireInSec();
        }

        /**
         * <code>int64 offer_expire_in_sec = 12;</code>
         *
         * @param value The offerExpireInSec to set.
         * @return This builder for chaining.
         */
        public Builder setOfferExpireInSec(long value) {
            copyOnWrite();
            instance.setOfferExpireInSec(value);
            return this;
        }

        /**
         * <code>int64 offer_expire_in_sec = 12;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearOfferExpireInSec() {
            copyOnWrite();
            instance.clearOfferExpireInSec();
            return this;
        }

        /**
         * <code>int64 transaction_id = 13;</code>
         *
         * @return The transactionId.
         */
        @Override
        public long getTransactionId() {
            return instance.getTransactionId();
        }

        /**
         * <code>int64 transaction_id = 13;</code>
         *
         * @param value The transactionId to set.
         * @return This builder for chaining.
         */
        public Builder setTransactionId(long value) {
            copyOnWrite();
            instance.setTransactionId(value);
            return this;
        }

        /**
         * <code>int64 transaction_id = 13;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearTransactionId() {
            copyOnWrite();
            instance.clearTransactionId();
            return this;
        }

        /**
         * <code>int32 package_period = 14;</code>
         *
         * @return The packagePeriod.
         */
        @Override
        public int getPackagePeriod() {
            return instance.getPackagePeriod();
        }

        /**
         * <code>int32 package_period = 14;</code>
         *
         * @param value The packagePeriod to set.
         * @return This builder for chaining.
         */
        public Builder setPackagePeriod(int value) {
            copyOnWrite();
            instance.setPackagePeriod(value);
            return this;
        }

        /**
         * <code>int32 package_period = 14;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearPackagePeriod() {
            copyOnWrite();
            instance.clearPackagePeriod();
            return this;
        }

        /**
         * <code>string package_unit = 15;</code>
         *
         * @return The packageUnit.
         */
        @Override
        public String getPackageUnit() {
            return instance.getPackageUnit();
        }

        /**
         * <code>string package_unit = 15;</code>
         *
         * @return The bytes for packageUnit.
         */
        @Override
        public com.google.protobuf.ByteString
        getPackageUnitBytes() {
            return instance.getPackageUnitBytes();
        }

        /**
         * <code>string package_unit = 15;</code>
         *
         * @param value The packageUnit to set.
         * @return This builder for chaining.
         */
        public Builder setPackageUnit(
                String value) {
            copyOnWrite();
            instance.setPackageUnit(value);
            return this;
        }

        /**
         * <code>string package_unit = 15;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearPackageUnit() {
            copyOnWrite();
            instance.clearPackageUnit();
            return this;
        }

        /**
         * <code>string package_unit = 15;</code>
         *
         * @param value The bytes for packageUnit to set.
         * @return This builder for chaining.
         */
        public Builder setPackageUnitBytes(
                com.google.protobuf.ByteString value) {
            copyOnWrite();
            instance.setPackageUnitBytes(value);
            return this;
        }

        /**
         * <code>string discount_message = 16;</code>
         *
         * @return The discountMessage.
         */
        @Override
        public String getDiscountMessage() {
            return instance.getDiscountMessage();
        }

        /**
         * <code>string discount_message = 16;</code>
         *
         * @return The bytes for discountMessage.
         */
        @Override
        public com.google.protobuf.ByteString
        getDiscountMessageBytes() {
            return instance.getDiscountMessageBytes();
        }

        /**
         * <code>string discount_message = 16;</code>
         *
         * @param value The discountMessage to set.
         * @return This builder for chaining.
         */
        public Builder setDiscountMessage(
                String value) {
            copyOnWrite();
            instance.setDiscountMessage(value);
            return this;
        }

        /**
         * <code>string discount_message = 16;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearDiscountMessage() {
            copyOnWrite();
            instance.clearDiscountMessage();
            return this;
        }

        /**
         * <code>string discount_message = 16;</code>
         *
         * @param value The bytes for discountMessage to set.
         * @return This builder for chaining.
         */
        public Builder setDiscountMessageBytes(
                com.google.protobuf.ByteString value) {
            copyOnWrite();
            instance.setDiscountMessageBytes(value);
            return this;
        }

        /**
         * <code>bool has_offer = 17;</code>
         *
         * @return The hasOffer.
         */
        @Override
        public boolean getHasOffer() {
            return instance.getHasOffer();
        }

        /**
         * <code>bool has_offer = 17;</code>
         *
         * @param value The hasOffer to set.
         * @return This builder for chaining.
         */
        public Builder setHasOffer(boolean value) {
            copyOnWrite();
            instance.setHasOffer(value);
            return this;
        }

        /**
         * <code>bool has_offer = 17;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearHasOffer() {
            copyOnWrite();
            instance.clearHasOffer();
            return this;
        }

        /**
         * <code>int64 selected_child_id = 18;</code>
         *
         * @return The selectedChildId.
         */
        @Override
        public long getSelectedChildId() {
            return instance.getSelectedChildId();
        }

        /**
         * <code>int64 selected_child_id = 18;</code>
         *
         * @param value The selectedChildId to set.
         * @return This builder for chaining.
         */
        public Builder setSelectedChildId(long value) {
            copyOnWrite();
            instance.setSelectedChildId(value);
            return this;
        }

        /**
         * <code>int64 selected_child_id = 18;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearSelectedChildId() {
            copyOnWrite();
            instance.clearSelectedChildId();
            return this;
        }

        /**
         * <code>.ChildGenderProto selected_child_gender = 19;</code>
         *
         * @return The enum numeric value on the wire for selectedChildGender.
         */
        @Override
        public int getSelectedChildGenderValue() {
            return instance.getSelectedChildGenderValue();
        }

        /**
         * <code>.ChildGenderProto selected_child_gender = 19;</code>
         *
         * @param value The enum numeric value on the wire for selectedChildGender to set.
         * @return This builder for chaining.
         */
        public Builder setSelectedChildGenderValue(int value) {
            copyOnWrite();
            instance.setSelectedChildGenderValue(value);
            return this;
        }

        /**
         * <code>.ChildGenderProto selected_child_gender = 19;</code>
         *
         * @return The selectedChildGender.
         */
        @Override
        public ChildGenderProto getSelectedChildGender() {
            return instance.getSelectedChildGender();
        }

        /**
         * <code>.ChildGenderProto selected_child_gender = 19;</code>
         *
         * @param value The selectedChildGender to set.
         * @return This builder for chaining.
         */
        public Builder setSelectedChildGender(ChildGenderProto value) {
            copyOnWrite();
            instance.setSelectedChildGender(value);
            return this;
        }

        /**
         * <code>.ChildGenderProto selected_child_gender = 19;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearSelectedChildGender() {
            copyOnWrite();
            instance.clearSelectedChildGender();
            return this;
        }

        /**
         * <code>repeated .UrlLocaleProto help_url = 20;</code>
         */
        @Override
        public List<UrlLocaleProto> getHelpUrlList() {
            return Collections.unmodifiableList(
                    instance.getHelpUrlList());
        }

        /**
         * <code>repeated .UrlLocaleProto help_url = 20;</code>
         */
        @Override
        public int getHelpUrlCount() {
            return instance.getHelpUrlCount();
        }

        /**
         * <code>repeated .UrlLocaleProto help_url = 20;</code>
         */
        @Override
        public UrlLocaleProto getHelpUrl(int index) {
            return instance.getHelpUrl(index);
        }

        /**
         * <code>repeated .UrlLocaleProto help_url = 20;</code>
         */
        public Builder setHelpUrl(
                int index, UrlLocaleProto value) {
            copyOnWrite();
            instance.setHelpUrl(index, value);
            return this;
        }

        /**
         * <code>repeated .UrlLocaleProto help_url = 20;</code>
         */
        public Builder setHelpUrl(
                int index, UrlLocaleProto.Builder builderForValue) {
            copyOnWrite();
            instance.setHelpUrl(index,
                    builderForValue.build());
            return this;
        }

        /**
         * <code>repeated .UrlLocaleProto help_url = 20;</code>
         */
        public Builder addHelpUrl(UrlLocaleProto value) {
            copyOnWrite();
            instance.addHelpUrl(value);
            return this;
        }

        /**
         * <code>repeated .UrlLocaleProto help_url = 20;</code>
         */
        public Builder addHelpUrl(
                int index, UrlLocaleProto value) {
            copyOnWrite();
            instance.addHelpUrl(index, value);
            return this;
        }

        /**
         * <code>repeated .UrlLocaleProto help_url = 20;</code>
         */
        public Builder addHelpUrl(
                UrlLocaleProto.Builder builderForValue) {
            copyOnWrite();
            instance.addHelpUrl(builderForValue.build());
            return this;
        }

        /**
         * <code>repeated .UrlLocaleProto help_url = 20;</code>
         */
        public Builder addHelpUrl(
                int index, UrlLocaleProto.Builder builderForValue) {
            copyOnWrite();
            instance.addHelpUrl(index,
                    builderForValue.build());
            return this;
        }

        /**
         * <code>repeated .UrlLocaleProto help_url = 20;</code>
         */
        public Builder addAllHelpUrl(
                Iterable<? extends UrlLocaleProto> values) {
            copyOnWrite();
            instance.addAllHelpUrl(values);
            return this;
        }

        /**
         * <code>repeated .UrlLocaleProto help_url = 20;</code>
         */
        public Builder clearHelpUrl() {
            copyOnWrite();
            instance.clearHelpUrl();
            return this;
        }

        /**
         * <code>repeated .UrlLocaleProto help_url = 20;</code>
         */
        public Builder removeHelpUrl(int index) {
            copyOnWrite();
            instance.removeHelpUrl(index);
            return this;
        }

        /**
         * <code>repeated .UrlLocaleProto privacy_url = 21;</code>
         */
        @Override
        public List<UrlLocaleProto> getPrivacyUrlList() {
            return Collections.unmodifiableList(
                    instance.getPrivacyUrlList());
        }

        /**
         * <code>repeated .UrlLocaleProto privacy_url = 21;</code>
         */
        @Override
        public int getPrivacyUrlCount() {
            return instance.getPrivacyUrlCount();
        }

        /**
         * <code>repeated .UrlLocaleProto privacy_url = 21;</code>
         */
        @Override
        public UrlLocaleProto getPrivacyUrl(int index) {
            return instance.getPrivacyUrl(index);
        }

        /**
         * <code>repeated .UrlLocaleProto privacy_url = 21;</code>
         */
        public Builder setPrivacyUrl(
                int index, UrlLocaleProto value) {
            copyOnWrite();
            instance.setPrivacyUrl(index, value);
            return this;
        }

        /**
         * <code>repeated .UrlLocaleProto privacy_url = 21;</code>
         */
        public Builder setPrivacyUrl(
                int index, UrlLocaleProto.Builder builderForValue) {
            copyOnWrite();
            instance.setPrivacyUrl(index,
                    builderForValue.build());
            return this;
        }

        /**
         * <code>repeated .UrlLocaleProto privacy_url = 21;</code>
         */
        public Builder addPrivacyUrl(UrlLocaleProto value) {
            copyOnWrite();
            instance.addPrivacyUrl(value);
            return this;
        }

        /**
         * <code>repeated .UrlLocaleProto privacy_url = 21;</code>
         */
        public Builder addPrivacyUrl(
                int index, UrlLocaleProto value) {
            copyOnWrite();
            instance.addPrivacyUrl(index, value);
            return this;
        }

        /**
         * <code>repeated .UrlLocaleProto privacy_url = 21;</code>
         */
        public Builder addPrivacyUrl(
                UrlLocaleProto.Builder builderForValue) {
            copyOnWrite();
            instance.addPrivacyUrl(builderForValue.build());
            return this;
        }

        /**
         * <code>repeated .UrlLocaleProto privacy_url = 21;</code>
         */
        public Builder addPrivacyUrl(
                int index, UrlLocaleProto.Builder builderForValue) {
            copyOnWrite();
            instance.addPrivacyUrl(index,
                    builderForValue.build());
            return this;
        }

        /**
         * <code>repeated .UrlLocaleProto privacy_url = 21;</code>
         */
        public Builder addAllPrivacyUrl(
                Iterable<? extends UrlLocaleProto> values) {
            copyOnWrite();
            instance.addAllPrivacyUrl(values);
            return this;
        }

        /**
         * <code>repeated .UrlLocaleProto privacy_url = 21;</code>
         */
        public Builder clearPrivacyUrl() {
            copyOnWrite();
            instance.clearPrivacyUrl();
            return this;
        }

        /**
         * <code>repeated .UrlLocaleProto privacy_url = 21;</code>
         */
        public Builder removePrivacyUrl(int index) {
            copyOnWrite();
            instance.removePrivacyUrl(index);
            return this;
        }

        /**
         * <code>repeated .UrlLocaleProto terms_url = 22;</code>
         */
        @Override
        public List<UrlLocaleProto> getTermsUrlList() {
            return Collections.unmodifiableList(
                    instance.getTermsUrlList());
        }

        /**
         * <code>repeated .UrlLocaleProto terms_url = 22;</code>
         */
        @Override
        public int getTermsUrlCount() {
            return instance.getTermsUrlCount();
        }

        /**
         * <code>repeated .UrlLocaleProto terms_url = 22;</code>
         */
        @Override
        public UrlLocaleProto getTermsUrl(int index) {
            return instance.getTermsUrl(index);
        }

        /**
         * <code>repeated .UrlLocaleProto terms_url = 22;</code>
         */
        public Builder setTermsUrl(
                int index, UrlLocaleProto value) {
            copyOnWrite();
            instance.setTermsUrl(index, value);
            return this;
        }

        /**
         * <code>repeated .UrlLocaleProto terms_url = 22;</code>
         */
        public Builder setTermsUrl(
                int index, UrlLocaleProto.Builder builderForValue) {
            copyOnWrite();
            instance.setTermsUrl(index,
                    builderForValue.build());
            return this;
        }

        /**
         * <code>repeated .UrlLocaleProto terms_url = 22;</code>
         */
        public Builder addTermsUrl(UrlLocaleProto value) {
            copyOnWrite();
            instance.addTermsUrl(value);
            return this;
        }

        /**
         * <code>repeated .UrlLocaleProto terms_url = 22;</code>
         */
        public Builder addTermsUrl(
                int index, UrlLocaleProto value) {
            copyOnWrite();
            instance.addTermsUrl(index, value);
            return this;
        }

        /**
         * <code>repeated .UrlLocaleProto terms_url = 22;</code>
         */
        public Builder addTermsUrl(
                UrlLocaleProto.Builder builderForValue) {
            copyOnWrite();
            instance.addTermsUrl(builderForValue.build());
            return this;
        }

        /**
         * <code>repeated .UrlLocaleProto terms_url = 22;</code>
         */
        public Builder addTermsUrl(
                int index, UrlLocaleProto.Builder builderForValue) {
            copyOnWrite();
            instance.addTermsUrl(index,
                    builderForValue.build());
            return this;
        }

        /**
         * <code>repeated .UrlLocaleProto terms_url = 22;</code>
         */
        public Builder addAllTermsUrl(
                Iterable<? extends UrlLocaleProto> values) {
            copyOnWrite();
            instance.addAllTermsUrl(values);
            return this;
        }

        /**
         * <code>repeated .UrlLocaleProto terms_url = 22;</code>
         */
        public Builder clearTermsUrl() {
            copyOnWrite();
            instance.clearTermsUrl();
            return this;
        }

        /**
         * <code>repeated .UrlLocaleProto terms_url = 22;</code>
         */
        public Builder removeTermsUrl(int index) {
            copyOnWrite();
            instance.removeTermsUrl(index);
            return this;
        }

        /**
         * <code>repeated .UrlLocaleProto sharing_url = 23;</code>
         */
        @Override
        public List<UrlLocaleProto> getSharingUrlList() {
            return Collections.unmodifiableList(
                    instance.getSharingUrlList());
        }

        /**
         * <code>repeated .UrlLocaleProto sharing_url = 23;</code>
         */
        @Override
        public int getSharingUrlCount() {
            return instance.getSharingUrlCount();
        }

        /**
         * <code>repeated .UrlLocaleProto sharing_url = 23;</code>
         */
        @Override
        public UrlLocaleProto getSharingUrl(int index) {
            return instance.getSharingUrl(index);
        }

        /**
         * <code>repeated .UrlLocaleProto sharing_url = 23;</code>
         */
        public Builder setSharingUrl(
                int index, UrlLocaleProto value) {
            copyOnWrite();
            instance.setSharingUrl(index, value);
            return this;
        }

        /**
         * <code>repeated .UrlLocaleProto sharing_url = 23;</code>
         */
        public Builder setSharingUrl(
                int index, UrlLocaleProto.Builder builderForValue) {
            copyOnWrite();
            instance.setSharingUrl(index,
                    builderForValue.build());
            return this;
        }

        /**
         * <code>repeated .UrlLocaleProto sharing_url = 23;</code>
         */
        public Builder addSharingUrl(UrlLocaleProto value) {
            copyOnWrite();
            instance.addSharingUrl(value);
            return this;
        }

        /**
         * <code>repeated .UrlLocaleProto sharing_url = 23;</code>
         */
        public Builder addSharingUrl(
                int index, UrlLocaleProto value) {
            copyOnWrite();
            instance.addSharingUrl(index, value);
            return this;
        }

        /**
         * <code>repeated .UrlLocaleProto sharing_url = 23;</code>
         */
        public Builder addSharingUrl(
                UrlLocaleProto.Builder builderForValue) {
            copyOnWrite();
            instance.addSharingUrl(builderForValue.build());
            return this;
        }

        /**
         * <code>repeated .UrlLocaleProto sharing_url = 23;</code>
         */
        public Builder addSharingUrl(
                int index, UrlLocaleProto.Builder builderForValue) {
            copyOnWrite();
            instance.addSharingUrl(index,
                    builderForValue.build());
            return this;
        }

        /**
         * <code>repeated .UrlLocaleProto sharing_url = 23;</code>
         */
        public Builder addAllSharingUrl(
                Iterable<? extends UrlLocaleProto> values) {
            copyOnWrite();
            instance.addAllSharingUrl(values);
            return this;
        }

        /**
         * <code>repeated .UrlLocaleProto sharing_url = 23;</code>
         */
        public Builder clearSharingUrl() {
            copyOnWrite();
            instance.clearSharingUrl();
            return this;
        }

        /**
         * <code>repeated .UrlLocaleProto sharing_url = 23;</code>
         */
        public Builder removeSharingUrl(int index) {
            copyOnWrite();
            instance.removeSharingUrl(index);
            return this;
        }

        /**
         * <code>string child_stats_url = 24;</code>
         *
         * @return The childStatsUrl.
         */
        @Override
        public String getChildStatsUrl() {
            return instance.getChildStatsUrl();
        }

        /**
         * <code>string child_stats_url = 24;</code>
         *
         * @return The bytes for childStatsUrl.
         */
        @Override
        public com.google.protobuf.ByteString
        getChildStatsUrlBytes() {
            return instance.getChildStatsUrlBytes();
        }

        /**
         * <code>string child_stats_url = 24;</code>
         *
         * @param value The childStatsUrl to set.
         * @return This builder for chaining.
         */
        public Builder setChildStatsUrl(
                String value) {
            copyOnWrite();
            instance.setChildStatsUrl(value);
            return this;
        }

        /**
         * <code>string child_stats_url = 24;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearChildStatsUrl() {
            copyOnWrite();
            instance.clearChildStatsUrl();
            return this;
        }

        /**
         * <code>string child_stats_url = 24;</code>
         *
         * @param value The bytes for childStatsUrl to set.
         * @return This builder for chaining.
         */
        public Builder setChildStatsUrlBytes(
                com.google.protobuf.ByteString value) {
            copyOnWrite();
            instance.setChildStatsUrlBytes(value);
            return this;
        }

        /**
         * <code>string work_sheet_url = 25;</code>
         *
         * @return The workSheetUrl.
         */
        @Override
        public String getWorkSheetUrl() {
            return instance.getWorkSheetUrl();
        }

        /**
         * <code>string work_sheet_url = 25;</code>
         *
         * @return The bytes for workSheetUrl.
         */
        @Override
        public com.google.protobuf.ByteString
        getWorkSheetUrlBytes() {
            return instance.getWorkSheetUrlBytes();
        }

        /**
         * <code>string work_sheet_url = 25;</code>
         *
         * @param value The workSheetUrl to set.
         * @return This builder for chaining.
         */
        public Builder setWorkSheetUrl(
                String value) {
            copyOnWrite();
            instance.setWorkSheetUrl(value);
            return this;
        }

        /**
         * <code>string work_sheet_url = 25;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearWorkSheetUrl() {
            copyOnWrite();
            instance.clearWorkSheetUrl();
            return this;
        }

        /**
         * <code>string work_sheet_url = 25;</code>
         *
         * @param value The bytes for workSheetUrl to set.
         * @return This builder for chaining.
         */
        public Builder setWorkSheetUrlBytes(
                com.google.protobuf.ByteString value) {
            copyOnWrite();
            instance.setWorkSheetUrlBytes(value);
            return this;
        }

        /**
         * <code>bool hide_google_sign = 26;</code>
         *
         * @return The hideGoogleSign.
         */
        @Override
        public boolean getHideGoogleSign() {
            return instance.getHideGoogleSign();
        }

        /**
         * <code>bool hide_google_sign = 26;</code>
         *
         * @param value The hideGoogleSign to set.
         * @return This builder for chaining.
         */
        public Builder setHideGoogleSign(boolean value) {
            copyOnWrite();
            instance.setHideGoogleSign(value);
            return this;
        }

        /**
         * <code>bool hide_google_sign = 26;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearHideGoogleSign() {
            copyOnWrite();
            instance.clearHideGoogleSign();
            return this;
        }

        /**
         * <code>bool hide_facebook_sign = 27;</code>
         *
         * @return The hideFacebookSign.
         */
        @Override
        public boolean getHideFacebookSign() {
            return instance.getHideFacebookSign();
        }

        /**
         * <code>bool hide_facebook_sign = 27;</code>
         *
         * @param value The hideFacebookSign to set.
         * @return This builder for chaining.
         */
        public Builder setHideFacebookSign(boolean value) {
            copyOnWrite();
            instance.setHideFacebookSign(value);
            return this;
        }

        /**
         * <code>bool hide_facebook_sign = 27;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearHideFacebookSign() {
            copyOnWrite();
            instance.clearHideFacebookSign();
            return this;
        }

        /**
         * <code>.LocaleProto locale = 28;</code>
         *
         * @return The enum numeric value on the wire for locale.
         */
        @Override
        public int getLocaleValue() {
            return instance.getLocaleValue();
        }

        /**
         * <code>.LocaleProto locale = 28;</code>
         *
         * @param value The enum numeric value on the wire for locale to set.
         * @return This builder for chaining.
         */
        public Builder setLocaleValue(int value) {
            copyOnWrite();
            instance.setLocaleValue(value);
            return this;
        }

        /**
         * <code>.LocaleProto locale = 28;</code>
         *
         * @return The locale.
         */
        @Override
        public LocaleProto getLocale() {
            return instance.getLocale();
        }

        /**
         * <code>.LocaleProto locale = 28;</code>
         *
         * @param value The locale to set.
         * @return This builder for chaining.
         */
        public Builder setLocale(LocaleProto value) {
            copyOnWrite();
            instance.setLocale(value);
            return this;
        }

        /**
         * <code>.LocaleProto locale = 28;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearLocale() {
            copyOnWrite();
            instance.clearLocale();
            return this;
        }

        /**
         * <code>bool on_boarding_seen = 29;</code>
         *
         * @return The onBoardingSeen.
         */
        @Override
        public boolean getOnBoardingSeen() {
            return instance.getOnBoardingSeen();
        }

        /**
         * <code>bool on_boarding_seen = 29;</code>
         *
         * @param value The onBoardingSeen to set.
         * @return This builder for chaining.
         */
        public Builder setOnBoardingSeen(boolean value) {
            copyOnWrite();
            instance.setOnBoardingSeen(value);
            return this;
        }

        /**
         * <code>bool on_boarding_seen = 29;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearOnBoardingSeen() {
            copyOnWrite();
            instance.clearOnBoardingSeen();
            return this;
        }

        /**
         * <code>bool not_show_again_delete_msg = 30;</code>
         *
         * @return The notShowAgainDeleteMsg.
         */
        @Override
        public boolean getNotShowAgainDeleteMsg() {
            return instance.getNotShowAgainDeleteMsg();
        }

        /**
         * <code>bool not_show_again_delete_msg = 30;</code>
         *
         * @param value The notShowAgainDeleteMsg to set.
         * @return This builder for chaining.
         */
        public Builder setNotShowAgainDeleteMsg(boolean value) {
            copyOnWrite();
            instance.setNotShowAgainDeleteMsg(value);
            return this;
        }

        /**
         * <code>bool not_show_again_delete_msg = 30;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearNotShowAgainDeleteMsg() {
            copyOnWrite();
            instance.clearNotShowAgainDeleteMsg();
            return this;
        }

        /**
         * <code>bool without_music = 31;</code>
         *
         * @return The withoutMusic.
         */
        @Override
        public boolean getWithoutMusic() {
            return instance.getWithoutMusic();
        }

        /**
         * <code>bool without_music = 31;</code>
         *
         * @param value The withoutMusic to set.
         * @return This builder for chaining.
         */
        public Builder setWithoutMusic(boolean value) {
            copyOnWrite();
            instance.setWithoutMusic(value);
            return this;
        }

        /**
         * <code>bool without_music = 31;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearWithoutMusic() {
            copyOnWrite();
            instance.clearWithoutMusic();
            return this;
        }

        /**
         * <code>string report_contact_type = 32;</code>
         *
         * @return The reportContactType.
         */
        @Override
        public String getReportContactType() {
            return instance.getReportContactType();
        }

        /**
         * <code>string report_contact_type = 32;</code>
         *
         * @return The bytes for reportContactType.
         */
        @Override
        public com.google.protobuf.ByteString
        getReportContactTypeBytes() {
            return instance.getReportContactTypeBytes();
        }

        /**
         * <code>string report_contact_type = 32;</code>
         *
         * @param value The reportContactType to set.
         * @return This builder for chaining.
         */
        public Builder setReportContactType(
                String value) {
            copyOnWrite();
            instance.setReportContactType(value);
            return this;
        }

        /**
         * <code>string report_contact_type = 32;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearReportContactType() {
            copyOnWrite();
            instance.clearReportContactType();
            return this;
        }

        /**
         * <code>string report_contact_type = 32;</code>
         *
         * @param value The bytes for reportContactType to set.
         * @return This builder for chaining.
         */
        public Builder setReportContactTypeBytes(
                com.google.protobuf.ByteString value) {
            copyOnWrite();
            instance.setReportContactTypeBytes(value);
            return this;
        }

        /**
         * <code>string report_contact_email = 33;</code>
         *
         * @return The reportContactEmail.
         */
        @Override
        public String getReportContactEmail() {
            return instance.getReportContactEmail();
        }

        /**
         * <code>string report_contact_email = 33;</code>
         *
         * @return The bytes for reportContactEmail.
         */
        @Override
        public com.google.protobuf.ByteString
        getReportContactEmailBytes() {
            return instance.getReportContactEmailBytes();
        }

        /**
         * <code>string report_contact_email = 33;</code>
         *
         * @param value The reportContactEmail to set.
         * @return This builder for chaining.
         */
        public Builder setReportContactEmail(
                String value) {
            copyOnWrite();
            instance.setReportContactEmail(value);
            return this;
        }

        /**
         * <code>string report_contact_email = 33;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearReportContactEmail() {
            copyOnWrite();
            instance.clearReportContactEmail();
            return this;
        }

        /**
         * <code>string report_contact_email = 33;</code>
         *
         * @param value The bytes for reportContactEmail to set.
         * @return This builder for chaining.
         */
        public Builder setReportContactEmailBytes(
                com.google.protobuf.ByteString value) {
            copyOnWrite();
            instance.setReportContactEmailBytes(value);
            return this;
        }

        /**
         * <code>string report_contact_phone = 34;</code>
         *
         * @return The reportContactPhone.
         */
        @Override
        public String getReportContactPhone() {
            return instance.getReportContactPhone();
        }

        /**
         * <code>string report_contact_phone = 34;</code>
         *
         * @return The bytes for reportContactPhone.
         */
        @Override
        public com.google.protobuf.ByteString
        getReportContactPhoneBytes() {
            return instance.getReportContactPhoneBytes();
        }

        /**
         * <code>string report_contact_phone = 34;</code>
         *
         * @param value The reportContactPhone to set.
         * @return This builder for chaining.
         */
        public Builder setReportContactPhone(
                String value) {
            copyOnWrite();
            instance.setReportContactPhone(value);
            return this;
        }

        /**
         * <code>string report_contact_phone = 34;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearReportContactPhone() {
            copyOnWrite();
            instance.clearReportContactPhone();
            return this;
        }

        /**
         * <code>string report_contact_phone = 34;</code>
         *
         * @param value The bytes for reportContactPhone to set.
         * @return This builder for chaining.
         */
        public Builder setReportContactPhoneBytes(
                com.google.protobuf.ByteString value) {
            copyOnWrite();
            instance.setReportContactPhoneBytes(value);
            return this;
        }

        /**
         * <code>string app_link_action = 35;</code>
         *
         * @return The appLinkAction.
         */
        @Override
        public String getAppLinkAction() {
            return instance.getAppLinkAction();
        }

        /**
         * <code>string app_link_action = 35;</code>
         *
         * @return The bytes for appLinkAction.
         */
        @Override
        public com.google.protobuf.ByteString
        getAppLinkActionBytes() {
            return instance.getAppLinkActionBytes();
        }

        /**
         * <code>string app_link_action = 35;</code>
         *
         * @param value The appLinkAction to set.
         * @return This builder for chaining.
         */
        public Builder setAppLinkAction(
                String value) {
            copyOnWrite();
            instance.setAppLinkAction(value);
            return this;
        }

        /**
         * <code>string app_link_action = 35;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearAppLinkAction() {
            copyOnWrite();
            instance.clearAppLinkAction();
            return this;
        }

        /**
         * <code>string app_link_action = 35;</code>
         *
         * @param value The bytes for appLinkAction to set.
         * @return This builder for chaining.
         */
        public Builder setAppLinkActionBytes(
                com.google.protobuf.ByteString value) {
            copyOnWrite();
            instance.setAppLinkActionBytes(value);
            return this;
        }

        /**
         * <code>bool activities_hint_seen = 36;</code>
         *
         * @return The activitiesHintSeen.
         */
        @Override
        public boolean getActivitiesHintSeen() {
            return instance.getActivitiesHintSeen();
        }

        /**
         * <code>bool activities_hint_seen = 36;</code>
         *
         * @param value The activitiesHintSeen to set.
         * @return This builder for chaining.
         */
        public Builder setActivitiesHintSeen(boolean value) {
            copyOnWrite();
            instance.setActivitiesHintSeen(value);
            return this;
        }

        /**
         * <code>bool activities_hint_seen = 36;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearActivitiesHintSeen() {
            copyOnWrite();
            instance.clearActivitiesHintSeen();
            return this;
        }

        /**
         * <code>bool academic_hint_seen = 37;</code>
         *
         * @return The academicHintSeen.
         */
        @Override
        public boolean getAcademicHintSeen() {
            return instance.getAcademicHintSeen();
        }

        /**
         * <code>bool academic_hint_seen = 37;</code>
         *
         * @param value The academicHintSeen to set.
         * @return This builder for chaining.
         */
        public Builder setAcademicHintSeen(boolean value) {
            copyOnWrite();
            instance.setAcademicHintSeen(value);
            return this;
        }

        /**
         * <code>bool academic_hint_seen = 37;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearAcademicHintSeen() {
            copyOnWrite();
            instance.clearAcademicHintSeen();
            return this;
        }

        /**
         * <code>bool podcast_hint_seen = 38;</code>
         *
         * @return The podcastHintSeen.
         */
        @Override
        public boolean getPodcastHintSeen() {
            return instance.getPodcastHintSeen();
        }

        /**
         * <code>bool podcast_hint_seen = 38;</code>
         *
         * @param value The podcastHintSeen to set.
         * @return This builder for chaining.
         */
        public Builder setPodcastHintSeen(boolean value) {
            copyOnWrite();
            instance.setPodcastHintSeen(value);
            return this;
        }

        /**
         * <code>bool podcast_hint_seen = 38;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearPodcastHintSeen() {
            copyOnWrite();
            instance.clearPodcastHintSeen();
            return this;
        }

        /**
         * <code>bool our_services_hint_seen = 39;</code>
         *
         * @return The ourServicesHintSeen.
         */
        @Override
        public boolean getOurServicesHintSeen() {
            return instance.getOurServicesHintSeen();
        }

        /**
         * <code>bool our_services_hint_seen = 39;</code>
         *
         * @param value The ourServicesHintSeen to set.
         * @return This builder for chaining.
         */
        public Builder setOurServicesHintSeen(boolean value) {
            copyOnWrite();
            instance.setOurServicesHintSeen(value);
            return this;
        }

        /**
         * <code>bool our_services_hint_seen = 39;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearOurServicesHintSeen() {
            copyOnWrite();
            instance.clearOurServicesHintSeen();
            return this;
        }

        /**
         * <code>bool children_progress_hint_seen = 40;</code>
         *
         * @return The childrenProgressHintSeen.
         */
        @Override
        public boolean getChildrenProgressHintSeen() {
            return instance.getChildrenProgressHintSeen();
        }

        /**
         * <code>bool children_progress_hint_seen = 40;</code>
         *
         * @param value The childrenProgressHintSeen to set.
         * @return This builder for chaining.
         */
        public Builder setChildrenProgressHintSeen(boolean value) {
            copyOnWrite();
            instance.setChildrenProgressHintSeen(value);
            return this;
        }

        /**
         * <code>bool children_progress_hint_seen = 40;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearChildrenProgressHintSeen() {
            copyOnWrite();
            instance.clearChildrenProgressHintSeen();
            return this;
        }

        /**
         * <code>bool children_hint_seen = 41;</code>
         *
         * @return The childrenHintSeen.
         */
        @Override
        public boolean getChildrenHintSeen() {
            return instance.getChildrenHintSeen();
        }

        /**
         * <code>bool children_hint_seen = 41;</code>
         *
         * @param value The childrenHintSeen to set.
         * @return This builder for chaining.
         */
        public Builder setChildrenHintSeen(boolean value) {
            copyOnWrite();
            instance.setChildrenHintSeen(value);
            return this;
        }

        /**
         * <code>bool children_hint_seen = 41;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearChildrenHintSeen() {
            copyOnWrite();
            instance.clearChildrenHintSeen();
            return this;
        }

        /**
         * <code>bool account_buttons_hint_seen = 42;</code>
         *
         * @return The accountButtonsHintSeen.
         */
        @Override
        public boolean getAccountButtonsHintSeen() {
            return instance.getAccountButtonsHintSeen();
        }

        /**
         * <code>bool account_buttons_hint_seen = 42;</code>
         *
         * @param value The accountButtonsHintSeen to set.
         * @return This builder for chaining.
         */
        public Builder setAccountButtonsHintSeen(boolean value) {
            copyOnWrite();
            instance.setAccountButtonsHintSeen(value);
            return this;
        }

        /**
         * <code>bool account_buttons_hint_seen = 42;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearAccountButtonsHintSeen() {
            copyOnWrite();
            instance.clearAccountButtonsHintSeen();
            return this;
        }
    }

    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new UserPreferences();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[]{
                        "hasDonePrefMigration_",
                        "loggedIn_",
                        "userId_",
                        "email_",
                        "token_",
                        "sessionId_",
                        "isAdmin_",
                        "isFullAccess_",
                        "signInType_",
                        "paymentStatus_",
                        "expiryDate_",
                        "offerExpireInSec_",
                        "transactionId_",
                        "packagePeriod_",
                        "packageUnit_",
                        "discountMessage_",
                        "hasOffer_",
                        "selectedChildId_",
                        "selectedChildGender_",
                        "helpUrl_",
                        UrlLocaleProto.class,
                        "privacyUrl_",
                        UrlLocaleProto.class,
                        "termsUrl_",
                        UrlLocaleProto.class,
                        "sharingUrl_",
                        UrlLocaleProto.class,
                        "childStatsUrl_",
                        "workSheetUrl_",
                        "hideGoogleSign_",
                        "hideFacebookSign_",
                        "locale_",
                        "onBoardingSeen_",
                        "notShowAgainDeleteMsg_",
                        "withoutMusic_",
                        "reportContactType_",
                        "reportContactEmail_",
                        "reportContactPhone_",
                        "appLinkAction_",
                        "activitiesHintSeen_",
                        "academicHintSeen_",
                        "podcastHintSeen_",
                        "ourServicesHintSeen_",
                        "childrenProgressHintSeen_",
                        "childrenHintSeen_",
                        "accountButtonsHintSeen_",
                };
                String info =
                        "\u0000*\u0000\u0000\u0001**\u0000\u0004\u0000\u0001\u0007\u0002\u0007\u0003\u0002" +
                                "\u0004\u0208\u0005\u0208\u0006\u0002\u0007\u0007\b\u0007\t\f\n\f\u000b" +
                                "\u0208\f\u0002\r\u0002\u000e\u0004\u000f\u0208\u0010\u0208\u0011\u0007\u0012" +
                                "\u0002\u0013\f\u0014\u001b\u0015\u001b\u0016\u001b\u0017\u001b\u0018\u0208\u0019" +
                                "\u0208\u001a\u0007\u001b\u0007\u001c\f\u001d\u0007\u001e\u0007\u001f\u0007" +
                                " \u0208!\u0208\"\u0208#\u0208$\u0007%\u0007&\u0007\'\u0007(\u0007)\u0007*\u0007";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                com.google.protobuf.Parser<UserPreferences> parser = PARSER;
                if (parser == null) {
                    synchronized (UserPreferences.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<UserPreferences>(
                                            DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED: {
                return (byte) 1;
            }
            case SET_MEMOIZED_IS_INITIALIZED: {
                return null;
            }
        }
        throw new UnsupportedOperationException();
    }


    private static final UserPreferences DEFAULT_INSTANCE;

    static {
        UserPreferences defaultInstance = new UserPreferences();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
                UserPreferences.class, defaultInstance);
    }

    public static UserPreferences getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<UserPreferences> PARSER;

    public static com.google.protobuf.Parser<UserPreferences> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
