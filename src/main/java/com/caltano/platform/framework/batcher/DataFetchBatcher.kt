package com.caltano.platform.framework.batcher

import app.data.callbacks.ScopeFactory
import com.caltano.platform.util.SystemTimeProvider
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * A generalized batcher that accumulates individual data requests and emits data fetches according to a [ShareStrategy]
 *
 * @param BatchedArgs The args required to fetch a batch of data
 * @param BatchedData The data fetched from the [fetchOperation]
 * @param SingleArg The args required to fetch a single piece of data
 * @param SingleData The data required by an individual request
 *
 * @param coroutineDispatcher The dispatcher the batcher will perform it's work on
 * @param systemTimeProvider Used to calculate how much time has elapsed since the batch started accumulating requests by
 * timestamps.
 * @param fetchOperation The operation that fetches the batched data
 * @param multiplexer Merges single fetch args to batch fetch args, and then extracts the individual data out of the
 * batch for re-transmission to individual requests
 */
public class DataFetchBatcher<BatchedArgs : Any, BatchedData : Any, SingleArg : Any, SingleData: Any> internal constructor(
    coroutineDispatcher: CoroutineDispatcher,
    private val systemTimeProvider: SystemTimeProvider,
    private val fetchOperation: suspend (BatchedArgs) -> BatchedData,
    private val multiplexer: BatchRequestMultiplexer<BatchedArgs, BatchedData, SingleArg, SingleData>,
) {

    private val pendingBatches = mutableMapOf<String, List<SingleArg>>()
    private val timeoutStarts = mutableMapOf<String, Long>()
    /**
     * No buffer, so emitting suspends until the collector takes the request.
     */
    private val requests = MutableSharedFlow<Pair<ShareStrategy, SingleArg>>()
    /**
     * Replay 1 keeps the latest result, so a caller that subscribes just after its batch was
     * fetched still receives it.
     */
    private val results = MutableSharedFlow<Pair<ShareStrategy, BatchedData>>(replay = 1)

    init {
        ScopeFactory.createScope(coroutineDispatcher).launch {
            requests
                .collect { (shareStrategy, arg) ->
                    val batchedArgs = listOf(arg) + pendingBatches.getOrElse(shareStrategy.key) { emptyList() }
                    pendingBatches[shareStrategy.key] = batchedArgs


                    if (shareStrategy is TimeoutShareStrategy) {
                        if (timeoutStarts[shareStrategy.key] == null) {
                            val timeout = systemTimeProvider.currentTimeMillis()

                            // Only the first request of a batch starts the timer. Once it expires,
                            // an arg is re-sent so the check runs even if no further requests
                            // arrive.
                            launch {
                                delay(shareStrategy.timeoutInMs.toLong())
                                requests.emit(shareStrategy to arg)
                            }

                            timeoutStarts[shareStrategy.key] = timeout
                        }
                    }

                    // With count 3, the third request fires with all three args. A count of zero
                    // or less fires each request alone.
                    val shouldPerformRequest = when (shareStrategy) {
                        is ShareStrategy.RefCount -> shareStrategy.count == batchedArgs.size || shareStrategy.count <= 0 // If count is set to a nonsensical number, fire this request.
                        is ShareStrategy.Timeout -> hasTimeoutPassed(shareStrategy)
                        is ShareStrategy.RefCountWithTimeout -> {
                            shareStrategy.count == batchedArgs.size || shareStrategy.count <= 0 || hasTimeoutPassed(shareStrategy)// If count is set to a nonsensical number, fire this request.
                        }
                    }

                    if (!shouldPerformRequest) {
                        return@collect
                    }

                    // State is cleared before fetching, so the next request starts a new batch.
                    pendingBatches.remove(shareStrategy.key)
                    timeoutStarts.remove(shareStrategy.key)

                    // The fetch runs inside collect, so new requests wait until it returns.
                    val batchedResponse = fetchOperation(multiplexer.mergeArgs(ArrayList(batchedArgs)))

                    results.emit(shareStrategy to batchedResponse)
                }
        }
    }

    /**
     * Attempts to fetch a piece of individual data. This will be batched according to the [shareStrategy]
     *
     * @param arg The individual arguments of the specified piece of data to fetch
     * @param shareStrategy The [ShareStrategy] defining the sharing behaviour
     */
    public suspend fun fetchData(
        arg: SingleArg,
        shareStrategy: ShareStrategy,
    ): SingleData {
        requests.emit(shareStrategy to arg)
        // Waits for the first result whose strategy equals this one.
        val batchedResponse = results.first { it.first == shareStrategy }
        return multiplexer.extractData(batchedResponse.second, arg)
    }

    private fun hasTimeoutPassed(timeoutShareStrategy: TimeoutShareStrategy): Boolean {
        // With no start recorded, elapsed time counts from 0, so the timeout counts as passed.
        // With start 1000 and timeout 500, it passes at 1500.
        val start = timeoutStarts[timeoutShareStrategy.key] ?: 0L
        return systemTimeProvider.currentTimeMillis() - start >= timeoutShareStrategy.timeoutInMs
    }
}
