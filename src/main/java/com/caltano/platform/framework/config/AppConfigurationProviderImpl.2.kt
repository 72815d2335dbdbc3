package com.caltano.platform.framework.config

import kotlinx.serialization.json.Json

// Builds the account settings configuration: each value is taken from the overrides, else
// from the remote config source, else from the app configuration defaults.
class AppConfigurationProviderImpl(
    private val remoteConfigSource: RemoteConfigSource,
    private var appConfiguration: AppConfiguration,
    private val overrides: LinkedHashMap<String, Any>,
) : AppConfigurationProvider {

    /**
     * Recomputed on every read: a fresh builder is filled from the current overrides map and
     * remote values each time, and nothing is cached. The map is held by reference, so changes to
     * that same instance show up on the next read. Each field resolves on its own, so a bad value
     * for one key never affects another.
     */
    override val accountSettingsConfiguration: AccountSettingsConfiguration
        get() = appConfiguration.accountSettingsConfiguration.let { baseConfig ->
            AccountSettingsConfigurationBuilder().apply {

                // Overrides are matched by runtime type only and never parsed. An entry of any
                // other type under this key is ignored and the remote value is tried instead. The
                // remote source is queried only when no usable override exists.
                contactUsUrl = overrides["account_settings_contact_us_url"] as? ExternalUrl
                    ?: remoteConfigSource.getStringOrNull("account_settings_contact_us_url")
                        ?.let { try { Json.decodeFromString<ExternalUrl>(it) } catch (e: Exception) { null } }
                    ?: baseConfig.contactUsUrl

                // Unlike the URL keys, this remote value is used as a plain string without JSON
                // decoding, so any non-null remote string replaces the default.
                deleteAccountAssistanceContact = overrides["delete_account_assistance_contact"] as? String
                    ?: remoteConfigSource.getStringOrNull("delete_account_assistance_contact")
                    ?: baseConfig.deleteAccountAssistanceContact

                // The remote value must be JSON that decodes to ExternalUrl. A bare unquoted URL
                // is not valid JSON, so decoding throws, the exception is caught and the app
                // default is used without any error reaching the caller.
                manageMyAccountUrl = overrides["account_settings_manage_my_account_url"] as? ExternalUrl
                    ?: remoteConfigSource.getStringOrNull("account_settings_manage_my_account_url")
                        ?.let { try { Json.decodeFromString<ExternalUrl>(it) } catch (e: Exception) { null } }
                    ?: baseConfig.manageMyAccountUrl

                myBrandHistoryUrl = overrides["account_settings_my_brand_history_url"] as? ExternalUrl
                    ?: remoteConfigSource.getStringOrNull("account_settings_my_brand_history_url")
                        ?.let { try { Json.decodeFromString<ExternalUrl>(it) } catch (e: Exception) { null } }
                    ?: baseConfig.myBrandHistoryUrl

                savedAddressesUrl = overrides["account_settings_saved_addresses_url"] as? ExternalUrl
                    ?: remoteConfigSource.getStringOrNull("account_settings_saved_addresses_url")
                        ?.let { try { Json.decodeFromString<ExternalUrl>(it) } catch (e: Exception) { null } }
                    ?: baseConfig.savedAddressesUrl

                ordersUrl = overrides["account_settings_orders_url"] as? ExternalUrl
                    ?: remoteConfigSource.getStringOrNull("account_settings_orders_url")
                        ?.let { try { Json.decodeFromString<ExternalUrl>(it) } catch (e: Exception) { null } }
                    ?: baseConfig.ordersUrl

                paymentMethodsUrl = overrides["account_settings_payment_methods_url"] as? ExternalUrl
                    ?: remoteConfigSource.getStringOrNull("account_settings_payment_methods_url")
                        ?.let { try { Json.decodeFromString<ExternalUrl>(it) } catch (e: Exception) { null } }
                    ?: baseConfig.paymentMethodsUrl

                // Other URLs
                otherUrls = overrides["account_settings_other_urls"] as? List<ExternalUrl>
                    ?: remoteConfigSource.getStringOrNull("account_settings_other_urls")
                        ?.let { try { Json.decodeFromString<List<ExternalUrl>>(it) } catch (e: Exception) { null } }
                    ?: baseConfig.otherUrls

                // Section Order
                itemsOrder = overrides["account_items_order"] as? List<AccountSettingsSectionKey>
                    ?: remoteConfigSource.getStringOrNull("account_items_order")
                        ?.let { try { Json.decodeFromString<List<AccountSettingsSectionKey>>(it) } catch (e: Exception) { null } }
                    ?: baseConfig.itemsOrder

                // Display Options
                legalUrlsCount = overrides["legal_urls_count"] as? Int
                    ?: remoteConfigSource.getIntOrNull("legal_urls_count")
                    ?: baseConfig.legalUrlsCount

                // A false override or remote value is non-null and therefore wins. Only a missing
                // or mistyped value falls through, so false can switch off a default of true.
                showLoyaltyId = overrides["show_loyalty_id"] as? Boolean
                    ?: remoteConfigSource.getBooleanOrNull("show_loyalty_id")
                    ?: baseConfig.showLoyaltyId

                showDeleteAccount = overrides["show_delete_account"] as? Boolean
                    ?: remoteConfigSource.getBooleanOrNull("show_delete_account")
                    ?: baseConfig.showDeleteAccount

                showLinkLoyaltyId = overrides["account_settings_show_link_loyalty"] as? Boolean
                    ?: remoteConfigSource.getBooleanOrNull("account_settings_show_link_loyalty")
                    ?: baseConfig.showLinkLoyaltyId

                // This URL is read even when showLinkLoyaltyId resolves to false, because each key
                // is resolved without looking at the others.
                linkLoyaltyIdUrl = overrides["account_settings_link_loyalty_id_url"] as? ExternalUrl
                    ?: remoteConfigSource.getStringOrNull("account_settings_link_loyalty_id_url")
                        ?.let { try { Json.decodeFromString<ExternalUrl>(it) } catch (e: Exception) { null } }
                    ?: baseConfig.linkLoyaltyIdUrl

                // Sections
                yourInformationSection = overrides["account_settings_your_information_section"] as? AccountSettingsSection
                    ?: remoteConfigSource.getStringOrNull("account_settings_your_information_section")
                        ?.let { try { Json.decodeFromString<AccountSettingsSection>(it) } catch (e: Exception) { null } }
                    ?: baseConfig.yourInformationSection

                // Json here uses its default configuration, which rejects unknown fields. A remote
                // section with an extra property fails to decode, and the whole section reverts to
                // the base one rather than being merged field by field.
                yourOrdersSection = overrides["account_settings_your_orders_section"] as? AccountSettingsSection
                    ?: remoteConfigSource.getStringOrNull("account_settings_your_orders_section")
                        ?.let { try { Json.decodeFromString<AccountSettingsSection>(it) } catch (e: Exception) { null } }
                    ?: baseConfig.yourOrdersSection

                preferencesSection = overrides["account_settings_preferences_section"] as? AccountSettingsSection
                    ?: remoteConfigSource.getStringOrNull("account_settings_preferences_section")
                        ?.let { try { Json.decodeFromString<AccountSettingsSection>(it) } catch (e: Exception) { null } }
                    ?: baseConfig.preferencesSection

                supportSection = overrides["account_settings_support_section"] as? AccountSettingsSection
                    ?: remoteConfigSource.getStringOrNull("account_settings_support_section")
                        ?.let { try { Json.decodeFromString<AccountSettingsSection>(it) } catch (e: Exception) { null } }
                    ?: baseConfig.supportSection

                legalSection = overrides["account_settings_legal_section"] as? AccountSettingsSection
                    ?: remoteConfigSource.getStringOrNull("account_settings_legal_section")
                        ?.let { try { Json.decodeFromString<AccountSettingsSection>(it) } catch (e: Exception) { null } }
                    ?: baseConfig.legalSection

                otherUrlsSection = overrides["account_settings_other_urls_section"] as? AccountSettingsSection
                    ?: remoteConfigSource.getStringOrNull("account_settings_other_urls_section")
                        ?.let { try { Json.decodeFromString<AccountSettingsSection>(it) } catch (e: Exception) { null } }
                    ?: baseConfig.otherUrlsSection

                signOutSection = overrides["account_settings_sign_out_section"] as? AccountSettingsSection
                    ?: remoteConfigSource.getStringOrNull("account_settings_sign_out_section")
                        ?.let { try { Json.decodeFromString<AccountSettingsSection>(it) } catch (e: Exception) { null } }
                    ?: baseConfig.signOutSection

                // Custom Sections 1-10
                custom01Section = overrides["account_settings_custom01_section"] as? AccountSettingsSection
                    ?: remoteConfigSource.getStringOrNull("account_settings_custom01_section")
                        ?.let { try { Json.decodeFromString<AccountSettingsSection>(it) } catch (e: Exception) { null } }
                    ?: baseConfig.custom01Section

                // Custom sections follow the same order as the others: a key absent from both
                // overrides and remote, or holding undecodable JSON, keeps the base section for
                // that slot.
                custom02Section = overrides["account_settings_custom02_section"] as? AccountSettingsSection
                    ?: remoteConfigSource.getStringOrNull("account_settings_custom02_section")
                        ?.let { try { Json.decodeFromString<AccountSettingsSection>(it) } catch (e: Exception) { null } }
                    ?: baseConfig.custom02Section

                custom03Section = overrides["account_settings_custom03_section"] as? AccountSettingsSection
                    ?: remoteConfigSource.getStringOrNull("account_settings_custom03_section")
                        ?.let { try { Json.decodeFromString<AccountSettingsSection>(it) } catch (e: Exception) { null } }
                    ?: baseConfig.custom03Section

                custom04Section = overrides["account_settings_custom04_section"] as? AccountSettingsSection
                    ?: remoteConfigSource.getStringOrNull("account_settings_custom04_section")
                        ?.let { try { Json.decodeFromString<AccountSettingsSection>(it) } catch (e: Exception) { null } }
                    ?: baseConfig.custom04Section

                custom05Section = overrides["account_settings_custom05_section"] as? AccountSettingsSection
                    ?: remoteConfigSource.getStringOrNull("account_settings_custom05_section")
                        ?.let { try { Json.decodeFromString<AccountSettingsSection>(it) } catch (e: Exception) { null } }
                    ?: baseConfig.custom05Section

                custom06Section = overrides["account_settings_custom06_section"] as? AccountSettingsSection
                    ?: remoteConfigSource.getStringOrNull("account_settings_custom06_section")
                        ?.let { try { Json.decodeFromString<AccountSettingsSection>(it) } catch (e: Exception) { null } }
                    ?: baseConfig.custom06Section

                custom07Section = overrides["account_settings_custom07_section"] as? AccountSettingsSection
                    ?: remoteConfigSource.getStringOrNull("account_settings_custom07_section")
                        ?.let { try { Json.decodeFromString<AccountSettingsSection>(it) } catch (e: Exception) { null } }
                    ?: baseConfig.custom07Section

                custom08Section = overrides["account_settings_custom08_section"] as? AccountSettingsSection
                    ?: remoteConfigSource.getStringOrNull("account_settings_custom08_section")
                        ?.let { try { Json.decodeFromString<AccountSettingsSection>(it) } catch (e: Exception) { null } }
                    ?: baseConfig.custom08Section

                custom09Section = overrides["account_settings_custom09_section"] as? AccountSettingsSection
                    ?: remoteConfigSource.getStringOrNull("account_settings_custom09_section")
                        ?.let { try { Json.decodeFromString<AccountSettingsSection>(it) } catch (e: Exception) { null } }
                    ?: baseConfig.custom09Section

                custom10Section = overrides["account_settings_custom10_section"] as? AccountSettingsSection
                    ?: remoteConfigSource.getStringOrNull("account_settings_custom10_section")
                        ?.let { try { Json.decodeFromString<AccountSettingsSection>(it) } catch (e: Exception) { null } }
                    ?: baseConfig.custom10Section

                // Footer
                footerText = overrides["account_settings_footer_text"] as? String
                    ?: remoteConfigSource.getStringOrNull("account_settings_footer_text")
                    ?: baseConfig.footerText
            }.build()
        }
}
