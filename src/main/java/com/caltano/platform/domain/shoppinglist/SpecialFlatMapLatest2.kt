package com.caltano.platform.domain.shoppinglist

import com.caltano.platform.net.AndroidNetworkConnectivityMonitor
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.retryWhen
import org.jetbrains.exposed.exceptions.ExposedSQLException
import kotlin.time.Duration.Companion.seconds

/**
 * Each time [trigger] emits, switches over to the network connectivity of [networkConnectivityMonitor]
 * and passes the interactor's signals on, retrying on failures and swallowing what is left.
 */
@OptIn(ExperimentalCoroutinesApi::class)
internal fun DefaultShoppingListInteractor.networkConnectivityMonitorFlow(
	trigger: Flow<Unit>,
	networkConnectivityMonitor: AndroidNetworkConnectivityMonitor
): Flow<Unit> = trigger.flatMapLatest {
	// A new trigger emission cancels this whole chain, so the connectivity subscription and the
	// retry attempt count both start over.
	networkConnectivityMonitor.isNetworkConnected
		// Signals only pass on while a network is available
		.flatMapLatest { connected -> if (connected) signalFlow else emptyFlow() }
		.retryWhen { cause, attempt ->

			when (cause)
			{
				is ExposedSQLException ->
				{
					// The attempt count starts at 0, so the first three failures each wait 5
					// seconds and call retryActions before resubscribing.
					if (attempt < 3)
					{
						delay(5.seconds)
						retryActions()
					}
					else
					{
						// The fourth failure emits true here and ends the retries instead of waiting.
						errorLimitReachedFlow.emit(true)
					}
					// Only ExposedSQLException is retried, three times at most; any other error goes on to catch.
					attempt < 3
				}
				else -> false
			}
		}.catch {
			// Errors that outlast the retries end the flow without being rethrown
		}
}
