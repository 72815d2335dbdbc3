/*
 * Runs DefaultAnalyticsCoordinator and AnalyticsInteractorImpl over Android settings under
 * Robolectric, with every analytics event name and user property captured by a fake
 * TelemetryLogger behind a DefaultSwiftlyLogger. start builds a coordinator for a given app
 * version, with a remote source that supplies nothing, and initializes it; calling it repeatedly
 * over the same settings factory shows what the coordinator remembers from one start to the next.
 * The second test does the same for the install id and the first_open event.
 */
package com.caltano.platform.framework.data.cache

import com.caltano.platform.analytics.AppInstallIdDataSource
import com.caltano.platform.domain.analytics.AnalyticsInteractorImpl
import com.caltano.platform.framework.config.AppConfiguration
import com.caltano.platform.framework.config.AppConfigurationProviderImpl
import com.caltano.platform.framework.config.PackageConfiguration
import com.caltano.platform.framework.config.PlatformConfiguration
import com.caltano.platform.framework.config.RemoteConfigSource
import com.caltano.platform.framework.config.TenantConfiguration
import com.caltano.platform.framework.log.AnalyticsEvent
import com.caltano.platform.framework.log.DefaultSessionContextInteractor
import com.caltano.platform.framework.log.DefaultSwiftlyLogger
import com.caltano.platform.framework.log.ScreenNavigationTrackerImpl
import com.caltano.platform.framework.log.TelemetryLogger
import com.caltano.platform.framework.net.AndroidUserAgentProvider
import com.caltano.platform.settings.AndroidSwiftlySettingsFactory
import com.caltano.platform.util.AndroidAppLifecycleMonitor
import com.caltano.platform.util.SystemTimeProvider
import com.caltano.platform.util.theme.AndroidThemeTracker
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AnalyticsStartTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * Unconfined here and in the logger lets launched work begin at once on the calling thread,
     * which the assertions made right after each call rely on.
     */
    private val settingsFactory = AndroidSwiftlySettingsFactory(Dispatchers.Unconfined, context)
    /**
     * Only event names and property values are kept; the sink's other methods do nothing.
     */
    private val events = mutableListOf<String>()
    private val properties = mutableMapOf<String, String>()
    private val sink = object : TelemetryLogger {
        override fun breadcrumb(breadcrumb: String) = Unit
        override fun startSpan(event: String, identifier: String, properties: Map<String, String>) = Unit
        override fun endSpan(event: String, identifier: String, properties: Map<String, String>) = Unit
        override fun log(severity: TelemetryLogger.Severity, message: String, properties: Map<String, String>, throwable: Throwable?) = Unit
        // Both logEvent overloads record the name, so an event is counted whichever one the logger
        // calls.
        override fun logEvent(event: AnalyticsEvent) { events += event.name }
        override fun logEvent(event: AnalyticsEvent, screenNameOverride: String?) { events += event.name }
        override fun reset() = Unit
        override fun setUserId(userId: String) = Unit
        // A later write to the same key replaces the earlier one, so the map holds the last value
        // set.
        override fun setUserProperty(key: String, value: String, overrideIfExists: Boolean) { properties[key] = value }
    }
    /**
     * One tracker is shared by the logger and by every coordinator that start builds.
     */
    private val tracker = ScreenNavigationTrackerImpl()
    private val logger = DefaultSwiftlyLogger(
        Dispatchers.Unconfined, arrayListOf(sink),
        DefaultSessionContextInteractor(Dispatchers.Unconfined, AndroidAppLifecycleMonitor(), SystemTimeProvider), tracker,
    )

    /**
     * Each call builds and initializes a new coordinator, but over the same settings factory,
     * logger and tracker.
     */
    private fun start(version: String) = DefaultAnalyticsCoordinator(
        Dispatchers.Unconfined,
        AppConfigurationProviderImpl(
            object : RemoteConfigSource {
                // Null for every key leaves the given AppConfiguration in force.
                override fun getLongOrNull(param: String): Long? = null
                override fun getStringOrNull(param: String): String? = null
                override fun getIntOrNull(param: String): Int? = null
                override fun getDoubleOrNull(param: String): Double? = null
                override fun getBooleanOrNull(param: String): Boolean? = null
            },
            AppConfiguration(PackageConfiguration("App", "app.id", version, 7, false), PlatformConfiguration(), TenantConfiguration()),
        ),
        logger, AndroidAppLifecycleMonitor(), tracker, AndroidThemeTracker(context), AndroidUserAgentProvider(context), settingsFactory,
    ).initialize()

    @Test
    fun anUpdateIsLoggedOnceWhenTheVersionChangesButNotOnTheFirstStart() {
        // A first start with nothing stored, and a repeat of the same version, log no event.
        start("1.0.0")
        start("1.0.0")
        assertEquals(emptyList<String>(), events)
        // A new version logs app_update once and repeating it logs nothing more, so the version
        // seen is kept between starts.
        start("1.1.0")
        start("1.1.0")
        assertEquals(listOf("app_update"), events)
        // After the update the user properties carry the new version, the platform and the build
        // number.
        assertEquals("1.1.0", properties["AppVersion"])
        assertEquals("android", properties["ClientPlatform"])
        assertEquals("7", properties["BuildNumber"])
    }

    @Test
    fun theInstallIdIsMadeOnceAndTheFirstOpenLoggedOnce() {
        // A second interactor over the same settings factory returns the same id and first_open is
        // logged only once, so the id is made on first use and read back from settings afterwards.
        val interactor = AnalyticsInteractorImpl(AppInstallIdDataSource(settingsFactory), logger)
        val id = interactor.getAppInstallId()
        assertEquals(id, AnalyticsInteractorImpl(AppInstallIdDataSource(settingsFactory), logger).getAppInstallId())
        assertEquals(listOf("first_open"), events)
        // The id is also set as the InstallId user property.
        assertEquals(id, properties["InstallId"])
    }
}
