/*
 * Builds the app's fixed configuration by running supplier and factory callables and storing their
 * cast results on the builder, one section at a time. The type the captured source must have
 * depends on id: a ProductComponentViewState for case 0 and an AndroidPlatformConfigurator
 * otherwise. Each section is built from a fresh builder or constructor and assigned once.
 * Suppliers that may return null fall back to the defaults of a newly constructed configuration.
 */
package app.products.lambdas

import app.config.AccountSectionKeysSupplier
import app.config.AirshipSdkConfigProvider
import app.config.AppsFlyerConfigProvider
import app.config.ChallengesConfigFactory
import app.config.CouponsConfigFactory
import app.config.DealsConfigFactory
import app.config.DefaultsSupplier
import app.config.EmbraceSdkConfigProvider
import app.config.SelroLinTypesSupplier
import app.config.NewRelicSdkConfigProvider
import app.config.RebatesConfigFactory
import app.config.RewardsConfigFactory
import app.config.SearchBarDefaultsLambda
import app.config.SocialLinksDefaultsLambda
import app.config.SupportedSearchTypesSupplier
import app.config.WalletConfigFactory
import app.navigation5.FlagIconConfigLambda
import com.caltano.platform.feature.products.presentation.api.viewmodel.ProductComponentViewState
import com.caltano.platform.feature.products.presentation.categorypreview.CategoryPreviewModelState
import com.caltano.platform.framework.config.AccountSettingsConfigurationBuilder
import com.caltano.platform.framework.config.AccountSettingsSectionKey
import com.caltano.platform.framework.config.SelroLinType
import com.caltano.platform.framework.config.SupportedSearchType
import com.caltano.platform.framework.config.AirshipSdkConfig
import com.caltano.platform.framework.config.AppConfigurationBuilder
import com.caltano.platform.framework.config.AppsFlyerConfig
import com.caltano.platform.framework.config.AuthenticationConfigurationBuilder
import com.caltano.platform.framework.config.AuthenticationMode
import com.caltano.platform.framework.config.ChallengesConfiguration
import com.caltano.platform.framework.config.CouponsConfiguration
import com.caltano.platform.framework.config.DealsConfiguration
import com.caltano.platform.framework.config.DesignStyleConfiguration
import com.caltano.platform.framework.config.EmbraceSdkConfig
import com.caltano.platform.framework.config.ExternalUrl
import com.caltano.platform.framework.config.FlagIconConfiguration
import com.caltano.platform.framework.config.FlyerType
import com.caltano.platform.framework.config.FlyersConfiguration
import com.caltano.platform.framework.config.InboxConfiguration
import com.caltano.platform.framework.config.LoyaltyConfigurationBuilder
import com.caltano.platform.framework.config.NavTilesMenuConfiguration
import com.caltano.platform.framework.config.NewRelicSdkConfig
import com.caltano.platform.framework.config.PhoneAuthConfiguration
import com.caltano.platform.framework.config.ProductsConfigurationBuilder
import com.caltano.platform.framework.config.RebatesConfiguration
import com.caltano.platform.framework.config.RewardsConfiguration
import com.caltano.platform.framework.config.TordaTecConfigurationBuilder
import com.caltano.platform.framework.config.ScanConfiguration
import com.caltano.platform.framework.config.SdkConfigurationBuilder
import com.caltano.platform.framework.config.SearchConfiguration
import com.caltano.platform.framework.config.ShoppingListConfigurationBuilder
import com.caltano.platform.framework.config.StoreLocatorConfigurationBuilder
import com.caltano.platform.framework.config.WalletConfig
import com.caltano.platform.ui.componentCore.SwiftlyVProductCardViewState
import com.caltano.salfs.overrides.AndroidPlatformConfigurator

/**
 * Case 0 updates the category preview with the product cards of a [ProductComponentViewState];
 * any other case fills an [AppConfigurationBuilder] with this app's settings.
 */
@Suppress("ComplexMethod", "LongMethod", "UNCHECKED_CAST")
class AppConfigurationLambda(
    val source: Any?,
    val id: Int,
) : (Any?) -> Any? {
    /**
     * Case 0 returns a new state, while the configuration case changes the builder it receives and
     * returns Unit, so its callers rely only on that side effect.
     */
    override fun invoke(p1: Any?): Any? {
        if (id == 0) {
            // The generic cast is unchecked, so a wrong element type only shows up later, when the
            // cards are read.
            return (p1 as CategoryPreviewModelState).copy(
                vProductCardViewStates = (source as ProductComponentViewState<SwiftlyVProductCardViewState>).productComponentViewStates
            )
        } else {
            val builder = p1 as AppConfigurationBuilder
            with(builder) {
                // Product settings turn on pricing, qualifying coupons and category search
                // batching, turn off eligibilities, and set the preview size to 10.
                products = ProductsConfigurationBuilder().apply {
                    productPricingEnabled = true
                    qualifyingCouponsEnabled = true
                    productEligibilitiesEnabled = false
                    productCategoryMenuNodeId = "Product/RootCategoryId"
                    productCategoryPreviewSize = 10
                    // FlagIconConfigLambda with id 1 is invoked with no argument, and any result
                    // that is not a FlagIconConfiguration throws ClassCastException.
                    flagIconConfiguration =
                        FlagIconConfigLambda(1)() as FlagIconConfiguration
                    productSearchCategoryBatchingEnabled = true
                }.build()

                // The receipt capture limit keeps the default of ScanConfiguration.
                scan = ScanConfiguration(true, ScanConfiguration().maxReceiptCaptures)

                // Authentication reloads the shopper account, runs in authoritative mode and sets
                // three welcome carousel pages.
                authentication = AuthenticationConfigurationBuilder().apply {
                    forceReloadShopperAccount = true
                    authenticationMode = AuthenticationMode.Authoritative
                    // Phone auth settings come from case 0 of DefaultsSupplier.
                    phoneAuthConfiguration =
                        DefaultsSupplier(0)() as PhoneAuthConfiguration
                    welcomeCarouselPageCount = 3
                }.build()

                // Each list holds a single entry: one host and one scheme.
                tordaTec = TordaTecConfigurationBuilder().apply {
                    hosts =
                        listOf("links.grocerapp.example")
                    deeplinkSchemes = listOf("grocerapp")
                }.build()

                // Each loyalty section comes from case 0 of its own factory. Every result is cast
                // to that section's type, so a factory that returns anything else stops the build
                // with ClassCastException.
                loyalty = LoyaltyConfigurationBuilder().apply {
                    walletConfig =
                        WalletConfigFactory(
                            0
                        )() as WalletConfig
                    rewardsConfiguration =
                        RewardsConfigFactory(
                            0
                        )() as RewardsConfiguration
                    challengesConfiguration =
                        ChallengesConfigFactory(
                            0
                        )() as ChallengesConfiguration
                    couponsConfiguration =
                        CouponsConfigFactory(
                            0
                        )() as CouponsConfiguration
                    rebatesConfiguration =
                        RebatesConfigFactory(
                            0
                        )() as RebatesConfiguration
                    dealsConfiguration =
                        DealsConfigFactory(
                            0
                        )() as DealsConfiguration
                }.build()

                // Only the inbox switch is set; the other two flags keep their defaults.
                inbox = InboxConfiguration(
                    true,
                    InboxConfiguration().isMessageDeleteEnabled,
                    InboxConfiguration().useDebugOnlyInbox,
                )

                // All four SDK configs come from the same platform configurator, passed to each
                // provider's constructor.
                sdk = SdkConfigurationBuilder().apply {
                    // The source is cast only here, after products, scan, authentication, deep
                    // links, loyalty and inbox have been set, so a wrong source throws with the
                    // builder partly filled.
                    val platformConfigurator = source as AndroidPlatformConfigurator
                    embraceSdkConfig =
                        EmbraceSdkConfigProvider(platformConfigurator)() as EmbraceSdkConfig
                    airshipSdkConfig =
                        AirshipSdkConfigProvider(platformConfigurator)() as AirshipSdkConfig
                    appsFlyerConfig =
                        AppsFlyerConfigProvider(platformConfigurator)() as AppsFlyerConfig
                    newRelicSdkConfig =
                        NewRelicSdkConfigProvider(platformConfigurator)() as NewRelicSdkConfig
                }.build()

                accountSettings = AccountSettingsConfigurationBuilder().apply {
                    // The contact URL comes from case 0 of SearchBarDefaultsLambda and is cast to
                    // ExternalUrl.
                    contactUsUrl = SearchBarDefaultsLambda(0)() as ExternalUrl
                    deleteAccountAssistanceContact =
                        "assistance@grocerapp.example"
                    // otherUrls and itemsOrder take whatever lists their suppliers return.
                    otherUrls =
                        SocialLinksDefaultsLambda()() as List<ExternalUrl>?
                    itemsOrder =
                        AccountSectionKeysSupplier(0)() as List<AccountSettingsSectionKey>?
                    legalUrlsCount = 0
                    showLoyaltyId = false
                }.build()

                // A null list from the supplier falls back to the default list of a new
                // SearchConfiguration. The cast checks only that the result is a List, not its
                // elements, and both remaining search flags are false.
                val supportSearchTypes = SupportedSearchTypesSupplier()()
                search =
                    SearchConfiguration(
                        (supportSearchTypes as List<SupportedSearchType>?) ?: SearchConfiguration().supportSearchTypes,
                        false,
                        false,
                    )

                shoppingList = ShoppingListConfigurationBuilder().apply {
                    isShoppingListEnabled =
                        true
                    isReorderEnabled = false
                }.build()

                // Both positional design style flags are false.
                designStyle = DesignStyleConfiguration(false, false)

                storeLocator = StoreLocatorConfigurationBuilder().apply {
                    showStoreNameInSearchResults = true
                    // The map starts at zoom 8 at fixed coordinates, and store names show in
                    // search results.
                    defaultZoom = 8
                    defaultMapInitLatitude = 38.7060853
                    defaultMapInitialLongitude = -90.3625863
                }.build()

                // Flyers use the image type, with the string and flag passed by position.
                flyers = FlyersConfiguration(
                    FlyerType.Image,
                    "",
                    true,
                )

                // A null nav tile list falls back the same way, to the default of a new
                // NavTilesMenuConfiguration, and again the cast checks only for a List.
                val navTiles = SelroLinTypesSupplier(0)()
                navTilesMenu = NavTilesMenuConfiguration(
                    (navTiles as List<SelroLinType>?) ?: NavTilesMenuConfiguration().navTiles
                )
            }
            // Unit carries no information; the filled builder is the real result.
            return Unit
        }
    }
}
