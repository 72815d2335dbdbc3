package com.caltano.platform.framework.data.cache

import app.settings.AnalyticsIdProvider
import app.settings.AppIdProvider
import app.settings.AppNameProvider
import app.settings.AppVersionProvider
import app.settings.BannerIdProvider
import analytics.ClientPlatformProvider
import app.settings.InternalBuildProvider
import app.settings.SiteIdLookup
import app.settings.SiteIdProvider
import app.settings.ThemeNameProvider
import app.settings.VersionCodeProvider
import com.caltano.platform.framework.config.AppConfigurationProvider
import com.caltano.platform.framework.config.AppConfigurationProviderImpl
import com.caltano.platform.framework.log.AppUpdate
import com.caltano.platform.framework.log.DefaultSwiftlyLogger
import com.caltano.platform.framework.log.ScreenNavigationTrackerImpl
import com.caltano.platform.framework.net.AndroidUserAgentProvider
import com.caltano.platform.settings.AndroidSwiftlySettingsFactory
import com.caltano.platform.util.AndroidAppLifecycleMonitor
import com.caltano.platform.util.theme.AndroidThemeTracker
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Settings key under which the last seen app version is stored.
 */
private const val LAST_APP_VERSION = "lastAppVersion"

/**
 * Coordinator that reports app updates and app-wide user properties to analytics.
 *
 * @property logger The logger that receives analytics events and user properties.
 * @property appLifecycleMonitor Monitor for tracking the lifecycle of the Android application.
 * @property screenNavigationTracker Tracker for the current screen.
 * @property themeTracker Tracker for the current app theme.
 * @property userAgentProvider Provider for the user agent of the current installation.
 * @property backgroundDispatcher The dispatcher for background coroutines.
 */
public class DefaultAnalyticsCoordinator(
    backgroundDispatcher: CoroutineDispatcher,
    @JvmField internal val appConfigProvider: AppConfigurationProvider,
    internal val logger: DefaultSwiftlyLogger,
    private val appLifecycleMonitor: AndroidAppLifecycleMonitor,
    internal val screenNavigationTracker: ScreenNavigationTrackerImpl,
    @JvmField internal val themeTracker: AndroidThemeTracker,
    @JvmField internal val userAgentProvider: AndroidUserAgentProvider,
    settingsFactory: AndroidSwiftlySettingsFactory,
) {
    /**
     * Whether this class has been initialized yet.
     */
    private var initialized = false

    /**
     * The main coroutine runner for this class.
     */
    private val coroutineScope = CoroutineScope(backgroundDispatcher)

    /**
     * The wrapper class for the app's shared preferences instance.
     */
    private val settings = settingsFactory.create("application-data")

    /**
     * A map of providers for the user properties reported on initialization.
     */
    internal val userPropertyProviders: Map<String, () -> Any?> = mapOf(
        "AppVersion" to AppVersionProvider(this),
        "AppName" to AppNameProvider(this),
        "AppId" to AppIdProvider(this),
        "TenantId" to BannerIdProvider(this),
        "SiteIdentifier" to SiteIdProvider(this),
        "UserAgent" to AnalyticsIdProvider(this),
        "SiteId" to SiteIdLookup(this),
        "ScreenMode" to ThemeNameProvider(this),
        "ClientPlatform" to ClientPlatformProvider(this),
        "IsInternal" to InternalBuildProvider(this),
        "BuildNumber" to VersionCodeProvider(this)
    )

    /**
     * Logs an app update if the version changed, reports the user properties and starts
     * monitoring the app lifecycle and screen names.
     */
    public fun initialize() {
        // A null value means no version has been stored yet, which is treated as a first launch
        // rather than an update.
        val lastAppVersion = settings.getStringOrNull(LAST_APP_VERSION)

        if (lastAppVersion != null) {
            // The cast requires the provider to be an AppConfigurationProviderImpl; any other
            // implementation throws ClassCastException here. Because the property is a val, the
            // cast also applies on the next line.
            if (lastAppVersion != (appConfigProvider as AppConfigurationProviderImpl).packageConfiguration.versionString) {
                settings.putString(LAST_APP_VERSION, appConfigProvider.packageConfiguration.versionString)
                // The new version is stored before the event is logged, so a version change is
                // reported once and not on later launches.
                logger.logEvent(AppUpdate)
            }
        } else {
            // On first launch the version is only recorded, so no AppUpdate event is sent.
            settings.putString(LAST_APP_VERSION, (appConfigProvider as AppConfigurationProviderImpl).packageConfiguration.versionString)
        }

        // Each provider is invoked once, here, in the map's declaration order. Later changes are
        // not reported by this loop.
        userPropertyProviders.forEach { logger.setUserProperty(it.key, it.value().toString(), false) }

        // Collecting a flow suspends until it completes. The lifecycle and the screen names are
        // therefore collected in separate coroutines so that neither blocks the other.
        coroutineScope.launch {
            appLifecycleMonitor.lifecycle.collect(LifecycleCollector(this@DefaultAnalyticsCoordinator))
        }

        coroutineScope.launch {
            screenNavigationTracker.screenNames.collect(ScreenNameCollector(this@DefaultAnalyticsCoordinator))
        }
    }
}
