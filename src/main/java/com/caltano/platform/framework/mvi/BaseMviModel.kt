package com.caltano.platform.framework.mvi

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * An MVI view model: intents are handled one at a time on [singleThreadDispatcher], each handler
 * changes the model state through [updateState], and the view state is the model state mapped by
 * [mapViewState].
 *
 * Coroutines started with [launchAttached] run until [onDetached]; those started with
 * [launchActive] until [onInactive].
 */
@Suppress("UNCHECKED_CAST")
abstract class BaseMviModel<M, A, I, V, E>(
    private val singleThreadDispatcher: CoroutineDispatcher,
    initialState: ModelStateFactory,
) : MviViewModel<A, I, V, E> {

    protected val scope: CoroutineScope = CoroutineScope(SupervisorJob() + singleThreadDispatcher)
    private var attachedJob: Job = SupervisorJob(scope.coroutineContext[Job])
    private var activeJob: Job = SupervisorJob(scope.coroutineContext[Job])

    private val modelStateFlow = MutableStateFlow(initialState.initialModelState() as M)

    // Events wait here until the router collects them, so none is lost before it subscribes.
    private val externalEventsChannel = Channel<E>(Channel.UNLIMITED)

    /**
     * The arguments of the last [onAttached], or null before it.
     */
    var arguments: A? = null
        private set

    val modelState: M
        @JvmName("currentModelState") get() = modelStateFlow.value

    fun getModelState(): M = modelStateFlow.value

    override val viewStateFlow: StateFlow<V> by lazy {
        modelStateFlow.map { mapViewState(it) }
            .stateIn(scope, SharingStarted.Eagerly, mapViewState(modelStateFlow.value))
    }

    override val viewState: V
        get() = viewStateFlow.value

    override val externalEvents: Flow<E> = externalEventsChannel.receiveAsFlow()

    abstract suspend fun handleIntent(state: M, intent: I)

    abstract fun mapViewState(currentState: M): V

    override fun onAttached(arguments: A) {
        this.arguments = arguments
        attachedJob.cancelChildren()
    }

    override fun onActive() {}

    override fun onInactive() {
        activeJob.cancelChildren()
    }

    override fun onDetached() {
        activeJob.cancelChildren()
        attachedJob.cancelChildren()
    }

    override fun onIntent(intent: I) {
        scope.launch { processIntent(intent) }
    }

    /**
     * Sends [intent] to this model, as the view would.
     */
    fun dispatchIntent(intent: I) = onIntent(intent)

    /**
     * Runs the handler for [intent] against the state current when it starts.
     */
    protected open suspend fun processIntent(intent: I) {
        handleIntent(modelStateFlow.value, intent)
    }

    /**
     * Replaces the model state with what [reducer] makes of the current one; the lambda gets the
     * state both as receiver and as its parameter.
     */
    fun updateState(reducer: M.(M) -> Any?) {
        modelStateFlow.update { reducer(it, it) as M }
    }

    /**
     * The same for a reducer written as a function object taking the state.
     */
    fun updateState(reducer: Function<Any?>) {
        modelStateFlow.update { (reducer as (M) -> Any?)(it) as M }
    }

    /**
     * Updates the state, then runs [after] once the new state is in place.
     */
    fun updateStateAfter(reducer: M.(M) -> Any?, after: suspend () -> Unit) {
        updateState(reducer)
        scope.launch { after() }
    }

    fun updateStateAfter(reducer: Function<Any?>, after: suspend () -> Unit) {
        updateState(reducer)
        scope.launch { after() }
    }

    /**
     * Sends [event] to whoever collects [externalEvents] (the screen's navigation router).
     */
    fun handleExternalEvent(event: Any) {
        externalEventsChannel.trySend(event as E)
    }

    fun launchAttached(block: suspend CoroutineScope.() -> Unit): Job =
        scope.launch(attachedJob, block = block)

    fun launchActive(block: suspend CoroutineScope.() -> Unit): Job =
        scope.launch(activeJob, block = block)
}
