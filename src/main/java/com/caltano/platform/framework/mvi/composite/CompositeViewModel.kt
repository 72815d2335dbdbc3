package com.caltano.platform.framework.mvi.composite

import com.caltano.platform.framework.mvi.BaseSwiftlyMviModel
import com.caltano.platform.framework.mvi.CommonIntent
import com.caltano.platform.framework.mvi.CommonViewState
import com.caltano.platform.framework.mvi.CompositeStateCommon
import com.caltano.platform.framework.mvi.ExternalEvent
import com.caltano.platform.framework.mvi.LoadState
import com.caltano.platform.framework.mvi.ModelStateFactory
import com.caltano.platform.framework.mvi.MviViewModel
import com.caltano.platform.framework.mvi.ViewModelDependencies
import com.caltano.platform.framework.mvi.ViewStateCommon
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

/**
 * A view model made of child view models: it hands each child its arguments and lifecycle, takes
 * their external events through [handleChildExternalEvent], and keeps their merged common view
 * state (toasts, dialogs, sheets, errors) in its own state as childrenViewState.
 *
 * Children added with [addDynamicChildViewModel] live until [clearDynamicChildViewModels].
 */
@Suppress("UNCHECKED_CAST")
abstract class CompositeViewModel<M : CompositeStateCommon, A, I, V, E>(
    children: List<MviViewModel<*, *, *, *>>,
    singleThreadDispatcher: CoroutineDispatcher,
    dependencies: ViewModelDependencies,
    modelStateFactory: ModelStateFactory,
) : BaseSwiftlyMviModel<M, A, I, V, E>(singleThreadDispatcher, modelStateFactory, dependencies) {

    private val staticChildren: List<MviViewModel<*, *, *, *>> = children
    private val dynamicChildren = mutableListOf<MviViewModel<*, *, *, *>>()
    private val childJobs = mutableMapOf<MviViewModel<*, *, *, *>, Job>()
    private var active = false

    val childViewModels: List<MviViewModel<*, *, *, *>>
        get() = staticChildren + dynamicChildren

    val dynamicChildViewModels: List<MviViewModel<*, *, *, *>>
        get() = dynamicChildren.toList()

    /**
     * When true, a refresh also reaches the children added with [addDynamicChildViewModel].
     */
    open val dynamicChildViewModelsRefreshable: Boolean = false

    /**
     * The arguments [child] is attached with, made from this model's [args].
     */
    open fun getChildArguments(child: MviViewModel<*, *, *, *>, args: A): Any? = args

    abstract fun handleChildExternalEvent(externalEvent: ExternalEvent)

    override fun onAttached(arguments: A) {
        super.onAttached(arguments)
        staticChildren.forEach { attachChild(it, getChildArguments(it, arguments)) }
    }

    override fun onActive() {
        super.onActive()
        active = true
        childViewModels.forEach { it.onActive() }
    }

    override fun onInactive() {
        active = false
        childViewModels.forEach { it.onInactive() }
        super.onInactive()
    }

    override fun onDetached() {
        childViewModels.forEach { detachChild(it) }
        dynamicChildren.clear()
        super.onDetached()
    }

    override suspend fun handleCommonIntent(intent: CommonIntent) {
        super.handleCommonIntent(intent)
        if (intent == CommonIntent.OnRefresh) {
            (if (dynamicChildViewModelsRefreshable) childViewModels else staticChildren).forEach { (it as MviViewModel<*, Any, *, *>).onIntent(intent) }
        }
    }

    /**
     * Attaches [viewModel] with [arguments] (and activates it when this model is active) until
     * [clearDynamicChildViewModels].
     */
    fun addDynamicChildViewModel(viewModel: MviViewModel<*, *, *, *>, arguments: Any?) {
        dynamicChildren += viewModel
        attachChild(viewModel, arguments)
        if (active) viewModel.onActive()
    }

    fun clearDynamicChildViewModels() {
        dynamicChildren.forEach { detachChild(it) }
        dynamicChildren.clear()
        updateChildrenViewState()
    }

    private fun attachChild(child: MviViewModel<*, *, *, *>, arguments: Any?) {
        (child as MviViewModel<Any?, *, *, *>).onAttached(arguments)
        childJobs.remove(child)?.cancel()
        childJobs[child] = scope.launch {
            launch { child.externalEvents.collect { handleChildExternalEvent(it as ExternalEvent) } }
            child.viewStateFlow.collect { updateChildrenViewState() }
        }
    }

    private fun detachChild(child: MviViewModel<*, *, *, *>) {
        if (active) child.onInactive()
        child.onDetached()
        childJobs.remove(child)?.cancel()
    }

    /**
     * Merges the children's common view state: the first child with an overlay or error shows it,
     * and the rating prompt shows when any child asks for it. The load state is the first loading
     * child's, else the first not loaded, else Loaded.
     */
    private fun updateChildrenViewState() {
        val states = childViewModels.mapNotNull { (it.viewState as? ViewStateCommon<*>)?.commonViewState }
        val loadStates = states.map { it.dataLoadState }
        val merged = CommonViewState(
            dataLoadState = loadStates.firstOrNull { it is LoadState.Loading } ?: loadStates.firstOrNull { it != LoadState.Loaded }
                ?: loadStates.firstOrNull() ?: LoadState.Initialized,
            commonDisplayError = states.firstNotNullOfOrNull { it.commonDisplayError },
            toastAlertViewState = states.firstNotNullOfOrNull { it.toastAlertViewState },
            dialogViewState = states.firstNotNullOfOrNull { it.dialogViewState },
            bottomSheetViewState = states.firstNotNullOfOrNull { it.bottomSheetViewState },
            appRatingVisible = states.any { it.appRatingVisible },
            spinnerViewState = states.firstNotNullOfOrNull { it.spinnerViewState },
        )
        handleAggregatedChildrenCommonStateUpdate(merged)
    }

    /**
     * Keeps the children's merged common view state in this model's state.
     */
    open fun handleAggregatedChildrenCommonStateUpdate(commonViewState: CommonViewState) {
        updateState { state -> state.copyCommon(state.commonState, commonViewState) }
    }
}
