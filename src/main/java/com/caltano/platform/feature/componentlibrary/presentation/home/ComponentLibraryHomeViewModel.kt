/*
 * Runs the component library's home screen on the shared MVI base. The screen sends intents
 * through open or openShareSheet, handleIntent turns each one into a
 * ComponentLibraryHomeExternalEvent for the router, and mapViewState builds the view state from
 * the model state. The model state holds only the common state, starting from a fresh CommonState
 * made by the private factory. The view state therefore carries nothing beyond the common parts.
 */
package com.caltano.platform.feature.componentlibrary.presentation.home

import com.caltano.platform.framework.mvi.Arguments
import com.caltano.platform.framework.mvi.BaseSwiftlyMviModel
import com.caltano.platform.framework.mvi.CommonScreenViewState
import com.caltano.platform.framework.mvi.CommonState
import com.caltano.platform.framework.mvi.CommonViewState
import com.caltano.platform.framework.mvi.ModelStateFactory
import com.caltano.platform.framework.mvi.ScreenViewModel
import com.caltano.platform.framework.mvi.ScreenViewState
import com.caltano.platform.framework.mvi.StateCommon
import com.caltano.platform.framework.mvi.ViewModelDependencies
import com.caltano.platform.framework.mvi.mapCommonState
import kotlinx.coroutines.CoroutineDispatcher

/** The component library's home: the list of components; a tap opens that component's sample screen. */
interface ComponentLibraryHomeViewModel :
    ScreenViewModel<ComponentLibraryHomeArguments, ComponentLibraryHomeIntent, ComponentLibraryHomeViewState, ComponentLibraryHomeExternalEvent> {
    /**
     * Shortcut for the screen: wraps the name in OnComponentClicked and sends it through onIntent
     * like any other intent.
     */
    fun open(componentName: String) = onIntent(ComponentLibraryHomeIntent.OnComponentClicked(componentName))

    /**
     * Sends the share sheet demo intent, which handleIntent turns into DidClickOnShareSheetDemo.
     */
    fun openShareSheet() = onIntent(ComponentLibraryHomeIntent.OnShareSheetDemoClicked)
}

class ComponentLibraryHomeArguments : Arguments

/** The list is the fixed Component entries, so the state holds only the common part. */
data class ComponentLibraryHomeModelState(
    override val commonState: CommonState,
) : StateCommon {
    /**
     * The common state is the whole model, so this copy just swaps it in.
     */
    override fun copyCommon(commonState: CommonState) = copy(commonState = commonState)
}

data class ComponentLibraryHomeViewState(
    override val commonViewState: CommonViewState,
    override val commonScreenViewState: CommonScreenViewState = CommonScreenViewState(),
) : ScreenViewState<ComponentLibraryHomeViewState>

private object ComponentLibraryHomeModelStateFactory : ModelStateFactory {
    /**
     * Builds a new state with a fresh CommonState on each call, so two view models never start
     * from the same object.
     */
    override fun initialModelState() = ComponentLibraryHomeModelState(CommonState())
}

class DefaultComponentLibraryHomeViewModel(
    dispatcher: CoroutineDispatcher,
    private val viewModelDependencies: ViewModelDependencies,
) : BaseSwiftlyMviModel<ComponentLibraryHomeModelState, ComponentLibraryHomeArguments, ComponentLibraryHomeIntent, ComponentLibraryHomeViewState, ComponentLibraryHomeExternalEvent>(
    dispatcher,
    ComponentLibraryHomeModelStateFactory,
    viewModelDependencies,
), ComponentLibraryHomeViewModel {

    /**
     * Ignores the model state and changes none of it. Each of the two intents becomes exactly one
     * external event, so the router decides where a tap leads.
     */
    override suspend fun handleIntent(state: ComponentLibraryHomeModelState, intent: ComponentLibraryHomeIntent) {
        when (intent) {
            is ComponentLibraryHomeIntent.OnComponentClicked ->
                handleExternalEvent(ComponentLibraryHomeExternalEvent.DidClickOnComponent(intent.componentName))
            ComponentLibraryHomeIntent.OnShareSheetDemoClicked ->
                handleExternalEvent(ComponentLibraryHomeExternalEvent.DidClickOnShareSheetDemo)
        }
    }

    /**
     * Only the common part is mapped, using the string provider from the dependencies;
     * commonScreenViewState keeps its default.
     */
    override fun mapViewState(currentState: ComponentLibraryHomeModelState) =
        ComponentLibraryHomeViewState(mapCommonState(currentState, viewModelDependencies.stringProvider))
}
