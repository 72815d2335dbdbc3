/*
 * Collects optional overrides for the account settings configuration in mutable properties. On
 * build, it merges them field by field over a freshly made default AccountSettingsConfiguration.
 * Properties can be set in any order, and build can be called any number of times; each call reads
 * the current values.
 */
package com.caltano.platform.framework.config

/** Fills an [AccountSettingsConfiguration]; a value left null keeps its default. */
class AccountSettingsConfigurationBuilder {
    /**
     * Every property starts null, which means use the default. A null can therefore never be
     * passed through to clear a value the default sets.
     */
    var contactUsUrl: ExternalUrl? = null
    var deleteAccountAssistanceContact: String? = null
    var manageMyAccountUrl: ExternalUrl? = null
    var myBrandHistoryUrl: ExternalUrl? = null
    var savedAddressesUrl: ExternalUrl? = null
    var ordersUrl: ExternalUrl? = null
    var paymentMethodsUrl: ExternalUrl? = null
    /**
     * An empty list is non-null, so it replaces the default list rather than keeping it.
     */
    var otherUrls: List<ExternalUrl>? = null
    var itemsOrder: List<AccountSettingsSectionKey>? = null
    var legalUrlsCount: Int? = null
    /**
     * For the Boolean flags, false is non-null and so overrides the default; only null keeps the
     * default.
     */
    var showLoyaltyId: Boolean? = null
    var showDeleteAccount: Boolean? = null
    var showLinkLoyaltyId: Boolean? = null
    var linkLoyaltyIdUrl: ExternalUrl? = null
    var yourInformationSection: AccountSettingsSection? = null
    var yourOrdersSection: AccountSettingsSection? = null
    var preferencesSection: AccountSettingsSection? = null
    var supportSection: AccountSettingsSection? = null
    var legalSection: AccountSettingsSection? = null
    var otherUrlsSection: AccountSettingsSection? = null
    var signOutSection: AccountSettingsSection? = null
    /**
     * The ten custom section slots are merged one by one, like the named sections; each falls back
     * to the default's slot with the same number.
     */
    var custom01Section: AccountSettingsSection? = null
    var custom02Section: AccountSettingsSection? = null
    var custom03Section: AccountSettingsSection? = null
    var custom04Section: AccountSettingsSection? = null
    var custom05Section: AccountSettingsSection? = null
    var custom06Section: AccountSettingsSection? = null
    var custom07Section: AccountSettingsSection? = null
    var custom08Section: AccountSettingsSection? = null
    var custom09Section: AccountSettingsSection? = null
    var custom10Section: AccountSettingsSection? = null
    var footerText: String? = null

    /**
     * The default is made with no arguments and supplies every fallback; each field takes the
     * builder's value if it is set, else the default's. For example, with only legalUrlsCount = 3
     * set, the result has 3 there and the default's value in every other field. A property added
     * to this builder also has to be added to the constructor call below, or build ignores it.
     */
    fun build(): AccountSettingsConfiguration = AccountSettingsConfiguration().let { default ->
        AccountSettingsConfiguration(
            contactUsUrl = contactUsUrl ?: default.contactUsUrl,
            deleteAccountAssistanceContact = deleteAccountAssistanceContact ?: default.deleteAccountAssistanceContact,
            manageMyAccountUrl = manageMyAccountUrl ?: default.manageMyAccountUrl,
            myBrandHistoryUrl = myBrandHistoryUrl ?: default.myBrandHistoryUrl,
            savedAddressesUrl = savedAddressesUrl ?: default.savedAddressesUrl,
            ordersUrl = ordersUrl ?: default.ordersUrl,
            paymentMethodsUrl = paymentMethodsUrl ?: default.paymentMethodsUrl,
            otherUrls = otherUrls ?: default.otherUrls,
            itemsOrder = itemsOrder ?: default.itemsOrder,
            legalUrlsCount = legalUrlsCount ?: default.legalUrlsCount,
            showLoyaltyId = showLoyaltyId ?: default.showLoyaltyId,
            showDeleteAccount = showDeleteAccount ?: default.showDeleteAccount,
            showLinkLoyaltyId = showLinkLoyaltyId ?: default.showLinkLoyaltyId,
            linkLoyaltyIdUrl = linkLoyaltyIdUrl ?: default.linkLoyaltyIdUrl,
            yourInformationSection = yourInformationSection ?: default.yourInformationSection,
            yourOrdersSection = yourOrdersSection ?: default.yourOrdersSection,
            preferencesSection = preferencesSection ?: default.preferencesSection,
            supportSection = supportSection ?: default.supportSection,
            legalSection = legalSection ?: default.legalSection,
            otherUrlsSection = otherUrlsSection ?: default.otherUrlsSection,
            signOutSection = signOutSection ?: default.signOutSection,
            custom01Section = custom01Section ?: default.custom01Section,
            custom02Section = custom02Section ?: default.custom02Section,
            custom03Section = custom03Section ?: default.custom03Section,
            custom04Section = custom04Section ?: default.custom04Section,
            custom05Section = custom05Section ?: default.custom05Section,
            custom06Section = custom06Section ?: default.custom06Section,
            custom07Section = custom07Section ?: default.custom07Section,
            custom08Section = custom08Section ?: default.custom08Section,
            custom09Section = custom09Section ?: default.custom09Section,
            custom10Section = custom10Section ?: default.custom10Section,
            footerText = footerText ?: default.footerText,
        )
    }
}
