/*
 * Decides whether telemetry logging is on for the tenant's banner and publishes the answer as a
 * nullable state flow. The first collection of enabledFlow pushes the current banner id into a
 * replaying shared flow. A background collector pairs that id with connectivity and, while online
 * and not yet answered, queries the repository through the retry helper. A success stores the
 * answer and stops further queries; an error stores false but leaves later queries possible.
 */
package com.caltano.platform.telemetry.logger

import app.data.callbacks.ScopeFactory
import com.caltano.platform.data.telemetry.DefaultTelemetryRepository
import com.caltano.platform.framework.config.AppConfigurationProvider
import com.caltano.platform.framework.config.AppConfigurationProviderImpl
import com.caltano.platform.framework.errors.Error
import com.caltano.platform.framework.outcome.Outcome
import com.caltano.platform.net.AndroidNetworkConnectivityMonitor
import com.caltano.platform.util.RetryStrategy
import com.caltano.platform.util.retry
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.onSubscription
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class LoggingEnabledChecker(
    coroutineDispatcher: CoroutineDispatcher,
    private val appConfigurationProvider: AppConfigurationProvider,
    private val telemetryRepository: DefaultTelemetryRepository,
    private val networkConnectivityMonitor: AndroidNetworkConnectivityMonitor,
) {

    /**
     * Set only after a successful repository answer and read by the filter, so once true no banner
     * or connectivity change starts another query.
     */
    private var initialized = false

    private val maxRetries = 3
    private val retryDelayMillis = 1000L

    // One scope shared by the state flow and the background check
    private val scope = ScopeFactory.createScope(coroutineDispatcher)

    /**
     * Null means not yet determined; collectors see it until the first answer or fallback arrives.
     */
    private val enabledState = MutableStateFlow<Boolean?>(null)
    private val bannerIdFlow = MutableSharedFlow<String>(replay = 1)

    /**
     * With Lazily, upstream starts on the first subscriber, so onSubscription and its banner
     * emission run once and sharing then stays active in scope.
     */
    val enabledFlow: StateFlow<Boolean?> =
        enabledState
            .onSubscription {
                // The provider must be an AppConfigurationProviderImpl, or this cast throws when
                // the flow is first collected.
                val bannerId = (appConfigurationProvider as AppConfigurationProviderImpl).tenantConfiguration.bannerId
                // bannerIdFlow replays the latest banner id, so a collector that subscribes later
                // still receives it.
                bannerIdFlow.emit(bannerId)
            }
            .stateIn(
                scope = scope,
                started = SharingStarted.Lazily,
                initialValue = enabledState.value,
            )

    init {
        // This collector waits until enabledFlow is first collected, because bannerIdFlow gets its
        // only value from onSubscription.
        scope
            .launch {
                combine(
                    bannerIdFlow.distinctUntilChanged(),
                    networkConnectivityMonitor.isOnline,
                ) { bannerId, isConnected ->
                    bannerId to isConnected
                }
                    // Only query while online and until a successful answer was received
                    .filter { (_, isConnected) -> isConnected && !initialized }
                    .collect { (bannerId, _) ->
                        retry<Outcome<Boolean?, Error>>(
                            maxAttempts = maxRetries,
                            initialDelay = 0L,
                            delayMillis = retryDelayMillis,
                            backoffStrategy = RetryStrategy.LinearBackoff,
                        ) {
                            // Example: while online with initialized false, a true answer sets the
                            // state to true, so a later offline and online cycle is filtered out.
                            telemetryRepository
                                .isEnabled(bannerId)
                                .doOnSuccess {
                                    initialized = true
                                    enabledState.value = it
                                }
                                .doOnError {
                                    // Falls back to disabled when the request fails
                                    operationFailed(Outcome.Success(false))
                                        .doOnSuccess { enabledState.value = it }
                                }
                        }
                    }
            }
    }
}
