package app.di4

import com.caltano.platform.di.analyticsDispatcherQualifier
import com.caltano.platform.telemetry.di.CommonTelemetryKoinModuleProvider
import com.caltano.platform.telemetry.external.AppsFlyerNativeSdk
import com.caltano.platform.telemetry.external.DefaultAmplitudeRemoteConfigSource
import com.caltano.platform.telemetry.logger.AmplitudeTelemetryLogger
import com.caltano.platform.telemetry.logger.AppsFlyerTelemetryLogger
import com.caltano.platform.telemetry.logger.EmbraceTelemetryLogger
import com.caltano.platform.telemetry.logger.FirebaseAnalyticsTelemetryLogger
import com.caltano.platform.telemetry.logger.LoggingEnabledChecker
import com.caltano.platform.telemetry.logger.NewRelicTelemetryLogger
import com.caltano.platform.telemetry.logger.BrimeLioTelemetryLogger
import com.caltano.platform.telemetry.logger.SwiftlyEventTelemetryLogger
import com.caltano.platform.telemetry.logger.batcher.EventBatcher
import org.koin.dsl.module

/**
 * A vendor's SDK and logger are registered only when the provider supplies that SDK. Without it,
 * injecting either fails at resolution.
 */
internal fun telemetryKoinModule(provider: CommonTelemetryKoinModuleProvider) = module {
    // One checker instance is shared by every logger below.
    single { LoggingEnabledChecker() }

    provider.newRelicSdk?.let { sdk ->
        single { sdk }

        // The factory captures the SDK now and resolves its other dependencies on first get.
        single<NewRelicTelemetryLogger>(definition = NewRelicTelemetryLoggerFactory(sdk))
    }
    provider.embraceSdk?.let { sdk ->
        single { sdk }
        single {
            EmbraceTelemetryLogger(
                analyticsDispatcher = get(qualifier = analyticsDispatcherQualifier),
                embraceNativeSdk = sdk,
                loggingEnabledChecker = get(),
                appConfigurationProvider = get(),
            )
        }
    }
    provider.amplitudeSdk?.let { sdk ->
        single { sdk }
        single {
            AmplitudeTelemetryLogger(
                analyticsDispatcher = get(qualifier = analyticsDispatcherQualifier),
                amplitudeNativeSdk = sdk,
                loggingEnabledChecker = get(),
                appConfigurationProvider = get(),
            )
        }
    }
    provider.brimeLioSdk?.let { sdk ->
        single { sdk }
        // brimeLioNativeSdk is resolved from the container, so it depends on the single registered
        // just above.
        single {
            BrimeLioTelemetryLogger(
                analyticsDispatcher = get(qualifier = analyticsDispatcherQualifier),
                brimeLioNativeSdk = get(),
                loggingEnabledChecker = get(),
                appConfigurationProvider = get(),
            )
        }
    }
    provider.firebaseSdk?.let { sdk ->
        single { sdk }
        single {
            FirebaseAnalyticsTelemetryLogger(
                analyticsDispatcher = get(qualifier = analyticsDispatcherQualifier),
                loggingEnabledChecker = get(),
                firebaseAnalyticsNativeSdk = sdk,
                appConfigurationProvider = get(),
                appConfigurationFlagsProvider = get(),
            )
        }
    }
    provider.appsFlyerSdk?.let { sdk ->
        single<AppsFlyerNativeSdk> { sdk }
        single {
            AppsFlyerTelemetryLogger(
                appsFlyerNativeSdk = sdk,
                loggingEnabledChecker = get(),
                appConfigurationProvider = get(),
                analyticsDispatcher = get(qualifier = analyticsDispatcherQualifier),
                applicationConfiguration = get(),
            )
        }
    }
    // The batcher and Swiftly logger are always registered, whatever vendor SDKs are present.
    single { EventBatcher() }
    single {
        SwiftlyEventTelemetryLogger(
            eventBatcher = get(),
            analyticsDispatcher = get(qualifier = analyticsDispatcherQualifier),
            applicationConfiguration = get(),
            loggingEnabledChecker = get(),
        )
    }

    // Only the experiment SDK gates this source. The source itself takes platformServices from the
    // container, not the sdk.
    provider.amplitudeExperimentSdk?.let { sdk ->
        single { sdk }
        single {
            DefaultAmplitudeRemoteConfigSource(
                platformServices = get(),
            )
        }
    }
}
