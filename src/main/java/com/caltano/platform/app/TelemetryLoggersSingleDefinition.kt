/*
 * Builds the app's `DefaultSwiftlyLogger` as a Koin definition that takes a scope and parameters.
 * The event hub and slog loggers are always included. A further logger is added for each
 * third-party SDK found in the scope, and some of these also need their configuration section to
 * be present or enabled. The Swiftly event logger is added only when its telemetry flag is on. The
 * finished logger gets the analytics dispatcher, session context and navigation tracker, and is
 * also added to the set bound to `qualifier`.
 */
package com.caltano.platform.app

import com.caltano.platform.app.external.AndroidAmplitudeNativeSdk
import com.caltano.platform.app.external.AndroidFirebaseAnalyticsNativeSdk
import com.caltano.platform.app.external.AndroidBrimeLioNativeSdk
import com.caltano.platform.data.ads.EventHubTelemetryLogger
import com.caltano.platform.di.analyticsDispatcherQualifier
import com.caltano.platform.framework.config.AppConfigurationProvider
import com.caltano.platform.framework.log.DefaultSessionContextInteractor
import com.caltano.platform.framework.log.DefaultSwiftlyLogger
import com.caltano.platform.framework.log.ScreenNavigationTrackerImpl
import com.caltano.platform.framework.log.SlogTelemetryLogger
import com.caltano.platform.framework.log.TelemetryLogger
import com.caltano.platform.telemetry.external.AppsFlyerNativeSdk
import com.caltano.platform.telemetry.external.EmbraceNativeSdk
import com.caltano.platform.telemetry.external.NewRelicNativeSdk
import com.caltano.platform.telemetry.logger.AmplitudeTelemetryLogger
import com.caltano.platform.telemetry.logger.AppsFlyerTelemetryLogger
import com.caltano.platform.telemetry.logger.EmbraceTelemetryLogger
import com.caltano.platform.telemetry.logger.FirebaseAnalyticsTelemetryLogger
import com.caltano.platform.telemetry.logger.NewRelicTelemetryLogger
import com.caltano.platform.telemetry.logger.BrimeLioTelemetryLogger
import com.caltano.platform.telemetry.logger.SwiftlyEventTelemetryLogger
import com.caltano.platform.util.koin.getSet
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope

/**
 * Builds [DefaultSwiftlyLogger] with the telemetry loggers of the SDKs that are available and
 * enabled, and adds it to the set bound to [qualifier].
 */
class TelemetryLoggersSingleDefinition(val qualifier: StringQualifier) :
    Function2<Scope, ParametersHolder, DefaultSwiftlyLogger> {

    /**
     * Loggers are appended in the order of the checks below, after the two fixed ones.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): DefaultSwiftlyLogger {

        // These two are always added, so the list is never empty even when no SDK is present.
        val providers = mutableListOf<TelemetryLogger>(
            scope.get<EventHubTelemetryLogger>(),
            scope.get<SlogTelemetryLogger>(),
        )

        // The SDK configuration is read once and reused by the checks below.
        val sdkConfiguration = scope.get<AppConfigurationProvider>().sdkConfiguration
        // `getOrNull` only tests whether the SDK is defined in the scope. Firebase Analytics and
        // Amplitude need nothing beyond that.
        if (scope.getOrNull<AndroidFirebaseAnalyticsNativeSdk>() != null) {
            providers += scope.get<FirebaseAnalyticsTelemetryLogger>()
        }
        // Embrace, AppsFlyer and BrimeLio also need a non-null config section.
        if (scope.getOrNull<EmbraceNativeSdk>() != null &&
            sdkConfiguration.embraceConfig != null
        ) {
            providers += scope.get<EmbraceTelemetryLogger>()
        }
        // New Relic needs `isEnabled` to be true, so a null config and a disabled one are both
        // skipped.
        if (scope.getOrNull<NewRelicNativeSdk>() != null &&
            sdkConfiguration.newRelicConfig?.isEnabled == true
        ) {
            providers += scope.get<NewRelicTelemetryLogger>()
        }
        if (scope.getOrNull<AppsFlyerNativeSdk>() != null &&
            sdkConfiguration.appsFlyerConfig != null
        ) {
            providers += scope.get<AppsFlyerTelemetryLogger>()
        }
        if (scope.getOrNull<AndroidAmplitudeNativeSdk>() != null) {
            providers += scope.get<AmplitudeTelemetryLogger>()
        }
        if (scope.getOrNull<AndroidBrimeLioNativeSdk>() != null &&
            sdkConfiguration.brimeLioConfig != null
        ) {
            providers += scope.get<BrimeLioTelemetryLogger>()
        }
        // Depends only on the telemetry configuration, not on any SDK being present.
        val swiftlyTelemetryEnabled = scope.get<AppConfigurationProvider>().telemetryConfiguration.swiftlyTelemetryEnabled
        if (swiftlyTelemetryEnabled) {
            providers += scope.get<SwiftlyEventTelemetryLogger>()
        }

        // The dispatcher is looked up by `analyticsDispatcherQualifier`, not by type alone.
        val coroutineDispatcher = scope.get<CoroutineDispatcher>(analyticsDispatcherQualifier)
        val sessionContextInteractor = scope.get<DefaultSessionContextInteractor>()
        val screenNavigationTracker = scope.get<ScreenNavigationTrackerImpl>()
        return DefaultSwiftlyLogger(
            coroutineDispatcher = coroutineDispatcher,
            providers = providers,
            sessionContextInteractor = sessionContextInteractor,
            screenNavigationTracker = screenNavigationTracker,
        ).also {
            // Each call builds a new logger and adds it to the set, so running the definition
            // twice leaves two entries.
            scope.getSet<DefaultSwiftlyLogger>(qualifier).add(it)
        }
    }
}
