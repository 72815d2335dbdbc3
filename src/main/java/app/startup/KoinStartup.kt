/*
 * Configures a Koin application at startup. When invoked with a KoinApplication, it turns on INFO
 * logging for internal builds only and builds one ordered list of modules. It loads that list in a
 * single call, then hands the container to the SDK instance and marks that instance initialized.
 * Most entries go through the private module helper at the bottom, which runs a declaration
 * function on a fresh Module. The other entries are ready Module values or functions that return
 * one. Provider objects are built from the constructor values and from SDK handles just before the
 * entries that take them. Moving an entry can change which binding Koin resolves.
 */
package app.startup

import app.presentation.reducers.KoinBindingsAndStateReset
import app.presentation.reducers.FailureStateAndTaxonomyKoin
import app.presentation.reducers.ProductsKoinModule
import app.flyers.ComponentLibraryKoinModule
import app.telemetry.di.okioFileProviderModule
import app.loyalty.mapping2.PrivivanModuleAndFilterReducer
import app.loyalty.mapping2.KoinModuleAndCouponsReducer
import app.flyer.HttpClientModuleInit
import app.flyer.LoyaltyDomainModuleInit
import app.flyer.BadgeNotificationModuleInit
import app.ui.callbacks.ShoppingListModuleLambdas
import app.ui.callbacks.AdsKoinModuleLambda
import app.norviro.DealsPresentationModuleLambda
import app.norviro.ComponentLibraryModuleLambda
import app.delivery.lambdas.KoinModuleInitializer
import app.delivery.lambdas.LoadingOrModuleLambda
import app.config.lambdas.ConfigModuleLambda
import app.core.di.PlatformDiLambda
import app.core.di.CoreServicesModuleFunction
import app.data.search.IdentityModuleLambda
import app.fulfillment.lambdas.SelectStoreOrNavigationFunction
import app.fulfillment.lambdas.FederatedContentKoinFunction
import app.fulfillment.lambdas.ForceUpdateComposeFunction
import app.di.modules3.CoreNetworkModule
import app.di.modules3.AnalyticsAndErrorModule
import app.cashback.lambdas.DatabaseDriverModuleInit
import app.queries.ShoppingListKoinModule
import app.queries.ShoppingModuleLambda
import app.lambdas2.AppInstallIdModuleInstaller
import app.lambdas2.AuthKoinModuleLambda
import app.lambdas2.FederatedContentModule
import app.lambdas2.AgeVerificationModule
import app.lambdas2.CartAccountModule
import app.lambdas2.DealsModuleLambda
import app.lambdas2.ShoppingListModuleLambda
import app.lambdas2.ViewModelModuleInstaller
import app.lambdas2.ModuleSetupLambda
import app.lambdas2.HomePageModuleLambda
import app.lambdas2.MiscActionHandler
import app.lambdas2.EngineModuleInitializer
import app.lambdas2.AccountMapperAndModules
import app.lambdas2.CouponModulesLambda
import app.lambdas2.CashbackModuleLambda
import app.lambdas2.BriveTecModuleLambda
import app.lambdas2.ActionHandlers
import app.lambdas2.IdentityModuleHandlers
import app.lambdas2.BriveTecKoinModuleInitializer
import app.lambdas2.CartKoinModuleInitializer
import app.lambdas2.MixedFunction1Dispatcher
import app.componentlibrary.demo.SharedKoinModuleInstaller
import app.navigation.di.telemetryDataModule
import app.di4.telemetryKoinModule
import app.di.modules4.LoyaltyKoinModules
import app.di.definitions.ChallengesApiModule
import app.di.definitions.CouponsRemoteDataSourceModule
import app.di.definitions.NearbyStoresApiModule
import app.di.definitions.NearbyStoresRemoteDataSourceModule
import app.di.definitions.RebatesApiModule
import app.di.definitions.RebatesDataSourceModule
import app.di.definitions.RewardPointsApiModule
import app.di.definitions.DefaultRewardPointsRemoteDataSourceModule
import app.di.definitions.StoreStateNameRemoteDataSourceModule
import app.di.definitions.ChallengesRemoteDataSourceModule
import app.di.definitions.MultiDefinitionModule
import app.di.definitions.CouponsApiModule
import app.di9.StoreLocatorKoinModule
import app.di.modules.AgeVerificationModuleFactory
import loyalty.feature.NearbyStoresModuleLambda
import loyalty.feature.NearbyStoresWebViewLambda
import app.di.modules2.SettingsModuleLambda
import app.di.modules2.WebViewDiModuleFunction
import app.di.modules2.AccountLambda
import app.di.modules2.AnonymousStoreDiModuleFunction
import app.di.modules2.ValtaRiaDiModuleFunction
import app.auth.AuthKoinModule
import app.mapping.SharedPreferencesModuleDeclaration
import app.account.di.AccountModuleInit
import app.storelocator.bannerListPresentationKoinModule
import app.storelocator.homeStoreStateNameKoinModule
import app.storelocator.storeLocatorKoinModule
import app.storelocator.reverseGeocodingKoinModules
import app.di3.ModuleFactoryLambda
import app.koin.modules2.SearchModuleFunction
import app.koin.modules2.SearchAndDealsModuleFunction
import app.bannerlist.BannerListSwitchFunction
import app.deals2.DealsModuleDefinition
import app.di2.ForceUpdateKoinModule
import app.di2.ForceUpdateModuleFunction
import app.di.registry.CartDealsKoinModule
import app.mapping3.ForceUpdateModuleInitializer
import app.wiring.PermissionModuleLambda
import app.ui.input.SwitchLambda
import home.koin.KoinModuleLambda
import app.koin.definitions.HomePresentationModule
import app.brivetec.BriveTecLambda
import app.brivetec.briveTecModule
import app.brivetec.videoModuleDefinition
import app.brivetec.factories.FlyersAndHomepageModuleDefinitions
import identity.koin.IdentityKoinModule
import app.di5.ServicesModuleInitializer
import app.wallet.WalletLambdaDispatcher
import koin.loyalty.LoyaltyKoinModuleLambda
import app.screens.CashbackLambda
import app.fulfillment.presentation.FulfillmentModuleFunction
import app.di.products.productsModule
import app.di.factories.ProductsKoinModuleInitializer
import app.di.module.trackingModule
import taxonomy.di.taxonomyInteractorModule
import app.mvi.StoreDetailKoinModule
import app.order.di.orderKoinModule
import app.cart.di.cartKoinModule
import app.di.shoppinglist.shoppingListModule
import app.di.priretix.prireTixModule
import app.di.definitions2.shoppingListPresentationModuleDeclaration
import app.koin.ViewModelModuleLambda
import app.koin2.StoreModuleLambda
import app.koin5.FeatureKoinModuleBlock
import app.lambdas.ActionLambda
import app.currentstore.CurrentStoreKoinModule
import app.identity.intents.CurrentStoreModuleLambda
import app.identity.intents.ScannerModuleLambda
import app.telemetry2.AdsModuleOrEmitter
import app.di.viewmodels.inboxAndroidViewModelModule
import app.di.viewmodels.inboxModule
import app.inbox.di.InboxModuleDefiner
import app.config.providers.InboxKoinModuleDefinition
import valtaria.koin.ValtaRiaKoinModule
import app.di.DebugMenuKoinModule
import app.di.DebugAndBraleVoKoinModule
import app.interstitial.InterstitialNavigationKoinModule
import scan.koin.networkKoinModule
import scan.koin.scanKoinModule
import com.caltano.platform.feature.bralevo.presentation.koin.braleVoKoinModule

import com.caltano.platform.app.CommonAppSharedKoinModuleProvider
import com.caltano.platform.app.sdk.AndroidSwiftlySdk
import com.caltano.platform.data.telemetry.koin.AndroidTelemetryDataKoinModuleProvider
import com.caltano.platform.feature.inbox.koin.CommonInboxKoinModuleProvider
import com.caltano.platform.framework.config.AppConfiguration
import com.caltano.platform.framework.config.CommonDomainConfigKoinModuleProvider
import com.caltano.platform.framework.config.InternalConfiguration
import com.caltano.platform.framework.net.koin.AndroidFrameworkNetKoinModuleProvider
import com.caltano.platform.navigation.koin.PlatformNavigationKoinModuleProvider
import com.caltano.platform.telemetry.di.CommonTelemetryKoinModuleProvider
import com.caltano.platform.ui.loyalty.koin.AndroidLoyaltyPresentationKoinModuleProvider
import com.caltano.platform.privivan.di.AndroidPrivivanKoinModuleProvider

import org.koin.core.KoinApplication
import org.koin.core.logger.Level
import org.koin.core.module.Module

/**
 * Implements the function type (KoinApplication) -> Unit, so an instance can be passed wherever
 * Koin takes a configuration block for a KoinApplication. The three constructor values are read
 * only inside invoke. Each call to invoke builds new provider objects and new Module instances.
 * Invoking it twice therefore loads a second set of modules into the given application.
 */
class KoinStartup(
    val appConfiguration: AppConfiguration,
    val swiftlySdk: AndroidSwiftlySdk,
    val internalConfiguration: InternalConfiguration,
) : (KoinApplication) -> Unit {
    /**
     * Runs the whole startup in one pass: logger, list building, loading, then publishing. The two
     * swiftlySdk fields are written only after loadModules returns. If building or loading throws,
     * initialized is left as it was.
     */
    override fun invoke(application: KoinApplication) {
        // Only internal builds get the printing logger at INFO level. Other builds leave the
        // application's logger as it was.
        if (appConfiguration.packageConfiguration.isInternalBuild) {
            application.printLogger(Level.INFO)
        }

        // Read once from the instance passed in. The SDK handles used below are read through the
        // AndroidSwiftlySdk class name, not from swiftlySdk.
        val navigationConfiguration = swiftlySdk.navigationConfiguration
        // Order matters: definitions loaded later override earlier ones.
        val modules: List<Module> = buildList {
            // These first entries load before everything else, so any later module binding the
            // same type replaces them. Each module(...) call runs its declaration on a new Module
            // right away, inside buildList, so definitions are registered on that Module before
            // loadModules is reached.
            add(module(moduleDeclaration = PlatformDiLambda(0)))
            add(module(moduleDeclaration = CoreServicesModuleFunction(0)))
            // Built from the user agent provider on AndroidSwiftlySdk and passed, together with an
            // integer, only to HttpClientModuleInit. It is a local value and is not kept in any
            // field of this class.
            val frameworkNetKoinModuleProvider =
                AndroidFrameworkNetKoinModuleProvider(AndroidSwiftlySdk.userAgentProvider)
            add(module(moduleDeclaration = HttpClientModuleInit(frameworkNetKoinModuleProvider, 2)))
            add(module(moduleDeclaration = EngineModuleInitializer(1)))
            // Wraps the navigation configuration read above. SelectStoreOrNavigationFunction is
            // the only entry that receives it.
            val platformNavigationKoinModuleProvider = PlatformNavigationKoinModuleProvider(navigationConfiguration)
            add(module(moduleDeclaration = SelectStoreOrNavigationFunction(platformNavigationKoinModuleProvider, 1)))
            // The first of three LoyaltyKoinModules entries. This one, the one with argument 3 and
            // the provider-taking one further down each yield a separate Module, and they load in
            // that order.
            add(module(moduleDeclaration = LoyaltyKoinModules(0)))
            // Combines both configuration objects from the constructor. This is the only place
            // internalConfiguration is used, and the provider goes only to ConfigModuleLambda.
            val domainConfigKoinModuleProvider = CommonDomainConfigKoinModuleProvider(
                appConfiguration,
                internalConfiguration,
            )
            add(module(moduleDeclaration = ConfigModuleLambda(domainConfigKoinModuleProvider, 0)))
            // Named arguments bind three SDK handles from AndroidSwiftlySdk. The provider is
            // passed only to SharedKoinModuleInstaller.
            val appSharedKoinModuleProvider = CommonAppSharedKoinModuleProvider(
                googlePlacesSdk = AndroidSwiftlySdk.googlePlacesNativeSdk,
                firebaseSdk = AndroidSwiftlySdk.firebaseNativeSdk,
                firebaseRemoteConfigSource = AndroidSwiftlySdk.firebaseRemoteConfigSource,
            )
            add(module(moduleDeclaration = SharedKoinModuleInstaller(appSharedKoinModuleProvider, 1)))
            // telemetryDataModule takes this provider and returns a ready Module, so its result is
            // added without the helper.
            val telemetryDataKoinModuleProvider = AndroidTelemetryDataKoinModuleProvider()
            add(telemetryDataModule(telemetryDataKoinModuleProvider))
            // A Module value added as is; no declaration runs for it in this function.
            add(okioFileProviderModule)
            // Gathers seven SDK handles from AndroidSwiftlySdk by name into one provider that only
            // telemetryKoinModule receives.
            val telemetryKoinModuleProvider = CommonTelemetryKoinModuleProvider(
                newRelicNativeSdk = AndroidSwiftlySdk.newRelicNativeSdk,
                embraceNativeSdk = AndroidSwiftlySdk.embraceNativeSdk,
                amplitudeNativeSdk = AndroidSwiftlySdk.amplitudeNativeSdk,
                brimeLioNativeSdk = AndroidSwiftlySdk.brimeLioNativeSdk,
                firebaseAnalyticsNativeSdk = AndroidSwiftlySdk.firebaseAnalyticsNativeSdk,
                appsFlyerNativeSdk = AndroidSwiftlySdk.appsFlyerNativeSdk,
                amplitudeExperimentNativeSdk = AndroidSwiftlySdk.amplitudeExperimentNativeSdk,
            )
            add(telemetryKoinModule(telemetryKoinModuleProvider))
            add(module(moduleDeclaration = CoreNetworkModule(0)))
            add(module(moduleDeclaration = AnalyticsAndErrorModule(0)))
            // CouponModulesLambda appears again below with argument 2. Each construction gives its
            // own Module, and where both bind the same type, the argument 2 entry is the one
            // resolved.
            add(module(moduleDeclaration = CouponModulesLambda(4)))
            // Written with its full package because the KoinModuleLambda imported from home.koin
            // is a different class. The three instances here differ only in their argument.
            add(module(moduleDeclaration = app.cache.coil.KoinModuleLambda(0)))
            add(module(moduleDeclaration = app.cache.coil.KoinModuleLambda(2)))
            add(module(moduleDeclaration = app.cache.coil.KoinModuleLambda(4)))
            add(module(moduleDeclaration = DealsPresentationModuleLambda(2)))
            add(module(moduleDeclaration = ComponentLibraryKoinModule(1)))
            add(module(moduleDeclaration = AdsKoinModuleLambda(1)))
            add(module(moduleDeclaration = ShoppingListModuleLambdas(3)))
            add(module(moduleDeclaration = CouponModulesLambda(2)))
            // One provider instance is passed to both of the next two declarations, so they share
            // the same privivanSdk-backed provider.
            val privivanKoinModuleProvider = AndroidPrivivanKoinModuleProvider(AndroidSwiftlySdk.privivanSdk)
            add(module(moduleDeclaration = PrivivanModuleAndFilterReducer(privivanKoinModuleProvider, 1)))
            add(module(moduleDeclaration = KoinModuleAndCouponsReducer(privivanKoinModuleProvider, 1)))
            add(module(moduleDeclaration = LoyaltyKoinModules(3)))
            // Referenced by full name and not imported. The two instances differ only in their
            // argument.
            add(module(moduleDeclaration = ui.navargs.KoinModuleFunction(1)))
            add(module(moduleDeclaration = ui.navargs.KoinModuleFunction(2)))
            add(module(moduleDeclaration = AgeVerificationModule(1)))
            add(module(moduleDeclaration = ModuleSetupLambda(2)))
            // A different class from AgeVerificationModule two entries above; both are loaded.
            add(module(moduleDeclaration = AgeVerificationModuleFactory(0)))
            add(module(moduleDeclaration = NearbyStoresModuleLambda(1)))
            add(module(moduleDeclaration = SettingsModuleLambda(2)))
            add(module(moduleDeclaration = AuthKoinModuleLambda(2)))
            add(module(moduleDeclaration = KoinBindingsAndStateReset(4)))
            // This is the imported app.auth class, constructed and wrapped. The next entry instead
            // adds the ready module property of auth.di.AuthKoinModule, a separate type with the
            // same simple name.
            add(module(moduleDeclaration = AuthKoinModule(0)))
            // FirebaseAuth, the Firebase authenticator and the OIDC sign-in handler, which no entry loads.
            add(auth.di.AuthKoinModule.module)
            // The declaration object is constructed when the helper runs this lambda, then called
            // with the Module. The explicit Module parameter lets the lambda match the helper's
            // expected shape.
            add(module(moduleDeclaration = { m: Module -> SharedPreferencesModuleDeclaration()(m) }))
            // A property holding a declaration function, passed to the helper unchanged rather
            // than constructed.
            add(module(moduleDeclaration = bannerListPresentationKoinModule))
            add(module(moduleDeclaration = ModuleFactoryLambda(1)))
            add(module(moduleDeclaration = ModuleFactoryLambda(0)))
            add(module(moduleDeclaration = ComponentLibraryModuleLambda(1)))
            add(module(moduleDeclaration = DealsModuleLambda(4)))
            // Passed without parentheses, so an existing instance is used rather than a new one
            // being built.
            add(module(moduleDeclaration = BannerListSwitchFunction))
            add(module(moduleDeclaration = FederatedContentKoinFunction(3)))
            add(module(moduleDeclaration = FederatedContentKoinFunction(6)))
            add(module(moduleDeclaration = ForceUpdateKoinModule(0)))
            add(module(moduleDeclaration = ForceUpdateModuleFunction(0)))
            add(module(moduleDeclaration = LoadingOrModuleLambda(1)))
            add(module(moduleDeclaration = CartDealsKoinModule(0)))
            // Two consecutive CartDealsKoinModule instances; the argument 3 one loads second.
            add(module(moduleDeclaration = CartDealsKoinModule(3)))
            add(module(moduleDeclaration = ForceUpdateModuleInitializer(1)))
            add(module(moduleDeclaration = PermissionModuleLambda(0)))
            add(module(moduleDeclaration = SwitchLambda(2)))
            add(module(moduleDeclaration = KoinModuleLambda(0)))
            add(module(moduleDeclaration = ViewModelModuleInstaller(1)))
            // HomePresentationModule takes no argument and holds one module block: added once.
            add(module(moduleDeclaration = HomePresentationModule()))
            add(module(moduleDeclaration = HomePageModuleLambda(3)))
            add(module(moduleDeclaration = BriveTecModuleLambda(2)))
            add(module(moduleDeclaration = NearbyStoresWebViewLambda(3)))
            // Same pattern as the shared preferences entry: BriveTecLambda(0) is built inside the
            // lambda and called with m.
            add(module(moduleDeclaration = { m: Module -> BriveTecLambda(0)(m) }))
            // Calls the briveTecModule extension on the Module being built. The helper ignores
            // whatever it returns.
            add(module(moduleDeclaration = { m: Module -> m.briveTecModule() }))
            // videoModuleDefinition() returns a Module itself, so it skips the helper.
            add(videoModuleDefinition())
            add(module(moduleDeclaration = BriveTecKoinModuleInitializer(1)))
            // IdentityModuleLambda is added again later with argument 3, which loads after this
            // argument 5 instance.
            add(module(moduleDeclaration = IdentityModuleLambda(5)))
            add(module(moduleDeclaration = IdentityModuleHandlers(2)))
            add(module(moduleDeclaration = ValtaRiaDiModuleFunction(3)))
            add(module(moduleDeclaration = FlyersAndHomepageModuleDefinitions(0)))
            add(module(moduleDeclaration = FlyersAndHomepageModuleDefinitions(4)))
            add(module(moduleDeclaration = IdentityKoinModule()))
            // Built with no arguments. Only the LoyaltyKoinModules entry below uses it.
            val loyaltyPresentationKoinModuleProvider = AndroidLoyaltyPresentationKoinModuleProvider()
            // A second LoyaltyKoinModules entry. It takes a provider rather than an
            // integer and loads after the one added near the top, so any overlapping definitions
            // resolve to this one.
            add(module(moduleDeclaration = LoyaltyKoinModules(loyaltyPresentationKoinModuleProvider)))
            // ServicesModuleInitializer appears twice; the argument 0 instance, two entries later,
            // loads after this one.
            add(module(moduleDeclaration = ServicesModuleInitializer(3)))
            add(module(moduleDeclaration = ViewModelModuleInstaller(2)))
            add(module(moduleDeclaration = WalletLambdaDispatcher(4)))
            add(module(moduleDeclaration = ServicesModuleInitializer(0)))
            add(module(moduleDeclaration = LoyaltyKoinModuleLambda(0)))
            add(module(moduleDeclaration = CashbackModuleLambda(2)))
            // Fully qualified to tell this CashbackModuleLambda apart from the one imported from
            // app.lambdas2 on the line above.
            add(module(moduleDeclaration = app.cashback.di.CashbackModuleLambda(0)))
            // Same lambda-wrapping pattern as the BriveTecLambda entry.
            add(module(moduleDeclaration = { m: Module -> CashbackLambda(1)(m) }))
            add(module(moduleDeclaration = LoyaltyDomainModuleInit(1)))
            add(module(moduleDeclaration = homeStoreStateNameKoinModule))
            // The store locator and store auto-complete data sources and repositories.
            add(StoreLocatorKoinModule)
            add(module(moduleDeclaration = FederatedContentModule(1)))
            add(module(moduleDeclaration = ForceUpdateComposeFunction(6)))
            add(module(moduleDeclaration = KoinModuleInitializer(2)))
            add(module(moduleDeclaration = FulfillmentModuleFunction(3)))
            // productsModule, trackingModule, taxonomyInteractorModule and orderKoinModule are
            // imported Module values. They are added directly, interleaved with wrapped
            // declarations so that each keeps its own place in the order.
            add(productsModule)
            // Constructed with no arguments, unlike most wrapped declarations here.
            add(module(moduleDeclaration = ProductsKoinModuleInitializer()))
            add(trackingModule)
            add(taxonomyInteractorModule)
            add(module(moduleDeclaration = MixedFunction1Dispatcher(2)))
            add(module(moduleDeclaration = StoreDetailKoinModule(1)))
            add(orderKoinModule)
            add(module(moduleDeclaration = ActionHandlers(2)))
            add(module(moduleDeclaration = KoinBindingsAndStateReset(3)))
            add(module(moduleDeclaration = DealsModuleDefinition(0)))
            add(cartKoinModule)
            add(module(moduleDeclaration = CartAccountModule(3)))
            add(module(moduleDeclaration = CartKoinModuleInitializer(3)))
            add(module(moduleDeclaration = FailureStateAndTaxonomyKoin(4)))
            // This argument 1 instance of KoinModuleInitializer loads after the argument 2
            // instance added further up.
            add(module(moduleDeclaration = KoinModuleInitializer(1)))
            // A third class with the simple name KoinModuleLambda, so its full package is spelled
            // out.
            add(module(moduleDeclaration = app.koin.modules.KoinModuleLambda(0)))
            add(shoppingListModule)
            add(prireTixModule)
            add(module(moduleDeclaration = SearchModuleFunction(0)))
            add(module(moduleDeclaration = SearchAndDealsModuleFunction(0)))
            add(module(moduleDeclaration = SearchAndDealsModuleFunction(3)))
            add(module(moduleDeclaration = IdentityModuleLambda(3)))
            add(module(moduleDeclaration = shoppingListPresentationModuleDeclaration))
            add(module(moduleDeclaration = ShoppingListModuleLambda(3)))
            add(module(moduleDeclaration = ShoppingListKoinModule(2)))
            add(module(moduleDeclaration = DatabaseDriverModuleInit(2)))
            add(module(moduleDeclaration = ViewModelModuleLambda(2)))
            add(module(moduleDeclaration = storeLocatorKoinModule))
            add(module(moduleDeclaration = reverseGeocodingKoinModules))
            add(module(moduleDeclaration = StoreModuleLambda(0)))
            add(module(moduleDeclaration = FeatureKoinModuleBlock(1)))
            add(module(moduleDeclaration = AccountMapperAndModules(4)))
            add(module(moduleDeclaration = MiscActionHandler(4)))
            add(module(moduleDeclaration = ActionLambda(3)))
            // Constructed with no arguments.
            add(module(moduleDeclaration = CurrentStoreKoinModule()))
            add(module(moduleDeclaration = ScannerModuleLambda(1)))
            add(module(moduleDeclaration = CurrentStoreModuleLambda(1)))
            add(module(moduleDeclaration = ShoppingModuleLambda(3)))
            add(module(moduleDeclaration = AdsModuleOrEmitter(1)))
            add(module(moduleDeclaration = ProductsKoinModule(2)))
            add(module(moduleDeclaration = AccountLambda(5)))
            add(module(moduleDeclaration = WebViewDiModuleFunction(5)))
            // The loyalty data modules (APIs and remote data sources of challenges, coupons, nearby
            // stores, rebates, reward points and store state names), which no other entry loads.
            add(ChallengesApiModule)
            add(CouponsRemoteDataSourceModule)
            add(NearbyStoresApiModule)
            add(NearbyStoresRemoteDataSourceModule)
            add(RebatesApiModule)
            add(RebatesDataSourceModule)
            add(RewardPointsApiModule)
            add(DefaultRewardPointsRemoteDataSourceModule)
            add(StoreStateNameRemoteDataSourceModule)
            add(ChallengesRemoteDataSourceModule)
            // Two inbox Module values go in directly. They are followed by the wrapped
            // InboxModuleDefiner and then the provider-based inbox definition, in that order.
            add(inboxAndroidViewModelModule)
            add(inboxModule)
            add(module(moduleDeclaration = InboxModuleDefiner(0)))
            // Takes three SDK handles from AndroidSwiftlySdk by position. The provider is passed
            // only to InboxKoinModuleDefinition.
            val inboxKoinModuleProvider = CommonInboxKoinModuleProvider(
                AndroidSwiftlySdk.synorioNativeSdk,
                AndroidSwiftlySdk.airshipNativeSdk,
                AndroidSwiftlySdk.oneSignalNativeSdk,
            )
            add(module(moduleDeclaration = InboxKoinModuleDefinition(inboxKoinModuleProvider)))
            add(module(moduleDeclaration = ValtaRiaKoinModule()))
            // Wrapped with argument 3, like several neighbouring entries.
            add(module(moduleDeclaration = AnonymousStoreDiModuleFunction(3)))
            add(module(moduleDeclaration = DebugMenuKoinModule()))
            add(module(moduleDeclaration = DebugAndBraleVoKoinModule(3)))
            // InterstitialNavigationKoinModule takes no argument and holds one module block: added once.
            add(module(moduleDeclaration = InterstitialNavigationKoinModule()))
            add(module(moduleDeclaration = AppInstallIdModuleInstaller(3)))
            add(module(moduleDeclaration = ModuleSetupLambda(1)))
            // Module blocks that no entry named: each reaches Koin only through this list.
            add(module(moduleDeclaration = koinmodules.MiscModuleLambda(0)))
            add(module(moduleDeclaration = app.koin3.KoinModuleOrStateReducer(0)))
            add(module(moduleDeclaration = app.di.modules2.AdsConfigDescriptorFn(4)))
            add(module(moduleDeclaration = app.ui.lambdas.ModuleSetupLambda(3)))
            // MultiDefinitionModule and CouponsApiModule are ready Module objects, added by name
            // without the helper.
            add(MultiDefinitionModule)
            add(CouponsApiModule)
            // FeatureKoinModuleBlock(0) and DebugAndBraleVoKoinModule(0) load after their argument
            // 1 and argument 3 instances, which sit earlier in the list.
            add(module(moduleDeclaration = FeatureKoinModuleBlock(0)))
            add(module(moduleDeclaration = DebugAndBraleVoKoinModule(0)))
            // addAll inserts every module of platformSpecificModules at this point, in that
            // collection's own order. These can replace bindings from any earlier entry, while the
            // five entries after them load later still.
            addAll(AndroidSwiftlySdk.platformSpecificModules)
            add(module(moduleDeclaration = BadgeNotificationModuleInit(1)))
            add(module(moduleDeclaration = AccountModuleInit(0)))
            // networkKoinModule, scanKoinModule and braleVoKoinModule are functions that each
            // return a Module. braleVoKoinModule is the final entry, so no later module can
            // replace its bindings.
            add(networkKoinModule())
            add(scanKoinModule())
            add(braleVoKoinModule())
        }

        // A single loadModules call registers the whole list on the application's existing
        // container. The list's order is what settles overlapping bindings.
        application.koin.loadModules(modules)

        // The container is assigned before the flag is raised, and both happen only once every
        // module in the list has been loaded.
        swiftlySdk.koin = application.koin
        swiftlySdk.initialized = true
    }
}

/**
 * Builds a module from one of the lambdas above. Each takes the Module it fills, whatever the
 * function type it was declared with; what it returns is not used.
 */
@Suppress("UNCHECKED_CAST")
private fun module(moduleDeclaration: Function1<*, *>): Module =
    org.koin.dsl.module { (moduleDeclaration as (Module) -> Any?)(this) }
