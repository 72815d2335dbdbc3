package com.caltano.platform.framework.config

import kotlinx.serialization.json.Json

// Builds the design style, deeplink, e-commerce, fulfillment selector, home page and inbox configurations.
// Values come from the local overrides first, then from the remote config source, and fall back to the
// app configuration.
public class AppConfigurationProviderImpl(
    private val remoteConfigSource: RemoteConfigSource,
    private var appConfiguration: AppConfiguration,
) : AppConfigurationProvider {

    /**
     * Values are stored untyped. An entry whose type doesn't match the getter's cast is ignored
     * and the lookup falls through to the remote source. For example, a Long stored under
     * "max_cart_badge_count" fails the Int cast.
     */
    private val overrides = LinkedHashMap<String, Any?>()
    /**
     * Every getter rebuilds its result on each read, so two reads can differ once overrides or
     * remote values change.
     */
    public val designStyleConfiguration: DesignStyleConfiguration
        get() = with(appConfiguration) {
            // The with receiver is the nearer implicit receiver, so designStyleConfiguration here
            // reads the app configuration's value instead of calling this getter again.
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
     * Deeplinks take no override or remote value. A null list falls back to a default
     * DeeplinkConfiguration's list.
     */
    public val deeplinkConfiguration: DeeplinkConfiguration
        get() = with(appConfiguration) {
            DeeplinkConfiguration(
                deeplinks = deeplinkConfiguration.deeplinks
                    ?: DeeplinkConfiguration().deeplinks,
                logDeeplinkEvents = deeplinkConfiguration.logDeeplinkEvents,
            )
        }

    public val homePageConfiguration: HomePageConfiguration
        get() = with(appConfiguration) {
            // Only the first key tile gets a default. Second and third stay null when unset.
            HomePageConfiguration(
                keyTilesDestination = KeyTilesDestination(
                    first = homePageConfiguration.keyTilesDestination.first ?: KeyTilesDestination().first,
                    second = homePageConfiguration.keyTilesDestination.second,
                    third = homePageConfiguration.keyTilesDestination.third,
                ),
                shopKeyTileUrl = homePageConfiguration.shopKeyTileUrl,
            )
        }

    public val inboxConfiguration: InboxConfiguration
        get() = with(appConfiguration) {
            val isInboxEnabled = (overrides["is_inbox_enabled"] as? Boolean)
                ?: remoteConfigSource.getBooleanOrNull("is_inbox_enabled")
                ?: inboxConfiguration.isInboxEnabled

            val isMessageDeleteEnabled = (overrides["is_message_delete_enabled"] as? Boolean)
                ?: remoteConfigSource.getBooleanOrNull("is_message_delete_enabled")
                ?: inboxConfiguration.isMessageDeleteEnabled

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
     * Inside these initializers, this is the app's ecomm configuration. The this qualifier reaches
     * the app value where a local val has the same name.
     */
    public val ecommConfiguration: EcommConfiguration
        get() =  with(appConfiguration.ecommConfiguration) {
            // Remote object values are JSON; a value that fails to parse counts as missing.
            val checkoutUrl = (overrides["ecomm_checkout_url"] as? ExternalUrl)
                ?: remoteConfigSource.getStringOrNull("ecomm_checkout_url")?.let { value ->
                    try {
                        // A malformed or mismatched JSON string throws here and becomes null, so
                        // the app's URL is used instead of failing the whole getter.
                        Json.decodeFromString(ExternalUrl.serializer(), value)
                    } catch (e: Exception) {
                        null
                    }
                }
                ?: this.checkoutUrl
            // The add-address URL always comes from the app configuration and cannot be
            // overridden.
            val inAppOrdersAddNewAddressUrl = addNewAddressUrl
            val maxCartBadgeCount = (overrides["max_cart_badge_count"] as? Int)
                ?: remoteConfigSource.getIntOrNull("max_cart_badge_count")
                ?: this.maxCartBadgeCount
            val isBatchItemQuantityRequestsEnabled = (overrides["batch_item_quantity_requests_enabled"] as? Boolean)
                ?: remoteConfigSource.getBooleanOrNull("batch_item_quantity_requests_enabled")
                ?: this.isBatchItemQuantityRequestsEnabled
            val itemQuantityChangeDelayInMs = (overrides["item_quantity_change_process_delay_in_ms"] as? Int)
                ?: remoteConfigSource.getIntOrNull("item_quantity_change_process_delay_in_ms")
                ?: itemQuantityChangeProcessDelayInMs
            val checkoutUrlDeliveryModeArgument = (overrides["ecomm_checkout_url_delivery_mode_argument"] as? String)
                ?: remoteConfigSource.getStringOrNull("ecomm_checkout_url_delivery_mode_argument")
                ?: this.checkoutUrlDeliveryModeArgument
            // With no usable override or remote value, the app's first button is used. Failing
            // that, the default CartRedirectButtons first button below is used. The second button
            // may stay null.
            val cartRedirectButtonOne = (overrides["ecomm_cart_redirect_buttons_first"] as? CartRedirectButton)
                ?: remoteConfigSource.getStringOrNull("ecomm_cart_redirect_buttons_first")?.let { value ->
                    try {
                        Json.decodeFromString(CartRedirectButton.serializer(), value)
                    } catch (e: Exception) {
                        null
                    }
                }
                ?: cartRedirectButtons.first
            val cartRedirectButtonTwo = (overrides["ecomm_cart_redirect_buttons_second"] as? CartRedirectButton)
                ?: remoteConfigSource.getStringOrNull("ecomm_cart_redirect_buttons_second")?.let { value ->
                    try {
                        Json.decodeFromString(CartRedirectButton.serializer(), value)
                    } catch (e: Exception) {
                        null
                    }
                }
                ?: cartRedirectButtons.second
            val waysToShopString = (overrides["ecomm_ways_to_shop"] as? String)
                ?: remoteConfigSource.getStringOrNull("ecomm_ways_to_shop")
                ?: this.waysToShopString
            val shopActionRequiresSelectedStore = (overrides["ecomm_shop_action_requires_selected_store"] as? Boolean)
                ?: remoteConfigSource.getBooleanOrNull("ecomm_shop_action_requires_selected_store")
                ?: this.shopActionRequiresSelectedStore

            // ecommEnabled and productCardV2Enabled are read only from the app configuration.
            // Other arguments use the locals resolved above.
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

    public val prireTixConfiguration: PrireTixConfiguration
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

}
