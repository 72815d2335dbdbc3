package com.caltano.platform.framework.data.dfd

import com.caltano.platform.framework.outcome.Outcome
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * A helper class that implements templated logic for async fetching of data
 * from remote or locally stored source.
 *
 * The instance of this class can be shared between multiple fetches of the same
 * type of data. To fetch multiple types of data with the same data source use
 * multiple instances of this class.
 *
 * The class guaranties thread and coroutine safety by locking access for
 * locally stored data among multiple workers (coroutines).
 *
 * The class is expected to be used through delegation approach inside a wrapper class
 *
 * All callbacks must not throw an exception. All relevant errors must be wrapped
 * into the Outcome.Error.
 *
 * @param Params class describing parameters to fetch the data
 * @param Data main data type, returned by the fetch function
 * @param Error custom error type
 *
 * @param fromRemote function to invoke once the data should be fetched from remote API
 * @param localFetcher function to invoke to fetch locally stored data
 * @param localWriter function to invoke in order to store data locally
 */
@Suppress("LongMethod")
public class DataFetchDelegate<Params, Data, Error>(
    private val fromRemote: suspend (Params) -> Outcome<Data, Error>,
    private val localFetcher: suspend (Params) -> Outcome<Data, Error>,
    private val localWriter: suspend (Params, Data) -> Unit,
) {
    /**
     * One lock per instance, shared across all params values, so a remote fallback for one params
     * also delays fallbacks for any other. The lock is not reentrant, so callbacks must not call a
     * non-forced fetch on this instance.
     */
    private val mutex: Mutex = Mutex()

    /**
     * Attempts to fetch immediate data (if available) or waits for async remote data to load.
     *
     * @param params data fetching parameters
     * @param forceRemote if set to true local storage will be ignored
     */
    public suspend fun fetch(
        params: Params,
        forceRemote: Boolean
    ): Outcome<Data, Error> {
        if (forceRemote) {
            // This path takes no lock, so it can run alongside a locked fallback, and both may
            // call localWriter.
            return fetchFromRemote(params)
        } else {
            // This first read is unlocked so local hits never wait behind a remote fallback in
            // progress.
            val localResult = localFetcher(params)
            val result = localResult.flatMap(
                onOutcomeSuccess = { Outcome.Success(it) },
                onOutcomeError = {
                    // local data is read again under the lock before falling back to remote
                    mutex.withLock {
                        // Coroutines queued behind the first miss can find what its localWriter
                        // stored, so concurrent misses need one remote call, not one each.
                        localFetcher(params).flatMap(
                            onOutcomeSuccess = { data -> Outcome.Success(data) },
                            onOutcomeError = { fetchFromRemote(params) },
                        )
                    }
                },
            )
            return result
        }
    }

    /**
     * localWriter runs only on success; an error is passed on and nothing is stored.
     */
    private suspend fun fetchFromRemote(params: Params) =
        fromRemote(params).flatMap(
            onOutcomeSuccess = { data ->
                localWriter(params, data)
                Outcome.Success(data)
            },
            onOutcomeError = { return@flatMap Outcome.Error(it) },
        )
}
