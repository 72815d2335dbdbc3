/*
 * Checks how BaseSwiftlyMviModel turns the outcome of loadData into its common state and view
 * state, and that a back press comes out as an external event. Model returns a fixed outcome from
 * every load and maps its view state through mapCommonState. Each case builds a fresh model,
 * activates it and waits on the view state flow for the load state it expects.
 */
package com.caltano.platform.framework.mvi

import com.caltano.platform.framework.errors.Error
import com.caltano.platform.framework.log.ScreenNavigationTrackerImpl
import com.caltano.platform.framework.outcome.Outcome
import com.caltano.platform.stub
import com.caltano.platform.util.Formatters
import java.util.concurrent.Executors
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class BaseSwiftlyMviModelTest {

    private data class State(override val commonState: CommonState = CommonState()) : StateCommon {
        /**
         * copyCommon lets the base class put a new CommonState into this state type through copy.
         */
        override fun copyCommon(commonState: CommonState): Any = copy(commonState = commonState)
    }

    private data class View(override val commonViewState: CommonViewState) : ViewStateCommon<View>

    private class Model(
        dependencies: ViewModelDependencies,
        private val outcome: Outcome<Unit, Any>,
    ) : BaseSwiftlyMviModel<State, Arguments, Intent, View, ExternalEvent>(
        Executors.newSingleThreadExecutor().asCoroutineDispatcher(),
        object : ModelStateFactory {
            override fun initialModelState(): ModelState = State()
        },
        dependencies,
    ) {
        // Kept from the dependencies so mapViewState can pass it to mapCommonState.
        val stringProvider = dependencies.stringProvider

        // The outcome the model was built with is returned from every load, reload or not.
        override suspend fun loadData(reload: Boolean): Outcome<*, *> = outcome

        override suspend fun handleIntent(state: State, intent: Intent) = Unit

        override fun mapViewState(currentState: State): View = View(mapCommonState(currentState, stringProvider))
    }

    private val dependencies = ViewModelDependencies(
        stub(), stub(), Formatters(stub(), stub(), stub()), stub(), ViewModelProvider(), ScreenNavigationTrackerImpl(),
    )

    @Test
    fun loadOutcomeDecidesTheLoadStateAndErrorShownAndBackPressGoesOut() = runBlocking {
        withTimeout(5_000) {
            val failing = Model(dependencies, Outcome.Error(Error.Network))
            // onActive starts the load; the flow is then awaited until it reports Failed, within
            // the five-second timeout.
            failing.onActive()
            val failed = failing.viewStateFlow.first { it.commonViewState.dataLoadState == LoadState.Failed }
            assertEquals(Error.Network, failing.getModelState().commonState.error)
            // A Network failure is shown as the empty-state display error.
            assertTrue(failed.commonViewState.commonDisplayError is CommonDisplayError.EmptyState)

            // An error that is not one of the app's errors is kept as Unknown.
            val odd = Model(dependencies, Outcome.Error("odd"))
            odd.onActive()
            odd.viewStateFlow.first { it.commonViewState.dataLoadState == LoadState.Failed }
            // Error.Unknown carries null here, so the odd value is not kept inside it.
            assertEquals(Error.Unknown(null), odd.getModelState().commonState.error)

            val loading = Model(dependencies, Outcome.Success(Unit))
            loading.onActive()
            loading.viewStateFlow.first { it.commonViewState.dataLoadState == LoadState.Loaded }
            // Success sets hasSuccessfullyLoaded alongside the Loaded state.
            assertTrue(loading.getModelState().commonState.hasSuccessfullyLoaded)

            loading.onIntent(CommonIntent.OnBackPressed)
            // The back press is not handled inside the model but sent out as DidPressBack; first
            // suspends until that event arrives.
            assertEquals(CommonExternalEvent.DidPressBack(), loading.externalEvents.first())
        }
    }
}
