package com.caltano.platform.framework.config

import com.caltano.platform.util.date.DateFormat
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json

/**
 * `overrides` is shared and not copied. Entries put into the map later take effect on the next
 * read of `loyaltyConfiguration`.
 */
public class AppConfigurationProviderImpl(
    public val remoteConfigSource: RemoteConfigSource,
    public val overrides: LinkedHashMap<String, Any>,
) : AppConfigurationProvider {
    /**
     * This must be assigned before `loyaltyConfiguration` is first read. Otherwise the read throws
     * `UninitializedPropertyAccessException`.
     */
    public lateinit var appConfiguration: AppConfiguration

    // Each value is taken from the local overrides first, then from the remote config source,
    // and otherwise falls back to the bundled app configuration.
    override val loyaltyConfiguration: LoyaltyConfiguration
        get() {
            // The getter rebuilds everything on every read and caches nothing. A later change to
            // `overrides` or to the remote source is seen on the next access. Two reads can also
            // differ if the remote values change between them.
            val loyaltyConfiguration = appConfiguration.loyaltyConfiguration

            fun walletConfig(): WalletConfig {
                val walletConfig = loyaltyConfiguration.walletConfig
                // The same key names both the override entry and the remote value. A key renamed
                // in one place only stops that source from applying.
                val ffWalletV2Enabled = (overrides["ff_walletv2_enabled"] as? Boolean)
                    ?: remoteConfigSource.getBooleanOrNull("ff_walletv2_enabled")
                    ?: walletConfig.ffWalletV2Enabled

                val cardConfig = walletConfig.cardConfig
                // The `as?` binds before `?:`, so an override of the wrong type is skipped
                // silently and the remote value is tried next. The remote string must be JSON for
                // this serializer. Any decode failure is swallowed as null, so a malformed remote
                // value falls back to the bundled part instead of throwing.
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
                // Each card part may still be null after all three sources. A missing part is
                // filled from a default `CardConfig()`, so the merged card never carries a null
                // part.
                val mergedCardConfig = CardConfig(
                    topConfig ?: CardConfig().topConfig,
                    middleConfig ?: CardConfig().middleConfig,
                    bottomConfig ?: CardConfig().bottomConfig,
                    backgroundConfig ?: CardConfig().backgroundConfig,
                )

                val anonymousStateConfig = walletConfig.anonymousStateConfig
                // This part has no override or remote key. `narrativeCount` is always copied from
                // the bundled value, and only null button options are replaced with
                // `AnonymousStateConfig()` defaults.
                val mergedAnonymousStateConfig = AnonymousStateConfig(
                    anonymousStateConfig.narrativeCount,
                    anonymousStateConfig.anonymousDialogButtonOptions
                        ?: AnonymousStateConfig().anonymousDialogButtonOptions,
                    anonymousStateConfig.anonymousScreenButtonOptions
                        ?: AnonymousStateConfig().anonymousScreenButtonOptions,
                )

                // Unlike the object settings, the remote value here is a plain enum name, not
                // JSON. Matching is exact and case-sensitive, so "vertical" does not match a
                // constant named VERTICAL and falls back to the bundled orientation.
                val challengesListOrientation = (overrides["wallet_challenges_list_orientation"] as? WalletChallengesListOrientation
                    ?: remoteConfigSource.getStringOrNull("wallet_challenges_list_orientation")?.let { orientation -> WalletChallengesListOrientation.entries.firstOrNull { value -> value.name == orientation } })
                    ?: walletConfig.challengesListOrientation
                // An override must be stored as an Int. A Long or a String such as "3" fails the
                // `as?` check and is ignored, and the remote value is used.
                val explainerNarrativeCount = (overrides["wallet_explainer_narrative_count"] as? Int) ?: remoteConfigSource.getIntOrNull("wallet_explainer_narrative_count") ?: walletConfig.explainerNarrativeCount
                val showClippedCouponsCarousel = (overrides["show_clipped_coupons_carousel"] as? Boolean) ?: remoteConfigSource.getBooleanOrNull("show_clipped_coupons_carousel") ?: walletConfig.showClippedCouponsCarousel
                // Generics are erased, so `as? List<WalletBottomNavigationEntry>` only checks that
                // the override is a List. A list holding other element types passes here and fails
                // later, where an element is used as an entry.
                @Suppress("UNCHECKED_CAST")
                val enabledBottomNavigationEntries = (overrides["wallet_enabled_bottom_navigation_entries"] as? List<WalletBottomNavigationEntry>
                    ?: remoteConfigSource.getStringOrNull("wallet_enabled_bottom_navigation_entries")?.let { json ->
                        try {
                            Json.decodeFromString(ListSerializer(WalletBottomNavigationEntry.serializer()), json)
                        } catch (e: Exception) {
                            null
                        }
                    })
                    ?: walletConfig.enabledBottomNavigationEntries
                // Date formats are decoded as JSON through `DateFormat.serializer()`. A remote
                // string the serializer rejects falls back to the bundled format.
                val expiryDateFormat = (overrides["wallet_expiry_date_format"] as? DateFormat
                    ?: remoteConfigSource.getStringOrNull("wallet_expiry_date_format")?.let { json ->
                        try {
                            Json.decodeFromString(DateFormat.serializer(), json)
                        } catch (e: Exception) {
                            null
                        }
                    })
                    ?: walletConfig.expiryDateFormat
                // The remote value is matched by exact enum name, as with the orientation. An
                // unknown name falls back to the bundled symbology.
                val loyaltyIdSymbology = (overrides["wallet_loyalty_id_symbology"] as? LoyaltyIdSymbology
                    ?: remoteConfigSource.getStringOrNull("wallet_loyalty_id_symbology")?.let { symbology -> LoyaltyIdSymbology.entries.firstOrNull { value -> value.name == symbology } })
                    ?: walletConfig.loyaltyIdSymbology
                val showScanOverlayCTA = (overrides["show_scan_overlay_cta"] as? Boolean) ?: remoteConfigSource.getBooleanOrNull("show_scan_overlay_cta") ?: walletConfig.showScanOverlayCTA
                val bottomSegmentStaticImage = (overrides["wallet_bottom_segment_static_image"] as? BottomSegmentStaticImage
                    ?: remoteConfigSource.getStringOrNull("wallet_bottom_segment_static_image")?.let { json ->
                        try {
                            Json.decodeFromString(BottomSegmentStaticImage.serializer(), json)
                        } catch (e: Exception) {
                            null
                        }
                    })
                    ?: walletConfig.bottomSegmentStaticImage
                // Any non-null String from an override or from remote config replaces the bundled
                // value, whatever its content.
                val barcodePrefix = (overrides["barcode_prefix"] as? String) ?: remoteConfigSource.getStringOrNull("barcode_prefix") ?: walletConfig.barcodePrefix
                val usesBarcodeAlternateID = (overrides["uses_barcode_alternate_id"] as? Boolean) ?: remoteConfigSource.getBooleanOrNull("uses_barcode_alternate_id") ?: walletConfig.usesBarcodeAlternateID
                val sanitizeBarcodeStringForDigits = (overrides["sanitize_barcode_string_for_digits"] as? Boolean) ?: remoteConfigSource.getBooleanOrNull("sanitize_barcode_string_for_digits") ?: walletConfig.sanitizeBarcodeStringForDigits
                val noLoyaltyIdFeatureEnabled = (overrides["no_loyalty_id_feature_enabled"] as? Boolean) ?: remoteConfigSource.getBooleanOrNull("no_loyalty_id_feature_enabled") ?: walletConfig.noLoyaltyIdFeatureEnabled
                // This value has the same Int-only override rule as the narrative count. A Long
                // override is ignored.
                val noLoyaltyIdFeatureTimeInSeconds = (overrides["no_loyalty_id_feature_time_in_seconds"] as? Int) ?: remoteConfigSource.getIntOrNull("no_loyalty_id_feature_time_in_seconds") ?: walletConfig.noLoyaltyIdFeatureTimeInSeconds
                val noLoyaltyIdFeatureCount = (overrides["no_loyalty_id_feature_count"] as? Int) ?: remoteConfigSource.getIntOrNull("no_loyalty_id_feature_count") ?: walletConfig.noLoyaltyIdFeatureCount
                val noLoyaltyIdFeatureContactNumber = (overrides["no_loyalty_id_feature_contact_number"] as? String) ?: remoteConfigSource.getStringOrNull("no_loyalty_id_feature_contact_number") ?: walletConfig.noLoyaltyIdFeatureContactNumber
                val walletFederatedContentEnabled = (overrides["wallet_federated_content_enabled"] as? Boolean) ?: remoteConfigSource.getBooleanOrNull("wallet_federated_content_enabled") ?: walletConfig.walletFederatedContentEnabled
                val loyaltyIdBarcodeIsPhoneNumber = (overrides["loyalty_id_barcode_is_phone_number"] as? Boolean) ?: remoteConfigSource.getBooleanOrNull("loyalty_id_barcode_is_phone_number") ?: walletConfig.loyaltyIdBarcodeIsPhoneNumber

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

            fun rewardsConfig(): RewardsConfiguration {
                val rewardsConfiguration = loyaltyConfiguration.rewardsConfiguration
                val builder = RewardsConfigurationBuilder()
                // Each setting here follows the same order: a typed override, then the remote
                // value, then the bundled rewards configuration.
                builder.rewardsEnabled = (overrides["rewards_enabled"] as? Boolean) ?: remoteConfigSource.getBooleanOrNull("rewards_enabled") ?: rewardsConfiguration.rewardsEnabled
                builder.rewardsHistoryUrl = (overrides["rewards_history_url"] as? String)
                    ?: remoteConfigSource.getStringOrNull("rewards_history_url")
                    ?: rewardsConfiguration.rewardsHistoryUrl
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
                // The key does not follow the property name. Remote values and overrides already
                // stored under "rewards_display_purchase_confirmation" stop applying if it is
                // renamed.
                builder.displayRewardPurchaseConfirmation = (overrides["rewards_display_purchase_confirmation"] as? Boolean) ?: remoteConfigSource.getBooleanOrNull("rewards_display_purchase_confirmation") ?: rewardsConfiguration.displayRewardPurchaseConfirmation
                return builder.build()
            }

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
                builder.showBraleVo = (overrides["show_receipt_scan"] as? Boolean) ?: remoteConfigSource.getBooleanOrNull("show_receipt_scan") ?: challengesConfiguration.showBraleVo
                builder.storeTargetedChallengesEnabled = (overrides["store_targeted_challenges_enabled"] as? Boolean)
                    ?: remoteConfigSource.getBooleanOrNull("store_targeted_challenges_enabled")
                    ?: challengesConfiguration.storeTargetedChallengesEnabled
                // `showChallengesKeyTile` and `showPointsTotal` come only from the bundled
                // configuration. Neither overrides nor remote config can change them.
                builder.showChallengesKeyTile = challengesConfiguration.showChallengesKeyTile
                builder.promptForPhoneNumber = (overrides["prompt_for_phone_number"] as? Boolean) ?: remoteConfigSource.getBooleanOrNull("prompt_for_phone_number") ?: challengesConfiguration.promptForPhoneNumber
                builder.showAndEditPhoneNumber = (overrides["challenges_show_and_edit_phone_number"] as? Boolean) ?: remoteConfigSource.getBooleanOrNull("challenges_show_and_edit_phone_number") ?: challengesConfiguration.showAndEditPhoneNumber
                builder.showPointsTotal = challengesConfiguration.showPointsTotal
                return builder.build()
            }

            fun couponsConfig(): CouponsConfiguration {
                val couponsConfiguration = loyaltyConfiguration.couponsConfiguration
                val builder = CouponsConfigurationBuilder()
                builder.couponsEnabled = (overrides["coupons_enabled"] as? Boolean) ?: remoteConfigSource.getBooleanOrNull("coupons_enabled") ?: couponsConfiguration.couponsEnabled
                builder.showScanBarcode = (overrides["show_scan_barcode"] as? Boolean) ?: remoteConfigSource.getBooleanOrNull("show_scan_barcode") ?: couponsConfiguration.showScanBarcode
                builder.showSearchOnObbeTixMenu = (overrides["show_search_on_coupon_category_menu"] as? Boolean) ?: remoteConfigSource.getBooleanOrNull("show_search_on_coupon_category_menu") ?: couponsConfiguration.showSearchOnObbeTixMenu
                builder.showSearchOnObbeTixList = (overrides["show_search_on_coupon_category_list"] as? Boolean) ?: remoteConfigSource.getBooleanOrNull("show_search_on_coupon_category_list") ?: couponsConfiguration.showSearchOnObbeTixList
                // The card styles and the expiry date format come only from the bundled coupons
                // configuration. No override or remote key reaches them.
                builder.listCouponCardStyle = couponsConfiguration.listCouponCardStyle
                builder.detailsCouponCardStyle = couponsConfiguration.detailsCouponCardStyle
                builder.couponsExpiryDateFormat = couponsConfiguration.couponsExpiryDateFormat
                builder.qualifyingProductsEnabled = (overrides["coupons_qualifying_products_enabled"] as? Boolean) ?: remoteConfigSource.getBooleanOrNull("coupons_qualifying_products_enabled") ?: couponsConfiguration.qualifyingProductsEnabled
                // The key carries an "ff_" prefix that the property lacks. Changing either side
                // alone breaks the lookup.
                builder.promptForStoreSelection = (overrides["ff_coupons_prompt_for_store_selection"] as? Boolean) ?: remoteConfigSource.getBooleanOrNull("ff_coupons_prompt_for_store_selection") ?: couponsConfiguration.promptForStoreSelection
                builder.allCouponsBatchingRequestEnabled = (overrides["coupons_allcoupons_batching_request_enabled"] as? Boolean) ?: remoteConfigSource.getBooleanOrNull("coupons_allcoupons_batching_request_enabled") ?: couponsConfiguration.allCouponsBatchingRequestEnabled
                builder.enableIbotta = (overrides["coupons_enable_ibotta"] as? Boolean) ?: remoteConfigSource.getBooleanOrNull("coupons_enable_ibotta") ?: couponsConfiguration.enableIbotta
                return builder.build()
            }

            // Rebates read no override or remote key here. The bundled rebates configuration is
            // handed to `mapToRebatesConfiguration` as is.
            fun rebatesConfig(): RebatesConfiguration = mapToRebatesConfiguration(loyaltyConfiguration.rebatesConfiguration)

            fun dealsConfig(): DealsConfiguration {
                val dealsConfiguration = loyaltyConfiguration.dealsConfiguration
                // Both flags follow the override, then remote, then bundled order. The keys are
                // separate from the challenges "show_and_edit_phone_number" key, so each screen is
                // set on its own.
                return DealsConfiguration(
                    showAndEditPhoneNumber = (overrides["deals_show_and_edit_phone_number"] as? Boolean) ?: remoteConfigSource.getBooleanOrNull("deals_show_and_edit_phone_number") ?: dealsConfiguration.showAndEditPhoneNumber,
                    cpgOffersShowAndEditPhoneNumber = (overrides["cpg_offers_show_and_edit_phone_number"] as? Boolean) ?: remoteConfigSource.getBooleanOrNull("cpg_offers_show_and_edit_phone_number") ?: dealsConfiguration.cpgOffersShowAndEditPhoneNumber,
                )
            }

            // Each section reads only its own keys and the same bundled `loyaltyConfiguration`, so
            // the order of these calls does not change the result.
            val walletConfig = walletConfig()
            val rewardsConfiguration = rewardsConfig()
            val challengesConfiguration = challengesConfig()
            val couponsConfiguration = couponsConfig()
            val rebatesConfiguration = rebatesConfig()
            val dealsConfiguration = dealsConfig()

            val builder = LoyaltyConfigurationBuilder()
            builder.walletConfig = walletConfig
            builder.rewardsConfiguration = rewardsConfiguration
            builder.challengesConfiguration = challengesConfiguration
            builder.couponsConfiguration = couponsConfiguration
            builder.rebatesConfiguration = rebatesConfiguration
            builder.dealsConfiguration = dealsConfiguration
            return builder.build()
        }
}
