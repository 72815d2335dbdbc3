/*
 * Builds the telemetry Koin module, registering each optional SDK and its logger as singletons
 * only when the provider supplies that SDK, while the shared logging checker, event batcher and
 * batching event logger are always registered. Loggers that run work asynchronously get the
 * analytics-qualified dispatcher, whereas the logging checker and the remote config source get the
 * IO-qualified one.
 */
package app.di4

import com.caltano.platform.di.analyticsDispatcherQualifier
import com.caltano.platform.di.ioDispatcherQualifier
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

internal fun telemetryKoinModule(provider: CommonTelemetryKoinModuleProvider) = module {
    // One checker instance is shared by every logger below that checks it.
    single { LoggingEnabledChecker(get(qualifier = ioDispatcherQualifier), get(), get(), get()) }

    // Registering the SDK itself lets other definitions resolve it by type, while this logger
    // receives it directly through the factory.
    provider.newRelicSdk?.let { sdk ->
        single { sdk }

        // The factory is handed the resolving scope, so its remaining dependencies come from this
        // container.
        single<NewRelicTelemetryLogger>(definition = NewRelicTelemetryLoggerFactory(sdk))
    }
    // The Embrace and Firebase loggers take only their SDK and no dispatcher.
    provider.embraceSdk?.let { sdk ->
        single { sdk }
        single {
            EmbraceTelemetryLogger(embraceSdk = sdk)
        }
    }
    // This analytics SDK is independent of amplitudeExperimentSdk below, so either may be present
    // without the other.
    provider.amplitudeSdk?.let { sdk ->
        single { sdk }
        single {
            AmplitudeTelemetryLogger(
                coroutineDispatcher = get(qualifier = analyticsDispatcherQualifier),
                amplitudeSdk = sdk,
            )
        }
    }
    provider.brimeLioSdk?.let { sdk ->
        single { sdk }
        // brimeLioNativeSdk is resolved from the container, so it depends on the single registered
        // just above.
        single {
            BrimeLioTelemetryLogger(
                coroutineDispatcher = get(qualifier = analyticsDispatcherQualifier),
                brimeLioNativeSdk = get(),
            )
        }
    }
    provider.firebaseSdk?.let { sdk ->
        single { sdk }
        single {
            FirebaseAnalyticsTelemetryLogger(firebaseSdk = sdk)
        }
    }
    // The explicit AppsFlyerNativeSdk type makes the single resolvable by that type whatever the
    // runtime class of sdk.
    provider.appsFlyerSdk?.let { sdk ->
        single<AppsFlyerNativeSdk> { sdk }
        single {
            AppsFlyerTelemetryLogger(
                coroutineDispatcher = get(qualifier = analyticsDispatcherQualifier),
                appsFlyerSdk = sdk,
            )
        }
    }
    // The three untyped get() calls resolve by constructor parameter type and fail at creation if
    // any is missing from the loaded modules.
    single { EventBatcher(get(qualifier = analyticsDispatcherQualifier), get(), get(), get()) }
    single {
        // Unlike the SDK-gated loggers, this one is registered unconditionally and shares the
        // batcher and checker singletons defined here.
        SwiftlyEventTelemetryLogger(
            coroutineDispatcher = get(qualifier = analyticsDispatcherQualifier),
            eventBatcher = get(),
            appLifecycleMonitor = get(),
            loggingEnabledChecker = get(),
            appConfigurationProvider = get(),
        )
    }

    // Only the experiment SDK gates this source, which reads its variants from that SDK.
    provider.amplitudeExperimentSdk?.let { sdk ->
        single { sdk }
        single {
            DefaultAmplitudeRemoteConfigSource(
                nativeSdk = sdk,
                coroutineDispatcher = get(qualifier = ioDispatcherQualifier),
            )
        }
    }
}
