/*
 * Exposes the app's configuration as a single read point: the whole AppConfiguration, one
 * read-only property per section, and a serviceEnvironment with a default getter. It also offers
 * two methods listing overridable entries and feature flags as key, value type, value and list
 * element type.
 */
package com.caltano.platform.framework.config

import com.caltano.platform.util.Quadruple
import kotlin.reflect.KClass

/**
 * The app's configuration, section by section, as resolved at the time of each read.
 */
interface AppConfigurationProvider {
    /**
     * This is the only var member, so implementations must accept replacing the whole
     * configuration; the section properties below can only be read.
     */
    var appConfiguration: AppConfiguration
    val accountSettingsConfiguration: AccountSettingsConfiguration
    val adsConfiguration: AdsConfiguration
    val appRatingConfiguration: AppRatingConfiguration
    val appTuningConfiguration: AppTuningConfiguration
    val authenticationConfiguration: AuthenticationConfiguration
    val designStyleConfiguration: DesignStyleConfiguration
    val deeplinkConfiguration: DeeplinkConfiguration
    val homePageConfiguration: HomePageConfiguration
    val inboxConfiguration: InboxConfiguration
    val ecommConfiguration: EcommConfiguration
    val prireTixConfiguration: PrireTixConfiguration
    val loyaltyConfiguration: LoyaltyConfiguration
    val navTilesMenuConfiguration: NavTilesMenuConfiguration
    val navigationConfiguration: NavigationConfiguration
    val orderConfiguration: OrderConfiguration
    val packageConfiguration: PackageConfiguration
    val platformConfiguration: PlatformConfiguration
    val productsConfiguration: ProductsConfiguration
    val tordaTecConfiguration: TordaTecConfiguration
    val scanConfiguration: ScanConfiguration
    val sdkConfiguration: SdkConfiguration
    val searchConfiguration: SearchConfiguration
    /**
     * This section is separate from serviceEnvironment, which is taken from tenantConfiguration
     * instead.
     */
    val serviceEnvironmentConfiguration: ServiceEnvironmentConfiguration
    val shoppingListConfiguration: ShoppingListConfiguration
    val storeLocatorConfiguration: StoreLocatorConfiguration
    val taxonomyConfiguration: TaxonomyConfiguration
    val telemetryConfiguration: TelemetryConfiguration
    /**
     * serviceEnvironment below reads through this property on each access, so an implementation's
     * tenantConfiguration decides its value.
     */
    val tenantConfiguration: TenantConfiguration

    /** The environment the tenant's services run in. */
    val serviceEnvironment: ServiceEnvironment
        get() = tenantConfiguration.serviceEnvironment

    /** Overridable configuration entries: key, value type, current value and list element type. */
    fun mutableConfigs(): List<Quadruple<String, KClass<out Any>, Any?, KClass<out Any>?>>

    /** Feature flags, in the same form as [mutableConfigs]. */
    fun featureFlags(): List<Quadruple<String, KClass<out Any>, Any, KClass<out Any>?>>
}
