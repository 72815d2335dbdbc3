package com.caltano.platform.framework.config

import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json

// Builds the navigation, order, package, platform, products, routing link and scan
// configurations. Each value is taken from the local overrides first, then from the remote
// config source, and falls back to the app configuration and its defaults.
public class AppConfigurationProviderImpl(
  public val remoteConfigSource: RemoteConfigSource,
  public var appConfiguration: AppConfiguration,
) : AppConfigurationProvider {

  /**
   * Keys are shared with the remote config source. A value of the wrong runtime type fails the
   * `as?` cast and is ignored, so resolution falls through to the remote source as if the key were
   * unset.
   */
  public val overrides: LinkedHashMap<String, Any> = LinkedHashMap()

  /**
   * Like every getter here, this reads the overrides and the remote source on each access, so
   * repeated reads can differ.
   */
  override val navTilesMenuConfiguration: NavTilesMenuConfiguration
    get() {
      val navTilesMenuConfiguration = appConfiguration.navTilesMenuConfiguration

      // For a generic list the `as?` cast only checks that the value is a List. Element types are
      // not checked because of erasure, so a list holding other types passes here.
      val navTiles: List<SelroLinType>? =
        (overrides[TILES_KEY] as? List<SelroLinType>)
          ?: remoteConfigSource.getStringOrNull(TILES_KEY)
            ?.let { jsonString ->
              try {
                // The remote value is a JSON array string. A remote "[]" decodes to an empty list,
                // which is non-null and so wins over the app configuration.
                Json.decodeFromString(
                  ListSerializer(SelroLinType.serializer()),
                  jsonString,
                )
              } catch (e: Exception) {
                // Malformed JSON gives null, so the elvis chain falls back to the app
                // configuration instead of throwing from the getter.
                null
              }
            }
          ?: navTilesMenuConfiguration.navTiles

      // Null survives only when both the override and remote steps yield nothing and the app
      // configuration has no tiles. The default instance then supplies them.
      return NavTilesMenuConfiguration(
        navTiles = navTiles ?: NavTilesMenuConfiguration().navTiles
      )
    }

  override val navigationConfiguration: NavigationConfiguration
    get() {
      val navigationConfiguration = appConfiguration.navigationConfiguration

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

      return NavigationConfiguration(
        bottomTabNavigationContexts = bottomTabNavigationContexts
          ?: NavigationConfiguration().bottomTabNavigationContexts
      )
    }

  /**
   * No override or remote key is consulted here. Each null field of the app configuration takes
   * its value from a default-constructed OrderConfiguration.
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
   * Only appName, appId and versionString fall back to defaults. The other fields are copied from
   * the app configuration as they are.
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
   * Values come only from the app configuration, with nulls replaced by a default-constructed
   * PlatformConfiguration.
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
   * Every field here uses the same order: override, then remote value, then the app
   * configuration's value.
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

      // This can stay null, since neither the app configuration's value nor the builder assignment
      // is given a default here.
      val productCategoryMenuNodeIdResolved: String? =
        (overrides[PRODUCT_CATEGORY_MENU_NODE_ID_KEY] as? String)
          ?: remoteConfigSource.getStringOrNull(PRODUCT_CATEGORY_MENU_NODE_ID_KEY)
          ?: productsConfiguration.productCategoryMenuNodeId

      // The override must be an Int. A Long or a numeric String stored under this key fails the
      // cast and is ignored.
      val productCategoryPreviewSizeResolved: Int =
        (overrides[PRODUCT_CATEGORY_PREVIEW_SIZE_KEY] as? Int)
          ?: remoteConfigSource.getIntOrNull(PRODUCT_CATEGORY_PREVIEW_SIZE_KEY)
          ?: productsConfiguration.productCategoryPreviewSize

      // The four flag icon values come from top-level keys and fall back to the nested flag icon
      // configuration. They are then rebuilt into a new nested object.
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

      val flagIconConfigurationBuilder = FlagIconConfigurationBuilder()
      flagIconConfigurationBuilder.productSaleFlagIconEnabled = productSaleFlagIconEnabled
      flagIconConfigurationBuilder.productLoyaltyFlagIconEnabled = productLoyaltyFlagIconEnabled
      flagIconConfigurationBuilder.productCurrencyFlagIconEnabled = productCurrencyFlagIconEnabled
      flagIconConfigurationBuilder.productAttributeFlagIconEnabled = productAttributeFlagIconEnabled
      val flagIconConfigurationResolved = flagIconConfigurationBuilder.build()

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

  override val tordaTecConfiguration: TordaTecConfiguration
    get() {
      val tordaTecConfiguration = appConfiguration.tordaTecConfiguration

      val oneLinkFormatEnabled: Boolean =
        (overrides[ONELINK_FORMAT_ENABLED_KEY] as? Boolean)
          ?: remoteConfigSource.getBooleanOrNull(ONELINK_FORMAT_ENABLED_KEY)
          ?: tordaTecConfiguration.oneLinkFormatEnabled

      // Hosts and deeplink schemes can end up null, because no default instance is consulted for
      // them before they reach the builder.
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

      // The value stored under the subdomain key is the one that becomes appsFlyerBaseUrl.
      val appsFlyerBaseUrl: String? =
        (overrides[APPSFLYER_SUBDOMAIN_KEY] as? String)
          ?: remoteConfigSource.getStringOrNull(APPSFLYER_SUBDOMAIN_KEY)
          ?: appsFlyerTordaTecConfiguration.appsFlyerBaseUrl

      val appsFlyerTemplateId: String? =
        (overrides[APPSFLYER_TEMPLATE_ID_KEY] as? String)
          ?: remoteConfigSource.getStringOrNull(APPSFLYER_TEMPLATE_ID_KEY)
          ?: appsFlyerTordaTecConfiguration.appsFlyerTemplateId

      // A field left null after the override, remote and app configuration steps takes the default
      // instance's value.
      val appsFlyerConfiguration =
        AppsFlyerTordaTecConfiguration(
          appsFlyerBaseUrl = appsFlyerBaseUrl
            ?: AppsFlyerTordaTecConfiguration().appsFlyerBaseUrl,
          appsFlyerTemplateId = appsFlyerTemplateId
            ?: AppsFlyerTordaTecConfiguration().appsFlyerTemplateId,
        )

      val builder = TordaTecConfigurationBuilder()
      builder.oneLinkFormatEnabled = oneLinkFormatEnabled
      builder.hosts = hosts
      builder.deeplinkSchemes = deeplinkSchemes
      builder.logEvents = logEvents
      builder.appsFlyerTordaTecConfiguration = appsFlyerConfiguration
      return builder.build()
    }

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

      // Matching against constant names is exact and case-sensitive. A remote string that names no
      // constant gives null and falls to the app configuration, then to the ScanConfiguration
      // default.
      return ScanConfiguration(
        scanEnabled = scanEnabled,
        maxReceiptCaptures = targetKey ?: ScanConfiguration().maxReceiptCaptures,
      )
    }

  /**
   * These strings name both the override entries and the remote config parameters. Changing one
   * changes which remote value is read.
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
     * The remote parameter name here does not follow the "_enabled" pattern of the property it
     * feeds. Changing it would stop the existing remote value from being read.
     */
    const val PRODUCT_SEARCH_CATEGORY_BATCHING_ENABLED_KEY = "product_search_category_batched"
    const val INTERACTIVE_CONTENT_ENABLED_KEY = "interactive_content_enabled"
    const val PRODUCT_FILTERING_ENABLED_KEY = "product_filtering_enabled"
    const val PRODUCT_PRICE_HIGHLIGHTED_ENABLED_KEY = "product_price_highlighted_enabled"
    const val ONELINK_FORMAT_ENABLED_KEY = "onelink_format_enabled"
    const val ROUTING_LINK_HOSTS_KEY = "routing_link_hosts"
    const val ROUTING_LINK_DEEPLINK_SCHEMES_KEY = "routing_link_deeplink_schemes"
    const val ROUTING_LINK_LOG_EVENTS_KEY = "routing_link_log_events"
    const val APPSFLYER_SUBDOMAIN_KEY = "appsflyer_subdomain"
    const val APPSFLYER_TEMPLATE_ID_KEY = "appsflyer_template_id"
    const val SCAN_ENABLED_KEY = "scan_enabled"
    const val SCAN_MAX_RECEIPT_CAPTURES_KEY = "scan_max_receipt_captures"
  }
}
