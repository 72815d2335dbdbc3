package com.caltano.platform.framework.config

import com.caltano.platform.framework.config.serialization.AccountSettingsSectionSerializer
import com.caltano.platform.framework.config.serialization.ExternalUrlSerializer
import kotlinx.serialization.Serializable

/**
 * Configuration settings for the Account Settings screen.
 * 
 * Contains all URLs, display preferences, and section layout for the account settings feature.
 *
 * @param contactUsUrl External URL for contact us page
 * @param deleteAccountAssistanceContact Contact for account deletion assistance
 * @param manageMyAccountUrl External URL for Manage My Account
 * @param myBrandHistoryUrl External URL for My Brand History
 * @param savedAddressesUrl External URL for Saved Addresses
 * @param ordersUrl External URL for Orders
 * @param paymentMethodsUrl External URL for Manage Payment Methods
 * @param otherUrls List of other external URLs
 * @param itemsOrder Order of settings items
 * @param legalUrlsCount Number of Legal section URLs to show
 * @param showLoyaltyId Whether to show the Loyalty ID item
 * @param showDeleteAccount Whether to show the Delete Account item
 * @param showLinkLoyaltyId Whether to show the Link Loyalty ID item
 * @param linkLoyaltyIdUrl External URL for Link Loyalty ID
 * @param yourInformationSection Section configuration for Your Information
 * @param yourOrdersSection Section configuration for Your Orders
 * @param preferencesSection Section configuration for Preferences
 * @param supportSection Section configuration for Support
 * @param legalSection Section configuration for Legal
 * @param otherUrlsSection Section configuration for Other URLs
 * @param signOutSection Section configuration for Sign Out
 * @param custom01Section Slot 1 for custom section
 * @param custom02Section Slot 2 for custom section
 * @param custom03Section Slot 3 for custom section
 * @param custom04Section Slot 4 for custom section
 * @param custom05Section Slot 5 for custom section
 * @param custom06Section Slot 6 for custom section
 * @param custom07Section Slot 7 for custom section
 * @param custom08Section Slot 8 for custom section
 * @param custom09Section Slot 9 for custom section
 * @param custom10Section Slot 10 for custom section
 */
@Serializable
data class AccountSettingsConfiguration(
    @Serializable(with = ExternalUrlSerializer::class)
    val contactUsUrl: ExternalUrl? = null,
    val deleteAccountAssistanceContact: String? = null,
    @Serializable(with = ExternalUrlSerializer::class)
    val manageMyAccountUrl: ExternalUrl? = null,
    @Serializable(with = ExternalUrlSerializer::class)
    val myBrandHistoryUrl: ExternalUrl? = null,
    @Serializable(with = ExternalUrlSerializer::class)
    val savedAddressesUrl: ExternalUrl? = null,
    @Serializable(with = ExternalUrlSerializer::class)
    val ordersUrl: ExternalUrl? = null,
    @Serializable(with = ExternalUrlSerializer::class)
    val paymentMethodsUrl: ExternalUrl? = null,
    val otherUrls: List<@Serializable(with = ExternalUrlSerializer::class) ExternalUrl> = emptyList(),
    val itemsOrder: List<AccountSettingsSectionKey> = listOf(
        AccountSettingsSectionKey.YourInformation,
        AccountSettingsSectionKey.YourOrders,
        AccountSettingsSectionKey.Preferences,
        AccountSettingsSectionKey.Support,
        AccountSettingsSectionKey.Legal,
        AccountSettingsSectionKey.OtherUrls,
    ),
    val legalUrlsCount: Int = 0,
    val showLoyaltyId: Boolean = true,
    val showDeleteAccount: Boolean = true,
    // Link Loyalty ID configuration
    val showLinkLoyaltyId: Boolean = false,
    @Serializable(with = ExternalUrlSerializer::class)
    val linkLoyaltyIdUrl: ExternalUrl? = null,
    // Section configurations
    @Serializable(with = AccountSettingsSectionSerializer::class)
    val yourInformationSection: AccountSettingsSection? = null,
    @Serializable(with = AccountSettingsSectionSerializer::class)
    val yourOrdersSection: AccountSettingsSection? = null,
    @Serializable(with = AccountSettingsSectionSerializer::class)
    val preferencesSection: AccountSettingsSection? = null,
    @Serializable(with = AccountSettingsSectionSerializer::class)
    val supportSection: AccountSettingsSection? = null,
    @Serializable(with = AccountSettingsSectionSerializer::class)
    val legalSection: AccountSettingsSection? = null,
    @Serializable(with = AccountSettingsSectionSerializer::class)
    val otherUrlsSection: AccountSettingsSection? = null,
    @Serializable(with = AccountSettingsSectionSerializer::class)
    val signOutSection: AccountSettingsSection? = null,
    // Custom section slots (1-10)
    @Serializable(with = AccountSettingsSectionSerializer::class)
    val custom01Section: AccountSettingsSection? = null,
    @Serializable(with = AccountSettingsSectionSerializer::class)
    val custom02Section: AccountSettingsSection? = null,
    @Serializable(with = AccountSettingsSectionSerializer::class)
    val custom03Section: AccountSettingsSection? = null,
    @Serializable(with = AccountSettingsSectionSerializer::class)
    val custom04Section: AccountSettingsSection? = null,
    @Serializable(with = AccountSettingsSectionSerializer::class)
    val custom05Section: AccountSettingsSection? = null,
    @Serializable(with = AccountSettingsSectionSerializer::class)
    val custom06Section: AccountSettingsSection? = null,
    @Serializable(with = AccountSettingsSectionSerializer::class)
    val custom07Section: AccountSettingsSection? = null,
    @Serializable(with = AccountSettingsSectionSerializer::class)
    val custom08Section: AccountSettingsSection? = null,
    @Serializable(with = AccountSettingsSectionSerializer::class)
    val custom09Section: AccountSettingsSection? = null,
    @Serializable(with = AccountSettingsSectionSerializer::class)
    val custom10Section: AccountSettingsSection? = null,
    val footerText: String? = null,
) {
    companion object {
        fun default(): AccountSettingsConfiguration = AccountSettingsConfiguration()
    }

    /** Built-in Accessibility Statement URL */
    val accessibilityStatementUrl: ExternalUrl
        get() = ExternalUrl(
            url = "https://www.company.example/resources/accessibility-statement",
            displayType = DisplayType.WebView
        )
}
