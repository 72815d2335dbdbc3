/*
 * Runs one suspend action per id at a time and hands its outcome to every caller that asked for
 * that id while it was running. Callers and finished runs both send Action messages into one
 * shared flow. A single collector coroutine owns the map of pending ids, so that map is only read
 * and changed in sequence. Once a run finishes its id is removed, so a later call with the same id
 * starts a fresh run.
 */
package com.caltano.platform.framework.deduplicator

import app.data.callbacks.ScopeFactory
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

class Deduplicator<Result>(
    coroutineDispatcher: CoroutineDispatcher,
) {
    /**
     * One message type serves two roles: a request carries a fresh list holding one deferred,
     * while a finished run carries a copy of the stored action that still points at the same list
     * object.
     */
    private data class Action<Result : Any?>(
        val id: String,
        val action: suspend () -> Result,
        val deferredResults: MutableList<CompletableDeferred<Result>>,
        // Available when calling `emit` (action has executed)
        val result: Result?,
        val exception: Throwable?,
    )

    private val scope = ScopeFactory.createScope(coroutineDispatcher)

    /**
     * The unbounded extra buffer lets emit return without waiting for the collector to catch up.
     */
    private val actions = MutableSharedFlow<Action<Result>>(extraBufferCapacity = Int.MAX_VALUE)

    init {
        scope.launch {
            val pendingActions = mutableMapOf<String, Action<Result>>()

            actions.collect { action ->
                pendingActions[action.id]?.let { existingAction ->
                    val result = action.result
                    val exception = action.exception

                    // A different callback list means another request for an id that is already running.
                    if (action.deferredResults !== existingAction.deferredResults) {
                        // waiting for result, add callback to existing action list
                        existingAction.deferredResults.addAll(action.deferredResults)
                    } else {
                        // have result, return to all waiting callbacks, then clear pending callbacks
                        existingAction.deferredResults.forEach {
                            // A failed run completes every waiter with the same exception. A
                            // successful run gives each waiter the same result, which is cast
                            // because the field is nullable even when Result is not.
                            if (exception == null) {
                                @Suppress("UNCHECKED_CAST")
                                it.complete(result as Result)
                            }

                            if (exception != null) {
                                it.completeExceptionally(exception)
                            }
                        }

                        // After removal, a call for this id triggers a new run instead of reusing
                        // this result.
                        pendingActions.remove(action.id)
                    }
                } ?: run {
                    // new action, perform action and add to pending
                    pendingActions[action.id] = action

                    // The action runs in its own coroutine so the collector keeps handling other
                    // messages meanwhile. Its outcome comes back through the flow instead of
                    // completing the deferreds directly.
                    scope.launch {
                        try {
                            val newResult = action.action()
                            actions.emit(action.copy(result = newResult))
                        } catch (e: Throwable) {
                            actions.emit(action.copy(exception = e))
                        }
                    }
                }
            }
        }
    }

    suspend fun execute(
        id: String,
        action: suspend () -> Result,
    ): Result {
        // Each caller gets its own deferred, which either starts the list of a new run or is added
        // to the list of one already running.
        val deferredResult = CompletableDeferred<Result>()

        actions.emit(
            Action(
                id = id,
                action = action,
                deferredResults = mutableListOf(deferredResult),
                result = null,
                exception = null,
            ),
        )

        // Suspends until the run for this id finishes, and rethrows its exception if it failed.
        return deferredResult.await()
    }
}
