package com.caltano.platform.framework.config

import kotlinx.serialization.json.Json

// Builds the ads, app rating, app tuning and authentication configurations. Each value is taken
// from the local overrides first, then from the remote config source, and falls back to the
// stored app configuration when neither has it.
class AppConfigurationProviderImpl(
    private val remoteConfigSource: RemoteConfigSource,
) : AppConfigurationProvider {
    /**
     * Last fallback for every value below. It starts as a default AppConfiguration.
     */
    private var appConfiguration: AppConfiguration = AppConfiguration()
    /**
     * Keys are the same strings used for the remote lookups. A value is used only if its runtime
     * type matches exactly what the field reads (Boolean, Int, String, or a decoded PhoneAuthType
     * or AnonymousScreenButtonOptions). Any other type, such as a Long or a string "true", fails
     * the as? cast and is silently skipped in favour of the remote value.
     */
    private val overrides: MutableMap<String, Any> = mutableMapOf()

    /**
     * Each getter builds a new object on every read, so a change to the overrides or the remote
     * values shows up on the next access. Precedence per key is override, then remote, then stored
     * value. Only null falls through, so a remote false or 0 still wins. For example, with no
     * override, a remote "privivan_enabled" of false and a stored true, the result is false.
     */
    override val adsConfiguration: AdsConfiguration
        get() {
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

    override val appRatingConfiguration: AppRatingConfiguration
        get() {
            val rating = appConfiguration.appRatingConfiguration

            // Thresholds and the delay are not validated here; zero or negative counts pass
            // through.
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

    override val appTuningConfiguration: AppTuningConfiguration
        get() {
            val tuning = appConfiguration.appTuningConfiguration

            // No range check is applied to the percentages; whatever Int wins the lookup is used
            // as is.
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

    override val authenticationConfiguration: AuthenticationConfiguration
        get() {
            val auth = appConfiguration.authenticationConfiguration

            val phoneAuthType = (
                overrides["auth_phone_auth_type"] as? PhoneAuthType
                    ?: remoteConfigSource.getStringOrNull("auth_phone_auth_type")?.let {
                        // The remote value is parsed as JSON rather than matched by name. Any
                        // decode failure becomes null, so a malformed remote value falls back to
                        // the stored configuration instead of throwing.
                        try {
                            Json.decodeFromString<PhoneAuthType>(
                                PhoneAuthType.serializer(),
                                it,
                            )
                        } catch (e: Exception) {
                            null
                        }
                    }
                    ?: auth.phoneAuthConfiguration.phoneAuthType
            )

            val phoneAuthConfig = PhoneAuthConfiguration(
                phoneAuthType = phoneAuthType ?: PhoneAuthConfiguration().phoneAuthType,
                verificationCodeLength = overrides["auth_phone_auth_verification_code_length"] as? Int
                    ?: remoteConfigSource.getIntOrNull("auth_phone_auth_verification_code_length")
                    ?: auth.phoneAuthConfiguration.verificationCodeLength,
            )

            val carouselPageCount = overrides["auth_welcome_carousel_page_count"] as? Int
                ?: remoteConfigSource.getIntOrNull("auth_welcome_carousel_page_count")
                ?: auth.welcomeCarouselPageCount
            val updateAccountForAnonymous = overrides["auth_should_update_account_for_anonymous"]
                as? Boolean
                ?: remoteConfigSource.getBooleanOrNull("auth_should_update_account_for_anonymous")
                ?: auth.shouldUpdateAccountForAnonymous

            val ssoConfig = auth.ssoConfiguration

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

            val loyaltyIdConfig = auth.linkLoyaltyIdConfiguration
            val linkLoyaltyIdConfiguration = LinkLoyaltyIdConfiguration(
                aboutLoyaltyExternalUrl = overrides["about_loyalty_external_url"] as? String
                    ?: remoteConfigSource.getStringOrNull("about_loyalty_external_url")
                    ?: loyaltyIdConfig.aboutLoyaltyExternalUrl,
            )

            // Unlike the plain values, an override here must hold an already decoded object, while
            // the remote source holds its JSON text. Bad JSON falls back to the stored options, as
            // with the phone auth type.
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

            return AuthenticationConfigurationBuilder().apply {
                // These two settings come only from the stored configuration and have no override
                // or remote key.
                forceReloadShopperAccount = auth.forceReloadShopperAccount
                authenticationMode = auth.authenticationMode
                phoneAuthConfiguration = phoneAuthConfig
                welcomeCarouselPageCount = carouselPageCount
                shouldUpdateAccountForAnonymous = updateAccountForAnonymous
                // Written as this. because the local vals of the same names would otherwise be
                // resolved first. The assignment would then target a read-only local and not
                // compile.
                this.ssoConfiguration = ssoConfiguration
                this.linkLoyaltyIdConfiguration = linkLoyaltyIdConfiguration
                anonymousScreenButtonOptions = anonButtonOptions
            }.build()
        }

}
