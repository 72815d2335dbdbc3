package com.caltano.platform.framework.batcher

import app.data.callbacks.ScopeFactory
import com.caltano.platform.util.SystemTimeProvider
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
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
     * Replay 1 keeps the latest result; callers subscribe before sending their request and skip
     * the result already held at that moment.
     */
    private val results = MutableSharedFlow<Pair<ShareStrategy, BatchedData>>(replay = 1)
    /**
     * Failed batch fetches, delivered to the callers waiting on that strategy.
     */
    private val failures = MutableSharedFlow<Pair<ShareStrategy, Throwable>>()
    /**
     * Requests re-sent by timers; they only re-run the check and add no arg.
     */
    private val timerPings = mutableListOf<Pair<ShareStrategy, SingleArg>>()

    init {
        ScopeFactory.createScope(coroutineDispatcher).launch {
            requests
                .collect { request ->
                    val (shareStrategy, arg) = request
                    val isTimerPing = timerPings.removeAll { it === request }
                    if (isTimerPing && timeoutStarts[shareStrategy.key] == null) {
                        return@collect
                    }
                    val batchedArgs = (if (isTimerPing) emptyList<SingleArg>() else listOf(arg)) + pendingBatches.getOrElse(shareStrategy.key) { emptyList() }
                    pendingBatches[shareStrategy.key] = batchedArgs


                    if (shareStrategy is TimeoutShareStrategy) {
                        if (timeoutStarts[shareStrategy.key] == null) {
                            val timeout = systemTimeProvider.currentTimeMillis()

                            // Only the first request of a batch starts the timer. Once it expires,
                            // a marked copy of the request is re-sent so the check runs even if no
                            // further requests arrive.
                            val timerPing = shareStrategy to arg
                            timerPings.add(timerPing)
                            launch {
                                delay(shareStrategy.timeoutInMs.toLong())
                                requests.emit(timerPing)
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
                    val batchedResponse = try {
                        fetchOperation(multiplexer.mergeArgs(ArrayList(batchedArgs)))
                    } catch (e: CancellationException) {
                        throw e
                    } catch (e: Exception) {
                        failures.emit(shareStrategy to e)
                        return@collect
                    }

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
        return coroutineScope {
            val earlierResult = results.replayCache.lastOrNull()
            // Waits for the first new result whose strategy equals this one.
            val batchedResponse = async(start = CoroutineStart.UNDISPATCHED) {
                results.first { it !== earlierResult && it.first == shareStrategy }
            }
            val failureWatch = launch(start = CoroutineStart.UNDISPATCHED) {
                throw failures.first { it.first == shareStrategy }.second
            }
            requests.emit(shareStrategy to arg)
            val response = batchedResponse.await()
            failureWatch.cancel()
            multiplexer.extractData(response.second, arg)
        }
    }

    private fun hasTimeoutPassed(timeoutShareStrategy: TimeoutShareStrategy): Boolean {
        // With no start recorded, elapsed time counts from 0, so the timeout counts as passed.
        // With start 1000 and timeout 500, it passes at 1500.
        val start = timeoutStarts[timeoutShareStrategy.key] ?: 0L
        return systemTimeProvider.currentTimeMillis() - start >= timeoutShareStrategy.timeoutInMs
    }
}
