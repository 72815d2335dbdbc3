/*
 * Drives a small counter model built on BaseMviModel to check intent ordering, external event
 * delivery and the lifetimes of coroutines started with launchActive and launchAttached. Counter
 * adds each intent's amount to its state and sends an external event whenever the count is three
 * or more. Each test gives the model its own single-thread dispatcher and closes it at the end.
 */
package com.caltano.platform.framework.mvi

import java.util.concurrent.Executors
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class BaseMviModelTest {

    private data class Count(val value: Int) : ModelState

    private data class Add(val amount: Int) : Intent

    private class Counter(dispatcher: kotlinx.coroutines.CoroutineDispatcher) :
        BaseMviModel<Count, Arguments, Add, String, String>(
            dispatcher,
            object : ModelStateFactory {
                override fun initialModelState(): ModelState = Count(0)
            },
        ) {
        // The state is read again after updateState, so the check and the event text see the count
        // this intent produced.
        override suspend fun handleIntent(state: Count, intent: Add) {
            updateState { it.copy(value = it.value + intent.amount) }
            // With amounts 1, 2 and 4 the counts are 1, 3 and 7, so events go out only for 3 and
            // 7.
            if (getModelState().value >= 3) handleExternalEvent("reached ${getModelState().value}")
        }

        override fun mapViewState(currentState: Count): String = "count ${currentState.value}"
    }

    @Test
    fun intentsRunInOrderAndEventsWaitForTheirCollector() = runBlocking {
        // The model's own thread, closed at the end so no executor is left running.
        val dispatcher = Executors.newSingleThreadExecutor().asCoroutineDispatcher()
        val model = Counter(dispatcher)

        model.onIntent(Add(1))
        model.onIntent(Add(2))
        model.onIntent(Add(4))

        withTimeout(5_000) {
            // Both events were sent before anything collected them.
            assertEquals(listOf("reached 3", "reached 7"), model.externalEvents.take(2).toList())
            // first waits until the view state reaches count 7, since earlier counts may still be
            // the latest value.
            assertEquals("count 7", model.viewStateFlow.first { it == "count 7" })
        }
        dispatcher.close()
    }

    @Test
    fun onlyGoingInactiveCancelsWhatWasLaunchedActive() = runBlocking {
        val dispatcher = Executors.newSingleThreadExecutor().asCoroutineDispatcher()
        val model = Counter(dispatcher)
        // Watchers started while attaching keep running once the model becomes active.
        val activeJob = model.launchActive { awaitCancellation() }
        // This job is started before onActive and must outlive onInactive, ending only with
        // onDetached.
        val attachedJob = model.launchAttached { awaitCancellation() }
        model.onActive()
        // The pause gives the model's thread time to process onActive before the active job is
        // checked.
        delay(100)
        assertTrue(activeJob.isActive)

        model.onInactive()
        // join returns once cancellation has completed, so isCancelled can be read on the next
        // line.
        activeJob.join()

        assertTrue(activeJob.isCancelled)
        assertTrue(attachedJob.isActive)
        model.onDetached()
        // awaitCancellation never returns on its own, so this join hangs the test unless
        // onDetached cancels the attached job.
        attachedJob.join()
        dispatcher.close()
    }
}
