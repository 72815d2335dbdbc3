/*
 * Holds the app's whole configuration as one serializable value. Package, platform and tenant
 * settings are required and decoded through their own custom serializers. Every other section has
 * a default, so it may be left out of the serialized input. The build type and the service
 * endpoints are not stored: they are worked out from the tenant settings each time they are read.
 */
package com.caltano.platform.framework.config

import com.caltano.platform.framework.config.serialization.PackageConfigurationSerializer
import com.caltano.platform.framework.config.serialization.PlatformConfigurationSerializer
import com.caltano.platform.framework.config.serialization.TenantConfigurationSerializer
import com.caltano.platform.framework.config.serialization.getBuildType
import kotlinx.serialization.Serializable

/**
 * The first three properties have no default, so decoding fails if any of them is missing from the
 * input. Leaving them without defaults keeps that failure in place.
 */
@Serializable
data class AppConfiguration(
    @Serializable(with = PackageConfigurationSerializer::class)
    val packageConfiguration: PackageConfiguration,
    @Serializable(with = PlatformConfigurationSerializer::class)
    val platformConfiguration: PlatformConfiguration,
    @Serializable(with = TenantConfigurationSerializer::class)
    val tenantConfiguration: TenantConfiguration,
    val productsConfiguration: ProductsConfiguration = ProductsConfiguration.default(),
    val scanConfiguration: ScanConfiguration = ScanConfiguration(),
    val authenticationConfiguration: AuthenticationConfiguration = AuthenticationConfiguration.default(),
    val deeplinkConfiguration: DeeplinkConfiguration = DeeplinkConfiguration(listOf()),
    val tordaTecConfiguration: TordaTecConfiguration = TordaTecConfiguration.default(),
    val loyaltyConfiguration: LoyaltyConfiguration = LoyaltyConfiguration.default(),
    val homePageConfiguration: HomePageConfiguration = HomePageConfiguration(),
    val inboxConfiguration: InboxConfiguration = InboxConfiguration(),
    val sdkConfiguration: SdkConfiguration = SdkConfiguration.default(),
    val taxonomyConfiguration: TaxonomyConfiguration = TaxonomyConfiguration(),
    val accountSettingsConfiguration: AccountSettingsConfiguration = AccountSettingsConfiguration.default(),
    val searchConfiguration: SearchConfiguration = SearchConfiguration(),
    val orderConfiguration: OrderConfiguration = OrderConfiguration.default(),
    val shoppingListConfiguration: ShoppingListConfiguration = ShoppingListConfiguration.default(),
    val designStyleConfiguration: DesignStyleConfiguration = DesignStyleConfiguration(),
    val storeLocatorConfiguration: StoreLocatorConfiguration = StoreLocatorConfiguration.default(),
    val appRatingConfiguration: AppRatingConfiguration = AppRatingConfiguration.default(),
    val flyersConfiguration: FlyersConfiguration = FlyersConfiguration(),
    val navTilesMenuConfiguration: NavTilesMenuConfiguration = NavTilesMenuConfiguration.default(),
    val ecommConfiguration: EcommConfiguration = EcommConfiguration.default(),
    val prireTixConfiguration: PrireTixConfiguration = PrireTixConfiguration(),
    val adsConfiguration: AdsConfiguration = AdsConfiguration(),
    val telemetryConfiguration: TelemetryConfiguration = TelemetryConfiguration.default(),
    val appTuningConfiguration: AppTuningConfiguration = AppTuningConfiguration(),
    val navigationConfiguration: NavigationConfiguration = NavigationConfiguration(),
) {
    // This is computed on every read by the getBuildType extension, which uses the tenant and
    // package settings. It has no backing field, so it is never serialized.
    val buildType: SwiftlyBuildType
        get() = tenantConfiguration.getBuildType(packageConfiguration)
    // The `when` has no else branch. Adding a value to ServiceEnvironment will therefore stop
    // compilation until a mapping is added here.
    val serviceEnvironmentConfiguration: ServiceEnvironmentConfiguration
        get() = when (tenantConfiguration.serviceEnvironment) {
            // Each environment maps to the constant of the same name. For example, a tenant whose
            // serviceEnvironment is PPE gets ServiceEnvironmentConfiguration.PPE.
            ServiceEnvironment.DEV -> ServiceEnvironmentConfiguration.DEV
            ServiceEnvironment.PPE -> ServiceEnvironmentConfiguration.PPE
            ServiceEnvironment.PROD -> ServiceEnvironmentConfiguration.PROD
        }
}
