package com.caltano.platform.framework.config

import kotlinx.serialization.json.Json

// Configuration values are read from the overrides map first, then from the remote
// config source, and fall back to the local app configuration.
@OptIn(BuildFlag::class)
public class AppConfigurationProviderImpl(
    private val buildInfo: BuildInfo,
    private val configurationListProvider: ConfigurationListProvider,
    private val configurationContentFileProvider: ConfigurationContentFileProvider,
    private val remoteConfigSource: RemoteConfigSource,
    private val logger: Logger
) : AppConfigurationProvider {
    
    /**
     * Every getter below reads this first, so reading any configuration before it is assigned
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var appConfiguration: AppConfiguration
    
    /**
     * Values are matched by exact key and read with a safe cast, so a null or a value of another
     * type counts as absent. For example, an Int stored under "default_map_initial_latitude" is
     * not a Double and falls through to the remote value.
     */
    private val overrides = mutableMapOf<String, Any?>()
    
    /**
     * Builds a new object on every read, so the result always mirrors the current
     * appConfiguration.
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
     * Overrides and the remote source are read again on each access, so a change to either shows
     * on the next read without rebuilding anything.
     */
    override val searchConfiguration: SearchConfiguration
        get() {
            val config = appConfiguration.searchConfiguration
            // Remote search types come as a JSON string. A value that fails to parse gives null,
            // which falls back to the local list.
            val searchTypes = (
                overrides["search_supported_search_types"] as? List<SupportedSearchType>
            ) ?: remoteConfigSource.getStringOrNull("search_supported_search_types")?.let { searchTypesString ->
                try {
                    Json.decodeFromString<List<SupportedSearchType>>(searchTypesString)
                } catch (e: Exception) {
                    null
                }
            } ?: config.supportSearchTypes
            
            val filterEnabled = overrides["search_available_at_store_filter_enabled"] as? Boolean
                ?: remoteConfigSource.getBooleanOrNull("search_available_at_store_filter_enabled")
                ?: config.availableAtYourStoreFilterIsEnabled
            
            val nextGenSearchEnabled = overrides["ff_next_gen_search_enabled"] as? Boolean
                ?: remoteConfigSource.getBooleanOrNull("ff_next_gen_search_enabled")
                ?: config.nextGenSearchEnabled
            
            // If the local list is also null, the default-constructed SearchConfiguration supplies
            // the search types.
            return SearchConfiguration(
                supportSearchTypes = searchTypes
                    ?: SearchConfiguration().supportSearchTypes,
                availableAtYourStoreFilterIsEnabled = filterEnabled,
                nextGenSearchEnabled = nextGenSearchEnabled
            )
        }
    
    override val serviceEnvironmentConfiguration: ServiceEnvironmentConfiguration
        get() {
            val config = appConfiguration.serviceEnvironmentConfiguration
            // Only local config is used here. Each null field takes the value from a
            // default-constructed instance, one field at a time.
            return ServiceEnvironmentConfiguration(
                baseUrl = config.baseUrl ?: ServiceEnvironmentConfiguration().baseUrl,
                adsBaseUrl = config.adsBaseUrl ?: ServiceEnvironmentConfiguration().adsBaseUrl,
                analyticsBaseUrl = config.analyticsBaseUrl ?: ServiceEnvironmentConfiguration().analyticsBaseUrl,
                type = config.type ?: ServiceEnvironmentConfiguration().type,
                staticContentBaseUrl = config.staticContentBaseUrl
                    ?: ServiceEnvironmentConfiguration().staticContentBaseUrl,
            )
        }
    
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
            
            return ShoppingListConfigurationBuilder().apply {
                shoppingListEnabled = isShoppingListEnabled
                reorderEnabled = isReorderEnabled
                quantityStepperEnabled = isQuantityStepperEnabled
                circularOfferEnabled = isShoppingListCircularOfferEnabled
            }.build()
        }
    
    override val storeLocatorConfiguration: StoreLocatorConfiguration
        get() {
            val config = appConfiguration.storeLocatorConfiguration
            val showStoreNameInSearchResult = overrides["show_store_name_in_search_results"] as? Boolean
                ?: remoteConfigSource.getBooleanOrNull("show_store_name_in_search_results")
                ?: config.showStoreNameInSearchResults
            
            // The override must be an Int and the latitude and longitude overrides must be
            // Doubles. A value of another numeric type is skipped, not converted.
            val defaultZoom = overrides["default_zoom"] as? Int
                ?: remoteConfigSource.getIntOrNull("default_zoom")
                ?: config.defaultZoom
            
            val defaultMapInitLatitude = overrides["default_map_initial_latitude"] as? Double
                ?: remoteConfigSource.getDoubleOrNull("default_map_initial_latitude")
                ?: config.defaultMapInitLatitude
            
            val defaultMapInitLongitude = overrides["default_map_initial_longitude"] as? Double
                ?: remoteConfigSource.getDoubleOrNull("default_map_initial_longitude")
                ?: config.defaultMapInitialLongitude
            
            // This value comes only from the local configuration, so neither overrides nor remote
            // config can change it.
            val requiredBeforeSignIn = config.requiredBeforeSignIn
            
            val storeAutoCompleteEnabled = overrides["store_auto_complete_enabled"] as? Boolean
                ?: remoteConfigSource.getBooleanOrNull("store_auto_complete_enabled")
                ?: config.storeAutoCompleteEnabled
            
            val storeAutoCompleteMinimumCharacter = overrides["store_auto_complete_minimum_character"] as? Int
                ?: remoteConfigSource.getIntOrNull("store_auto_complete_minimum_character")
                ?: config.storeAutoCompleteMinimumCharacter
            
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
    
    override val taxonomyConfiguration: TaxonomyConfiguration
        get() {
            val config = appConfiguration.taxonomyConfiguration
            // Order is override, then remote string, then local, then the default-constructed
            // TaxonomyConfiguration value if all three are null.
            val taxonomyId = overrides["taxonomy_id"] as? String
                ?: remoteConfigSource.getStringOrNull("taxonomy_id")
                ?: config.taxonomyId
            
            // The node id has no override or remote lookup.
            val taxonomyNodeId = config.taxonomyNodeId
            
            return TaxonomyConfiguration(
                taxonomyId = taxonomyId ?: TaxonomyConfiguration().taxonomyId,
                taxonomyNodeId = taxonomyNodeId
            )
        }
    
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
                ?: remoteConfigSource.getLongOrNull()
                ?: config.timeoutInMs
            
            // This value comes only from the local configuration.
            val requiresInternalFeatureFlagCheck = config.requiresInternalFeatureFlagCheck
            
            // These arguments are positional, so their order must match the TelemetryConfiguration
            // constructor's parameter order.
            return TelemetryConfiguration(
                swiftlyTelemetryEnabled,
                batchSize,
                timeoutInMs,
                requiresInternalFeatureFlagCheck
            )
        }
    
    override val tenantConfiguration: TenantConfiguration
        get() {
            val config = appConfiguration.tenantConfiguration
            // Only local config is used here. A null field takes the value from a
            // default-constructed TenantConfiguration.
            return TenantConfiguration(
                siteId = config.siteId ?: TenantConfiguration().siteId,
                bannerId = config.bannerId ?: TenantConfiguration().bannerId,
                serviceEnvironment = config.serviceEnvironment ?: TenantConfiguration().serviceEnvironment
            )
        }
}
