/*
 * Resolves each section of the app's configuration on demand by layering a map of local values and
 * a remote key-value source over a stored AppConfiguration, and lists the editable keys with their
 * types and current values for a debug tool. Every section getter reads its stored section,
 * resolves fields key by key, fills some still-null fields from the section's no-argument
 * constructor, and returns a new object. Remote objects, lists and date formats arrive as JSON
 * strings decoded with kotlinx.serialization, and enums are matched by constant name.
 * mutableConfigs and featureFlags call the getters themselves, so their key strings must match the
 * keys the getters read.
 */
package com.caltano.platform.framework.config

import com.caltano.platform.util.Quadruple
import com.caltano.platform.util.date.DateFormat
import kotlin.reflect.KClass
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json

/**
 * Every configuration is rebuilt on each read: each value comes from a local override first, then
 * from the remote config source, and falls back to the given app configuration.
 */
class AppConfigurationProviderImpl(
    private val remoteConfigSource: RemoteConfigSource,
    appConfiguration: AppConfiguration,
) : AppConfigurationProvider {
    /**
     * Starts as the configuration passed in. The debug tools may replace it with a copy.
     */
    override var appConfiguration: AppConfiguration = appConfiguration
    /**
     * Keys are the same strings used as remote config keys (the debug menu writes them). A value
     * is used only if its runtime type matches the field it feeds; any other type, such as a Long
     * or a string "true", fails the as? cast and the lookup falls through to the remote value.
     */
    val overrides: LinkedHashMap<String, Any> = LinkedHashMap()

  // Each value comes from a local override first, then from remote config, then from the given configuration.
  private fun mapToRebatesConfiguration(configuration: RebatesConfiguration): RebatesConfiguration =
      RebatesConfigurationBuilder().apply {
        // Each builder property is resolved by its own chain, and no chain reads another, so the
        // order of the assignments does not change the result. The key strings in these chains are
        // repeated as literals in mutableConfigs, and ff_new_cashout_flow also appears in
        // featureFlags. If a key is renamed in one place but not the other, the debug entry writes
        // an override that no getter looks up.
        rebatesEnabled = overrides.get("rebates_enabled") as? Boolean
                      ?: remoteConfigSource.getBooleanOrNull("rebates_enabled")
                      ?: configuration.rebatesEnabled
        // This key has no rebates_ prefix, unlike most keys in this builder. Lookups use the exact
        // string, so the debug entry for this field uses the same bare name and must keep doing
        // so.
        cashbackBalanceExplainerImageEnabled = overrides.get("cashback_balance_explainer_image_enabled") as? Boolean
                      ?: remoteConfigSource.getBooleanOrNull("cashback_balance_explainer_image_enabled")
                      ?: configuration.cashbackBalanceExplainerImageEnabled
        // The override here must already be a DateFormat instance. The remote value is a JSON
        // string run through DateFormat's serializer. For example, with no override and a remote
        // value that is plain text rather than valid JSON for DateFormat, decoding throws, the
        // catch yields null, and configuration.expiryDateFormat is used.
        expiryDateFormat = overrides.get("rebates_expiry_date_format") as? DateFormat
                      ?: remoteConfigSource.getStringOrNull("rebates_expiry_date_format")?.let { configValue ->
                        try {
                          // The default Json instance is used, so its strict settings apply.
                          // Malformed input and keys the type does not declare both make decoding
                          // fail, and either case leads to the same fallback.
                          Json.decodeFromString(DateFormat.serializer(), configValue)
                        } catch (e: Exception) {
                          // Returning null instead of rethrowing means a bad remote value does not
                          // fail the loyaltyConfiguration getter that reaches this function
                          // through rebatesConfig. The only sign of the failure is that the stored
                          // format is used.
                          null
                        }
                      }
                      ?: configuration.expiryDateFormat
        // This rebates flag is independent of coupons_qualifying_products_enabled and of
        // qualifying_rebates_enabled in the products section. Each is resolved from its own key,
        // so they can hold different values.
        qualifyingProductsEnabled = overrides.get("rebates_qualifying_products_enabled") as? Boolean
                      ?: remoteConfigSource.getBooleanOrNull("rebates_qualifying_products_enabled")
                      ?: configuration.qualifyingProductsEnabled
        // Remote text is compared with each RebateCtaConfiguration constant's name exactly,
        // including case, and the first match wins. A value that matches no constant gives null,
        // and the stored style is kept. An override must be the constant itself, because its name
        // as a String fails the cast.
        rebateCtaStyle = overrides.get("rebates_cta_style") as? RebateCtaConfiguration
                      ?: remoteConfigSource.getStringOrNull("rebates_cta_style")?.let { configValue ->
                        RebateCtaConfiguration.entries.firstOrNull { it.name == configValue }
                      }
                      ?: configuration.rebateCtaStyle
        // featureFlags reports this flag by reading
        // loyaltyConfiguration.rebatesConfiguration.ffNewCashoutFlow, which is the value resolved
        // on this line. An override set under this key is therefore what the feature flag list
        // shows.
        ffNewCashoutFlow = overrides.get("ff_new_cashout_flow") as? Boolean
                      ?: remoteConfigSource.getBooleanOrNull("ff_new_cashout_flow")
                      ?: configuration.ffNewCashoutFlow
        // For the Boolean fields, the stored value applies only when getBooleanOrNull returns null
        // for the key.
        venmoCashoutEnabled = overrides.get("rebates_venmo_cashout_enabled") as? Boolean
                      ?: remoteConfigSource.getBooleanOrNull("rebates_venmo_cashout_enabled")
                      ?: configuration.venmoCashoutEnabled
        // Strings are taken as they come, with no format check. Whatever non-null text wins is
        // passed to the builder unchanged.
        supportEmail = overrides.get("rebates_upload_support_email") as? String
                      ?: remoteConfigSource.getStringOrNull("rebates_upload_support_email")
                      ?: configuration.supportEmail
        // This link is a plain String, unlike the account-settings URLs, which are decoded from
        // JSON into ExternalUrl. A remote value for this key therefore needs no JSON quoting.
        termsAndConditionsLink = overrides.get("rebates_terms_and_conditions_link") as? String
                      ?: remoteConfigSource.getStringOrNull("rebates_terms_and_conditions_link")
                      ?: configuration.termsAndConditionsLink
        // There is a matching coupons flag, coupons_allcoupons_batching_request_enabled. The two
        // keys are resolved separately, and setting one does not affect the other.
        allRebatesBatchingRequestEnabled = overrides.get("rebates_allrebates_batching_request_enabled") as? Boolean
                      ?: remoteConfigSource.getBooleanOrNull("rebates_allrebates_batching_request_enabled")
                      ?: configuration.allRebatesBatchingRequestEnabled
        // The key is short and the field name is plain, but the key string is what overrides and
        // remote config use. The field name has no effect on the lookup.
        showBadge = overrides.get("rebates_show_badge") as? Boolean
                      ?: remoteConfigSource.getBooleanOrNull("rebates_show_badge")
                      ?: configuration.showBadge
        showCashbackBalanceInHorizontalWidget = overrides.get("rebates_show_cashback_in_horizontal_widget") as? Boolean
                      ?: remoteConfigSource.getBooleanOrNull("rebates_show_cashback_in_horizontal_widget")
                      ?: configuration.showCashbackBalanceInHorizontalWidget
        // Like its neighbours, this flag uses the stored configuration only when both the override
        // map and the remote source give nothing usable.
        showPostClippingSheet = overrides.get("rebates_show_post_clipping_sheet") as? Boolean
                      ?: remoteConfigSource.getBooleanOrNull("rebates_show_post_clipping_sheet")
                      ?: configuration.showPostClippingSheet
        showCashbackBalanceWalletV2 = overrides.get("rebates_cashback_balance_v2") as? Boolean
                      ?: remoteConfigSource.getBooleanOrNull("rebates_cashback_balance_v2")
                      ?: configuration.showCashbackBalanceWalletV2
        // The key says clip_only_auth_dialog while the field is named
        // showAuthConfirmationDialogInClipOnly. Only the key string is matched.
        showAuthConfirmationDialogInClipOnly = overrides.get("rebates_clip_only_auth_dialog") as? Boolean
                      ?: remoteConfigSource.getBooleanOrNull("rebates_clip_only_auth_dialog")
                      ?: configuration.showAuthConfirmationDialogInClipOnly
        useFileAClaimScreen = overrides.get("rebates_use_file_a_claim_screen") as? Boolean
                      ?: remoteConfigSource.getBooleanOrNull("rebates_use_file_a_claim_screen")
                      ?: configuration.useFileAClaimScreen
        // The key ends in anonymous_data while the field is showAnonymousExperience. The key
        // string, not the field name, is what overrides and remote config use.
        showAnonymousExperience = overrides.get("rebates_show_anonymous_data") as? Boolean
                      ?: remoteConfigSource.getBooleanOrNull("rebates_show_anonymous_data")
                      ?: configuration.showAnonymousExperience
        // Unlike the other fields, showBraleVo ignores overrides and remote config and always
        // comes from the given configuration.
        showBraleVo = configuration.showBraleVo
        // There are three similar phone-number flags: this rebates one,
        // challenges_show_and_edit_phone_number and deals_show_and_edit_phone_number. Each has its
        // own key, so setting one leaves the others unchanged.
        showAndEditPhoneNumber = overrides.get("rebates_show_and_edit_phone_number") as? Boolean
            ?: remoteConfigSource.getBooleanOrNull("rebates_show_and_edit_phone_number")
            ?: configuration.showAndEditPhoneNumber
        // showCashbackTotal has no key, so neither an override nor a remote value can change it,
        // and it does not appear in mutableConfigs. Only a different stored configuration changes
        // it.
        showCashbackTotal = configuration.showCashbackTotal
      }.build()
  /**
   * Returns two entries. Each holds a key, the value's class, the current value, and null in the
   * element-type slot. The values are read through the adsConfiguration and loyaltyConfiguration
   * getters, so each call resolves both whole sections, including their remote lookups and JSON
   * decoding, just to pick out one flag from each. The third slot is typed Any here, not Any? as
   * in mutableConfigs.
   */
  override fun featureFlags(): List<Quadruple<String, KClass<out Any>, Any, KClass<out Any>?>> = listOf(
      Quadruple("ff_ads_flyers", Boolean::class, adsConfiguration.adsInFlyers, null),
      Quadruple("ff_new_cashout_flow", Boolean::class, loyaltyConfiguration.rebatesConfiguration.ffNewCashoutFlow, null)
  )

    /**
     * Built with AccountSettingsConfigurationBuilder inside let, so baseConfig is the stored
     * account-settings section and each builder field is set from one resolution chain. URLs, URL
     * lists, the items order and the sections are JSON on the remote side. They are decoded with
     * the reified decodeFromString, which finds the serializer from its type argument. A string
     * that fails to decode is treated like an absent key.
     */
    override val accountSettingsConfiguration: AccountSettingsConfiguration
        get() = appConfiguration.accountSettingsConfiguration.let { baseConfig ->
            AccountSettingsConfigurationBuilder().apply {

                // As a worked case, with no override, a remote value that is valid ExternalUrl
                // JSON becomes the contact URL. If the remote string is not valid JSON for
                // ExternalUrl, the exception is swallowed and baseConfig.contactUsUrl is kept.
                contactUsUrl = overrides["account_settings_contact_us_url"] as? ExternalUrl
                    ?: remoteConfigSource.getStringOrNull("account_settings_contact_us_url")
                        ?.let { try { Json.decodeFromString<ExternalUrl>(it) } catch (e: Exception) { null } }
                    ?: baseConfig.contactUsUrl

                // The key has no account_settings_ prefix, and neither do legal_urls_count,
                // show_loyalty_id and show_delete_account below. mutableConfigs lists these with
                // the same bare strings.
                deleteAccountAssistanceContact = overrides["delete_account_assistance_contact"] as? String
                    ?: remoteConfigSource.getStringOrNull("delete_account_assistance_contact")
                    ?: baseConfig.deleteAccountAssistanceContact

                // Each URL field decodes on its own, so a broken remote value for one URL does not
                // affect the others. Only that one field falls back to its stored value.
                manageMyAccountUrl = overrides["account_settings_manage_my_account_url"] as? ExternalUrl
                    ?: remoteConfigSource.getStringOrNull("account_settings_manage_my_account_url")
                        ?.let { try { Json.decodeFromString<ExternalUrl>(it) } catch (e: Exception) { null } }
                    ?: baseConfig.manageMyAccountUrl

                // The manage-account, brand-history, saved-addresses, orders and payment-methods
                // URLs all repeat this pattern: override as an ExternalUrl, then remote JSON, then
                // the stored URL.
                myBrandHistoryUrl = overrides["account_settings_my_brand_history_url"] as? ExternalUrl
                    ?: remoteConfigSource.getStringOrNull("account_settings_my_brand_history_url")
                        ?.let { try { Json.decodeFromString<ExternalUrl>(it) } catch (e: Exception) { null } }
                    ?: baseConfig.myBrandHistoryUrl

                // Because the override must be an ExternalUrl object, a raw URL string placed in
                // the override map fails the cast. The remote JSON or the stored URL is then used
                // instead.
                savedAddressesUrl = overrides["account_settings_saved_addresses_url"] as? ExternalUrl
                    ?: remoteConfigSource.getStringOrNull("account_settings_saved_addresses_url")
                        ?.let { try { Json.decodeFromString<ExternalUrl>(it) } catch (e: Exception) { null } }
                    ?: baseConfig.savedAddressesUrl

                // The key string and the builder field must name the same URL. If the key for one
                // field is copied onto another field, that field reads the wrong setting without
                // any error.
                ordersUrl = overrides["account_settings_orders_url"] as? ExternalUrl
                    ?: remoteConfigSource.getStringOrNull("account_settings_orders_url")
                        ?.let { try { Json.decodeFromString<ExternalUrl>(it) } catch (e: Exception) { null } }
                    ?: baseConfig.ordersUrl

                // A remote empty object or a partial object decodes only if ExternalUrl's
                // serializer accepts it. Otherwise the stored payment-methods URL remains.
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

                // The display flags below read Booleans directly from the remote source with
                // getBooleanOrNull, so no JSON decoding is involved for them.
                showLoyaltyId = overrides["show_loyalty_id"] as? Boolean
                    ?: remoteConfigSource.getBooleanOrNull("show_loyalty_id")
                    ?: baseConfig.showLoyaltyId

                // The delete-account flag is separate from deleteAccountAssistanceContact above,
                // and the two resolve independently.
                showDeleteAccount = overrides["show_delete_account"] as? Boolean
                    ?: remoteConfigSource.getBooleanOrNull("show_delete_account")
                    ?: baseConfig.showDeleteAccount

                // The key says show_link_loyalty while the field is showLinkLoyaltyId, and only
                // the key string is matched.
                showLinkLoyaltyId = overrides["account_settings_show_link_loyalty"] as? Boolean
                    ?: remoteConfigSource.getBooleanOrNull("account_settings_show_link_loyalty")
                    ?: baseConfig.showLinkLoyaltyId

                // The link-loyalty URL is decoded as ExternalUrl JSON, unlike
                // aboutLoyaltyExternalUrl in the authentication section, which is a plain String
                // under a different key.
                linkLoyaltyIdUrl = overrides["account_settings_link_loyalty_id_url"] as? ExternalUrl
                    ?: remoteConfigSource.getStringOrNull("account_settings_link_loyalty_id_url")
                        ?.let { try { Json.decodeFromString<ExternalUrl>(it) } catch (e: Exception) { null } }
                    ?: baseConfig.linkLoyaltyIdUrl

                // Sections
                yourInformationSection = overrides["account_settings_your_information_section"] as? AccountSettingsSection
                    ?: remoteConfigSource.getStringOrNull("account_settings_your_information_section")
                        ?.let { try { Json.decodeFromString<AccountSettingsSection>(it) } catch (e: Exception) { null } }
                    ?: baseConfig.yourInformationSection

                // Each named section is an AccountSettingsSection decoded from its own key.
                // Nothing in this getter relates the sections to itemsOrder, so an order list and
                // the section values can be changed independently.
                yourOrdersSection = overrides["account_settings_your_orders_section"] as? AccountSettingsSection
                    ?: remoteConfigSource.getStringOrNull("account_settings_your_orders_section")
                        ?.let { try { Json.decodeFromString<AccountSettingsSection>(it) } catch (e: Exception) { null } }
                    ?: baseConfig.yourOrdersSection

                // A JSON value under this key must decode as a full AccountSettingsSection. If it
                // does not, the stored preferences section is kept whole, not merged field by
                // field.
                preferencesSection = overrides["account_settings_preferences_section"] as? AccountSettingsSection
                    ?: remoteConfigSource.getStringOrNull("account_settings_preferences_section")
                        ?.let { try { Json.decodeFromString<AccountSettingsSection>(it) } catch (e: Exception) { null } }
                    ?: baseConfig.preferencesSection

                supportSection = overrides["account_settings_support_section"] as? AccountSettingsSection
                    ?: remoteConfigSource.getStringOrNull("account_settings_support_section")
                        ?.let { try { Json.decodeFromString<AccountSettingsSection>(it) } catch (e: Exception) { null } }
                    ?: baseConfig.supportSection

                // The legal section is independent of legalUrlsCount above, and each is resolved
                // from its own key.
                legalSection = overrides["account_settings_legal_section"] as? AccountSettingsSection
                    ?: remoteConfigSource.getStringOrNull("account_settings_legal_section")
                        ?.let { try { Json.decodeFromString<AccountSettingsSection>(it) } catch (e: Exception) { null } }
                    ?: baseConfig.legalSection

                // otherUrlsSection is a section object, while otherUrls above is the list of URLs.
                // Each has its own key and its own decode type.
                otherUrlsSection = overrides["account_settings_other_urls_section"] as? AccountSettingsSection
                    ?: remoteConfigSource.getStringOrNull("account_settings_other_urls_section")
                        ?.let { try { Json.decodeFromString<AccountSettingsSection>(it) } catch (e: Exception) { null } }
                    ?: baseConfig.otherUrlsSection

                // The sign-out section follows the same override, remote JSON, stored order as the
                // other sections.
                signOutSection = overrides["account_settings_sign_out_section"] as? AccountSettingsSection
                    ?: remoteConfigSource.getStringOrNull("account_settings_sign_out_section")
                        ?.let { try { Json.decodeFromString<AccountSettingsSection>(it) } catch (e: Exception) { null } }
                    ?: baseConfig.signOutSection

                // Custom Sections 1-10
                custom01Section = overrides["account_settings_custom01_section"] as? AccountSettingsSection
                    ?: remoteConfigSource.getStringOrNull("account_settings_custom01_section")
                        ?.let { try { Json.decodeFromString<AccountSettingsSection>(it) } catch (e: Exception) { null } }
                    ?: baseConfig.custom01Section

                // Custom sections 02 to 10 repeat the custom01 pattern, with the number in both
                // the key and the field. A mismatched number would feed a custom slot from another
                // slot's key.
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

                // The last custom slot, with the same pattern. Any slot no source sets keeps its
                // stored value, which may itself be null.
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

    /**
     * Each getter builds a new object on every read, so a change to the overrides or the remote
     * values shows up on the next access. Precedence per key is override, then remote, then stored
     * value. Only null falls through, so a remote false or 0 still wins. For example, with no
     * override, a remote "privivan_enabled" of false and a stored true, the result is false.
     */
    override val adsConfiguration: AdsConfiguration
        get() {
            // The stored ads section is read once and serves only as the final fallback for each
            // field. privivan is its nested part, used for the seven PrivivanAdsConfig fields
            // below.
            val ads = appConfiguration.adsConfiguration
            val privivan = ads.privivanAdsConfig

            // The keys do not always follow the field names; the mid-page flag, for example, reads
            // "ff_privivan_mid_page_enabled". Intervals and timeouts are passed through unchecked, so
            // zero or negative values reach the config unchanged.
            val privivanAdsConfig = PrivivanAdsConfig(
                privivanEnabled = overrides["privivan_enabled"] as? Boolean
                    ?: remoteConfigSource.getBooleanOrNull("privivan_enabled")
                    ?: privivan.privivanEnabled,
                privivanInterstitialEnabled = overrides["privivan_interstitial_enabled"] as? Boolean
                    ?: remoteConfigSource.getBooleanOrNull("privivan_interstitial_enabled")
                    ?: privivan.privivanInterstitialEnabled,
                privivanMidPageAdsEnabled = overrides["ff_privivan_mid_page_enabled"] as? Boolean
                    ?: remoteConfigSource.getBooleanOrNull("ff_privivan_mid_page_enabled")
                    ?: privivan.privivanMidPageAdsEnabled,
                autoRefreshIntervalInSeconds = overrides["privivan_auto_refresh_interval_in_seconds"] as? Int
                    ?: remoteConfigSource.getIntOrNull("privivan_auto_refresh_interval_in_seconds")
                    ?: privivan.autoRefreshIntervalInSeconds,
                multiRequestTimeoutInSeconds = overrides["privivan_multi_request_timeout_in_seconds"] as? Int
                    ?: remoteConfigSource.getIntOrNull("privivan_multi_request_timeout_in_seconds")
                    ?: privivan.multiRequestTimeoutInSeconds,
                interstitialRequestTimeoutInSeconds = overrides["privivan_interstitial_timeout_in_seconds"] as? Int
                    ?: remoteConfigSource.getIntOrNull("privivan_interstitial_timeout_in_seconds")
                    ?: privivan.interstitialRequestTimeoutInSeconds,
                interstitialAutoCollapseTimeoutInSeconds = overrides["privivan_interstitial_auto_collapse_timeout_in_seconds"] as? Int
                    ?: remoteConfigSource.getIntOrNull("privivan_interstitial_auto_collapse_timeout_in_seconds")
                    ?: privivan.interstitialAutoCollapseTimeoutInSeconds,
            )

            // The nested Privivan config is resolved first and then embedded unchanged.
            return AdsConfiguration(
                privivanAdsConfig = privivanAdsConfig,
                standaloneDealsHomeTopAd = overrides["ff_ads_standalone_deals_home_top_ad"] as? Boolean
                    ?: remoteConfigSource.getBooleanOrNull("ff_ads_standalone_deals_home_top_ad")
                    ?: ads.standaloneDealsHomeTopAd,
                adsInFlyers = overrides["ff_ads_flyers"] as? Boolean
                    ?: remoteConfigSource.getBooleanOrNull("ff_ads_flyers")
                    ?: ads.adsInFlyers,
            )
        }

    /**
     * Resolves the six rating thresholds and switches and passes them to the
     * AppRatingConfiguration constructor by name. As a worked case, with an override of 3 for
     * app_rating_clipped_coupon_count and a remote value of 10, clippedCouponCountForRating is 3.
     * Clearing the override makes it 10, and with neither it is
     * rating.clippedCouponCountForRating.
     */
    override val appRatingConfiguration: AppRatingConfiguration
        get() {
            // rating is the stored section and is used only for fallbacks. No field here gets an
            // AppRatingConfiguration() default.
            val rating = appConfiguration.appRatingConfiguration

            // The counts and the delay in days are passed on without a range check, so a remote 0
            // reaches the result as 0.
            return AppRatingConfiguration(
                appRatingEnabled = overrides["app_rating_enabled"] as? Boolean
                    ?: remoteConfigSource.getBooleanOrNull("app_rating_enabled")
                    ?: rating.appRatingEnabled,
                clippedCouponCountForRating = overrides["app_rating_clipped_coupon_count"] as? Int
                    ?: remoteConfigSource.getIntOrNull("app_rating_clipped_coupon_count")
                    ?: rating.clippedCouponCountForRating,
                redeemedCouponCountForRating = overrides["app_rating_redeemed_coupon_count"] as? Int
                    ?: remoteConfigSource.getIntOrNull("app_rating_redeemed_coupon_count")
                    ?: rating.redeemedCouponCountForRating,
                userSessionCount = overrides["app_rating_user_session_count"] as? Int
                    ?: remoteConfigSource.getIntOrNull("app_rating_user_session_count")
                    ?: rating.userSessionCount,
                purchasedRewardCountForRating = overrides["app_rating_purchased_reward_count"] as? Int
                    ?: remoteConfigSource.getIntOrNull("app_rating_purchased_reward_count")
                    ?: rating.purchasedRewardCountForRating,
                requestDelayDays = overrides["app_rating_request_delay_days"] as? Int
                    ?: remoteConfigSource.getIntOrNull("app_rating_request_delay_days")
                    ?: rating.requestDelayDays,
            )
        }

    /**
     * Three image-cache tuning values come from keys that all start with ff_android_. The two
     * percentages are passed on without a check on their range or their sum, so any Int that wins
     * reaches AppTuningConfiguration.
     */
    override val appTuningConfiguration: AppTuningConfiguration
        get() {
            val tuning = appConfiguration.appTuningConfiguration

            // Each as? cast sits on its own line but still binds to the override lookup just above
            // it, so every chain keeps the override, remote, stored order.
            return AppTuningConfiguration(
                isMemoryCachingEnabled = overrides["ff_android_image_memory_cache"]
                    as? Boolean
                    ?: remoteConfigSource.getBooleanOrNull("ff_android_image_memory_cache")
                    ?: tuning.isMemoryCachingEnabled,
                memoryCachePercent = overrides["ff_android_memory_cache_percent"]
                    as? Int
                    ?: remoteConfigSource.getIntOrNull("ff_android_memory_cache_percent")
                    ?: tuning.memoryCachePercent,
                diskCachePercent = overrides["ff_android_disk_cache_percent"]
                    as? Int
                    ?: remoteConfigSource.getIntOrNull("ff_android_disk_cache_percent")
                    ?: tuning.diskCachePercent,
            )
        }

    /**
     * Builds the authentication section in stages and combines them in
     * AuthenticationConfigurationBuilder. The stages are: phone-auth type and code length, the
     * welcome carousel count, the anonymous-account flag, thirteen SSO fields, one loyalty link
     * URL and the anonymous-screen button options. Each stage reads its own keys, so an override
     * affects only the field it names.
     */
    override val authenticationConfiguration: AuthenticationConfiguration
        get() {
            val auth = appConfiguration.authenticationConfiguration

            // The remote value is decoded with the explicit PhoneAuthType serializer. A string
            // that is not valid JSON for that type throws, is caught, and leaves the stored
            // phone-auth type in place.
            val phoneAuthType = (
                overrides["auth_phone_auth_type"] as? PhoneAuthType
                    ?: remoteConfigSource.getStringOrNull("auth_phone_auth_type")?.let {
                        try {
                            Json.decodeFromString<PhoneAuthType>(
                                PhoneAuthType.serializer(),
                                it,
                            )
                        } catch (e: Exception) {
                            // Null here means decoding failed, and the elvis below treats it the
                            // same as an absent key.
                            null
                        }
                    }
                    ?: auth.phoneAuthConfiguration.phoneAuthType
            )

            // If the type chain still ends in null, a fresh PhoneAuthConfiguration() supplies its
            // default type. verificationCodeLength has no such extra step and is taken from its
            // chain as it is.
            val phoneAuthConfig = PhoneAuthConfiguration(
                phoneAuthType = phoneAuthType ?: PhoneAuthConfiguration().phoneAuthType,
                verificationCodeLength = overrides["auth_phone_auth_verification_code_length"] as? Int
                    ?: remoteConfigSource.getIntOrNull("auth_phone_auth_verification_code_length")
                    ?: auth.phoneAuthConfiguration.verificationCodeLength,
            )

            // The carousel page count is passed on unchecked, so a remote 0 gives a count of 0
            // rather than the stored value.
            val carouselPageCount = overrides["auth_welcome_carousel_page_count"] as? Int
                ?: remoteConfigSource.getIntOrNull("auth_welcome_carousel_page_count")
                ?: auth.welcomeCarouselPageCount
            // The as? Boolean on the next line still applies only to the override lookup.
            val updateAccountForAnonymous = overrides["auth_should_update_account_for_anonymous"]
                as? Boolean
                ?: remoteConfigSource.getBooleanOrNull("auth_should_update_account_for_anonymous")
                ?: auth.shouldUpdateAccountForAnonymous

            // ssoConfig is the stored SSO section, used only as the last fallback for each of the
            // thirteen fields below.
            val ssoConfig = auth.ssoConfiguration

            // Each SSO field resolves on its own, so overriding oidc_client_id alone leaves the
            // issuer, redirect URI and endpoint at their remote or stored values. Nothing here
            // checks that they fit together. Scopes and the default-SSO choice stay raw strings at
            // this point. Some keys do not mirror their fields: firebase_custom_auth_domain feeds
            // customAuthDomain and use_custom_oidc feeds isCustomOidcEnabled.
            val ssoConfiguration = SsoConfiguration(
                googleClientId = overrides["google_client_id"] as? String
                    ?: remoteConfigSource.getStringOrNull("google_client_id")
                    ?: ssoConfig.googleClientId,
                oidcProviderId = overrides["oidc_provider_id"] as? String
                    ?: remoteConfigSource.getStringOrNull("oidc_provider_id")
                    ?: ssoConfig.oidcProviderId,
                oidcPolicyId = overrides["oidc_policy_id"] as? String
                    ?: remoteConfigSource.getStringOrNull("oidc_policy_id")
                    ?: ssoConfig.oidcPolicyId,
                oidcScopesString = overrides["oidc_scopes"] as? String
                    ?: remoteConfigSource.getStringOrNull("oidc_scopes")
                    ?: ssoConfig.oidcScopesString,
                useFirebaseUI = overrides["use_firebase_ui"] as? Boolean
                    ?: remoteConfigSource.getBooleanOrNull("use_firebase_ui")
                    ?: ssoConfig.useFirebaseUI,
                useAsDefaultSsoString = overrides["use_as_default_sso"] as? String
                    ?: remoteConfigSource.getStringOrNull("use_as_default_sso")
                    ?: ssoConfig.useAsDefaultSsoString,
                magicLinkDynamicLinkDomain = overrides["magic_link_dynamic_link_domain"] as? String
                    ?: remoteConfigSource.getStringOrNull("magic_link_dynamic_link_domain")
                    ?: ssoConfig.magicLinkDynamicLinkDomain,
                customAuthDomain = overrides["firebase_custom_auth_domain"] as? String
                    ?: remoteConfigSource.getStringOrNull("firebase_custom_auth_domain")
                    ?: ssoConfig.customAuthDomain,
                oidcClientId = overrides["oidc_client_id"] as? String
                    ?: remoteConfigSource.getStringOrNull("oidc_client_id")
                    ?: ssoConfig.oidcClientId,
                oidcRedirectUri = overrides["oidc_redirect_uri"] as? String
                    ?: remoteConfigSource.getStringOrNull("oidc_redirect_uri")
                    ?: ssoConfig.oidcRedirectUri,
                oidcIssuerUrl = overrides["oidc_issuer_url"] as? String
                    ?: remoteConfigSource.getStringOrNull("oidc_issuer_url")
                    ?: ssoConfig.oidcIssuerUrl,
                isCustomOidcEnabled = overrides["use_custom_oidc"] as? Boolean
                    ?: remoteConfigSource.getBooleanOrNull("use_custom_oidc")
                    ?: ssoConfig.isCustomOidcEnabled,
                oidcAuthorizationEndpoint = overrides["oidc_authorization_endpoint"] as? String
                    ?: remoteConfigSource.getStringOrNull("oidc_authorization_endpoint")
                    ?: ssoConfig.oidcAuthorizationEndpoint,
            )

            // The stored link-loyalty section contributes one field, aboutLoyaltyExternalUrl,
            // which is a plain String and needs no JSON decoding.
            val loyaltyIdConfig = auth.linkLoyaltyIdConfiguration
            val linkLoyaltyIdConfiguration = LinkLoyaltyIdConfiguration(
                aboutLoyaltyExternalUrl = overrides["about_loyalty_external_url"] as? String
                    ?: remoteConfigSource.getStringOrNull("about_loyalty_external_url")
                    ?: loyaltyIdConfig.aboutLoyaltyExternalUrl,
            )

            // The anonymous-screen button options arrive remotely as JSON and are decoded with
            // their explicit serializer, and a failure falls back to
            // auth.anonymousScreenButtonOptions. The wallet's AnonymousStateConfig has its own
            // anonymousScreenButtonOptions, which this key does not change.
            val anonButtonOptions = (
                overrides["anonymous_screen_button_options"] as? AnonymousScreenButtonOptions
                    ?: remoteConfigSource.getStringOrNull("anonymous_screen_button_options")?.let { jsonValue ->
                        try {
                            Json.decodeFromString<AnonymousScreenButtonOptions>(
                                AnonymousScreenButtonOptions.serializer(),
                                jsonValue,
                            )
                        } catch (e: Exception) {
                            null
                        }
                    }
                    ?: auth.anonymousScreenButtonOptions
            )

            // forceReloadShopperAccount and authenticationMode come straight from the stored
            // section and have no key. The this. qualifiers on two lines are needed because locals
            // with the same names exist in this getter. Without them, the left side would name the
            // local val instead of the builder property.
            return AuthenticationConfigurationBuilder().apply {
                // This value is copied from the stored section, so it cannot be overridden and
                // does not appear in mutableConfigs.
                forceReloadShopperAccount = auth.forceReloadShopperAccount
                authenticationMode = auth.authenticationMode
                // phoneAuthConfig already contains both resolved phone fields, so the builder
                // receives a finished object rather than single fields.
                phoneAuthConfiguration = phoneAuthConfig
                welcomeCarouselPageCount = carouselPageCount
                shouldUpdateAccountForAnonymous = updateAccountForAnonymous
                this.ssoConfiguration = ssoConfiguration
                this.linkLoyaltyIdConfiguration = linkLoyaltyIdConfiguration
                anonymousScreenButtonOptions = anonButtonOptions
            }.build()
        }

    /**
     * Inside with(appConfiguration), a bare designStyleConfiguration resolves to the stored
     * section on that receiver, not to this getter, because the with receiver is searched before
     * the class. If this code were moved out of with, the getter would read itself and recurse.
     */
    override val designStyleConfiguration: DesignStyleConfiguration
        get() = with(appConfiguration) {
            // Two divider flags are resolved through the usual chain. The parentheses around the
            // casts only group the override lookup and do not change precedence.
            DesignStyleConfiguration(
                showDividerForHProductCard = (overrides["show_divider_for_h_product_card"] as? Boolean)
                    ?: remoteConfigSource.getBooleanOrNull("show_divider_for_h_product_card")
                    ?: designStyleConfiguration.showDividerForHProductCard,
                showDividerForShoppingListItem = (overrides["show_divider_for_shopping_list_item"] as? Boolean)
                    ?: remoteConfigSource.getBooleanOrNull("show_divider_for_shopping_list_item")
                    ?: designStyleConfiguration.showDividerForShoppingListItem,
            )
        }
    /**
     * No key can override either value here. deeplinks is replaced only when it is null, in which
     * case DeeplinkConfiguration() supplies the default list, and logDeeplinkEvents is copied as
     * it is.
     */
    override val deeplinkConfiguration: DeeplinkConfiguration
        get() = with(appConfiguration) {
            // An empty stored deeplinks list is not null, so it is kept and the default list is
            // not used.
            DeeplinkConfiguration(
                deeplinks = deeplinkConfiguration.deeplinks
                    ?: DeeplinkConfiguration().deeplinks,
                logDeeplinkEvents = deeplinkConfiguration.logDeeplinkEvents,
            )
        }

    /**
     * Only the first key tile has a fallback, and second and third are copied even when null. The
     * same receiver rule as in designStyleConfiguration makes homePageConfiguration here mean the
     * stored section, and shopKeyTileUrl is copied unchanged.
     */
    override val homePageConfiguration: HomePageConfiguration
        get() = with(appConfiguration) {
            HomePageConfiguration(
                keyTilesDestination = KeyTilesDestination(
                    first = homePageConfiguration.keyTilesDestination.first ?: KeyTilesDestination().first,
                    second = homePageConfiguration.keyTilesDestination.second,
                    third = homePageConfiguration.keyTilesDestination.third,
                ),
                shopKeyTileUrl = homePageConfiguration.shopKeyTileUrl,
            )
        }

    /**
     * Resolves the three inbox flags into locals first and then builds the result. As in the other
     * with(appConfiguration) getters, inboxConfiguration in these chains is the stored section.
     */
    override val inboxConfiguration: InboxConfiguration
        get() = with(appConfiguration) {
            val isInboxEnabled = (overrides["is_inbox_enabled"] as? Boolean)
                ?: remoteConfigSource.getBooleanOrNull("is_inbox_enabled")
                ?: inboxConfiguration.isInboxEnabled

            val isMessageDeleteEnabled = (overrides["is_message_delete_enabled"] as? Boolean)
                ?: remoteConfigSource.getBooleanOrNull("is_message_delete_enabled")
                ?: inboxConfiguration.isMessageDeleteEnabled

            // The debug-only inbox flag can be set remotely like the other two, since nothing here
            // limits it to debug builds.
            val useDebugOnlyInbox = (overrides["use_debug_only_inbox"] as? Boolean)
                ?: remoteConfigSource.getBooleanOrNull("use_debug_only_inbox")
                ?: inboxConfiguration.useDebugOnlyInbox

            InboxConfiguration(
                isInboxEnabled = isInboxEnabled,
                isMessageDeleteEnabled = isMessageDeleteEnabled,
                useDebugOnlyInbox = useDebugOnlyInbox,
            )
        }

    /**
     * Runs with the stored ecomm section as receiver. Where a local has the same name as a
     * receiver property, this. reaches the stored value, as in this.checkoutUrl. ecommEnabled,
     * productCardV2Enabled and addNewAddressUrl come only from the stored section.
     */
    override val ecommConfiguration: EcommConfiguration
        get() =  with(appConfiguration.ecommConfiguration) {
            // Remote object values are JSON; a value that fails to parse counts as missing.
            val checkoutUrl = (overrides["ecomm_checkout_url"] as? ExternalUrl)
                ?: remoteConfigSource.getStringOrNull("ecomm_checkout_url")?.let { value ->
                    try {
                        // A decoding failure for the checkout URL falls back to the stored URL,
                        // not to an EcommConfiguration() default.
                        Json.decodeFromString(ExternalUrl.serializer(), value)
                    } catch (e: Exception) {
                        null
                    }
                }
                ?: this.checkoutUrl
            // The stored add-address URL is passed on as it is, and no key can change it.
            val inAppOrdersAddNewAddressUrl = addNewAddressUrl
            // this. is needed because a local val of the same name is being declared. It reaches
            // the stored count on the receiver.
            val maxCartBadgeCount = (overrides["max_cart_badge_count"] as? Int)
                ?: remoteConfigSource.getIntOrNull("max_cart_badge_count")
                ?: this.maxCartBadgeCount
            val isBatchItemQuantityRequestsEnabled = (overrides["batch_item_quantity_requests_enabled"] as? Boolean)
                ?: remoteConfigSource.getBooleanOrNull("batch_item_quantity_requests_enabled")
                ?: this.isBatchItemQuantityRequestsEnabled
            // The local is named itemQuantityChangeDelayInMs, which differs from the receiver
            // property itemQuantityChangeProcessDelayInMs, so the fallback needs no this.
            // qualifier. The key follows the property's name, not the local's.
            val itemQuantityChangeDelayInMs = (overrides["item_quantity_change_process_delay_in_ms"] as? Int)
                ?: remoteConfigSource.getIntOrNull("item_quantity_change_process_delay_in_ms")
                ?: itemQuantityChangeProcessDelayInMs
            // If the override, remote value and stored value are all null, the constructor call
            // below substitutes EcommConfiguration().checkoutUrlDeliveryModeArgument.
            val checkoutUrlDeliveryModeArgument = (overrides["ecomm_checkout_url_delivery_mode_argument"] as? String)
                ?: remoteConfigSource.getStringOrNull("ecomm_checkout_url_delivery_mode_argument")
                ?: this.checkoutUrlDeliveryModeArgument
            // The first redirect button can come from an override, remote JSON or the stored pair.
            // If all are null, CartRedirectButtons().first supplies one when the result is built.
            val cartRedirectButtonOne = (overrides["ecomm_cart_redirect_buttons_first"] as? CartRedirectButton)
                ?: remoteConfigSource.getStringOrNull("ecomm_cart_redirect_buttons_first")?.let { value ->
                    try {
                        Json.decodeFromString(CartRedirectButton.serializer(), value)
                    } catch (e: Exception) {
                        null
                    }
                }
                ?: cartRedirectButtons.first
            // The second button has no default step, so it stays null when no source provides one.
            val cartRedirectButtonTwo = (overrides["ecomm_cart_redirect_buttons_second"] as? CartRedirectButton)
                ?: remoteConfigSource.getStringOrNull("ecomm_cart_redirect_buttons_second")?.let { value ->
                    try {
                        Json.decodeFromString(CartRedirectButton.serializer(), value)
                    } catch (e: Exception) {
                        null
                    }
                }
                ?: cartRedirectButtons.second
            // waysToShopString is kept as a raw string. An EcommConfiguration() default replaces
            // it only if it ends up null.
            val waysToShopString = (overrides["ecomm_ways_to_shop"] as? String)
                ?: remoteConfigSource.getStringOrNull("ecomm_ways_to_shop")
                ?: this.waysToShopString
            val shopActionRequiresSelectedStore = (overrides["ecomm_shop_action_requires_selected_store"] as? Boolean)
                ?: remoteConfigSource.getBooleanOrNull("ecomm_shop_action_requires_selected_store")
                ?: this.shopActionRequiresSelectedStore

            // Null values are filled from fresh default objects only for the delivery-mode
            // argument, the first redirect button and waysToShopString. Every other field is
            // passed as resolved.
            EcommConfiguration(
                ecommEnabled = ecommEnabled,
                productCardV2Enabled = productCardV2Enabled,
                checkoutUrl = checkoutUrl,
                addNewAddressUrl = inAppOrdersAddNewAddressUrl,
                maxCartBadgeCount = maxCartBadgeCount,
                isBatchItemQuantityRequestsEnabled = isBatchItemQuantityRequestsEnabled,
                itemQuantityChangeProcessDelayInMs = itemQuantityChangeDelayInMs,
                checkoutUrlDeliveryModeArgument = checkoutUrlDeliveryModeArgument
                    ?: EcommConfiguration().checkoutUrlDeliveryModeArgument,
                cartRedirectButtons = CartRedirectButtons(
                    first = cartRedirectButtonOne ?: CartRedirectButtons().first,
                    second = cartRedirectButtonTwo,
                ),
                waysToShopString = waysToShopString ?: EcommConfiguration().waysToShopString,
                shopActionRequiresSelectedStore = shopActionRequiresSelectedStore,
            )
        }

    /**
     * Resolves two flags. Each local has the same name as a receiver property, so this. selects
     * the stored values as fallbacks.
     */
    override val prireTixConfiguration: PrireTixConfiguration
        get() =  with(appConfiguration.prireTixConfiguration) {
            val prireTixEnabled = (overrides["ff_prireTix_enabled"] as? Boolean)
                ?: remoteConfigSource.getBooleanOrNull("ff_prireTix_enabled")
                ?: this.prireTixEnabled
            val storeLocatorUpdatesEnabled = (overrides["ff_store_locator_updates"] as? Boolean)
                ?: remoteConfigSource.getBooleanOrNull("ff_store_locator_updates")
                ?: this.storeLocatorUpdatesEnabled

            PrireTixConfiguration(
                prireTixEnabled = prireTixEnabled,
                storeLocatorUpdatesEnabled = storeLocatorUpdatesEnabled,
            )
        }

    // Each value is taken from the local overrides first, then from the remote config source,
    // and otherwise falls back to the bundled app configuration.
    override val loyaltyConfiguration: LoyaltyConfiguration
        get() {
            // The local loyaltyConfiguration has the same name as this getter, so the nested
            // functions below read the stored section. If the local were renamed without updating
            // them, they would call this getter recursively.
            val loyaltyConfiguration = appConfiguration.loyaltyConfiguration

            // Builds the wallet sub-section. The four card parts and the anonymous state are
            // merged into new objects, with defaults filling any null part, before everything is
            // set on WalletConfigBuilder.
            fun walletConfig(): WalletConfig {
                val walletConfig = loyaltyConfiguration.walletConfig
                val ffWalletV2Enabled = (overrides["ff_walletv2_enabled"] as? Boolean)
                    ?: remoteConfigSource.getBooleanOrNull("ff_walletv2_enabled")
                    ?: walletConfig.ffWalletV2Enabled

                // cardConfig is the stored card layout, and each of its four parts can be replaced
                // on its own from an override or remote JSON.
                val cardConfig = walletConfig.cardConfig
                // Each card part decodes with its own nested serializer. JSON written for
                // CardConfig.Top is accepted under wallet_card_middle only if it also decodes as
                // CardConfig.Middle.
                val topConfig = (overrides["wallet_card_top"] as? CardConfig.Top
                    ?: remoteConfigSource.getStringOrNull("wallet_card_top")?.let { json ->
                        try {
                            Json.decodeFromString(CardConfig.Top.serializer(), json)
                        } catch (e: Exception) {
                            null
                        }
                    })
                    ?: cardConfig.topConfig
                val middleConfig = (overrides["wallet_card_middle"] as? CardConfig.Middle
                    ?: remoteConfigSource.getStringOrNull("wallet_card_middle")?.let { json ->
                        try {
                            Json.decodeFromString(CardConfig.Middle.serializer(), json)
                        } catch (e: Exception) {
                            null
                        }
                    })
                    ?: cardConfig.middleConfig
                val bottomConfig = (overrides["wallet_card_bottom"] as? CardConfig.Bottom
                    ?: remoteConfigSource.getStringOrNull("wallet_card_bottom")?.let { json ->
                        try {
                            Json.decodeFromString(CardConfig.Bottom.serializer(), json)
                        } catch (e: Exception) {
                            null
                        }
                    })
                    ?: cardConfig.bottomConfig
                val backgroundConfig = (overrides["wallet_card_background"] as? CardConfig.Background
                    ?: remoteConfigSource.getStringOrNull("wallet_card_background")?.let { json ->
                        try {
                            Json.decodeFromString(CardConfig.Background.serializer(), json)
                        } catch (e: Exception) {
                            null
                        }
                    })
                    ?: cardConfig.backgroundConfig
                // The arguments are positional and must stay in the order top, middle, bottom,
                // background to match CardConfig's parameters. Each part falls back to the
                // matching part of a fresh CardConfig(). For example, if the stored bottom part is
                // null and there is no override or remote value, the default bottom part is used.
                val mergedCardConfig = CardConfig(
                    topConfig ?: CardConfig().topConfig,
                    middleConfig ?: CardConfig().middleConfig,
                    bottomConfig ?: CardConfig().bottomConfig,
                    backgroundConfig ?: CardConfig().backgroundConfig,
                )

                // The anonymous state has no keys. narrativeCount is copied, and the two
                // button-option fields are filled from AnonymousStateConfig() defaults only when
                // null. The positional order matters here as well.
                val anonymousStateConfig = walletConfig.anonymousStateConfig
                val mergedAnonymousStateConfig = AnonymousStateConfig(
                    anonymousStateConfig.narrativeCount,
                    anonymousStateConfig.anonymousDialogButtonOptions
                        ?: AnonymousStateConfig().anonymousDialogButtonOptions,
                    anonymousStateConfig.anonymousScreenButtonOptions
                        ?: AnonymousStateConfig().anonymousScreenButtonOptions,
                )

                // The remote orientation must equal a WalletChallengesListOrientation constant's
                // name exactly. Anything else gives null, and the stored orientation is used.
                val challengesListOrientation = (overrides["wallet_challenges_list_orientation"] as? WalletChallengesListOrientation
                    ?: remoteConfigSource.getStringOrNull("wallet_challenges_list_orientation")?.let { orientation -> WalletChallengesListOrientation.entries.firstOrNull { value -> value.name == orientation } })
                    ?: walletConfig.challengesListOrientation
                // explainerNarrativeCount comes from its own key and is separate from the
                // anonymous state's narrativeCount, which is copied unchanged above.
                val explainerNarrativeCount = (overrides["wallet_explainer_narrative_count"] as? Int) ?: remoteConfigSource.getIntOrNull("wallet_explainer_narrative_count") ?: walletConfig.explainerNarrativeCount
                val showClippedCouponsCarousel = (overrides["show_clipped_coupons_carousel"] as? Boolean) ?: remoteConfigSource.getBooleanOrNull("show_clipped_coupons_carousel") ?: walletConfig.showClippedCouponsCarousel
                // The suppression covers only this declaration and silences the unchecked-cast
                // warning for the List override.
                @Suppress("UNCHECKED_CAST")
                val enabledBottomNavigationEntries = (overrides["wallet_enabled_bottom_navigation_entries"] as? List<WalletBottomNavigationEntry>
                    ?: remoteConfigSource.getStringOrNull("wallet_enabled_bottom_navigation_entries")?.let { json ->
                        try {
                            // The remote value must be a JSON array of WalletBottomNavigationEntry
                            // values. One bad element makes the whole array fail, so the stored
                            // list is used rather than a partial one.
                            Json.decodeFromString(ListSerializer(WalletBottomNavigationEntry.serializer()), json)
                        } catch (e: Exception) {
                            null
                        }
                    })
                    ?: walletConfig.enabledBottomNavigationEntries
                // The wallet has its own expiry-format key, separate from the rewards, challenges
                // and rebates keys. Coupons have no such key.
                val expiryDateFormat = (overrides["wallet_expiry_date_format"] as? DateFormat
                    ?: remoteConfigSource.getStringOrNull("wallet_expiry_date_format")?.let { json ->
                        try {
                            Json.decodeFromString(DateFormat.serializer(), json)
                        } catch (e: Exception) {
                            null
                        }
                    })
                    ?: walletConfig.expiryDateFormat
                // The symbology is matched by constant name in the same way as the orientation
                // above.
                val loyaltyIdSymbology = (overrides["wallet_loyalty_id_symbology"] as? LoyaltyIdSymbology
                    ?: remoteConfigSource.getStringOrNull("wallet_loyalty_id_symbology")?.let { symbology -> LoyaltyIdSymbology.entries.firstOrNull { value -> value.name == symbology } })
                    ?: walletConfig.loyaltyIdSymbology
                val showScanOverlayCTA = (overrides["show_scan_overlay_cta"] as? Boolean) ?: remoteConfigSource.getBooleanOrNull("show_scan_overlay_cta") ?: walletConfig.showScanOverlayCTA
                // Decoded with BottomSegmentStaticImage's serializer, and a failure keeps the
                // stored image setting.
                val bottomSegmentStaticImage = (overrides["wallet_bottom_segment_static_image"] as? BottomSegmentStaticImage
                    ?: remoteConfigSource.getStringOrNull("wallet_bottom_segment_static_image")?.let { json ->
                        try {
                            Json.decodeFromString(BottomSegmentStaticImage.serializer(), json)
                        } catch (e: Exception) {
                            null
                        }
                    })
                    ?: walletConfig.bottomSegmentStaticImage
                // The barcode prefix is a plain string taken as it is, with no length or character
                // check.
                val barcodePrefix = (overrides["barcode_prefix"] as? String) ?: remoteConfigSource.getStringOrNull("barcode_prefix") ?: walletConfig.barcodePrefix
                val usesBarcodeAlternateID = (overrides["uses_barcode_alternate_id"] as? Boolean) ?: remoteConfigSource.getBooleanOrNull("uses_barcode_alternate_id") ?: walletConfig.usesBarcodeAlternateID
                // This is only a resolved flag. Nothing in this function changes barcode strings.
                val sanitizeBarcodeStringForDigits = (overrides["sanitize_barcode_string_for_digits"] as? Boolean) ?: remoteConfigSource.getBooleanOrNull("sanitize_barcode_string_for_digits") ?: walletConfig.sanitizeBarcodeStringForDigits
                // The no-loyalty-ID feature uses four independent keys. The time in seconds and
                // the count are Ints passed on unchecked.
                val noLoyaltyIdFeatureEnabled = (overrides["no_loyalty_id_feature_enabled"] as? Boolean) ?: remoteConfigSource.getBooleanOrNull("no_loyalty_id_feature_enabled") ?: walletConfig.noLoyaltyIdFeatureEnabled
                val noLoyaltyIdFeatureTimeInSeconds = (overrides["no_loyalty_id_feature_time_in_seconds"] as? Int) ?: remoteConfigSource.getIntOrNull("no_loyalty_id_feature_time_in_seconds") ?: walletConfig.noLoyaltyIdFeatureTimeInSeconds
                val noLoyaltyIdFeatureCount = (overrides["no_loyalty_id_feature_count"] as? Int) ?: remoteConfigSource.getIntOrNull("no_loyalty_id_feature_count") ?: walletConfig.noLoyaltyIdFeatureCount
                val noLoyaltyIdFeatureContactNumber = (overrides["no_loyalty_id_feature_contact_number"] as? String) ?: remoteConfigSource.getStringOrNull("no_loyalty_id_feature_contact_number") ?: walletConfig.noLoyaltyIdFeatureContactNumber
                val walletFederatedContentEnabled = (overrides["wallet_federated_content_enabled"] as? Boolean) ?: remoteConfigSource.getBooleanOrNull("wallet_federated_content_enabled") ?: walletConfig.walletFederatedContentEnabled
                val loyaltyIdBarcodeIsPhoneNumber = (overrides["loyalty_id_barcode_is_phone_number"] as? Boolean) ?: remoteConfigSource.getBooleanOrNull("loyalty_id_barcode_is_phone_number") ?: walletConfig.loyaltyIdBarcodeIsPhoneNumber

                // Each resolved local is set once on the builder. A new WalletConfig field is
                // affected by overrides only if it gets both a resolution chain and a matching
                // builder line here.
                val builder = WalletConfigBuilder()
                builder.ffWalletV2Enabled = ffWalletV2Enabled
                builder.cardConfig = mergedCardConfig
                builder.anonymousStateConfig = mergedAnonymousStateConfig
                builder.challengesListOrientation = challengesListOrientation
                builder.explainerNarrativeCount = explainerNarrativeCount
                builder.showClippedCouponsCarousel = showClippedCouponsCarousel
                builder.enabledBottomNavigationEntries = enabledBottomNavigationEntries
                builder.expiryDateFormat = expiryDateFormat
                builder.loyaltyIdSymbology = loyaltyIdSymbology
                builder.showScanOverlayCTA = showScanOverlayCTA
                builder.bottomSegmentStaticImage = bottomSegmentStaticImage
                builder.barcodePrefix = barcodePrefix
                builder.usesBarcodeAlternateID = usesBarcodeAlternateID
                builder.sanitizeBarcodeStringForDigits = sanitizeBarcodeStringForDigits
                builder.noLoyaltyIdFeatureEnabled = noLoyaltyIdFeatureEnabled
                builder.noLoyaltyIdFeatureTimeInSeconds = noLoyaltyIdFeatureTimeInSeconds
                builder.noLoyaltyIdFeatureCount = noLoyaltyIdFeatureCount
                builder.noLoyaltyIdFeatureContactNumber = noLoyaltyIdFeatureContactNumber
                builder.walletFederatedContentEnabled = walletFederatedContentEnabled
                builder.loyaltyIdBarcodeIsPhoneNumber = loyaltyIdBarcodeIsPhoneNumber
                return builder.build()
            }

            // Rewards resolves eight fields directly onto RewardsConfigurationBuilder, and only
            // the expiry format involves JSON decoding.
            fun rewardsConfig(): RewardsConfiguration {
                val rewardsConfiguration = loyaltyConfiguration.rewardsConfiguration
                val builder = RewardsConfigurationBuilder()
                builder.rewardsEnabled = (overrides["rewards_enabled"] as? Boolean) ?: remoteConfigSource.getBooleanOrNull("rewards_enabled") ?: rewardsConfiguration.rewardsEnabled
                // The history URL is a plain string, unlike the ExternalUrl fields in account
                // settings.
                builder.rewardsHistoryUrl = (overrides["rewards_history_url"] as? String)
                    ?: remoteConfigSource.getStringOrNull("rewards_history_url")
                    ?: rewardsConfiguration.rewardsHistoryUrl
                // A failed decode falls back to the stored rewards format, not to the wallet or
                // challenges format.
                builder.rewardsExpiryDateFormat = (overrides["rewards_expiry_date_format"] as? DateFormat
                    ?: remoteConfigSource.getStringOrNull("rewards_expiry_date_format")?.let { json ->
                        try {
                            Json.decodeFromString(DateFormat.serializer(), json)
                        } catch (e: Exception) {
                            null
                        }
                    })
                    ?: rewardsConfiguration.rewardsExpiryDateFormat
                builder.shouldShowAdditionalRewardContent = (overrides["should_show_additional_reward_content"] as? Boolean) ?: remoteConfigSource.getBooleanOrNull("should_show_additional_reward_content") ?: rewardsConfiguration.shouldShowAdditionalRewardContent
                builder.ffPointsHistoryEnabled = (overrides["ff_points_history_enabled"] as? Boolean) ?: remoteConfigSource.getBooleanOrNull("ff_points_history_enabled") ?: rewardsConfiguration.ffPointsHistoryEnabled
                builder.storeTargetedRewardsEnabled = (overrides["store_targeted_rewards_enabled"] as? Boolean) ?: remoteConfigSource.getBooleanOrNull("store_targeted_rewards_enabled") ?: rewardsConfiguration.storeTargetedRewardsEnabled
                builder.displayPoints = (overrides["display_points"] as? Boolean) ?: remoteConfigSource.getBooleanOrNull("display_points") ?: rewardsConfiguration.displayPoints
                builder.displayRewardPurchaseConfirmation = (overrides["rewards_display_purchase_confirmation"] as? Boolean) ?: remoteConfigSource.getBooleanOrNull("rewards_display_purchase_confirmation") ?: rewardsConfiguration.displayRewardPurchaseConfirmation
                return builder.build()
            }

            // Challenges resolves most fields from keys. showChallengesKeyTile and showPointsTotal
            // are copied from the stored section and cannot be overridden.
            fun challengesConfig(): ChallengesConfiguration {
                val challengesConfiguration = loyaltyConfiguration.challengesConfiguration
                val builder = ChallengesConfigurationBuilder()
                builder.challengesEnabled = (overrides["challenges_enabled"] as? Boolean) ?: remoteConfigSource.getBooleanOrNull("challenges_enabled") ?: challengesConfiguration.challengesEnabled
                builder.expiryDateFormat = (overrides["challenges_expiry_date_format"] as? DateFormat
                    ?: remoteConfigSource.getStringOrNull("challenges_expiry_date_format")?.let { json ->
                        try {
                            Json.decodeFromString(DateFormat.serializer(), json)
                        } catch (e: Exception) {
                            null
                        }
                    })
                    ?: challengesConfiguration.expiryDateFormat
                builder.promptForLoginBeforeNavigating = (overrides["prompt_for_login_before_navigating"] as? Boolean) ?: remoteConfigSource.getBooleanOrNull("prompt_for_login_before_navigating") ?: challengesConfiguration.promptForLoginBeforeNavigating
                // The key show_receipt_scan feeds showBraleVo. This is the challenges copy, not
                // the rebates field of the same name, which has no key.
                builder.showBraleVo = (overrides["show_receipt_scan"] as? Boolean) ?: remoteConfigSource.getBooleanOrNull("show_receipt_scan") ?: challengesConfiguration.showBraleVo
                builder.storeTargetedChallengesEnabled = (overrides["store_targeted_challenges_enabled"] as? Boolean)
                    ?: remoteConfigSource.getBooleanOrNull("store_targeted_challenges_enabled")
                    ?: challengesConfiguration.storeTargetedChallengesEnabled
                // This value is copied from the stored section and has no key.
                builder.showChallengesKeyTile = challengesConfiguration.showChallengesKeyTile
                builder.promptForPhoneNumber = (overrides["prompt_for_phone_number"] as? Boolean) ?: remoteConfigSource.getBooleanOrNull("prompt_for_phone_number") ?: challengesConfiguration.promptForPhoneNumber
                builder.showAndEditPhoneNumber = (overrides["challenges_show_and_edit_phone_number"] as? Boolean) ?: remoteConfigSource.getBooleanOrNull("challenges_show_and_edit_phone_number") ?: challengesConfiguration.showAndEditPhoneNumber
                builder.showPointsTotal = challengesConfiguration.showPointsTotal
                return builder.build()
            }

            // Coupons resolves eight flags from keys. The two card styles and the expiry date
            // format are copied from the stored section. Unlike wallet, rewards, challenges and
            // rebates, the coupon date format cannot be set remotely.
            fun couponsConfig(): CouponsConfiguration {
                val couponsConfiguration = loyaltyConfiguration.couponsConfiguration
                val builder = CouponsConfigurationBuilder()
                builder.couponsEnabled = (overrides["coupons_enabled"] as? Boolean) ?: remoteConfigSource.getBooleanOrNull("coupons_enabled") ?: couponsConfiguration.couponsEnabled
                builder.showScanBarcode = (overrides["show_scan_barcode"] as? Boolean) ?: remoteConfigSource.getBooleanOrNull("show_scan_barcode") ?: couponsConfiguration.showScanBarcode
                // The keys say coupon_category while the builder fields say ObbeTix. The key
                // strings are what overrides and remote config use.
                builder.showSearchOnObbeTixMenu = (overrides["show_search_on_coupon_category_menu"] as? Boolean) ?: remoteConfigSource.getBooleanOrNull("show_search_on_coupon_category_menu") ?: couponsConfiguration.showSearchOnObbeTixMenu
                builder.showSearchOnObbeTixList = (overrides["show_search_on_coupon_category_list"] as? Boolean) ?: remoteConfigSource.getBooleanOrNull("show_search_on_coupon_category_list") ?: couponsConfiguration.showSearchOnObbeTixList
                builder.listCouponCardStyle = couponsConfiguration.listCouponCardStyle
                builder.detailsCouponCardStyle = couponsConfiguration.detailsCouponCardStyle
                builder.couponsExpiryDateFormat = couponsConfiguration.couponsExpiryDateFormat
                builder.qualifyingProductsEnabled = (overrides["coupons_qualifying_products_enabled"] as? Boolean) ?: remoteConfigSource.getBooleanOrNull("coupons_qualifying_products_enabled") ?: couponsConfiguration.qualifyingProductsEnabled
                builder.promptForStoreSelection = (overrides["ff_coupons_prompt_for_store_selection"] as? Boolean) ?: remoteConfigSource.getBooleanOrNull("ff_coupons_prompt_for_store_selection") ?: couponsConfiguration.promptForStoreSelection
                builder.allCouponsBatchingRequestEnabled = (overrides["coupons_allcoupons_batching_request_enabled"] as? Boolean) ?: remoteConfigSource.getBooleanOrNull("coupons_allcoupons_batching_request_enabled") ?: couponsConfiguration.allCouponsBatchingRequestEnabled
                builder.enableIbotta = (overrides["coupons_enable_ibotta"] as? Boolean) ?: remoteConfigSource.getBooleanOrNull("coupons_enable_ibotta") ?: couponsConfiguration.enableIbotta
                return builder.build()
            }

            // Delegates to mapToRebatesConfiguration with the stored rebates section, so rebates
            // follow the same precedence as the other sub-sections.
            fun rebatesConfig(): RebatesConfiguration = mapToRebatesConfiguration(loyaltyConfiguration.rebatesConfiguration)

            // Deals has two phone-number flags, passed to the DealsConfiguration constructor by
            // name.
            fun dealsConfig(): DealsConfiguration {
                val dealsConfiguration = loyaltyConfiguration.dealsConfiguration
                return DealsConfiguration(
                    showAndEditPhoneNumber = (overrides["deals_show_and_edit_phone_number"] as? Boolean) ?: remoteConfigSource.getBooleanOrNull("deals_show_and_edit_phone_number") ?: dealsConfiguration.showAndEditPhoneNumber,
                    cpgOffersShowAndEditPhoneNumber = (overrides["cpg_offers_show_and_edit_phone_number"] as? Boolean) ?: remoteConfigSource.getBooleanOrNull("cpg_offers_show_and_edit_phone_number") ?: dealsConfiguration.cpgOffersShowAndEditPhoneNumber,
                )
            }

            // Each helper builds one sub-section from its own keys, and none uses another's
            // result, so reordering these calls does not change the outcome.
            val walletConfig = walletConfig()
            val rewardsConfiguration = rewardsConfig()
            val challengesConfiguration = challengesConfig()
            val couponsConfiguration = couponsConfig()
            val rebatesConfiguration = rebatesConfig()
            val dealsConfiguration = dealsConfig()

            // The six sub-sections are combined only here, so a helper whose result is not set on
            // this builder has no effect on the returned configuration.
            val builder = LoyaltyConfigurationBuilder()
            builder.walletConfig = walletConfig
            builder.rewardsConfiguration = rewardsConfiguration
            builder.challengesConfiguration = challengesConfiguration
            builder.couponsConfiguration = couponsConfiguration
            builder.rebatesConfiguration = rebatesConfiguration
            builder.dealsConfiguration = dealsConfiguration
            return builder.build()
        }

  /**
   * The nav tiles list is a JSON array on the remote side, decoded with a list serializer of
   * SelroLinType.
   */
  override val navTilesMenuConfiguration: NavTilesMenuConfiguration
    get() {
      val navTilesMenuConfiguration = appConfiguration.navTilesMenuConfiguration

      // TILES_KEY is used for both the override and the remote lookup. The debug entry under the
      // same string therefore replaces the whole list, never single tiles.
      val navTiles: List<SelroLinType>? =
        (overrides[TILES_KEY] as? List<SelroLinType>)
          ?: remoteConfigSource.getStringOrNull(TILES_KEY)
            ?.let { jsonString ->
              try {
                Json.decodeFromString(
                  ListSerializer(SelroLinType.serializer()),
                  jsonString,
                )
              } catch (e: Exception) {
                null
              }
            }
          ?: navTilesMenuConfiguration.navTiles

      // If the stored list is also null, the NavTilesMenuConfiguration() default applies. An empty
      // decoded list is kept as empty.
      return NavTilesMenuConfiguration(
        navTiles = navTiles ?: NavTilesMenuConfiguration().navTiles
      )
    }

  /**
   * Same list pattern as the nav tiles, with plain strings as elements.
   */
  override val navigationConfiguration: NavigationConfiguration
    get() {
      val navigationConfiguration = appConfiguration.navigationConfiguration

      // One invalid element or a non-array value makes decoding fail, and the stored contexts are
      // used.
      val bottomTabNavigationContexts: List<String>? =
        (overrides[BOTTOM_TAB_NAV_CONTEXTS_KEY] as? List<String>)
          ?: remoteConfigSource.getStringOrNull(BOTTOM_TAB_NAV_CONTEXTS_KEY)
            ?.let { jsonString ->
              try {
                Json.decodeFromString(
                  ListSerializer(String.serializer()),
                  jsonString,
                )
              } catch (e: Exception) {
                null
              }
            }
          ?: navigationConfiguration.bottomTabNavigationContexts

      // The NavigationConfiguration() default is used only when every source gave null.
      return NavigationConfiguration(
        bottomTabNavigationContexts = bottomTabNavigationContexts
          ?: NavigationConfiguration().bottomTabNavigationContexts
      )
    }

  /**
   * Order settings have no keys. Each nullable field is copied from the stored section or, when
   * null, taken from a fresh OrderConfiguration() default, and a new OrderConfiguration() is built
   * for each defaulted field.
   */
  override val orderConfiguration: OrderConfiguration
    get() {
      val orderConfiguration = appConfiguration.orderConfiguration

      val cardListId = orderConfiguration.cardListId ?: OrderConfiguration().cardListId
      val imageHost = orderConfiguration.imageHost ?: OrderConfiguration().imageHost
      val imagePath = orderConfiguration.imagePath ?: OrderConfiguration().imagePath
      val pickUpConfiguration =
        orderConfiguration.pickUpConfiguration ?: OrderConfiguration().pickUpConfiguration
      val deliveryConfiguration =
        orderConfiguration.deliveryConfiguration ?: OrderConfiguration().deliveryConfiguration
      val groceryDeliveryConfiguration =
        orderConfiguration.groceryDeliveryConfiguration
          ?: OrderConfiguration().groceryDeliveryConfiguration

      // Every field is passed by name, so the order of the locals does not matter.
      return OrderConfiguration(
        cardListId = cardListId,
        imageHost = imageHost,
        imagePath = imagePath,
        pickUpConfiguration = pickUpConfiguration,
        deliveryConfiguration = deliveryConfiguration,
        groceryDeliveryConfiguration = groceryDeliveryConfiguration,
      )
    }

  /**
   * Package settings are also stored-only. appName, appId and versionString get defaults when
   * null, while versionCode, isInternalBuild and appStoreId are copied as they are.
   */
  override val packageConfiguration: PackageConfiguration
    get() {
      val packageConfiguration = appConfiguration.packageConfiguration

      val appName = packageConfiguration.appName ?: PackageConfiguration().appName
      val appId = packageConfiguration.appId ?: PackageConfiguration().appId
      val versionString =
        packageConfiguration.versionString ?: PackageConfiguration().versionString
      val versionCode = packageConfiguration.versionCode
      val isInternalBuild = packageConfiguration.isInternalBuild
      val appStoreId = packageConfiguration.appStoreId

      return PackageConfiguration(
        appName = appName,
        appId = appId,
        versionString = versionString,
        versionCode = versionCode,
        isInternalBuild = isInternalBuild,
        appStoreId = appStoreId,
      )
    }

  /**
   * Only the platform name and OS version, each defaulted from PlatformConfiguration() when null.
   * The local platformVersion carries osVersion.
   */
  override val platformConfiguration: PlatformConfiguration
    get() {
      val platformConfiguration = appConfiguration.platformConfiguration

      val platform = platformConfiguration.platform ?: PlatformConfiguration().platform
      val platformVersion =
        platformConfiguration.osVersion ?: PlatformConfiguration().osVersion

      return PlatformConfiguration(
        platform = platform,
        osVersion = platformVersion,
      )
    }

  /**
   * Products resolves fourteen key-driven values using named keys from the companion object. Four
   * of them go into a separately built flag-icon configuration.
   */
  override val productsConfiguration: ProductsConfiguration
    get() {
      val productsConfiguration = appConfiguration.productsConfiguration

      val productPricingEnabled: Boolean =
        (overrides[PRODUCT_PRICING_ENABLED_KEY] as? Boolean)
          ?: remoteConfigSource.getBooleanOrNull(PRODUCT_PRICING_ENABLED_KEY)
          ?: productsConfiguration.productPricingEnabled

      val qualifyingCouponsEnabled: Boolean =
        (overrides[QUALIFYING_COUPONS_ENABLED_KEY] as? Boolean)
          ?: remoteConfigSource.getBooleanOrNull(QUALIFYING_COUPONS_ENABLED_KEY)
          ?: productsConfiguration.qualifyingCouponsEnabled

      val qualifyingRebatesEnabled: Boolean =
        (overrides[QUALIFYING_REBATES_ENABLED_KEY] as? Boolean)
          ?: remoteConfigSource.getBooleanOrNull(QUALIFYING_REBATES_ENABLED_KEY)
          ?: productsConfiguration.qualifyingRebatesEnabled

      val productEligibilitiesEnabled: Boolean =
        (overrides[PRODUCT_ELIGIBILITIES_ENABLED_KEY] as? Boolean)
          ?: remoteConfigSource.getBooleanOrNull(PRODUCT_ELIGIBILITIES_ENABLED_KEY)
          ?: productsConfiguration.productEligibilitiesEnabled

      // The menu node id may stay null. No default is applied, so callers see null when no source
      // provides one.
      val productCategoryMenuNodeIdResolved: String? =
        (overrides[PRODUCT_CATEGORY_MENU_NODE_ID_KEY] as? String)
          ?: remoteConfigSource.getStringOrNull(PRODUCT_CATEGORY_MENU_NODE_ID_KEY)
          ?: productsConfiguration.productCategoryMenuNodeId

      // The preview size is an Int passed on unchecked.
      val productCategoryPreviewSizeResolved: Int =
        (overrides[PRODUCT_CATEGORY_PREVIEW_SIZE_KEY] as? Int)
          ?: remoteConfigSource.getIntOrNull(PRODUCT_CATEGORY_PREVIEW_SIZE_KEY)
          ?: productsConfiguration.productCategoryPreviewSize

      // The flag-icon settings are resolved one by one against the stored nested object. They are
      // then rebuilt with FlagIconConfigurationBuilder before being set on the products builder.
      val flagIconConfiguration = productsConfiguration.flagIconConfiguration

      val productSaleFlagIconEnabled: Boolean =
        (overrides[PRODUCT_SALE_FLAG_ICON_ENABLED_KEY] as? Boolean)
          ?: remoteConfigSource.getBooleanOrNull(PRODUCT_SALE_FLAG_ICON_ENABLED_KEY)
          ?: flagIconConfiguration.productSaleFlagIconEnabled

      val productLoyaltyFlagIconEnabled: Boolean =
        (overrides[PRODUCT_LOYALTY_FLAG_ICON_ENABLED_KEY] as? Boolean)
          ?: remoteConfigSource.getBooleanOrNull(PRODUCT_LOYALTY_FLAG_ICON_ENABLED_KEY)
          ?: flagIconConfiguration.productLoyaltyFlagIconEnabled

      val productCurrencyFlagIconEnabled: Boolean =
        (overrides[PRODUCT_CURRENCY_FLAG_ICON_ENABLED_KEY] as? Boolean)
          ?: remoteConfigSource.getBooleanOrNull(PRODUCT_CURRENCY_FLAG_ICON_ENABLED_KEY)
          ?: flagIconConfiguration.productCurrencyFlagIconEnabled

      val productAttributeFlagIconEnabled: Boolean =
        (overrides[PRODUCT_ATTRIBUTE_FLAG_ICON_ENABLED_KEY] as? Boolean)
          ?: remoteConfigSource.getBooleanOrNull(PRODUCT_ATTRIBUTE_FLAG_ICON_ENABLED_KEY)
          ?: flagIconConfiguration.productAttributeFlagIconEnabled

      // A new flag-icon object is always built, even when all four values equal the stored ones.
      val flagIconConfigurationBuilder = FlagIconConfigurationBuilder()
      flagIconConfigurationBuilder.productSaleFlagIconEnabled = productSaleFlagIconEnabled
      flagIconConfigurationBuilder.productLoyaltyFlagIconEnabled = productLoyaltyFlagIconEnabled
      flagIconConfigurationBuilder.productCurrencyFlagIconEnabled = productCurrencyFlagIconEnabled
      flagIconConfigurationBuilder.productAttributeFlagIconEnabled = productAttributeFlagIconEnabled
      val flagIconConfigurationResolved = flagIconConfigurationBuilder.build()

      // The key string ends in _batched, not _enabled, so the constant's name differs from the
      // value it holds.
      val productSearchCategoryBatchingEnabledResolved: Boolean =
        (overrides[PRODUCT_SEARCH_CATEGORY_BATCHING_ENABLED_KEY] as? Boolean)
          ?: remoteConfigSource.getBooleanOrNull(PRODUCT_SEARCH_CATEGORY_BATCHING_ENABLED_KEY)
          ?: productsConfiguration.productSearchCategoryBatchingEnabled

      val interactiveContentEnabledResolved: Boolean =
        (overrides[INTERACTIVE_CONTENT_ENABLED_KEY] as? Boolean)
          ?: remoteConfigSource.getBooleanOrNull(INTERACTIVE_CONTENT_ENABLED_KEY)
          ?: productsConfiguration.interactiveContentEnabled

      val productFilteringEnabledResolved: Boolean =
        (overrides[PRODUCT_FILTERING_ENABLED_KEY] as? Boolean)
          ?: remoteConfigSource.getBooleanOrNull(PRODUCT_FILTERING_ENABLED_KEY)
          ?: productsConfiguration.productFilteringEnabled

      val productPriceHighlightedEnabledResolved: Boolean =
        (overrides[PRODUCT_PRICE_HIGHLIGHTED_ENABLED_KEY] as? Boolean)
          ?: remoteConfigSource.getBooleanOrNull(PRODUCT_PRICE_HIGHLIGHTED_ENABLED_KEY)
          ?: productsConfiguration.productPriceHighlightedEnabled

      // Each resolved value is set once. The node id may be null here, as noted above.
      val builder = ProductsConfigurationBuilder()
      builder.productPricingEnabled = productPricingEnabled
      builder.qualifyingCouponsEnabled = qualifyingCouponsEnabled
      builder.qualifyingRebatesEnabled = qualifyingRebatesEnabled
      builder.productEligibilitiesEnabled = productEligibilitiesEnabled
      builder.productCategoryMenuNodeId = productCategoryMenuNodeIdResolved
      builder.productCategoryPreviewSize = productCategoryPreviewSizeResolved
      builder.flagIconConfiguration = flagIconConfigurationResolved
      builder.productSearchCategoryBatchingEnabled = productSearchCategoryBatchingEnabledResolved
      builder.interactiveContentEnabled = interactiveContentEnabledResolved
      builder.productFilteringEnabled = productFilteringEnabledResolved
      builder.productPriceHighlightedEnabled = productPriceHighlightedEnabledResolved
      return builder.build()
    }

  /**
   * Link-routing settings: two flags, two string lists decoded from JSON arrays, and a nested pair
   * of strings.
   */
  override val tordaTecConfiguration: TordaTecConfiguration
    get() {
      val tordaTecConfiguration = appConfiguration.tordaTecConfiguration

      val oneLinkFormatEnabled: Boolean =
        (overrides[ONELINK_FORMAT_ENABLED_KEY] as? Boolean)
          ?: remoteConfigSource.getBooleanOrNull(ONELINK_FORMAT_ENABLED_KEY)
          ?: tordaTecConfiguration.oneLinkFormatEnabled

      // Hosts and deeplinkSchemes may end up null. Unlike other list fields in this class, they
      // get no default before being set on the builder.
      val hosts: List<String>? =
        (overrides[ROUTING_LINK_HOSTS_KEY] as? List<String>)
          ?: remoteConfigSource.getStringOrNull(ROUTING_LINK_HOSTS_KEY)
            ?.let { jsonString ->
              try {
                Json.decodeFromString(ListSerializer(String.serializer()), jsonString)
              } catch (e: Exception) {
                null
              }
            }
          ?: tordaTecConfiguration.hosts

      // Decoded the same way as the hosts, and a failure keeps the stored schemes.
      val deeplinkSchemes: List<String>? =
        (overrides[ROUTING_LINK_DEEPLINK_SCHEMES_KEY] as? List<String>)
          ?: remoteConfigSource.getStringOrNull(ROUTING_LINK_DEEPLINK_SCHEMES_KEY)
            ?.let { jsonString ->
              try {
                Json.decodeFromString(ListSerializer(String.serializer()), jsonString)
              } catch (e: Exception) {
                null
              }
            }
          ?: tordaTecConfiguration.deeplinkSchemes

      val logEvents: Boolean =
        (overrides[ROUTING_LINK_LOG_EVENTS_KEY] as? Boolean)
          ?: remoteConfigSource.getBooleanOrNull(ROUTING_LINK_LOG_EVENTS_KEY)
          ?: tordaTecConfiguration.logEvents

      // The two values below are resolved one by one and then wrapped in a fresh
      // AppsFlyerTordaTecConfiguration. Any other field it has keeps its constructor default.
      val appsFlyerTordaTecConfiguration = tordaTecConfiguration.appsFlyerTordaTecConfiguration

      // The key names a subdomain but feeds appsFlyerBaseUrl, and the string is passed on without
      // anything added.
      val appsFlyerBaseUrl: String? =
        (overrides[APPSFLYER_SUBDOMAIN_KEY] as? String)
          ?: remoteConfigSource.getStringOrNull(APPSFLYER_SUBDOMAIN_KEY)
          ?: appsFlyerTordaTecConfiguration.appsFlyerBaseUrl

      val appsFlyerTemplateId: String? =
        (overrides[APPSFLYER_TEMPLATE_ID_KEY] as? String)
          ?: remoteConfigSource.getStringOrNull(APPSFLYER_TEMPLATE_ID_KEY)
          ?: appsFlyerTordaTecConfiguration.appsFlyerTemplateId

      // Each of the two values falls back to a fresh AppsFlyerTordaTecConfiguration() default when
      // null.
      val appsFlyerConfiguration =
        AppsFlyerTordaTecConfiguration(
          appsFlyerBaseUrl = appsFlyerBaseUrl
            ?: AppsFlyerTordaTecConfiguration().appsFlyerBaseUrl,
          appsFlyerTemplateId = appsFlyerTemplateId
            ?: AppsFlyerTordaTecConfiguration().appsFlyerTemplateId,
        )

      // The builder receives the resolved values, including the nullable lists unchanged.
      val builder = TordaTecConfigurationBuilder()
      builder.oneLinkFormatEnabled = oneLinkFormatEnabled
      builder.hosts = hosts
      builder.deeplinkSchemes = deeplinkSchemes
      builder.logEvents = logEvents
      builder.appsFlyerTordaTecConfiguration = appsFlyerConfiguration
      return builder.build()
    }

  /**
   * Scan settings: one flag and a maximum receipt capture value.
   */
  override val scanConfiguration: ScanConfiguration
    get() {
      val scanConfiguration = appConfiguration.scanConfiguration

      val scanEnabled: Boolean =
        (overrides[SCAN_ENABLED_KEY] as? Boolean)
          ?: remoteConfigSource.getBooleanOrNull(SCAN_ENABLED_KEY)
          ?: scanConfiguration.scanEnabled

      // The remote value is matched against the enum constant names.
      val targetKey: MaxScanNumber? = overrides[SCAN_MAX_RECEIPT_CAPTURES_KEY] as? MaxScanNumber
        ?: remoteConfigSource.getStringOrNull(SCAN_MAX_RECEIPT_CAPTURES_KEY)?.let { value ->
          MaxScanNumber.entries.find { it.name == value }
        }
        ?: scanConfiguration.maxReceiptCaptures

      // If no source yields a MaxScanNumber, the ScanConfiguration() default applies.
      return ScanConfiguration(
        scanEnabled = scanEnabled,
        maxReceiptCaptures = targetKey ?: ScanConfiguration().maxReceiptCaptures,
      )
    }

  /**
   * The later sections use these named constants for their keys, while earlier getters write their
   * keys inline. Each constant's string is also written out as a literal in mutableConfigs.
   * Changing a constant alone separates the debug entry from the key the getter reads.
   */
  private companion object {
    const val TILES_KEY = "nav_tiles_menu_nav_tiles"
    const val BOTTOM_TAB_NAV_CONTEXTS_KEY = "navigation_bottom_tab_navigation_contexts"
    const val PRODUCT_PRICING_ENABLED_KEY = "products_product_pricing_enabled"
    const val QUALIFYING_COUPONS_ENABLED_KEY = "qualifying_coupons_enabled"
    const val QUALIFYING_REBATES_ENABLED_KEY = "qualifying_rebates_enabled"
    const val PRODUCT_ELIGIBILITIES_ENABLED_KEY = "product_eligibilities_enabled"
    const val PRODUCT_CATEGORY_MENU_NODE_ID_KEY = "product_category_menu_node_id"
    const val PRODUCT_CATEGORY_PREVIEW_SIZE_KEY = "product_category_preview_size"
    const val PRODUCT_SALE_FLAG_ICON_ENABLED_KEY = "product_sale_flag_icon_enabled"
    const val PRODUCT_LOYALTY_FLAG_ICON_ENABLED_KEY = "product_loyalty_flag_icon_enabled"
    const val PRODUCT_CURRENCY_FLAG_ICON_ENABLED_KEY = "product_currency_flag_icon_enabled"
    const val PRODUCT_ATTRIBUTE_FLAG_ICON_ENABLED_KEY = "product_attribute_flag_icon_enabled"
    /**
     * The string ends in _batched even though the constant name ends in _ENABLED_KEY, and only the
     * string is used for lookups.
     */
    const val PRODUCT_SEARCH_CATEGORY_BATCHING_ENABLED_KEY = "product_search_category_batched"
    const val INTERACTIVE_CONTENT_ENABLED_KEY = "interactive_content_enabled"
    const val PRODUCT_FILTERING_ENABLED_KEY = "product_filtering_enabled"
    const val PRODUCT_PRICE_HIGHLIGHTED_ENABLED_KEY = "product_price_highlighted_enabled"
    const val ONELINK_FORMAT_ENABLED_KEY = "onelink_format_enabled"
    const val ROUTING_LINK_HOSTS_KEY = "routing_link_hosts"
    const val ROUTING_LINK_DEEPLINK_SCHEMES_KEY = "routing_link_deeplink_schemes"
    const val ROUTING_LINK_LOG_EVENTS_KEY = "routing_link_log_events"
    /**
     * Feeds appsFlyerBaseUrl even though its text says subdomain.
     */
    const val APPSFLYER_SUBDOMAIN_KEY = "appsflyer_subdomain"
    const val APPSFLYER_TEMPLATE_ID_KEY = "appsflyer_template_id"
    const val SCAN_ENABLED_KEY = "scan_enabled"
    const val SCAN_MAX_RECEIPT_CAPTURES_KEY = "scan_max_receipt_captures"
  }

    /**
     * SDK settings are stored-only and mostly passed through. The builder's property names often
     * differ from the stored ones, for example a builder name ending in SdkConfig takes the stored
     * one ending in Config.
     */
    override val sdkConfiguration: SdkConfiguration
        get() {
            val config = appConfiguration.sdkConfiguration
            return SdkConfigurationBuilder().apply {
                newRelicSdkConfig = config.newRelicConfig
                amplitudeConfig = config.amplitudeConfig
                oneSignalSdkConfig = config.oneSignalConfig
                embraceSdkConfig = config.embraceConfig
                brimeLioSdkConfig = config.brimeLioConfig
                synorioSdkConfig = config.synorioConfig
                airshipSdkConfig = config.airshipConfig
                googlePlacesSdkConfig = config.googlePlacesSdkConfig
                weltatixSdkConfig = config.weltatixConfig
                appsFlyerConfig = config.appsFlyerConfig
                // The nested ads SDK config is rebuilt field by field into a new PrivivanSdkConfig
                // with nine named arguments. Inside with, each right-hand name reads the stored
                // config.
                privivanSdkConfig = with(config.privivanSdkConfig) {
                    PrivivanSdkConfig(
                        key = key,
                        preCacheContent = preCacheContent,
                        preCacheMraidSupports = preCacheMraidSupports,
                        showVideoClickThroughControl = showVideoClickThroughControl,
                        showVideoTopBar = showVideoTopBar,
                        showVideoAdText = showVideoAdText,
                        showVideoVolumeControl = showVideoVolumeControl,
                        showVideoSkipButton = showVideoSkipButton,
                        showVideoFullScreenButton = showVideoFullScreenButton
                    )
                }
            }.build()
        }
    
    /**
     * Search resolves the supported-types list, using the reified decodeFromString to find the
     * list serializer from its type argument, plus two flags.
     */
    override val searchConfiguration: SearchConfiguration
        get() {
            val config = appConfiguration.searchConfiguration
            val searchTypes = (
                overrides["search_supported_search_types"] as? List<SupportedSearchType>
            ) ?: remoteConfigSource.getStringOrNull("search_supported_search_types")?.let { searchTypesString ->
                try {
                    Json.decodeFromString<List<SupportedSearchType>>(searchTypesString)
                } catch (e: Exception) {
                    null
                }
            } ?: config.supportSearchTypes
            
            // The store filter flag follows the usual chain, with the stored
            // availableAtYourStoreFilterIsEnabled as the last fallback.
            val filterEnabled = overrides["search_available_at_store_filter_enabled"] as? Boolean
                ?: remoteConfigSource.getBooleanOrNull("search_available_at_store_filter_enabled")
                ?: config.availableAtYourStoreFilterIsEnabled
            
            val nextGenSearchEnabled = overrides["ff_next_gen_search_enabled"] as? Boolean
                ?: remoteConfigSource.getBooleanOrNull("ff_next_gen_search_enabled")
                ?: config.nextGenSearchEnabled
            
            // Only the search types get a SearchConfiguration() default when null, and the flags
            // are passed as resolved.
            return SearchConfiguration(
                supportSearchTypes = searchTypes
                    ?: SearchConfiguration().supportSearchTypes,
                availableAtYourStoreFilterIsEnabled = filterEnabled,
                nextGenSearchEnabled = nextGenSearchEnabled
            )
        }
    
    /**
     * Service environment settings are stored-only, and each of the five nullable fields gets a
     * ServiceEnvironmentConfiguration() default when null.
     */
    override val serviceEnvironmentConfiguration: ServiceEnvironmentConfiguration
        get() {
            val config = appConfiguration.serviceEnvironmentConfiguration
            return ServiceEnvironmentConfiguration(
                baseUrl = config.baseUrl ?: ServiceEnvironmentConfiguration().baseUrl,
                adsBaseUrl = config.adsBaseUrl ?: ServiceEnvironmentConfiguration().adsBaseUrl,
                analyticsBaseUrl = config.analyticsBaseUrl ?: ServiceEnvironmentConfiguration().analyticsBaseUrl,
                type = config.type ?: ServiceEnvironmentConfiguration().type,
                staticContentBaseUrl = config.staticContentBaseUrl
                    ?: ServiceEnvironmentConfiguration().staticContentBaseUrl,
            )
        }
    
    /**
     * Four shopping list flags are resolved and then copied onto the builder.
     */
    override val shoppingListConfiguration: ShoppingListConfiguration
        get() {
            val config = appConfiguration.shoppingListConfiguration
            val isShoppingListEnabled = overrides["shopping_list_enabled"] as? Boolean
                ?: remoteConfigSource.getBooleanOrNull("shopping_list_enabled")
                ?: config.isShoppingListEnabled
            
            val isReorderEnabled = overrides["is_reorder_enabled"] as? Boolean
                ?: remoteConfigSource.getBooleanOrNull("is_reorder_enabled")
                ?: config.isReorderEnabled
            
            val isQuantityStepperEnabled = overrides["ff_shopping_list_quantity_stepper_enabled"] as? Boolean
                ?: remoteConfigSource.getBooleanOrNull("ff_shopping_list_quantity_stepper_enabled")
                ?: config.isQuantityStepperEnabled
            
            val isShoppingListCircularOfferEnabled = overrides["shopping_list_circular_offer_enabled"] as? Boolean
                ?: remoteConfigSource.getBooleanOrNull("shopping_list_circular_offer_enabled")
                ?: config.isShoppingListCircularOfferEnabled
            
            // this. assigns the builder's properties, not the locals of the same names, because
            // the locals would otherwise win name resolution.
            return ShoppingListConfigurationBuilder().apply {
                this.isShoppingListEnabled = isShoppingListEnabled
                this.isReorderEnabled = isReorderEnabled
                this.isQuantityStepperEnabled = isQuantityStepperEnabled
                this.isShoppingListCircularOfferEnabled = isShoppingListCircularOfferEnabled
            }.build()
        }
    
    /**
     * Store locator resolves map and autocomplete settings. The coordinates use getDoubleOrNull,
     * so an override must be a Double. For example, an override of 40 stored as an Int fails the
     * cast, and the remote or stored latitude is used.
     */
    override val storeLocatorConfiguration: StoreLocatorConfiguration
        get() {
            val config = appConfiguration.storeLocatorConfiguration
            val showStoreNameInSearchResult = overrides["show_store_name_in_search_results"] as? Boolean
                ?: remoteConfigSource.getBooleanOrNull("show_store_name_in_search_results")
                ?: config.showStoreNameInSearchResults
            
            // The zoom level is an Int passed on unchecked.
            val defaultZoom = overrides["default_zoom"] as? Int
                ?: remoteConfigSource.getIntOrNull("default_zoom")
                ?: config.defaultZoom
            
            val defaultMapInitLatitude = overrides["default_map_initial_latitude"] as? Double
                ?: remoteConfigSource.getDoubleOrNull("default_map_initial_latitude")
                ?: config.defaultMapInitLatitude
            
            val defaultMapInitLongitude = overrides["default_map_initial_longitude"] as? Double
                ?: remoteConfigSource.getDoubleOrNull("default_map_initial_longitude")
                ?: config.defaultMapInitialLongitude
            
            // requiredBeforeSignIn has no key and is copied from the stored section.
            val requiredBeforeSignIn = config.requiredBeforeSignIn
            
            val storeAutoCompleteEnabled = overrides["store_auto_complete_enabled"] as? Boolean
                ?: remoteConfigSource.getBooleanOrNull("store_auto_complete_enabled")
                ?: config.storeAutoCompleteEnabled
            
            // The minimum character count is an Int passed on unchecked, so a 0 from any source
            // reaches the result.
            val storeAutoCompleteMinimumCharacter = overrides["store_auto_complete_minimum_character"] as? Int
                ?: remoteConfigSource.getIntOrNull("store_auto_complete_minimum_character")
                ?: config.storeAutoCompleteMinimumCharacter
            
            // The local showStoreNameInSearchResult differs from the builder property by one
            // letter, so that line needs no this.
            return StoreLocatorConfigurationBuilder().apply {
                showStoreNameInSearchResults = showStoreNameInSearchResult
                this.defaultZoom = defaultZoom
                this.defaultMapInitLatitude = defaultMapInitLatitude
                this.defaultMapInitialLongitude = defaultMapInitLongitude
                this.requiredBeforeSignIn = requiredBeforeSignIn
                this.storeAutoCompleteEnabled = storeAutoCompleteEnabled
                this.storeAutoCompleteMinimumCharacter = storeAutoCompleteMinimumCharacter
            }.build()
        }
    
    /**
     * taxonomyId gets a TaxonomyConfiguration() default only when all sources are null.
     * taxonomyNodeId is copied with no override and no default.
     */
    override val taxonomyConfiguration: TaxonomyConfiguration
        get() {
            val config = appConfiguration.taxonomyConfiguration
            val taxonomyId = overrides["taxonomy_id"] as? String
                ?: remoteConfigSource.getStringOrNull("taxonomy_id")
                ?: config.taxonomyId
            
            val taxonomyNodeId = config.taxonomyNodeId
            
            return TaxonomyConfiguration(
                taxonomyId = taxonomyId ?: TaxonomyConfiguration().taxonomyId,
                taxonomyNodeId = taxonomyNodeId
            )
        }
    
    /**
     * Telemetry mixes three value types: a Boolean, an Int batch size, and a Long timeout read
     * with getLongOrNull. An override of 5000 for timeout_in_ms stored as an Int fails as? Long,
     * so the remote or stored timeout applies.
     */
    override val telemetryConfiguration: TelemetryConfiguration
        get() {
            val config = appConfiguration.telemetryConfiguration
            val swiftlyTelemetryEnabled = overrides["swiftly_telemetry_enabled"] as? Boolean
                ?: remoteConfigSource.getBooleanOrNull("swiftly_telemetry_enabled")
                ?: config.swiftlyTelemetryEnabled
            
            val batchSize = overrides["batch_size"] as? Int
                ?: remoteConfigSource.getIntOrNull("batch_size")
                ?: config.batchSize
            
            val timeoutInMs = overrides["timeout_in_ms"] as? Long
                ?: remoteConfigSource.getLongOrNull("timeout_in_ms")
                ?: config.timeoutInMs
            
            // This value is copied from the stored section and has no key.
            val requiresInternalFeatureFlagCheck = config.requiresInternalFeatureFlagCheck
            
            // The arguments are positional: enabled flag, batch size, timeout, internal-check
            // flag. The first and last are both Booleans, so swapping them in
            // TelemetryConfiguration's parameters would still compile here.
            return TelemetryConfiguration(
                swiftlyTelemetryEnabled,
                batchSize,
                timeoutInMs,
                requiresInternalFeatureFlagCheck
            )
        }
    
    /**
     * Tenant settings are stored-only, and each of the three fields gets a TenantConfiguration()
     * default when null.
     */
    override val tenantConfiguration: TenantConfiguration
        get() {
            val config = appConfiguration.tenantConfiguration
            return TenantConfiguration(
                siteId = config.siteId ?: TenantConfiguration().siteId,
                bannerId = config.bannerId ?: TenantConfiguration().bannerId,
                serviceEnvironment = config.serviceEnvironment ?: TenantConfiguration().serviceEnvironment
            )
        }

    // Each entry holds the config key, the value's type, the current value and, for lists, the element type.
    override fun mutableConfigs(): List<Quadruple<String, KClass<out Any>, Any?, KClass<out Any>?>> {
        // backend is the stored configuration. Only its flyers section is read directly here, and
        // every other value in the list comes through the resolving getters.
        val backend = appConfiguration

        // The flyers flag comes from a local override, else from remote config, else from the backend value.
        val flyersConfiguration = FlyersConfiguration(
            flyerType = backend.flyersConfiguration.flyerType
                ?: FlyersConfiguration().flyerType,
            flippMerchantId = backend.flyersConfiguration.flippMerchantId,
            isSwiftlyFlyersEnabled = overrides["swiftly_flyers_enabled"] as? Boolean
                ?: remoteConfigSource.getBooleanOrNull("swiftly_flyers_enabled")
                ?: backend.flyersConfiguration.isSwiftlyFlyersEnabled
        )
        // The flag is taken from the object built above rather than from a getter, and it follows
        // the same override, remote, stored order.
        val flyersEnabled = flyersConfiguration.isSwiftlyFlyersEnabled

        // Each Quadruple reads a section getter again, so a section with many entries, such as
        // account settings with 32, is rebuilt once per entry, including all its remote lookups
        // and JSON decoding. List entries have List::class in the second slot and their element
        // class in the fourth, and they are the only entries whose fourth slot is not null.
        // ff_ads_flyers and ff_new_cashout_flow are listed by featureFlags instead.
        return listOf(
            Quadruple(
                "account_settings_contact_us_url",
                ExternalUrl::class,
                accountSettingsConfiguration.contactUsUrl,
                null
            ),
            Quadruple(
                "delete_account_assistance_contact",
                String::class,
                accountSettingsConfiguration.deleteAccountAssistanceContact,
                null
            ),
            Quadruple(
                "account_settings_manage_my_account_url",
                ExternalUrl::class,
                accountSettingsConfiguration.manageMyAccountUrl,
                null
            ),
            Quadruple(
                "account_settings_my_brand_history_url",
                ExternalUrl::class,
                accountSettingsConfiguration.myBrandHistoryUrl,
                null
            ),
            Quadruple(
                "account_settings_saved_addresses_url",
                ExternalUrl::class,
                accountSettingsConfiguration.savedAddressesUrl,
                null
            ),
            Quadruple(
                "account_settings_orders_url",
                ExternalUrl::class,
                accountSettingsConfiguration.ordersUrl,
                null
            ),
            Quadruple(
                "account_settings_payment_methods_url",
                ExternalUrl::class,
                accountSettingsConfiguration.paymentMethodsUrl,
                null
            ),
            Quadruple(
                "account_settings_other_urls",
                List::class,
                accountSettingsConfiguration.otherUrls,
                ExternalUrl::class
            ),
            Quadruple(
                "account_items_order",
                List::class,
                accountSettingsConfiguration.itemsOrder,
                AccountSettingsSectionKey::class
            ),
            Quadruple(
                "legal_urls_count",
                Int::class,
                accountSettingsConfiguration.legalUrlsCount,
                null
            ),
            Quadruple(
                "show_loyalty_id",
                Boolean::class,
                accountSettingsConfiguration.showLoyaltyId,
                null
            ),
            Quadruple(
                "show_delete_account",
                Boolean::class,
                accountSettingsConfiguration.showDeleteAccount,
                null
            ),
            Quadruple(
                "account_settings_show_link_loyalty",
                Boolean::class,
                accountSettingsConfiguration.showLinkLoyaltyId,
                null
            ),
            Quadruple(
                "account_settings_link_loyalty_id_url",
                ExternalUrl::class,
                accountSettingsConfiguration.linkLoyaltyIdUrl,
                null
            ),
            Quadruple(
                "account_settings_your_information_section",
                AccountSettingsSection::class,
                accountSettingsConfiguration.yourInformationSection,
                null
            ),
            Quadruple(
                "account_settings_your_orders_section",
                AccountSettingsSection::class,
                accountSettingsConfiguration.yourOrdersSection,
                null
            ),
            Quadruple(
                "account_settings_preferences_section",
                AccountSettingsSection::class,
                accountSettingsConfiguration.preferencesSection,
                null
            ),
            Quadruple(
                "account_settings_support_section",
                AccountSettingsSection::class,
                accountSettingsConfiguration.supportSection,
                null
            ),
            Quadruple(
                "account_settings_legal_section",
                AccountSettingsSection::class,
                accountSettingsConfiguration.legalSection,
                null
            ),
            Quadruple(
                "account_settings_other_urls_section",
                AccountSettingsSection::class,
                accountSettingsConfiguration.otherUrlsSection,
                null
            ),
            Quadruple(
                "account_settings_sign_out_section",
                AccountSettingsSection::class,
                accountSettingsConfiguration.signOutSection,
                null
            ),
            Quadruple(
                "account_settings_custom01_section",
                AccountSettingsSection::class,
                accountSettingsConfiguration.custom01Section,
                null
            ),
            Quadruple(
                "account_settings_custom02_section",
                AccountSettingsSection::class,
                accountSettingsConfiguration.custom02Section,
                null
            ),
            Quadruple(
                "account_settings_custom03_section",
                AccountSettingsSection::class,
                accountSettingsConfiguration.custom03Section,
                null
            ),
            Quadruple(
                "account_settings_custom04_section",
                AccountSettingsSection::class,
                accountSettingsConfiguration.custom04Section,
                null
            ),
            Quadruple(
                "account_settings_custom05_section",
                AccountSettingsSection::class,
                accountSettingsConfiguration.custom05Section,
                null
            ),
            Quadruple(
                "account_settings_custom06_section",
                AccountSettingsSection::class,
                accountSettingsConfiguration.custom06Section,
                null
            ),
            Quadruple(
                "account_settings_custom07_section",
                AccountSettingsSection::class,
                accountSettingsConfiguration.custom07Section,
                null
            ),
            Quadruple(
                "account_settings_custom08_section",
                AccountSettingsSection::class,
                accountSettingsConfiguration.custom08Section,
                null
            ),
            Quadruple(
                "account_settings_custom09_section",
                AccountSettingsSection::class,
                accountSettingsConfiguration.custom09Section,
                null
            ),
            Quadruple(
                "account_settings_custom10_section",
                AccountSettingsSection::class,
                accountSettingsConfiguration.custom10Section,
                null
            ),
            Quadruple(
                "account_settings_footer_text",
                String::class,
                accountSettingsConfiguration.footerText,
                null
            ),
            Quadruple(
                "privivan_enabled",
                Boolean::class,
                adsConfiguration.privivanAdsConfig.privivanEnabled,
                null
            ),
            Quadruple(
                "privivan_interstitial_enabled",
                Boolean::class,
                adsConfiguration.privivanAdsConfig.privivanInterstitialEnabled,
                null
            ),
            Quadruple(
                "ff_privivan_mid_page_enabled",
                Boolean::class,
                adsConfiguration.privivanAdsConfig.privivanMidPageAdsEnabled,
                null
            ),
            Quadruple(
                "privivan_auto_refresh_interval_in_seconds",
                Int::class,
                adsConfiguration.privivanAdsConfig.autoRefreshIntervalInSeconds,
                null
            ),
            Quadruple(
                "privivan_multi_request_timeout_in_seconds",
                Int::class,
                adsConfiguration.privivanAdsConfig.multiRequestTimeoutInSeconds,
                null
            ),
            Quadruple(
                "privivan_interstitial_timeout_in_seconds",
                Int::class,
                adsConfiguration.privivanAdsConfig.interstitialRequestTimeoutInSeconds,
                null
            ),
            Quadruple(
                "privivan_interstitial_auto_collapse_timeout_in_seconds",
                Int::class,
                adsConfiguration.privivanAdsConfig.interstitialAutoCollapseTimeoutInSeconds,
                null
            ),
            Quadruple(
                "ff_ads_standalone_deals_home_top_ad",
                Boolean::class,
                adsConfiguration.standaloneDealsHomeTopAd,
                null
            ),
            Quadruple(
                "app_rating_enabled",
                Boolean::class,
                appRatingConfiguration.appRatingEnabled,
                null
            ),
            Quadruple(
                "app_rating_clipped_coupon_count",
                Int::class,
                appRatingConfiguration.clippedCouponCountForRating,
                null
            ),
            Quadruple(
                "app_rating_redeemed_coupon_count",
                Int::class,
                appRatingConfiguration.redeemedCouponCountForRating,
                null
            ),
            Quadruple(
                "app_rating_user_session_count",
                Int::class,
                appRatingConfiguration.userSessionCount,
                null
            ),
            Quadruple(
                "app_rating_purchased_reward_count",
                Int::class,
                appRatingConfiguration.purchasedRewardCountForRating,
                null
            ),
            Quadruple(
                "app_rating_request_delay_days",
                Int::class,
                appRatingConfiguration.requestDelayDays,
                null
            ),
            Quadruple(
                "ff_android_image_memory_cache",
                Boolean::class,
                appTuningConfiguration.isMemoryCachingEnabled,
                null
            ),
            Quadruple(
                "ff_android_memory_cache_percent",
                Int::class,
                appTuningConfiguration.memoryCachePercent,
                null
            ),
            Quadruple(
                "ff_android_disk_cache_percent",
                Int::class,
                appTuningConfiguration.diskCachePercent,
                null
            ),
            Quadruple(
                "auth_phone_auth_type",
                PhoneAuthType::class,
                authenticationConfiguration.phoneAuthConfiguration.phoneAuthType,
                null
            ),
            Quadruple(
                "auth_phone_auth_verification_code_length",
                Int::class,
                authenticationConfiguration.phoneAuthConfiguration.verificationCodeLength,
                null
            ),
            Quadruple(
                "auth_welcome_carousel_page_count",
                Int::class,
                authenticationConfiguration.welcomeCarouselPageCount,
                null
            ),
            Quadruple(
                "auth_should_update_account_for_anonymous",
                Boolean::class,
                authenticationConfiguration.shouldUpdateAccountForAnonymous,
                null
            ),
            Quadruple(
                "google_client_id",
                String::class,
                authenticationConfiguration.ssoConfiguration.googleClientId,
                null
            ),
            Quadruple(
                "oidc_provider_id",
                String::class,
                authenticationConfiguration.ssoConfiguration.oidcProviderId,
                null
            ),
            Quadruple(
                "oidc_policy_id",
                String::class,
                authenticationConfiguration.ssoConfiguration.oidcPolicyId,
                null
            ),
            Quadruple(
                "oidc_scopes",
                String::class,
                authenticationConfiguration.ssoConfiguration.oidcScopesString,
                null
            ),
            Quadruple(
                "use_firebase_ui",
                Boolean::class,
                authenticationConfiguration.ssoConfiguration.useFirebaseUI,
                null
            ),
            Quadruple(
                "use_as_default_sso",
                String::class,
                authenticationConfiguration.ssoConfiguration.useAsDefaultSsoString,
                null
            ),
            Quadruple(
                "magic_link_dynamic_link_domain",
                String::class,
                authenticationConfiguration.ssoConfiguration.magicLinkDynamicLinkDomain,
                null
            ),
            Quadruple(
                "firebase_custom_auth_domain",
                String::class,
                authenticationConfiguration.ssoConfiguration.customAuthDomain,
                null
            ),
            Quadruple(
                "oidc_client_id",
                String::class,
                authenticationConfiguration.ssoConfiguration.oidcClientId,
                null
            ),
            Quadruple(
                "oidc_redirect_uri",
                String::class,
                authenticationConfiguration.ssoConfiguration.oidcRedirectUri,
                null
            ),
            Quadruple(
                "oidc_issuer_url",
                String::class,
                authenticationConfiguration.ssoConfiguration.oidcIssuerUrl,
                null
            ),
            Quadruple(
                "use_custom_oidc",
                Boolean::class,
                authenticationConfiguration.ssoConfiguration.isCustomOidcEnabled,
                null
            ),
            Quadruple(
                "oidc_authorization_endpoint",
                String::class,
                authenticationConfiguration.ssoConfiguration.oidcAuthorizationEndpoint,
                null
            ),
            Quadruple(
                "about_loyalty_external_url",
                String::class,
                authenticationConfiguration.linkLoyaltyIdConfiguration.aboutLoyaltyExternalUrl,
                null
            ),
            Quadruple(
                "anonymous_screen_button_options",
                AnonymousScreenButtonOptions::class,
                authenticationConfiguration.anonymousScreenButtonOptions,
                null
            ),
            Quadruple(
                "show_divider_for_h_product_card",
                Boolean::class,
                designStyleConfiguration.showDividerForHProductCard,
                null
            ),
            Quadruple(
                "show_divider_for_shopping_list_item",
                Boolean::class,
                designStyleConfiguration.showDividerForShoppingListItem,
                null
            ),
            Quadruple(
                "ecomm_checkout_url",
                ExternalUrl::class,
                ecommConfiguration.checkoutUrl,
                null
            ),
            Quadruple(
                "max_cart_badge_count",
                Int::class,
                ecommConfiguration.maxCartBadgeCount,
                null
            ),
            Quadruple(
                "batch_item_quantity_requests_enabled",
                Boolean::class,
                ecommConfiguration.isBatchItemQuantityRequestsEnabled,
                null
            ),
            Quadruple(
                "item_quantity_change_process_delay_in_ms",
                Int::class,
                ecommConfiguration.itemQuantityChangeProcessDelayInMs,
                null
            ),
            Quadruple(
                "ecomm_checkout_url_delivery_mode_argument",
                String::class,
                ecommConfiguration.checkoutUrlDeliveryModeArgument,
                null
            ),
            Quadruple(
                "ecomm_cart_redirect_buttons_first",
                CartRedirectButton::class,
                ecommConfiguration.cartRedirectButtons.first,
                null
            ),
            Quadruple(
                "ecomm_cart_redirect_buttons_second",
                CartRedirectButton::class,
                ecommConfiguration.cartRedirectButtons.second,
                null
            ),
            Quadruple(
                "ecomm_ways_to_shop",
                String::class,
                ecommConfiguration.waysToShopString,
                null
            ),
            Quadruple(
                "ecomm_shop_action_requires_selected_store",
                Boolean::class,
                ecommConfiguration.shopActionRequiresSelectedStore,
                null
            ),
            Quadruple(
                "swiftly_flyers_enabled",
                Boolean::class,
                flyersEnabled,
                null
            ),
            Quadruple(
                "ff_prireTix_enabled",
                Boolean::class,
                prireTixConfiguration.prireTixEnabled,
                null
            ),
            Quadruple(
                "ff_store_locator_updates",
                Boolean::class,
                prireTixConfiguration.storeLocatorUpdatesEnabled,
                null
            ),
            Quadruple(
                "is_inbox_enabled",
                Boolean::class,
                inboxConfiguration.isInboxEnabled,
                null
            ),
            Quadruple(
                "is_message_delete_enabled",
                Boolean::class,
                inboxConfiguration.isMessageDeleteEnabled,
                null
            ),
            Quadruple(
                "use_debug_only_inbox",
                Boolean::class,
                inboxConfiguration.useDebugOnlyInbox,
                null
            ),
            Quadruple(
                "ff_walletv2_enabled",
                Boolean::class,
                loyaltyConfiguration.walletConfig.ffWalletV2Enabled,
                null
            ),
            Quadruple(
                "wallet_card_top",
                CardConfig.Top::class,
                loyaltyConfiguration.walletConfig.cardConfig.topConfig,
                null
            ),
            Quadruple(
                "wallet_card_middle",
                CardConfig.Middle::class,
                loyaltyConfiguration.walletConfig.cardConfig.middleConfig,
                null
            ),
            Quadruple(
                "wallet_card_bottom",
                CardConfig.Bottom::class,
                loyaltyConfiguration.walletConfig.cardConfig.bottomConfig,
                null
            ),
            Quadruple(
                "wallet_card_background",
                CardConfig.Background::class,
                loyaltyConfiguration.walletConfig.cardConfig.backgroundConfig,
                null
            ),
            Quadruple(
                "wallet_challenges_list_orientation",
                WalletChallengesListOrientation::class,
                loyaltyConfiguration.walletConfig.challengesListOrientation,
                null
            ),
            Quadruple(
                "wallet_explainer_narrative_count",
                Int::class,
                loyaltyConfiguration.walletConfig.explainerNarrativeCount,
                null
            ),
            Quadruple(
                "show_clipped_coupons_carousel",
                Boolean::class,
                loyaltyConfiguration.walletConfig.showClippedCouponsCarousel,
                null
            ),
            Quadruple(
                "wallet_enabled_bottom_navigation_entries",
                List::class,
                loyaltyConfiguration.walletConfig.enabledBottomNavigationEntries,
                WalletBottomNavigationEntry::class
            ),
            Quadruple(
                "wallet_expiry_date_format",
                DateFormat::class,
                loyaltyConfiguration.walletConfig.expiryDateFormat,
                null
            ),
            Quadruple(
                "wallet_loyalty_id_symbology",
                LoyaltyIdSymbology::class,
                loyaltyConfiguration.walletConfig.loyaltyIdSymbology,
                null
            ),
            Quadruple(
                "show_scan_overlay_cta",
                Boolean::class,
                loyaltyConfiguration.walletConfig.showScanOverlayCTA,
                null
            ),
            Quadruple(
                "wallet_bottom_segment_static_image",
                BottomSegmentStaticImage::class,
                loyaltyConfiguration.walletConfig.bottomSegmentStaticImage,
                null
            ),
            Quadruple(
                "barcode_prefix",
                String::class,
                loyaltyConfiguration.walletConfig.barcodePrefix,
                null
            ),
            Quadruple(
                "uses_barcode_alternate_id",
                Boolean::class,
                loyaltyConfiguration.walletConfig.usesBarcodeAlternateID,
                null
            ),
            Quadruple(
                "sanitize_barcode_string_for_digits",
                Boolean::class,
                loyaltyConfiguration.walletConfig.sanitizeBarcodeStringForDigits,
                null
            ),
            Quadruple(
                "no_loyalty_id_feature_enabled",
                Boolean::class,
                loyaltyConfiguration.walletConfig.noLoyaltyIdFeatureEnabled,
                null
            ),
            Quadruple(
                "no_loyalty_id_feature_time_in_seconds",
                Int::class,
                loyaltyConfiguration.walletConfig.noLoyaltyIdFeatureTimeInSeconds,
                null
            ),
            Quadruple(
                "no_loyalty_id_feature_count",
                Int::class,
                loyaltyConfiguration.walletConfig.noLoyaltyIdFeatureCount,
                null
            ),
            Quadruple(
                "no_loyalty_id_feature_contact_number",
                String::class,
                loyaltyConfiguration.walletConfig.noLoyaltyIdFeatureContactNumber,
                null
            ),
            Quadruple(
                "wallet_federated_content_enabled",
                Boolean::class,
                loyaltyConfiguration.walletConfig.walletFederatedContentEnabled,
                null
            ),
            Quadruple(
                "loyalty_id_barcode_is_phone_number",
                Boolean::class,
                loyaltyConfiguration.walletConfig.loyaltyIdBarcodeIsPhoneNumber,
                null
            ),
            Quadruple(
                "rewards_enabled",
                Boolean::class,
                loyaltyConfiguration.rewardsConfiguration.rewardsEnabled,
                null
            ),
            Quadruple(
                "rewards_history_url",
                String::class,
                loyaltyConfiguration.rewardsConfiguration.rewardsHistoryUrl,
                null
            ),
            Quadruple(
                "rewards_expiry_date_format",
                DateFormat::class,
                loyaltyConfiguration.rewardsConfiguration.rewardsExpiryDateFormat,
                null
            ),
            Quadruple(
                "should_show_additional_reward_content",
                Boolean::class,
                loyaltyConfiguration.rewardsConfiguration.shouldShowAdditionalRewardContent,
                null
            ),
            Quadruple(
                "ff_points_history_enabled",
                Boolean::class,
                loyaltyConfiguration.rewardsConfiguration.ffPointsHistoryEnabled,
                null
            ),
            Quadruple(
                "store_targeted_rewards_enabled",
                Boolean::class,
                loyaltyConfiguration.rewardsConfiguration.storeTargetedRewardsEnabled,
                null
            ),
            Quadruple(
                "display_points",
                Boolean::class,
                loyaltyConfiguration.rewardsConfiguration.displayPoints,
                null
            ),
            Quadruple(
                "rewards_display_purchase_confirmation",
                Boolean::class,
                loyaltyConfiguration.rewardsConfiguration.displayRewardPurchaseConfirmation,
                null
            ),
            Quadruple(
                "challenges_enabled",
                Boolean::class,
                loyaltyConfiguration.challengesConfiguration.challengesEnabled,
                null
            ),
            Quadruple(
                "challenges_expiry_date_format",
                DateFormat::class,
                loyaltyConfiguration.challengesConfiguration.expiryDateFormat,
                null
            ),
            Quadruple(
                "prompt_for_login_before_navigating",
                Boolean::class,
                loyaltyConfiguration.challengesConfiguration.promptForLoginBeforeNavigating,
                null
            ),
            Quadruple(
                "show_receipt_scan",
                Boolean::class,
                loyaltyConfiguration.challengesConfiguration.showBraleVo,
                null
            ),
            Quadruple(
                "store_targeted_challenges_enabled",
                Boolean::class,
                loyaltyConfiguration.challengesConfiguration.storeTargetedChallengesEnabled,
                null
            ),
            Quadruple(
                "prompt_for_phone_number",
                Boolean::class,
                loyaltyConfiguration.challengesConfiguration.promptForPhoneNumber,
                null
            ),
            Quadruple(
                "challenges_show_and_edit_phone_number",
                Boolean::class,
                loyaltyConfiguration.challengesConfiguration.showAndEditPhoneNumber,
                null
            ),
            Quadruple(
                "coupons_enabled",
                Boolean::class,
                loyaltyConfiguration.couponsConfiguration.couponsEnabled,
                null
            ),
            Quadruple(
                "show_scan_barcode",
                Boolean::class,
                loyaltyConfiguration.couponsConfiguration.showScanBarcode,
                null
            ),
            Quadruple(
                "show_search_on_coupon_category_menu",
                Boolean::class,
                loyaltyConfiguration.couponsConfiguration.showSearchOnObbeTixMenu,
                null
            ),
            Quadruple(
                "show_search_on_coupon_category_list",
                Boolean::class,
                loyaltyConfiguration.couponsConfiguration.showSearchOnObbeTixList,
                null
            ),
            Quadruple(
                "coupons_qualifying_products_enabled",
                Boolean::class,
                loyaltyConfiguration.couponsConfiguration.qualifyingProductsEnabled,
                null
            ),
            Quadruple(
                "ff_coupons_prompt_for_store_selection",
                Boolean::class,
                loyaltyConfiguration.couponsConfiguration.promptForStoreSelection,
                null
            ),
            Quadruple(
                "coupons_allcoupons_batching_request_enabled",
                Boolean::class,
                loyaltyConfiguration.couponsConfiguration.allCouponsBatchingRequestEnabled,
                null
            ),
            Quadruple(
                "coupons_enable_ibotta",
                Boolean::class,
                loyaltyConfiguration.couponsConfiguration.enableIbotta,
                null
            ),
            Quadruple(
                "rebates_enabled",
                Boolean::class,
                loyaltyConfiguration.rebatesConfiguration.rebatesEnabled,
                null
            ),
            Quadruple(
                "cashback_balance_explainer_image_enabled",
                Boolean::class,
                loyaltyConfiguration.rebatesConfiguration.cashbackBalanceExplainerImageEnabled,
                null
            ),
            Quadruple(
                "rebates_expiry_date_format",
                DateFormat::class,
                loyaltyConfiguration.rebatesConfiguration.expiryDateFormat,
                null
            ),
            Quadruple(
                "rebates_qualifying_products_enabled",
                Boolean::class,
                loyaltyConfiguration.rebatesConfiguration.qualifyingProductsEnabled,
                null
            ),
            Quadruple(
                "rebates_cta_style",
                RebateCtaConfiguration::class,
                loyaltyConfiguration.rebatesConfiguration.rebateCtaStyle,
                null
            ),
            Quadruple(
                "rebates_venmo_cashout_enabled",
                Boolean::class,
                loyaltyConfiguration.rebatesConfiguration.venmoCashoutEnabled,
                null
            ),
            Quadruple(
                "rebates_upload_support_email",
                String::class,
                loyaltyConfiguration.rebatesConfiguration.supportEmail,
                null
            ),
            Quadruple(
                "rebates_terms_and_conditions_link",
                String::class,
                loyaltyConfiguration.rebatesConfiguration.termsAndConditionsLink,
                null
            ),
            Quadruple(
                "rebates_allrebates_batching_request_enabled",
                Boolean::class,
                loyaltyConfiguration.rebatesConfiguration.allRebatesBatchingRequestEnabled,
                null
            ),
            Quadruple(
                "rebates_show_badge",
                Boolean::class,
                loyaltyConfiguration.rebatesConfiguration.showBadge,
                null
            ),
            Quadruple(
                "rebates_show_cashback_in_horizontal_widget",
                Boolean::class,
                loyaltyConfiguration.rebatesConfiguration.showCashbackBalanceInHorizontalWidget,
                null
            ),
            Quadruple(
                "rebates_show_post_clipping_sheet",
                Boolean::class,
                loyaltyConfiguration.rebatesConfiguration.showPostClippingSheet,
                null
            ),
            Quadruple(
                "rebates_cashback_balance_v2",
                Boolean::class,
                loyaltyConfiguration.rebatesConfiguration.showCashbackBalanceWalletV2,
                null
            ),
            Quadruple(
                "rebates_clip_only_auth_dialog",
                Boolean::class,
                loyaltyConfiguration.rebatesConfiguration.showAuthConfirmationDialogInClipOnly,
                null
            ),
            Quadruple(
                "rebates_use_file_a_claim_screen",
                Boolean::class,
                loyaltyConfiguration.rebatesConfiguration.useFileAClaimScreen,
                null
            ),
            Quadruple(
                "rebates_show_anonymous_data",
                Boolean::class,
                loyaltyConfiguration.rebatesConfiguration.showAnonymousExperience,
                null
            ),
            Quadruple(
                "rebates_show_and_edit_phone_number",
                Boolean::class,
                loyaltyConfiguration.rebatesConfiguration.showAndEditPhoneNumber,
                null
            ),
            Quadruple(
                "deals_show_and_edit_phone_number",
                Boolean::class,
                loyaltyConfiguration.dealsConfiguration.showAndEditPhoneNumber,
                null
            ),
            Quadruple(
                "cpg_offers_show_and_edit_phone_number",
                Boolean::class,
                loyaltyConfiguration.dealsConfiguration.cpgOffersShowAndEditPhoneNumber,
                null
            ),
            Quadruple(
                "nav_tiles_menu_nav_tiles",
                List::class,
                navTilesMenuConfiguration.navTiles,
                SelroLinType::class
            ),
            Quadruple(
                "navigation_bottom_tab_navigation_contexts",
                List::class,
                navigationConfiguration.bottomTabNavigationContexts,
                String::class
            ),
            Quadruple(
                "products_product_pricing_enabled",
                Boolean::class,
                productsConfiguration.productPricingEnabled,
                null
            ),
            Quadruple(
                "qualifying_coupons_enabled",
                Boolean::class,
                productsConfiguration.qualifyingCouponsEnabled,
                null
            ),
            Quadruple(
                "qualifying_rebates_enabled",
                Boolean::class,
                productsConfiguration.qualifyingRebatesEnabled,
                null
            ),
            Quadruple(
                "product_eligibilities_enabled",
                Boolean::class,
                productsConfiguration.productEligibilitiesEnabled,
                null
            ),
            Quadruple(
                "product_category_menu_node_id",
                String::class,
                productsConfiguration.productCategoryMenuNodeId,
                null
            ),
            Quadruple(
                "product_category_preview_size",
                Int::class,
                productsConfiguration.productCategoryPreviewSize,
                null
            ),
            Quadruple(
                "product_sale_flag_icon_enabled",
                Boolean::class,
                productsConfiguration.flagIconConfiguration.productSaleFlagIconEnabled,
                null
            ),
            Quadruple(
                "product_loyalty_flag_icon_enabled",
                Boolean::class,
                productsConfiguration.flagIconConfiguration.productLoyaltyFlagIconEnabled,
                null
            ),
            Quadruple(
                "product_currency_flag_icon_enabled",
                Boolean::class,
                productsConfiguration.flagIconConfiguration.productCurrencyFlagIconEnabled,
                null
            ),
            Quadruple(
                "product_attribute_flag_icon_enabled",
                Boolean::class,
                productsConfiguration.flagIconConfiguration.productAttributeFlagIconEnabled,
                null
            ),
            Quadruple(
                "product_search_category_batched",
                Boolean::class,
                productsConfiguration.productSearchCategoryBatchingEnabled,
                null
            ),
            Quadruple(
                "interactive_content_enabled",
                Boolean::class,
                productsConfiguration.interactiveContentEnabled,
                null
            ),
            Quadruple(
                "product_filtering_enabled",
                Boolean::class,
                productsConfiguration.productFilteringEnabled,
                null
            ),
            Quadruple(
                "product_price_highlighted_enabled",
                Boolean::class,
                productsConfiguration.productPriceHighlightedEnabled,
                null
            ),
            Quadruple(
                "onelink_format_enabled",
                Boolean::class,
                tordaTecConfiguration.oneLinkFormatEnabled,
                null
            ),
            Quadruple(
                "routing_link_hosts",
                List::class,
                tordaTecConfiguration.hosts,
                String::class
            ),
            Quadruple(
                "routing_link_deeplink_schemes",
                List::class,
                tordaTecConfiguration.deeplinkSchemes,
                String::class
            ),
            Quadruple(
                "routing_link_log_events",
                Boolean::class,
                tordaTecConfiguration.logEvents,
                null
            ),
            Quadruple(
                "appsflyer_subdomain",
                String::class,
                tordaTecConfiguration.appsFlyerTordaTecConfiguration.appsFlyerBaseUrl,
                null
            ),
            Quadruple(
                "appsflyer_template_id",
                String::class,
                tordaTecConfiguration.appsFlyerTordaTecConfiguration.appsFlyerTemplateId,
                null
            ),
            Quadruple(
                "scan_enabled",
                Boolean::class,
                scanConfiguration.scanEnabled,
                null
            ),
            Quadruple(
                "scan_max_receipt_captures",
                MaxScanNumber::class,
                scanConfiguration.maxReceiptCaptures,
                null
            ),
            Quadruple(
                "search_supported_search_types",
                List::class,
                searchConfiguration.supportSearchTypes,
                SupportedSearchType::class
            ),
            Quadruple(
                "search_available_at_store_filter_enabled",
                Boolean::class,
                searchConfiguration.availableAtYourStoreFilterIsEnabled,
                null
            ),
            Quadruple(
                "ff_next_gen_search_enabled",
                Boolean::class,
                searchConfiguration.nextGenSearchEnabled,
                null
            ),
            Quadruple(
                "shopping_list_enabled",
                Boolean::class,
                shoppingListConfiguration.isShoppingListEnabled,
                null
            ),
            Quadruple(
                "is_reorder_enabled",
                Boolean::class,
                shoppingListConfiguration.isReorderEnabled,
                null
            ),
            Quadruple(
                "ff_shopping_list_quantity_stepper_enabled",
                Boolean::class,
                shoppingListConfiguration.isQuantityStepperEnabled,
                null
            ),
            Quadruple(
                "shopping_list_circular_offer_enabled",
                Boolean::class,
                shoppingListConfiguration.isShoppingListCircularOfferEnabled,
                null
            ),
            Quadruple(
                "show_store_name_in_search_results",
                Boolean::class,
                storeLocatorConfiguration.showStoreNameInSearchResults,
                null
            ),
            Quadruple(
                "default_zoom",
                Int::class,
                storeLocatorConfiguration.defaultZoom,
                null
            ),
            Quadruple(
                "default_map_initial_latitude",
                Double::class,
                storeLocatorConfiguration.defaultMapInitLatitude,
                null
            ),
            Quadruple(
                "default_map_initial_longitude",
                Double::class,
                storeLocatorConfiguration.defaultMapInitialLongitude,
                null
            ),
            Quadruple(
                "store_auto_complete_enabled",
                Boolean::class,
                storeLocatorConfiguration.storeAutoCompleteEnabled,
                null
            ),
            Quadruple(
                "store_auto_complete_minimum_character",
                Int::class,
                storeLocatorConfiguration.storeAutoCompleteMinimumCharacter,
                null
            ),
            Quadruple(
                "taxonomy_id",
                String::class,
                taxonomyConfiguration.taxonomyId,
                null
            ),
            Quadruple(
                "swiftly_telemetry_enabled",
                Boolean::class,
                telemetryConfiguration.swiftlyTelemetryEnabled,
                null
            ),
            Quadruple(
                "batch_size",
                Int::class,
                telemetryConfiguration.batchSize,
                null
            ),
            Quadruple(
                "timeout_in_ms",
                Long::class,
                telemetryConfiguration.timeoutInMs,
                null
            ),
        )
    }

}
