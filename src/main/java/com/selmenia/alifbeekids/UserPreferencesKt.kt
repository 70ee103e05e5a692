package com.selmenia.alifbeekids

/**
 * Holds the Kotlin builder DSL for UserPreferences. Every member of Dsl reads or writes straight
 * through to one UserPreferences.Builder, so nothing is stored here apart from that builder.
 */
public object UserPreferencesKt {
  /**
   * OptIn allows the use of protobuf APIs restricted to this kind of DSL code. ProtoDslMarker
   * stops nested DSL blocks from implicitly reaching this receiver.
   */
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: com.selmenia.alifbeekids.UserPreferences.Builder
  ) {
    public companion object {
      /**
       * PublishedApi lets public inline builder functions call this internal factory. JvmSynthetic
       * keeps it out of Java's view.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.selmenia.alifbeekids.UserPreferences.Builder): Dsl = Dsl(builder)
    }

    /**
     * Builds an immutable UserPreferences snapshot from the builder's current state. Later DSL
     * writes to the same builder do not change a message already returned.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.selmenia.alifbeekids.UserPreferences = _builder.build()

    /**
     * <pre>
     ** Flag that indicates if DataStore Preferences migration was done or not
     * </pre>
     */
    public var hasDonePrefMigration: kotlin.Boolean
      /**
       * JvmName keeps the JVM accessor names in getX and setX form for this and the other
       * properties.
       */
      @JvmName("getHasDonePrefMigration")
      get() = _builder.getHasDonePrefMigration()
      @JvmName("setHasDonePrefMigration")
      set(value) {
        _builder.setHasDonePrefMigration(value)
      }
    /**
     * <pre>
     ** Flag that indicates if DataStore Preferences migration was done or not
     * </pre>
     */
    public fun clearHasDonePrefMigration() {
      // Resets to false, so the migration reads as not done after a clear.
      _builder.clearHasDonePrefMigration()
    }

    public var loggedIn: kotlin.Boolean
      @JvmName("getLoggedIn")
      get() = _builder.getLoggedIn()
      @JvmName("setLoggedIn")
      set(value) {
        _builder.setLoggedIn(value)
      }
    public fun clearLoggedIn() {
      _builder.clearLoggedIn()
    }

    /**
     * Unset and cleared values read as 0, so an id of 0 cannot be told apart from having no id.
     */
    public var userId: kotlin.Long
      @JvmName("getUserId")
      get() = _builder.getUserId()
      @JvmName("setUserId")
      set(value) {
        _builder.setUserId(value)
      }
    public fun clearUserId() {
      _builder.clearUserId()
    }

    /**
     * Unset or cleared strings read as an empty string, never null. Passing null from Java throws
     * NullPointerException.
     */
    public var email: kotlin.String
      @JvmName("getEmail")
      get() = _builder.getEmail()
      @JvmName("setEmail")
      set(value) {
        _builder.setEmail(value)
      }
    public fun clearEmail() {
      _builder.clearEmail()
    }

    /**
     * Clearing resets to an empty string, the same as assigning "".
     */
    public var token: kotlin.String
      @JvmName("getToken")
      get() = _builder.getToken()
      @JvmName("setToken")
      set(value) {
        _builder.setToken(value)
      }
    public fun clearToken() {
      _builder.clearToken()
    }

    /**
     * Reads 0 when unset, the same as userId.
     */
    public var sessionId: kotlin.Long
      @JvmName("getSessionId")
      get() = _builder.getSessionId()
      @JvmName("setSessionId")
      set(value) {
        _builder.setSessionId(value)
      }
    public fun clearSessionId() {
      _builder.clearSessionId()
    }

    /**
     * <pre>
     ** Member is admin
     * </pre>
     */
    public var isAdmin: kotlin.Boolean
      @JvmName("getIsAdmin")
      get() = _builder.getIsAdmin()
      @JvmName("setIsAdmin")
      set(value) {
        _builder.setIsAdmin(value)
      }
    /**
     * <pre>
     ** Member is admin
     * </pre>
     */
    public fun clearIsAdmin() {
      _builder.clearIsAdmin()
    }

    public var isFullAccess: kotlin.Boolean
      @JvmName("getIsFullAccess")
      get() = _builder.getIsFullAccess()
      @JvmName("setIsFullAccess")
      set(value) {
        _builder.setIsFullAccess(value)
      }
    public fun clearIsFullAccess() {
      _builder.clearIsFullAccess()
    }

    /**
     * Reading returns UNRECOGNIZED when the stored number has no matching constant. Writing
     * UNRECOGNIZED throws IllegalArgumentException, because that constant has no number.
     */
    public var signInType: com.selmenia.alifbeekids.SignInTypeProto
      @JvmName("getSignInType")
      get() = _builder.getSignInType()
      @JvmName("setSignInType")
      set(value) {
        _builder.setSignInType(value)
      }
    /**
     * Raw enum number of the same field as signInType. Any Int is accepted and kept, including
     * numbers with no matching constant, and such a number then reads back as UNRECOGNIZED through
     * signInType.
     */
    public var signInTypeValue: kotlin.Int
      @JvmName("getSignInTypeValue")
      get() = _builder.getSignInTypeValue()
      @JvmName("setSignInTypeValue")
      set(value) {
        _builder.setSignInTypeValue(value)
      }
    /**
     * Resets the field to enum number 0, which clears both signInType and signInTypeValue at once.
     */
    public fun clearSignInType() {
      _builder.clearSignInType()
    }

    /**
     * Follows the same UNRECOGNIZED rules as signInType: an unknown stored number reads as
     * UNRECOGNIZED, and setting UNRECOGNIZED throws.
     */
    public var paymentStatus: com.selmenia.alifbeekids.PaymentStatusProto
      @JvmName("getPaymentStatus")
      get() = _builder.getPaymentStatus()
      @JvmName("setPaymentStatus")
      set(value) {
        _builder.setPaymentStatus(value)
      }
    /**
     * Shares storage with paymentStatus, so writing a number here changes what paymentStatus
     * returns.
     */
    public var paymentStatusValue: kotlin.Int
      @JvmName("getPaymentStatusValue")
      get() = _builder.getPaymentStatusValue()
      @JvmName("setPaymentStatusValue")
      set(value) {
        _builder.setPaymentStatusValue(value)
      }
    public fun clearPaymentStatus() {
      _builder.clearPaymentStatus()
    }

    /**
     * <pre>
     ** Expire date of payment
     * </pre>
     */
    public var expiryDate: kotlin.String
      @JvmName("getExpiryDate")
      get() = _builder.getExpiryDate()
      @JvmName("setExpiryDate")
      set(value) {
        _builder.setExpiryDate(value)
      }
    /**
     * <pre>
     ** Expire date of payment
     * </pre>
     */
    public fun clearExpiryDate() {
      _builder.clearExpiryDate()
    }

    /**
     * <pre>
     ** Offer expiration in seconds
     * </pre>
     */
    public var offerExpireInSec: kotlin.Long
      /**
       * The value is a count of seconds held in a Long. For example, 3600 is one hour and 86400 is
       * one day, and it reads 0 when unset.
       */
      @JvmName("getOfferExpireInSec")
      get() = _builder.getOfferExpireInSec()
      @JvmName("setOfferExpireInSec")
      set(value) {
        _builder.setOfferExpireInSec(value)
      }
    /**
     * <pre>
     ** Offer expiration in seconds
     * </pre>
     */
    public fun clearOfferExpireInSec() {
      _builder.clearOfferExpireInSec()
    }

    /**
     * <pre>
     ** transactionId of user payment
     * </pre>
     */
    public var transactionId: kotlin.Long
      /**
       * Reads 0 when unset, so a stored 0 looks the same as a missing transaction.
       */
      @JvmName("getTransactionId")
      get() = _builder.getTransactionId()
      @JvmName("setTransactionId")
      set(value) {
        _builder.setTransactionId(value)
      }
    /**
     * <pre>
     ** transactionId of user payment
     * </pre>
     */
    public fun clearTransactionId() {
      _builder.clearTransactionId()
    }

    /**
     * <pre>
     ** Period of package user is in
     * </pre>
     */
    public var packagePeriod: kotlin.Int
      /**
       * An Int count whose unit is given by packageUnit. Both fields read as 0 and empty when
       * unset.
       */
      @JvmName("getPackagePeriod")
      get() = _builder.getPackagePeriod()
      @JvmName("setPackagePeriod")
      set(value) {
        _builder.setPackagePeriod(value)
      }
    /**
     * <pre>
     ** Period of package user is in
     * </pre>
     */
    public fun clearPackagePeriod() {
      _builder.clearPackagePeriod()
    }

    /**
     * <pre>
     ** Unit for period of package user is in
     * </pre>
     */
    public var packageUnit: kotlin.String
      /**
       * Stored as free text and not checked against any fixed set of units.
       */
      @JvmName("getPackageUnit")
      get() = _builder.getPackageUnit()
      @JvmName("setPackageUnit")
      set(value) {
        _builder.setPackageUnit(value)
      }
    /**
     * <pre>
     ** Unit for period of package user is in
     * </pre>
     */
    public fun clearPackageUnit() {
      _builder.clearPackageUnit()
    }

    /**
     * <pre>
     ** Discount message for product
     * </pre>
     */
    public var discountMessage: kotlin.String
      @JvmName("getDiscountMessage")
      get() = _builder.getDiscountMessage()
      @JvmName("setDiscountMessage")
      set(value) {
        _builder.setDiscountMessage(value)
      }
    /**
     * <pre>
     ** Discount message for product
     * </pre>
     */
    public fun clearDiscountMessage() {
      _builder.clearDiscountMessage()
    }

    /**
     * <pre>
     ** Indicates if user has any offer or not
     * </pre>
     */
    public var hasOffer: kotlin.Boolean
      /**
       * Clearing resets to false, the same as setting false.
       */
      @JvmName("getHasOffer")
      get() = _builder.getHasOffer()
      @JvmName("setHasOffer")
      set(value) {
        _builder.setHasOffer(value)
      }
    /**
     * <pre>
     ** Indicates if user has any offer or not
     * </pre>
     */
    public fun clearHasOffer() {
      _builder.clearHasOffer()
    }

    /**
     * <pre>
     ** id of selected child
     * </pre>
     */
    public var selectedChildId: kotlin.Long
      /**
       * Reads 0 when no child is selected or after a clear.
       */
      @JvmName("getSelectedChildId")
      get() = _builder.getSelectedChildId()
      @JvmName("setSelectedChildId")
      set(value) {
        _builder.setSelectedChildId(value)
      }
    /**
     * <pre>
     ** id of selected child
     * </pre>
     */
    public fun clearSelectedChildId() {
      _builder.clearSelectedChildId()
    }

    /**
     * <pre>
     ** gender of selected child
     * </pre>
     */
    public var selectedChildGender: com.selmenia.alifbeekids.ChildGenderProto
      /**
       * Setting UNRECOGNIZED throws IllegalArgumentException, so copy an unknown gender through
       * selectedChildGenderValue instead.
       */
      @JvmName("getSelectedChildGender")
      get() = _builder.getSelectedChildGender()
      @JvmName("setSelectedChildGender")
      set(value) {
        _builder.setSelectedChildGender(value)
      }
    /**
     * <pre>
     ** gender of selected child
     * </pre>
     */
    public var selectedChildGenderValue: kotlin.Int
      /**
       * Shares storage with selectedChildGender, so writing here also changes what that property
       * reads.
       */
      @JvmName("getSelectedChildGenderValue")
      get() = _builder.getSelectedChildGenderValue()
      @JvmName("setSelectedChildGenderValue")
      set(value) {
        _builder.setSelectedChildGenderValue(value)
      }
    /**
     * <pre>
     ** gender of selected child
     * </pre>
     */
    public fun clearSelectedChildGender() {
      _builder.clearSelectedChildGender()
    }

    /**
     * <pre>
     ** Help
     * </pre>
     */
     public val helpUrl: com.google.protobuf.kotlin.DslList<com.selmenia.alifbeekids.UrlLocaleProto, HelpUrlProxy>
      /**
       * Each read wraps the builder's current list in a new DslList. The wrapper cannot change the
       * list itself, so every change must go through the extension functions below, which call the
       * builder.
       */
      @kotlin.jvm.JvmSynthetic
      get() = com.google.protobuf.kotlin.DslList(
        _builder.getHelpUrlList()
      )
    /**
     * <pre>
     ** Help
     * </pre>
     *
     * @param value The help_url to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addHelpUrl")
    public fun com.google.protobuf.kotlin.DslList<com.selmenia.alifbeekids.UrlLocaleProto, HelpUrlProxy>.add(value: com.selmenia.alifbeekids.UrlLocaleProto) {
      _builder.addHelpUrl(value)
    }
    /**
     * <pre>
     ** Help
     * </pre>
     *
     * @param value The help_url to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignHelpUrl")
    @Suppress("NOTHING_TO_INLINE")
    public inline operator fun com.google.protobuf.kotlin.DslList<com.selmenia.alifbeekids.UrlLocaleProto, HelpUrlProxy>.plusAssign(value: com.selmenia.alifbeekids.UrlLocaleProto) {
      // Lets `helpUrl += item` work as a shorthand for add(item).
      add(value)
    }
    /**
     * <pre>
     ** Help
     * </pre>
     *
     * @param values The help_url to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addAllHelpUrl")
    public fun com.google.protobuf.kotlin.DslList<com.selmenia.alifbeekids.UrlLocaleProto, HelpUrlProxy>.addAll(values: kotlin.collections.Iterable<com.selmenia.alifbeekids.UrlLocaleProto>) {
      // Appends in iteration order after any existing entries. The builder rejects null elements
      // with a NullPointerException, and an empty iterable leaves the field unchanged.
      _builder.addAllHelpUrl(values)
    }
    /**
     * <pre>
     ** Help
     * </pre>
     *
     * @param values The help_url to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignAllHelpUrl")
    @Suppress("NOTHING_TO_INLINE")
    public inline operator fun com.google.protobuf.kotlin.DslList<com.selmenia.alifbeekids.UrlLocaleProto, HelpUrlProxy>.plusAssign(values: kotlin.collections.Iterable<com.selmenia.alifbeekids.UrlLocaleProto>) {
      // Lets `helpUrl += list` work as a shorthand for addAll(list). Because it overloads the
      // single-item form, an Iterable argument resolves here.
      addAll(values)
    }
    /**
     * <pre>
     ** Help
     * </pre>
     *
     * @param index The index to set the value at.
     * @param value The helpUrl to set.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("setHelpUrl")
    public operator fun com.google.protobuf.kotlin.DslList<com.selmenia.alifbeekids.UrlLocaleProto, HelpUrlProxy>.set(index: kotlin.Int, value: com.selmenia.alifbeekids.UrlLocaleProto) {
      // Replaces an existing element only, so the index must be in 0 until size. An index outside
      // that range throws IndexOutOfBoundsException from the builder and does not grow the list.
      _builder.setHelpUrl(index, value)
    }
    /**
     * <pre>
     ** Help
     * </pre>
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("clearHelpUrl")
    public fun com.google.protobuf.kotlin.DslList<com.selmenia.alifbeekids.UrlLocaleProto, HelpUrlProxy>.clear() {
      // Empties the whole help_url field on the builder, not just this wrapper. A later _build()
      // then holds no help URLs.
      _builder.clearHelpUrl()
    }


    /**
     * <pre>
     ** privacy urls
     * </pre>
     */
     public val privacyUrl: com.google.protobuf.kotlin.DslList<com.selmenia.alifbeekids.UrlLocaleProto, PrivacyUrlProxy>
      @kotlin.jvm.JvmSynthetic
      get() = com.google.protobuf.kotlin.DslList(
        _builder.getPrivacyUrlList()
      )
    /**
     * <pre>
     ** privacy urls
     * </pre>
     *
     * @param value The privacy_url to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addPrivacyUrl")
    public fun com.google.protobuf.kotlin.DslList<com.selmenia.alifbeekids.UrlLocaleProto, PrivacyUrlProxy>.add(value: com.selmenia.alifbeekids.UrlLocaleProto) {
      // Works the same as addHelpUrl, but on the privacy_url field.
      _builder.addPrivacyUrl(value)
    }
    /**
     * <pre>
     ** privacy urls
     * </pre>
     *
     * @param value The privacy_url to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignPrivacyUrl")
    @Suppress("NOTHING_TO_INLINE")
    public inline operator fun com.google.protobuf.kotlin.DslList<com.selmenia.alifbeekids.UrlLocaleProto, PrivacyUrlProxy>.plusAssign(value: com.selmenia.alifbeekids.UrlLocaleProto) {
      add(value)
    }
    /**
     * <pre>
     ** privacy urls
     * </pre>
     *
     * @param values The privacy_url to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addAllPrivacyUrl")
    public fun com.google.protobuf.kotlin.DslList<com.selmenia.alifbeekids.UrlLocaleProto, PrivacyUrlProxy>.addAll(values: kotlin.collections.Iterable<com.selmenia.alifbeekids.UrlLocaleProto>) {
      _builder.addAllPrivacyUrl(values)
    }
    /**
     * <pre>
     ** privacy urls
     * </pre>
     *
     * @param values The privacy_url to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignAllPrivacyUrl")
    @Suppress("NOTHING_TO_INLINE")
    public inline operator fun com.google.protobuf.kotlin.DslList<com.selmenia.alifbeekids.UrlLocaleProto, PrivacyUrlProxy>.plusAssign(values: kotlin.collections.Iterable<com.selmenia.alifbeekids.UrlLocaleProto>) {
      addAll(values)
    }
    /**
     * <pre>
     ** privacy urls
     * </pre>
     *
     * @param index The index to set the value at.
     * @param value The privacyUrl to set.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("setPrivacyUrl")
    public operator fun com.google.protobuf.kotlin.DslList<com.selmenia.alifbeekids.UrlLocaleProto, PrivacyUrlProxy>.set(index: kotlin.Int, value: com.selmenia.alifbeekids.UrlLocaleProto) {
      // Works the same as setHelpUrl: the index must already exist.
      _builder.setPrivacyUrl(index, value)
    }
    /**
     * <pre>
     ** privacy urls
     * </pre>
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("clearPrivacyUrl")
    public fun com.google.protobuf.kotlin.DslList<com.selmenia.alifbeekids.UrlLocaleProto, PrivacyUrlProxy>.clear() {
      _builder.clearPrivacyUrl()
    }


    /**
     * <pre>
     ** term urls
     * </pre>
     */
     public val termsUrl: com.google.protobuf.kotlin.DslList<com.selmenia.alifbeekids.UrlLocaleProto, TermsUrlProxy>
      @kotlin.jvm.JvmSynthetic
      get() = com.google.protobuf.kotlin.DslList(
        _builder.getTermsUrlList()
      )
    /**
     * <pre>
     ** term urls
     * </pre>
     *
     * @param value The terms_url to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addTermsUrl")
    public fun com.google.protobuf.kotlin.DslList<com.selmenia.alifbeekids.UrlLocaleProto, TermsUrlProxy>.add(value: com.selmenia.alifbeekids.UrlLocaleProto) {
      // Works the same as addHelpUrl, but on the terms_url field.
      _builder.addTermsUrl(value)
    }
    /**
     * <pre>
     ** term urls
     * </pre>
     *
     * @param value The terms_url to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignTermsUrl")
    @Suppress("NOTHING_TO_INLINE")
    public inline operator fun com.google.protobuf.kotlin.DslList<com.selmenia.alifbeekids.UrlLocaleProto, TermsUrlProxy>.plusAssign(value: com.selmenia.alifbeekids.UrlLocaleProto) {
      add(value)
    }
    /**
     * <pre>
     ** term urls
     * </pre>
     *
     * @param values The terms_url to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addAllTermsUrl")
    public fun com.google.protobuf.kotlin.DslList<com.selmenia.alifbeekids.UrlLocaleProto, TermsUrlProxy>.addAll(values: kotlin.collections.Iterable<com.selmenia.alifbeekids.UrlLocaleProto>) {
      _builder.addAllTermsUrl(values)
    }
    /**
     * <pre>
     ** term urls
     * </pre>
     *
     * @param values The terms_url to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignAllTermsUrl")
    @Suppress("NOTHING_TO_INLINE")
    public inline operator fun com.google.protobuf.kotlin.DslList<com.selmenia.alifbeekids.UrlLocaleProto, TermsUrlProxy>.plusAssign(values: kotlin.collections.Iterable<com.selmenia.alifbeekids.UrlLocaleProto>) {
      addAll(values)
    }
    /**
     * <pre>
     ** term urls
     * </pre>
     *
     * @param index The index to set the value at.
     * @param value The termsUrl to set.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("setTermsUrl")
    public operator fun com.google.protobuf.kotlin.DslList<com.selmenia.alifbeekids.UrlLocaleProto, TermsUrlProxy>.set(index: kotlin.Int, value: com.selmenia.alifbeekids.UrlLocaleProto) {
      // Works the same as setHelpUrl: the index must already exist.
      _builder.setTermsUrl(index, value)
    }
    /**
     * <pre>
     ** term urls
     * </pre>
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("clearTermsUrl")
    public fun com.google.protobuf.kotlin.DslList<com.selmenia.alifbeekids.UrlLocaleProto, TermsUrlProxy>.clear() {
      _builder.clearTermsUrl()
    }


    /**
     * <pre>
     ** Share list urls
     * </pre>
     */
     public val sharingUrl: com.google.protobuf.kotlin.DslList<com.selmenia.alifbeekids.UrlLocaleProto, SharingUrlProxy>
      @kotlin.jvm.JvmSynthetic
      get() = com.google.protobuf.kotlin.DslList(
        _builder.getSharingUrlList()
      )
    /**
     * <pre>
     ** Share list urls
     * </pre>
     *
     * @param value The sharing_url to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addSharingUrl")
    public fun com.google.protobuf.kotlin.DslList<com.selmenia.alifbeekids.UrlLocaleProto, SharingUrlProxy>.add(value: com.selmenia.alifbeekids.UrlLocaleProto) {
      // Works the same as addHelpUrl, but on the sharing_url field.
      _builder.addSharingUrl(value)
    }
    /**
     * <pre>
     ** Share list urls
     * </pre>
     *
     * @param value The sharing_url to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignSharingUrl")
    @Suppress("NOTHING_TO_INLINE")
    public inline operator fun com.google.protobuf.kotlin.DslList<com.selmenia.alifbeekids.UrlLocaleProto, SharingUrlProxy>.plusAssign(value: com.selmenia.alifbeekids.UrlLocaleProto) {
      add(value)
    }
    /**
     * <pre>
     ** Share list urls
     * </pre>
     *
     * @param values The sharing_url to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addAllSharingUrl")
    public fun com.google.protobuf.kotlin.DslList<com.selmenia.alifbeekids.UrlLocaleProto, SharingUrlProxy>.addAll(values: kotlin.collections.Iterable<com.selmenia.alifbeekids.UrlLocaleProto>) {
      _builder.addAllSharingUrl(values)
    }
    /**
     * <pre>
     ** Share list urls
     * </pre>
     *
     * @param values The sharing_url to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignAllSharingUrl")
    @Suppress("NOTHING_TO_INLINE")
    public inline operator fun com.google.protobuf.kotlin.DslList<com.selmenia.alifbeekids.UrlLocaleProto, SharingUrlProxy>.plusAssign(values: kotlin.collections.Iterable<com.selmenia.alifbeekids.UrlLocaleProto>) {
      addAll(values)
    }
    /**
     * <pre>
     ** Share list urls
     * </pre>
     *
     * @param index The index to set the value at.
     * @param value The sharingUrl to set.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("setSharingUrl")
    public operator fun com.google.protobuf.kotlin.DslList<com.selmenia.alifbeekids.UrlLocaleProto, SharingUrlProxy>.set(index: kotlin.Int, value: com.selmenia.alifbeekids.UrlLocaleProto) {
      // Works the same as setHelpUrl: the index must already exist.
      _builder.setSharingUrl(index, value)
    }
    /**
     * <pre>
     ** Share list urls
     * </pre>
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("clearSharingUrl")
    public fun com.google.protobuf.kotlin.DslList<com.selmenia.alifbeekids.UrlLocaleProto, SharingUrlProxy>.clear() {
      _builder.clearSharingUrl()
    }


    /**
     * <pre>
     ** child stats url
     * </pre>
     */
    public var childStatsUrl: kotlin.String
      /**
       * Stored as a plain string with no URL check, and reads as empty when unset.
       */
      @JvmName("getChildStatsUrl")
      get() = _builder.getChildStatsUrl()
      @JvmName("setChildStatsUrl")
      set(value) {
        _builder.setChildStatsUrl(value)
      }
    /**
     * <pre>
     ** child stats url
     * </pre>
     */
    public fun clearChildStatsUrl() {
      _builder.clearChildStatsUrl()
    }

    /**
     * Stored as a plain string with no URL check, and reads as empty when unset.
     */
    public var workSheetUrl: kotlin.String
      @JvmName("getWorkSheetUrl")
      get() = _builder.getWorkSheetUrl()
      @JvmName("setWorkSheetUrl")
      set(value) {
        _builder.setWorkSheetUrl(value)
      }
    public fun clearWorkSheetUrl() {
      _builder.clearWorkSheetUrl()
    }

    /**
     * <pre>
     ** signin
     * </pre>
     */
    public var hideGoogleSign: kotlin.Boolean
      /**
       * Defaults to false, so Google sign-in shows unless this is set.
       */
      @JvmName("getHideGoogleSign")
      get() = _builder.getHideGoogleSign()
      @JvmName("setHideGoogleSign")
      set(value) {
        _builder.setHideGoogleSign(value)
      }
    /**
     * <pre>
     ** signin
     * </pre>
     */
    public fun clearHideGoogleSign() {
      _builder.clearHideGoogleSign()
    }

    /**
     * Defaults to false, so Facebook sign-in shows unless this is set.
     */
    public var hideFacebookSign: kotlin.Boolean
      @JvmName("getHideFacebookSign")
      get() = _builder.getHideFacebookSign()
      @JvmName("setHideFacebookSign")
      set(value) {
        _builder.setHideFacebookSign(value)
      }
    public fun clearHideFacebookSign() {
      _builder.clearHideFacebookSign()
    }

    /**
     * Follows the same UNRECOGNIZED rules as signInType for numbers outside LocaleProto.
     */
    public var locale: com.selmenia.alifbeekids.LocaleProto
      @JvmName("getLocale")
      get() = _builder.getLocale()
      @JvmName("setLocale")
      set(value) {
        _builder.setLocale(value)
      }
    /**
     * Any Int is kept as is, and unknown numbers read back through locale as UNRECOGNIZED.
     */
    public var localeValue: kotlin.Int
      @JvmName("getLocaleValue")
      get() = _builder.getLocaleValue()
      @JvmName("setLocaleValue")
      set(value) {
        _builder.setLocaleValue(value)
      }
    public fun clearLocale() {
      _builder.clearLocale()
    }

    /**
     * Defaults to false and is reset to false by clearOnBoardingSeen.
     */
    public var onBoardingSeen: kotlin.Boolean
      @JvmName("getOnBoardingSeen")
      get() = _builder.getOnBoardingSeen()
      @JvmName("setOnBoardingSeen")
      set(value) {
        _builder.setOnBoardingSeen(value)
      }
    public fun clearOnBoardingSeen() {
      _builder.clearOnBoardingSeen()
    }

    /**
     * <pre>
     ** Never show again delete account msg
     * </pre>
     */
    public var notShowAgainDeleteMsg: kotlin.Boolean
      /**
       * Defaults to false, so the message shows unless this is set.
       */
      @JvmName("getNotShowAgainDeleteMsg")
      get() = _builder.getNotShowAgainDeleteMsg()
      @JvmName("setNotShowAgainDeleteMsg")
      set(value) {
        _builder.setNotShowAgainDeleteMsg(value)
      }
    /**
     * <pre>
     ** Never show again delete account msg
     * </pre>
     */
    public fun clearNotShowAgainDeleteMsg() {
      _builder.clearNotShowAgainDeleteMsg()
    }

    /**
     * <pre>
     ** Player without music
     * </pre>
     */
    public var withoutMusic: kotlin.Boolean
      @JvmName("getWithoutMusic")
      get() = _builder.getWithoutMusic()
      @JvmName("setWithoutMusic")
      set(value) {
        _builder.setWithoutMusic(value)
      }
    /**
     * <pre>
     ** Player without music
     * </pre>
     */
    public fun clearWithoutMusic() {
      _builder.clearWithoutMusic()
    }

    /**
     * <pre>
     ** Report contact type
     * </pre>
     */
    public var reportContactType: kotlin.String
      @JvmName("getReportContactType")
      get() = _builder.getReportContactType()
      @JvmName("setReportContactType")
      set(value) {
        _builder.setReportContactType(value)
      }
    /**
     * <pre>
     ** Report contact type
     * </pre>
     */
    public fun clearReportContactType() {
      _builder.clearReportContactType()
    }

    /**
     * <pre>
     ** Report contact email information
     * </pre>
     */
    public var reportContactEmail: kotlin.String
      @JvmName("getReportContactEmail")
      get() = _builder.getReportContactEmail()
      @JvmName("setReportContactEmail")
      set(value) {
        _builder.setReportContactEmail(value)
      }
    /**
     * <pre>
     ** Report contact email information
     * </pre>
     */
    public fun clearReportContactEmail() {
      _builder.clearReportContactEmail()
    }

    /**
     * <pre>
     ** Report contact phone information
     * </pre>
     */
    public var reportContactPhone: kotlin.String
      @JvmName("getReportContactPhone")
      get() = _builder.getReportContactPhone()
      @JvmName("setReportContactPhone")
      set(value) {
        _builder.setReportContactPhone(value)
      }
    /**
     * <pre>
     ** Report contact phone information
     * </pre>
     */
    public fun clearReportContactPhone() {
      _builder.clearReportContactPhone()
    }

    /**
     * <pre>
     ** Action carried by an app link
     * </pre>
     */
    public var appLinkAction: kotlin.String
      @JvmName("getAppLinkAction")
      get() = _builder.getAppLinkAction()
      @JvmName("setAppLinkAction")
      set(value) {
        _builder.setAppLinkAction(value)
      }
    /**
     * <pre>
     ** Action carried by an app link
     * </pre>
     */
    public fun clearAppLinkAction() {
      _builder.clearAppLinkAction()
    }

    /**
     * <pre>
     ** Flag to indicate if hint of activities seen by user
     * </pre>
     */
    public var activitiesHintSeen: kotlin.Boolean
      /**
       * This and each hint flag below default to false, and clearing one makes its hint count as
       * unseen again.
       */
      @JvmName("getActivitiesHintSeen")
      get() = _builder.getActivitiesHintSeen()
      @JvmName("setActivitiesHintSeen")
      set(value) {
        _builder.setActivitiesHintSeen(value)
      }
    /**
     * <pre>
     ** Flag to indicate if hint of activities seen by user
     * </pre>
     */
    public fun clearActivitiesHintSeen() {
      _builder.clearActivitiesHintSeen()
    }

    /**
     * <pre>
     ** Flag to indicate if menu hint of academic seen by user
     * </pre>
     */
    public var academicHintSeen: kotlin.Boolean
      @JvmName("getAcademicHintSeen")
      get() = _builder.getAcademicHintSeen()
      @JvmName("setAcademicHintSeen")
      set(value) {
        _builder.setAcademicHintSeen(value)
      }
    /**
     * <pre>
     ** Flag to indicate if menu hint of academic seen by user
     * </pre>
     */
    public fun clearAcademicHintSeen() {
      _builder.clearAcademicHintSeen()
    }

    /**
     * <pre>
     ** Flag to indicate if menu hint of podcast seen by user
     * </pre>
     */
    public var podcastHintSeen: kotlin.Boolean
      @JvmName("getPodcastHintSeen")
      get() = _builder.getPodcastHintSeen()
      @JvmName("setPodcastHintSeen")
      set(value) {
        _builder.setPodcastHintSeen(value)
      }
    /**
     * <pre>
     ** Flag to indicate if menu hint of podcast seen by user
     * </pre>
     */
    public fun clearPodcastHintSeen() {
      _builder.clearPodcastHintSeen()
    }

    /**
     * <pre>
     ** Flag to indicate if menu hint of our services seen by user
     * </pre>
     */
    public var ourServicesHintSeen: kotlin.Boolean
      @JvmName("getOurServicesHintSeen")
      get() = _builder.getOurServicesHintSeen()
      @JvmName("setOurServicesHintSeen")
      set(value) {
        _builder.setOurServicesHintSeen(value)
      }
    /**
     * <pre>
     ** Flag to indicate if menu hint of our services seen by user
     * </pre>
     */
    public fun clearOurServicesHintSeen() {
      _builder.clearOurServicesHintSeen()
    }

    /**
     * <pre>
     ** Flag to indicate if menu hint of children progress seen by user
     * </pre>
     */
    public var childrenProgressHintSeen: kotlin.Boolean
      @JvmName("getChildrenProgressHintSeen")
      get() = _builder.getChildrenProgressHintSeen()
      @JvmName("setChildrenProgressHintSeen")
      set(value) {
        _builder.setChildrenProgressHintSeen(value)
      }
    /**
     * <pre>
     ** Flag to indicate if menu hint of children progress seen by user
     * </pre>
     */
    public fun clearChildrenProgressHintSeen() {
      _builder.clearChildrenProgressHintSeen()
    }

    /**
     * <pre>
     ** Flag to indicate if menu hint of children seen by user
     * </pre>
     */
    public var childrenHintSeen: kotlin.Boolean
      @JvmName("getChildrenHintSeen")
      get() = _builder.getChildrenHintSeen()
      @JvmName("setChildrenHintSeen")
      set(value) {
        _builder.setChildrenHintSeen(value)
      }
    /**
     * <pre>
     ** Flag to indicate if menu hint of children seen by user
     * </pre>
     */
    public fun clearChildrenHintSeen() {
      _builder.clearChildrenHintSeen()
    }

    /**
     * <pre>
     ** Flag to indicate if menu hint of account buttons seen by user
     * </pre>
     */
    public var accountButtonsHintSeen: kotlin.Boolean
      @JvmName("getAccountButtonsHintSeen")
      get() = _builder.getAccountButtonsHintSeen()
      @JvmName("setAccountButtonsHintSeen")
      set(value) {
        _builder.setAccountButtonsHintSeen(value)
      }
    /**
     * <pre>
     ** Flag to indicate if menu hint of account buttons seen by user
     * </pre>
     */
    public fun clearAccountButtonsHintSeen() {
      _builder.clearAccountButtonsHintSeen()
    }
    /**
     * Proxy classes are only type tags for DslList. Each repeated field gets its own tag, so the
     * add, set, addAll and clear extensions resolve for that field only. The private constructor
     * means no instance is ever created.
     */
    @com.google.protobuf.kotlin.ProtoDslMarker
    public class HelpUrlProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
    @com.google.protobuf.kotlin.ProtoDslMarker
    public class PrivacyUrlProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
    @com.google.protobuf.kotlin.ProtoDslMarker
    public class TermsUrlProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
    @com.google.protobuf.kotlin.ProtoDslMarker
    public class SharingUrlProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
  }
}
