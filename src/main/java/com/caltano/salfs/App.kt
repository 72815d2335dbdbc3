/*
 * Starts the app process: onCreate builds the internal configuration, then a platform configurator
 * from it, then the app configuration and navigation setup, wires native SDK wrappers and Koin
 * modules into AndroidSwiftlySdk, and finally calls its initialize. The steps depend on each other
 * in that order: the configurator reads the internal configuration's switcher settings, the
 * configuration lambdas read the configurator, and the Privivan wrapper reads the built tenant
 * configuration's service environment. Everything is assigned onto AndroidSwiftlySdk before
 * initialize runs. The environment switcher is kept apart behind a lazy value and is created only
 * when something reads it.
 */
package com.caltano.salfs

import android.app.Application
import android.content.pm.ApplicationInfo
import android.os.Build
import app.config.InternalConfigHandler
import app.environment.AppKoinModuleLambda
import app.environment.EnvironmentSwitcherFactory
import app.onsale.reducers.permissionsDefinitions
import app.cart.reducers.stringProviderDefinitions
import app.navigation3.ConfigurationLambda
import app.products.lambdas.AppConfigurationLambda
import com.caltano.platform.app.external.AndroidAmplitudeExperimentNativeSdk
import com.caltano.platform.app.external.AndroidAmplitudeNativeSdk
import com.caltano.platform.app.external.AndroidAppsFlyerNativeSdk
import com.caltano.platform.app.external.AndroidBrimeLioNativeSdk
import com.caltano.platform.app.external.AndroidEmbraceNativeSdk
import com.caltano.platform.app.external.AndroidFirebaseAnalyticsNativeSdk
import com.caltano.platform.app.external.AndroidFirebaseNativeSdk
import com.caltano.platform.app.external.AndroidFirebaseRemoteConfigSource
import com.caltano.platform.app.external.AndroidOneSignalNativeSdk
import com.caltano.platform.app.NoOpEmbraceNativeSdk
import com.caltano.platform.app.koin.ApplicationKoinModuleProvider
import com.caltano.platform.app.sdk.AndroidEnvironmentSwitcher
import com.caltano.platform.app.sdk.AndroidSwiftlySdk
import com.caltano.platform.airship.AndroidAirshipNativeMessageInboxSdk
import com.caltano.platform.feature.componentlibrary.presentation.navigation.ComponentLibNavigationContext
import com.caltano.platform.feature.cart.presentation.navigation.CartFullScreenNavigationContext
import com.caltano.platform.feature.cart.presentation.navigation.CartNavigationContext
import com.caltano.platform.feature.deals.presentation.navigation.HomeDealsNavigationContext
import com.caltano.platform.feature.debugmenu.presentation.navigation.DebugMenuNavigationContext
import com.caltano.platform.feature.forceupdate.presentation.navigation.ForceUpdateNavigationContext
import com.caltano.platform.feature.identity.presentation.accountsettings.navigation.AccountSettingsNavigationContext
import com.caltano.platform.feature.identity.presentation.lordarel.navigation.LordaRelNavigationContext
import com.caltano.platform.feature.identity.presentation.navigation.AccountOnboardingNavigationContext
import com.caltano.platform.feature.identity.presentation.navigation.AuthNavigationContext
import com.caltano.platform.feature.identity.presentation.navigation.DeleteAccountNavigationContext
import com.caltano.platform.feature.identity.presentation.navigation.SplashContext
import com.caltano.platform.feature.priretix.presentation.navigation.PrireTixNavigationContext
import com.caltano.platform.feature.valtaria.navigation.ValtaRiaNavigationContext
import com.caltano.platform.flyers.presentation.navigation.FlyerFullscreenNavigationContext
import com.caltano.platform.flyers.presentation.navigation.WeeklyAdsNavigationContext
import com.caltano.platform.framework.config.AppConfiguration
import com.caltano.platform.framework.config.AppConfigurationBuilder
import com.caltano.platform.framework.config.EcommConfiguration
import com.caltano.platform.framework.config.InternalConfiguration
import com.caltano.platform.framework.config.InternalConfigurationBuilder
import com.caltano.platform.framework.config.PackageConfiguration
import com.caltano.platform.framework.config.PlatformConfiguration
import com.caltano.platform.framework.config.TenantConfigurationBuilder
import com.caltano.platform.framework.net.AndroidUserAgentProvider
import com.caltano.platform.framework.ui.navigation.NavigationConfiguration
import com.caltano.platform.googleplaces.AndroidGooglePlacesNativeSdk
import com.caltano.platform.permissions.koin.AndroidSwiftlyPermissionKoinModuleProvider
import com.caltano.platform.presentation.ads.navigation.InterstitialAdNavigationContext
import com.caltano.platform.privivan.DefaultAndroidPrivivanSdk
import com.caltano.platform.resources.koin.AndroidSwiftlyStringProviderModuleProvider
import com.caltano.platform.telemetry.external.AndroidNewRelicNativeSdk
import com.caltano.platform.ui.home.presentation.api.navigation.HomeNavigationContext
import com.caltano.platform.ui.loyalty.wallet.navigation.WalletNavigationContext
import com.caltano.platform.ui.shoppinglist.navigation.ShoppingListNavigationContext
import com.caltano.salfs.overrides.AndroidPlatformConfigurator
import koinmodules.ProviderModuleLambda
import kotlinx.coroutines.Dispatchers
import navigation.NavigationLoggerProvider
import org.koin.dsl.ModuleDeclaration
import org.koin.dsl.module
import unnamed.NoOpNewRelicNativeSdk

/**
 * The app: builds its configuration, hands the SDK its native SDK wrappers and starts the SDK.
 * The service environment's base URLs are a setting (see ServiceEnvironmentConfiguration).
 */
class App : Application() {

    /**
     * Set as the first step of onCreate; because it is lateinit, reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var internalConfiguration: InternalConfiguration

    /**
     * Created on the first read of value and reused after that, and lazy's default synchronized
     * mode makes that creation happen once even across threads; the factory is cast to a function
     * type so lazy can call it, which is what the suppression covers.
     */
    @Suppress("UNCHECKED_CAST")
    val environmentSwitcherLazy: Lazy<AndroidEnvironmentSwitcher> =
        lazy(EnvironmentSwitcherFactory(this) as () -> AndroidEnvironmentSwitcher)

    /**
     * The suppression also covers the casts to ModuleDeclaration in the Koin module list near the
     * end.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onCreate() {
        super.onCreate()
        // The builder is filled by InternalConfigHandler before build, so the result carries the
        // handler's settings; this comes first because the configurator below reads it.
        internalConfiguration = InternalConfigurationBuilder().also { InternalConfigHandler(0)(it) }.build()
        // Opens the "EnvironmentSwitcher" preferences through this application context and keeps
        // the internal configuration's switcher settings for the configuration lambdas below to
        // read.
        val platformConfigurator = AndroidPlatformConfigurator(this, internalConfiguration)
        // The builder is never built: after AppConfigurationLambda fills it, its sections are read
        // directly into the AppConfiguration below.
        val sections = AppConfigurationBuilder().also { AppConfigurationLambda(platformConfigurator, 1)(it) }
        // Flags 0 asks for no extra package details; only the version name and code are used from
        // the result.
        val packageInfo = packageManager.getPackageInfo(packageName, 0)
        // For a debuggable build FLAG_DEBUGGABLE is set, so flags and FLAG_DEBUGGABLE is nonzero
        // and isInternalBuild is true; a missing versionName falls back to "0.0.0", and the store
        // id reuses the package name.
        val appConfiguration = AppConfiguration(
            packageConfiguration = PackageConfiguration(
                appName = applicationInfo.loadLabel(packageManager).toString(),
                appId = packageName,
                versionString = packageInfo.versionName ?: "0.0.0",
                versionCode = packageInfo.versionCode,
                isInternalBuild = applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0,
                appStoreId = packageName,
            ),
            platformConfiguration = PlatformConfiguration(osVersion = Build.VERSION.RELEASE),
            tenantConfiguration = TenantConfigurationBuilder().also { ConfigurationLambda(platformConfigurator, 2)(it) }.build(),
            productsConfiguration = sections.products,
            scanConfiguration = sections.scan,
            authenticationConfiguration = sections.authentication,
            tordaTecConfiguration = sections.tordaTec,
            loyaltyConfiguration = sections.loyalty,
            inboxConfiguration = sections.inbox,
            sdkConfiguration = sections.sdk,
            accountSettingsConfiguration = sections.accountSettings,
            searchConfiguration = sections.search,
            shoppingListConfiguration = sections.shoppingList,
            designStyleConfiguration = sections.designStyle,
            storeLocatorConfiguration = sections.storeLocator,
            flyersConfiguration = sections.flyers,
            navTilesMenuConfiguration = sections.navTilesMenu,
            // Online shopping: pickup and delivery beside in store, as the stores offer them.
            ecommConfiguration = EcommConfiguration(ecommEnabled = true, waysToShopString = "InStore,Pickup,Delivery"),
        )
        // setOf keeps insertion order, so both sets iterate in the order written; the first holds
        // the six bottom-tab contexts, the second the remaining screens' contexts.
        val navigationConfiguration = NavigationConfiguration(
            bottomTabNavigationContexts = setOf(
                HomeNavigationContext.instance,
                WeeklyAdsNavigationContext.INSTANCE,
                ShoppingListNavigationContext.INSTANCE,
                WalletNavigationContext.INSTANCE,
                HomeDealsNavigationContext.INSTANCE,
                CartNavigationContext.instance,
            ),
            navigationContexts = setOf(
                SplashContext.INSTANCE,
                ForceUpdateNavigationContext.INSTANCE,
                AuthNavigationContext.INSTANCE,
                AccountOnboardingNavigationContext.INSTANCE,
                LordaRelNavigationContext.INSTANCE,
                AccountSettingsNavigationContext.INSTANCE,
                DeleteAccountNavigationContext.INSTANCE,
                CartFullScreenNavigationContext.instance,
                FlyerFullscreenNavigationContext.INSTANCE,
                PrireTixNavigationContext.INSTANCE,
                InterstitialAdNavigationContext.INSTANCE,
                ComponentLibNavigationContext.instance,
                ValtaRiaNavigationContext.INSTANCE,
                DebugMenuNavigationContext.INSTANCE,
            ),
        )

        // Each wrapper below is assigned onto AndroidSwiftlySdk before initialize is called at the
        // end, using the sdk section of the configuration just built.
        val sdk = appConfiguration.sdkConfiguration
        AndroidSwiftlySdk.userAgentProvider = AndroidUserAgentProvider(this)
        // The AppsFlyer wrapper is created whatever its config holds, and it also gets a
        // NavigationLoggerProvider.
        AndroidSwiftlySdk.appsFlyerNativeSdk = AndroidAppsFlyerNativeSdk(this, sdk.appsFlyerConfig, NavigationLoggerProvider())
        // A null New Relic config yields the no-op implementation, so this property is always
        // assigned; Embrace below follows the same rule.
        AndroidSwiftlySdk.newRelicNativeSdk =
            sdk.newRelicConfig?.let { AndroidNewRelicNativeSdk(this, it) } ?: NoOpNewRelicNativeSdk()
        AndroidSwiftlySdk.embraceNativeSdk =
            sdk.embraceConfig?.let { AndroidEmbraceNativeSdk(this, it) } ?: NoOpEmbraceNativeSdk()
        // Amplitude and its experiment wrapper share one config; the experiment wrapper also takes
        // Dispatchers.IO.
        AndroidSwiftlySdk.amplitudeNativeSdk = AndroidAmplitudeNativeSdk(this, sdk.amplitudeConfig)
        AndroidSwiftlySdk.amplitudeExperimentNativeSdk =
            AndroidAmplitudeExperimentNativeSdk(this, sdk.amplitudeConfig, Dispatchers.IO)
        // Unlike New Relic and Embrace, these three are assigned only when their config is
        // present; with a null config the property is left untouched.
        sdk.brimeLioConfig?.let { AndroidSwiftlySdk.brimeLioNativeSdk = AndroidBrimeLioNativeSdk(this, it) }
        sdk.oneSignalConfig?.let { AndroidSwiftlySdk.oneSignalNativeSdk = AndroidOneSignalNativeSdk(this, it) }
        sdk.airshipConfig?.let { AndroidSwiftlySdk.airshipNativeSdk = AndroidAirshipNativeMessageInboxSdk(this, it, false) }
        // Google Places and both Firebase wrappers are always created; only Places takes a config.
        AndroidSwiftlySdk.googlePlacesNativeSdk = AndroidGooglePlacesNativeSdk(this, sdk.googlePlacesSdkConfig)
        AndroidSwiftlySdk.firebaseNativeSdk = AndroidFirebaseNativeSdk(this)
        AndroidSwiftlySdk.firebaseAnalyticsNativeSdk = AndroidFirebaseAnalyticsNativeSdk(this)
        // The remote config source takes only a dispatcher, Dispatchers.IO, and no context.
        AndroidSwiftlySdk.firebaseRemoteConfigSource = AndroidFirebaseRemoteConfigSource(Dispatchers.IO)
        // A new empty list on each onCreate.
        AndroidSwiftlySdk.pendingRequests = ArrayList<Any>()
        // Needs the tenant configuration built above for its service environment, so it must
        // follow the AppConfiguration construction.
        AndroidSwiftlySdk.privivanSdk = DefaultAndroidPrivivanSdk(
            this,
            sdk.privivanSdkConfig,
            appConfiguration.tenantConfiguration.serviceEnvironment,
        )
        // Four Koin modules: two built from definition functions over providers and two from
        // lambdas cast to ModuleDeclaration, each given this application.
        AndroidSwiftlySdk.platformSpecificModules = listOf(
            module(moduleDeclaration = ProviderModuleLambda(ApplicationKoinModuleProvider(this), 0) as ModuleDeclaration),
            module(moduleDeclaration = permissionsDefinitions(AndroidSwiftlyPermissionKoinModuleProvider(this))),
            module(moduleDeclaration = stringProviderDefinitions(AndroidSwiftlyStringProviderModuleProvider(this))),
            module(moduleDeclaration = AppKoinModuleLambda(this, 0) as ModuleDeclaration),
        )
        // Runs last, after every wrapper and module above has been assigned, with the app,
        // internal and navigation configurations.
        AndroidSwiftlySdk.instance.initialize(appConfiguration, internalConfiguration, navigationConfiguration)
    }
}
