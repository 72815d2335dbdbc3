package com.caltano.platform.framework.config

import com.caltano.platform.util.Quadruple
import com.caltano.platform.util.date.DateFormat
import kotlin.reflect.KClass
import kotlinx.serialization.json.Json

class AppConfigurationProviderImpl(
  private val remoteConfigSource: RemoteConfigSource,
  defaultConfig: AppConfiguration
) : AppConfigurationProvider {
  /**
   * Starts as the configuration passed in.
   */
  private var appConfiguration: AppConfiguration = defaultConfig
  /**
   * Keys here are the same strings used as remote config keys. A value is only used if its runtime
   * type matches the field it feeds.
   */
  private val overrides: MutableMap<String, Any?> = mutableMapOf()

  // Each value comes from a local override first, then from remote config, then from the given configuration.
  private fun mapToRebatesConfiguration(configuration: RebatesConfiguration): RebatesConfiguration =
      RebatesConfigurationBuilder().apply {
        // The `as? Boolean` cast treats an override of the wrong type, or a null override, as
        // absent, so the lookup falls through to remote config.
        rebatesEnabled = overrides.get("rebates_enabled") as? Boolean
                      ?: remoteConfigSource.getBooleanOrNull("rebates_enabled")
                      ?: configuration.rebatesEnabled
        cashbackBalanceExplainerImageEnabled = overrides.get("cashback_balance_explainer_image_enabled") as? Boolean
                      ?: remoteConfigSource.getBooleanOrNull("cashback_balance_explainer_image_enabled")
                      ?: configuration.cashbackBalanceExplainerImageEnabled
        // The remote value must be JSON that decodes to a DateFormat. If it is malformed, it is
        // treated as absent and the given configuration's format is used.
        expiryDateFormat = overrides.get("rebates_expiry_date_format") as? DateFormat
                      ?: remoteConfigSource.getStringOrNull("rebates_expiry_date_format")?.let { configValue ->
                        try {
                          Json.decodeFromString(DateFormat.serializer(), configValue)
                        } catch (e: Exception) {
                          null
                        }
                      }
                      ?: configuration.expiryDateFormat
        qualifyingProductsEnabled = overrides.get("rebates_qualifying_products_enabled") as? Boolean
                      ?: remoteConfigSource.getBooleanOrNull("rebates_qualifying_products_enabled")
                      ?: configuration.qualifyingProductsEnabled
        // The remote string must match an enum constant's name exactly, including case. An unknown
        // name falls back to the given configuration.
        rebateCtaStyle = overrides.get("rebates_cta_style") as? RebateCtaConfiguration
                      ?: remoteConfigSource.getStringOrNull("rebates_cta_style")?.let { configValue ->
                        RebateCtaConfiguration.entries.firstOrNull { it.name == configValue }
                      }
                      ?: configuration.rebateCtaStyle
        ffNewCashoutFlow = overrides.get("ff_new_cashout_flow") as? Boolean
                      ?: remoteConfigSource.getBooleanOrNull("ff_new_cashout_flow")
                      ?: configuration.ffNewCashoutFlow
        venmoCashoutEnabled = overrides.get("rebates_venmo_cashout_enabled") as? Boolean
                      ?: remoteConfigSource.getBooleanOrNull("rebates_venmo_cashout_enabled")
                      ?: configuration.venmoCashoutEnabled
        supportEmail = overrides.get("rebates_upload_support_email") as? String
                      ?: remoteConfigSource.getStringOrNull("rebates_upload_support_email")
                      ?: configuration.supportEmail
        termsAndConditionsLink = overrides.get("rebates_terms_and_conditions_link") as? String
                      ?: remoteConfigSource.getStringOrNull("rebates_terms_and_conditions_link")
                      ?: configuration.termsAndConditionsLink
        allRebatesBatchingRequestEnabled = overrides.get("rebates_allrebates_batching_request_enabled") as? Boolean
                      ?: remoteConfigSource.getBooleanOrNull("rebates_allrebates_batching_request_enabled")
                      ?: configuration.allRebatesBatchingRequestEnabled
        showBadge = overrides.get("rebates_show_badge") as? Boolean
                      ?: remoteConfigSource.getBooleanOrNull("rebates_show_badge")
                      ?: configuration.showBadge
        showCashbackBalanceInHorizontalWidget = overrides.get("rebates_show_cashback_in_horizontal_widget") as? Boolean
                      ?: remoteConfigSource.getBooleanOrNull("rebates_show_cashback_in_horizontal_widget")
                      ?: configuration.showCashbackBalanceInHorizontalWidget
        showPostClippingSheet = overrides.get("rebates_show_post_clipping_sheet") as? Boolean
                      ?: remoteConfigSource.getBooleanOrNull("rebates_show_post_clipping_sheet")
                      ?: configuration.showPostClippingSheet
        showCashbackBalanceWalletV2 = overrides.get("rebates_cashback_balance_v2") as? Boolean
                      ?: remoteConfigSource.getBooleanOrNull("rebates_cashback_balance_v2")
                      ?: configuration.showCashbackBalanceWalletV2
        showAuthConfirmationDialogInClipOnly = overrides.get("rebates_clip_only_auth_dialog") as? Boolean
                      ?: remoteConfigSource.getBooleanOrNull("rebates_clip_only_auth_dialog")
                      ?: configuration.showAuthConfirmationDialogInClipOnly
        useFileAClaimScreen = overrides.get("rebates_use_file_a_claim_screen") as? Boolean
                      ?: remoteConfigSource.getBooleanOrNull("rebates_use_file_a_claim_screen")
                      ?: configuration.useFileAClaimScreen
        showAnonymousExperience = overrides.get("rebates_show_anonymous_data") as? Boolean
                      ?: remoteConfigSource.getBooleanOrNull("rebates_show_anonymous_data")
                      ?: configuration.showAnonymousExperience
        // Unlike the other fields, showBraleVo ignores overrides and remote config and always
        // comes from the given configuration.
        showBraleVo = configuration.showBraleVo
        showAndEditPhoneNumber = overrides.get("rebates_show_and_edit_phone_number") as? Boolean
            ?: remoteConfigSource.getBooleanOrNull("rebates_show_and_edit_phone_number")
            ?: configuration.showAndEditPhoneNumber
        // showCashbackTotal is also taken only from the given configuration.
        showCashbackTotal = configuration.showCashbackTotal
      }.build()
  /**
   * Each entry is a key, its value type, the current value, and an optional extra class.
   * "ff_new_cashout_flow" is the same key read into ffNewCashoutFlow above.
   */
  fun featureFlags(): List<Quadruple<String, KClass<out Any>, Any, KClass<out Any>?>> = listOf(
      Quadruple("ff_ads_flyers", Boolean::class, adsConfiguration.adsInFlyers, null),
      Quadruple("ff_new_cashout_flow", Boolean::class, loyaltyConfiguration.rebatesConfiguration.ffNewCashoutFlow, null)
  )
}
