/*
 * Bootstraps the Android host as a process-wide singleton: initialize starts Koin, reads the app
 * configuration from it, then starts each third-party SDK whose configuration is present, in a
 * fixed order. SetupNavigation must run after initialize. It throws while the configuration
 * provider is unassigned, and it resolves its collaborators from Koin's global context. The
 * companion object holds native SDK objects that the app assigns and this class reads. It also
 * holds handleDeeplink, which both external callers and SetupNavigation use: a plain link goes
 * straight to the navigation router, while a link containing onelink is reduced to its
 * deep_link_value query parameter. SetupNavigation composes Navigation, starts AppsFlyer inside an
 * effect, and sends AppsFlyer-resolved deep links to the same router.
 */
package com.caltano.platform.app.sdk

import android.app.Activity
import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import co.touchlab.kermit.DefaultFormatter
import co.touchlab.kermit.Logger
import co.touchlab.kermit.Severity
import co.touchlab.kermit.loggerConfigInit
import co.touchlab.kermit.platformLogWriter
import com.amplitude.android.Amplitude
import com.amplitude.android.Configuration
import com.amplitude.android.TrackingOptions
import com.appnexus.opensdk.ANVideoPlayerSettings
import com.appnexus.opensdk.SDKSettings
import com.appnexus.opensdk.PrivivanAd
import com.appsflyer.AppsFlyerLib
import com.google.android.libraries.places.api.Places
import com.caltano.platform.app.external.AndroidAmplitudeExperimentNativeSdk
import com.caltano.platform.app.external.AndroidAmplitudeNativeSdk
import com.caltano.platform.app.external.AndroidAppsFlyerNativeSdk
import com.caltano.platform.app.external.AndroidFirebaseAnalyticsNativeSdk
import com.caltano.platform.app.external.AndroidFirebaseNativeSdk
import com.caltano.platform.app.external.AndroidFirebaseRemoteConfigSource
import com.caltano.platform.app.external.AndroidBrimeLioNativeSdk
import com.caltano.platform.data.ads.DefaultAdsTelemetryDataSource
import com.caltano.platform.data.ads.SwiftlyAdsTelemetryDataSource
import com.caltano.platform.di.userContextRequesterQualifier
import com.caltano.platform.feature.inbox.airship.AirshipNativeSdk
import com.caltano.platform.feature.inbox.synorio.SynorioNativeSdk
import com.caltano.platform.feature.inbox.onesignal.OneSignalNativeSdk
import com.caltano.platform.feature.inbox.pushnotifications.PushNotificationHandler
import com.caltano.platform.feature.storedirectory.data.googleplaces.GooglePlacesNativeSdk
import com.caltano.platform.framework.compose.koin.NavigationEventHandlerQualifier
import com.caltano.platform.framework.compose.navigation.Navigation
import com.caltano.platform.framework.compose.navigation.NavigationConfigurationHelper
import com.caltano.platform.framework.compose.navigation.NavigationEventHandler
import com.caltano.platform.framework.config.AppConfiguration
import com.caltano.platform.framework.config.AppConfigurationProvider
import com.caltano.platform.framework.config.AppConfigurationProviderImpl
import com.caltano.platform.framework.config.InternalConfiguration
import com.caltano.platform.framework.config.ServiceEnvironment
import com.caltano.platform.framework.config.SwiftlyBuildType
import com.caltano.platform.framework.config.PrivivanSdkSeatId
import com.caltano.platform.framework.config.appInfo
import com.caltano.platform.framework.config.serialization.getBuildType
import com.caltano.platform.framework.data.cache.DefaultAnalyticsCoordinator
import com.caltano.platform.framework.data.network.AuthorizedRequester
import com.caltano.platform.framework.log.TelemetryLogger
import com.caltano.platform.framework.net.AndroidUserAgentProvider
import com.caltano.platform.framework.ui.navigation.NavigationConfiguration
import com.caltano.platform.googleplaces.AndroidGooglePlacesNativeSdk
import com.caltano.platform.navigation.DefaultNavigationContextRegisterer
import com.caltano.platform.navigation.DefaultNavigationContextSwitcher
import com.caltano.platform.navigation.DefaultTordaTecNavigationRouter
import com.caltano.platform.net.client.SwiftlyHttpClient
import com.caltano.platform.telemetry.external.AmplitudeTrackingField
import com.caltano.platform.telemetry.external.AppsFlyerNativeSdk
import com.caltano.platform.telemetry.external.DefaultAmplitudeRemoteConfigSource
import com.caltano.platform.telemetry.external.EmbraceNativeSdk
import com.caltano.platform.telemetry.external.NewRelicNativeSdk
import com.caltano.platform.util.badgenotificationchannel.DefaultBadgeNotificationChannel
import com.caltano.platform.util.slog
import com.caltano.platform.privivan.DefaultAndroidPrivivanSdk
import com.caltano.platform.privivan.PrivivanSdk
import app.startup.KoinStartup
import org.koin.core.Koin
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.module.Module
import org.koin.dsl.module

public class AndroidSwiftlySdk internal constructor() {
  public companion object {
    /**
     * Eagerly created when the companion loads, and the internal constructor keeps other modules
     * from making a second one, so all state below is shared per process.
     */
    public val instance: AndroidSwiftlySdk = AndroidSwiftlySdk()

    /**
     * A null link is ignored. A link containing onelink navigates only when its deep_link_value
     * parameter exists, so a onelink string whose query has deep_link_value=offers navigates to
     * "offers", while one without that parameter does nothing. Any other string is passed to the
     * router unchanged. Koin must already be started.
     */
    public fun handleDeeplink(deeplink: String?) {
      deeplink?.let {
        if (!it.contains("onelink")) {
          instance.getTordaTecNavigationRouter().navigate(deeplink)
        } else {
          val data = Uri.parse(deeplink).getQueryParameter("deep_link_value")
          data?.let {
            instance.getTordaTecNavigationRouter().navigate(data)
          }
        }
      }
    }

    /**
     * The receiver is unused. Each call looks the router up in the global Koin context, so the
     * call throws if startKoin has not run yet.
     */
    private fun AndroidSwiftlySdk.getTordaTecNavigationRouter() =
      GlobalContext.get().get<DefaultTordaTecNavigationRouter>()

    /**
     * Reading any of these lateinit fields before it is assigned throws. The Firebase remote
     * config source and the SDKs that App sets only when their configuration is present are
     * nullable.
     */
    internal lateinit var appsFlyerNativeSdk: AndroidAppsFlyerNativeSdk
    // Native SDKs
    internal lateinit var newRelicNativeSdk: NewRelicNativeSdk
    /**
     * Embrace is started in initialize only when embraceConfig is present.
     */
    internal lateinit var embraceNativeSdk: EmbraceNativeSdk
    internal lateinit var amplitudeNativeSdk: AndroidAmplitudeNativeSdk
    internal lateinit var amplitudeExperimentNativeSdk: AndroidAmplitudeExperimentNativeSdk
    /**
     * The nullable SDKs below may stay null for the whole process, so every reader must handle
     * null.
     */
    internal var brimeLioNativeSdk: AndroidBrimeLioNativeSdk? = null
    internal var oneSignalNativeSdk: OneSignalNativeSdk? = null
    internal var synorioNativeSdk: SynorioNativeSdk? = null
    internal var airshipNativeSdk: AirshipNativeSdk? = null
    /**
     * Its config, placesClient and application are read in initialize, so it must be assigned
     * before initialize runs.
     */
    internal lateinit var googlePlacesNativeSdk: AndroidGooglePlacesNativeSdk
    internal var firebaseRemoteConfigSource: AndroidFirebaseRemoteConfigSource? = null
    internal lateinit var firebaseNativeSdk: AndroidFirebaseNativeSdk
    internal lateinit var firebaseAnalyticsNativeSdk: AndroidFirebaseAnalyticsNativeSdk
    internal lateinit var pendingRequests: ArrayList<*>
    internal lateinit var privivanSdk: DefaultAndroidPrivivanSdk
    /**
     * Platform-side user agent source, assigned by the host like the SDK fields above.
     */
    internal lateinit var userAgentProvider: AndroidUserAgentProvider
    // Modules only the Android host can build (those that need the App); KoinStartup loads them
    // near the end of its list.
    internal lateinit var platformSpecificModules: List<Module>
  }

  /**
   * Assigned by KoinStartup during initKoin. initialize reads it right after initKoin returns, so
   * that handover must already have happened.
   */
  internal lateinit var koin: Koin

  /**
   * SetupNavigation uses isInitialized on this field as its readiness check. initialize assigns it
   * right after Koin starts, so the check passes even if a later step of initialize throws.
   */
  public lateinit var appConfigurationProvider: AppConfigurationProvider

  /**
   * Only KoinStartup sets this flag, so a second call to initialize returns early only when the
   * first call got that far.
   */
  internal var initialized: Boolean = false

  internal lateinit var navigationConfiguration: NavigationConfiguration

  /**
   * Ordering matters here. Logging comes first, then Koin, then the provider, then navigation
   * context registration, and only then the SDKs, because each SDK lookup depends on Koin and on
   * the provider.
   */
  public fun initialize(
    appConfiguration: AppConfiguration,
    internalConfiguration: InternalConfiguration,
    navigationConfiguration: NavigationConfiguration
  ) {
    if (initialized) return
    // Stored before anything else, so it is already set when KoinStartup receives this instance.
    this.navigationConfiguration = navigationConfiguration

    val isInternalBuild = appConfiguration.packageConfiguration.isInternalBuild
    // Replaces the shared slog logger with one tagged SwiftlySDK that passes every severity from
    // Verbose up.
    slog = Logger(
      loggerConfigInit(platformLogWriter(DefaultFormatter), minSeverity = Severity.Verbose),
      "SwiftlySDK",
    )
    if (isInternalBuild)
      Logger.setLogWriters(platformLogWriter()) // Internal builds always log through the platform writer
    slog.i { "Initializing Swiftly SDK" }
    slog.d { "App configuration ${appConfiguration}" }
    slog.d { "Nav configuration ${navigationConfiguration}" }
    // Must precede every GlobalContext lookup below, because all of them fail until startKoin has
    // completed.
    initKoin(appConfiguration, internalConfiguration)
    appConfigurationProvider = koin.get()

    // Each handler writes its contexts into the shared registry before any navigation is composed.
    val navigationContextRegisterer = GlobalContext.get().get<DefaultNavigationContextRegisterer>()
    for (handler in navigationContextRegisterer.handlers) {
      handler.register(navigationContextRegisterer.contextRegistry)
    }

    // Initialise SDKs
    if ((appConfigurationProvider as AppConfigurationProviderImpl).sdkConfiguration.newRelicConfig != null) {
      GlobalContext.get().get<NewRelicNativeSdk>().startNewRelic()
    }
    // AppsFlyer needs two things to be set up: an appsFlyerConfig entry in the app configuration,
    // and a config on the native SDK itself. Only init and OneLink setup happen here. start is
    // deferred to SetupNavigation.
    appConfigurationProvider.sdkConfiguration.appsFlyerConfig?.let {
      val appsFlyerSdk = GlobalContext.get().get<AppsFlyerNativeSdk>() as AndroidAppsFlyerNativeSdk
      val appsFlyerConfig = appsFlyerSdk.config
      if (appsFlyerConfig != null) {
        // Each call has its own try, so a failing init still lets the OneLink template be set.
        // Errors are logged and swallowed, so initialization continues.
        try {
          AppsFlyerLib.getInstance().init(appsFlyerConfig.key, null, appsFlyerSdk.applicationContext)
        } catch (e: Throwable) {
          appsFlyerSdk.logger.log(
            TelemetryLogger.Severity.ERROR,
            "Failed to initialise AppsFlyer SDK with config: $appsFlyerConfig",
            e,
          )
        }
        try {
          AppsFlyerLib.getInstance().setAppInviteOneLink(appsFlyerConfig.oneLinkTemplateId)
        } catch (e: Throwable) {
          appsFlyerSdk.logger.log(
            TelemetryLogger.Severity.ERROR,
            "Failed to set OneLink Template ID: ${appsFlyerConfig.oneLinkTemplateId}",
            e,
          )
        }
      }
    }
    appConfigurationProvider.sdkConfiguration.embraceConfig?.let {
      GlobalContext.get().get<EmbraceNativeSdk>().start()
    }
    // Started unconditionally, before the ads telemetry data source is given its network settings.
    GlobalContext.get().get<DefaultAnalyticsCoordinator>().initialize()

    val adsTelemetryDataSource = SwiftlyAdsTelemetryDataSource.instance
    val analyticsBaseUrl =
      (appConfigurationProvider as AppConfigurationProviderImpl).serviceEnvironmentConfiguration
        .analyticsBaseUrl
    val appInfo = appConfigurationProvider.appInfo
    val swiftlyHttpClient = GlobalContext.get().get<SwiftlyHttpClient>()
    val requester = GlobalContext.get().get<AuthorizedRequester>(userContextRequesterQualifier)
    (adsTelemetryDataSource as DefaultAdsTelemetryDataSource).apply {
      baseUrl = analyticsBaseUrl
      authorizedRequester = requester
      httpClient = swiftlyHttpClient
    }

    // getOrNull skips this when no Firebase remote config source is bound. The value passed to
    // start is 5*60 = 300 for internal builds and 6*60*60 = 21600 otherwise.
    GlobalContext.get().getOrNull<AndroidFirebaseRemoteConfigSource>()?.start(
      if ((appConfigurationProvider as AppConfigurationProviderImpl).packageConfiguration.isInternalBuild) {
        5 * 60
      } else {
        6 * 60 * 60
      }
    )
    // All Amplitude setup, including the remote config source, is skipped when amplitudeConfig is
    // disabled.
    if ((appConfigurationProvider as AppConfigurationProviderImpl).sdkConfiguration.amplitudeConfig.enabled) {
      GlobalContext.get().getOrNull<DefaultAmplitudeRemoteConfigSource>()?.start(
        (appConfigurationProvider as AppConfigurationProviderImpl)
          .tenantConfiguration
          .getBuildType(
            (appConfigurationProvider as AppConfigurationProviderImpl).packageConfiguration
          )
      )
      val amplitudeSdk = GlobalContext.get().get<AndroidAmplitudeNativeSdk>()
      // Computed from the same tenant and package configuration as the remote config build type
      // above.
      val buildType = (appConfigurationProvider as AppConfigurationProviderImpl)
        .tenantConfiguration
        .getBuildType(
          (appConfigurationProvider as AppConfigurationProviderImpl).packageConfiguration
        )
      val trackingOptions = TrackingOptions()
      // Each configured field turns that kind of tracking off. A field not matched by these
      // branches leaves the options unchanged.
      for (field in amplitudeSdk.trackingFields) {
        when (field) {
          AmplitudeTrackingField.IP_ADDRESS -> trackingOptions.disableIpAddress()
          AmplitudeTrackingField.CARRIER -> trackingOptions.disableCarrier()
        }
      }
      // Fall back to the build type's default key when none is configured
      val apiKey = amplitudeSdk.config.key ?: when (buildType) {
        // Only PROD gets its own default key. Every other build type shares the second one.
        SwiftlyBuildType.PROD -> "YOUR_AMPLITUDE_PROD_API_KEY"
        else -> "YOUR_AMPLITUDE_API_KEY"
      }
      // The client is built only here, so amplitudeSdk.amplitude stays unassigned when Amplitude
      // is disabled.
      amplitudeSdk.amplitude = Amplitude(
        Configuration(
          apiKey = apiKey,
          context = amplitudeSdk.applicationContext,
          trackingOptions = trackingOptions,
        )
      )
    }

    // Started on every initialize path, whatever the SDK configuration.
    GlobalContext.get().get<PushNotificationHandler>().start()
    // Places is initialized only when both the app configuration entry and the native SDK's own
    // config exist. Otherwise placesClient is never assigned.
    appConfigurationProvider.sdkConfiguration.googlePlacesSdkConfig?.let {
      val googlePlacesSdk = GlobalContext.get().get<GooglePlacesNativeSdk>() as AndroidGooglePlacesNativeSdk
      val placesConfig = googlePlacesSdk.config
      if (placesConfig != null) {
        val apiKey = placesConfig.apiKey
        Places.initializeWithNewPlacesApiEnabled(googlePlacesSdk.application, apiKey)
        googlePlacesSdk.placesClient = Places.createClient(googlePlacesSdk.application)
      }
    }
    (appConfigurationProvider as AppConfigurationProviderImpl).sdkConfiguration.privivanSdkConfig
      ?.let {
        // PROD and PPE share the PROD seat, and DEV gets the DEV seat. Because the when is
        // exhaustive, adding a ServiceEnvironment value fails to compile until it is mapped here.
        val sdkSeatId = (appConfigurationProvider as AppConfigurationProviderImpl)
          .tenantConfiguration
          .serviceEnvironment
          .let {
            when (it) {
              ServiceEnvironment.PROD, ServiceEnvironment.PPE -> PrivivanSdkSeatId.PROD
              ServiceEnvironment.DEV -> PrivivanSdkSeatId.DEV
            }
          }
        val defaultPrivivanSdk = GlobalContext.get().get<PrivivanSdk>() as DefaultAndroidPrivivanSdk
        // The seat is stored on the SDK object before PrivivanAd.init runs, so it is set whether
        // or not init is reached.
        defaultPrivivanSdk.sdkSeatId = sdkSeatId
        // Background threading is enabled whenever a Privivan entry exists, even when the native
        // config is null and PrivivanAd.init is skipped.
        SDKSettings.enableBackgroundThreading(true)
        val privivanConfig = defaultPrivivanSdk.config
        if (privivanConfig != null) {
          // Each video player flag is copied one to one from the Privivan config onto the shared
          // ANVideoPlayerSettings instance, before PrivivanAd.init.
          ANVideoPlayerSettings.getVideoPlayerSettings()
            .shouldShowClickThroughControl(privivanConfig.showVideoClickThroughControl)
          ANVideoPlayerSettings.getVideoPlayerSettings().shouldShowTopBar(privivanConfig.showVideoTopBar)
          ANVideoPlayerSettings.getVideoPlayerSettings().shouldShowAdText(privivanConfig.showVideoAdText)
          ANVideoPlayerSettings.getVideoPlayerSettings()
            .shouldShowVolumeControl(privivanConfig.showVideoVolumeControl)
          ANVideoPlayerSettings.getVideoPlayerSettings().shouldShowSkip(privivanConfig.showVideoSkipButton)
          ANVideoPlayerSettings.getVideoPlayerSettings()
            .shouldShowFullScreenControl(privivanConfig.showVideoFullScreenButton)
          // Test mode follows the Privivan SDK's own serviceEnvironment, which is read separately
          // from the tenant environment that chose the seat above.
          if (defaultPrivivanSdk.serviceEnvironment == ServiceEnvironment.DEV) {
            SDKSettings.enableTestMode(true)
          }
          val preCacheContent = privivanConfig.preCacheContent
          val preCacheMraidSupports = privivanConfig.preCacheMraidSupports
          // Init takes the chosen seat's memberId. The completion callback is empty, so initialize
          // does not wait for or react to the result.
          PrivivanAd.init(
            sdkSeatId.memberId,
            defaultPrivivanSdk.application,
            preCacheContent,
            preCacheMraidSupports,
          ) { }
        }
      }

    appConfigurationProvider.sdkConfiguration.embraceConfig?.let {
      GlobalContext.get().get<EmbraceNativeSdk>()
    }
    slog.i { "Swiftly SDK initialized" }
  }

  @Composable
  public fun SetupNavigation(activity: Activity, deepLink: String?) {
    // Reached only when initialize never got as far as assigning the provider. Composing
    // navigation without it would fail on the Koin lookups below.
    if (!this::appConfigurationProvider.isInitialized) {
      throw IllegalArgumentException("Swiftly SDK not initialized")
    }

    // These lookups go to the global context on every recomposition. Koin decides whether the same
    // instances come back each time.
    val navigationConfigurationHelper = GlobalContext.get().get<NavigationConfigurationHelper>()
    val navigationContextSwitcher = GlobalContext.get().get<DefaultNavigationContextSwitcher>()
    val navigationEventHandler = GlobalContext.get().get<NavigationEventHandler>(NavigationEventHandlerQualifier)
    val badgeNotificationChannel = GlobalContext.get().get<DefaultBadgeNotificationChannel>()
    // Remembered per activity, so the lambda passed to Navigation stays the same object until the
    // activity changes. When invoked, it finishes that activity.
    val setupNavigationBlock: () -> Unit = remember(activity) { { activity.finish() } }

    Navigation(
      navigationConfigurationHelper,
      navigationContextSwitcher,
      navigationEventHandler,
      badgeNotificationChannel,
      setupNavigationBlock,
    )

    // Reading this companion lateinit throws if the host never assigned the AppsFlyer SDK, even
    // when AppsFlyer is not configured.
    val appsFlyerSdk = appsFlyerNativeSdk
    val tordaTecNavigationRouter = getTordaTecNavigationRouter()
    // Remembering the bound reference keeps the same function object, and so the same effect key,
    // for as long as the router instance is unchanged.
    val function = remember(tordaTecNavigationRouter) {
      tordaTecNavigationRouter::navigate
    }

    // Runs again only when the SDK object or the navigate function changes. Nothing happens when
    // the native AppsFlyer config is null, which matches the skipped init in initialize.
    LaunchedEffect(appsFlyerSdk, function) {
      if (appsFlyerSdk.config != null) {
        // Deep links resolved by AppsFlyer are routed through the navigation router
        AppsFlyerLib.getInstance().subscribeForDeepLink { deepLinkResult ->
          deepLinkResult.deepLink?.deepLinkValue?.let { function(it) }
        }
        // Called after the deep link subscription has been registered. A failure is logged and
        // does not stop composition.
        try {
          AppsFlyerLib.getInstance().start(appsFlyerSdk.applicationContext)
        } catch (e: Throwable) {
          appsFlyerSdk.logger.log(TelemetryLogger.Severity.ERROR, "Failed to start the AppsFlyer SDK", e)
        }
      }
    }

    // Re-runs each time the passed link changes. A null link reaches handleDeeplink and is ignored
    // there.
    LaunchedEffect(deepLink) {
      handleDeeplink(deepLink)
    }
  }

  private fun initKoin(appConfiguration: AppConfiguration, internalConfiguration: InternalConfiguration) {
    // startKoin fails if a global Koin is already running, so this may run only once per process.
    // Every GlobalContext.get() in this class depends on it.
    // KoinStartup loads every module of the app after these two, then hands over koin and sets
    // initialized.
    startKoin {
      // This module comes first so that modules loaded by KoinStartup can resolve both
      // configurations.
      modules(
        module {
          single { appConfiguration }
          single { internalConfiguration }
        },
      )
      // Runs KoinStartup against the KoinApplication being built, passing this SDK instance so
      // KoinStartup can assign koin and initialized.
      KoinStartup(appConfiguration, this@AndroidSwiftlySdk, internalConfiguration)(this)
    }
  }
}
