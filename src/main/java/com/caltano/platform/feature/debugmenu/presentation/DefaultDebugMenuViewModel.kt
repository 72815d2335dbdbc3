/*
 * Runs the debug menu as a composite of four child view models (app configuration, feature flags,
 * internal configuration and debug tools) behind a row of top tabs. When the menu is attached, the
 * tab list is filled with every TopTab. Selecting a tab stores its index, sends a show intent to
 * that tab's child and sends hide intents to the other children. Each child's starting hidden flag
 * is read from the same tab state when its arguments are built. Three debug tools events are
 * re-sent as debug menu events. The view state is a top bar with a close-style back button over
 * the tab strip.
 */
package com.caltano.platform.feature.debugmenu.presentation

import com.caltano.platform.framework.config.AppConfigurationProvider
import com.caltano.platform.framework.config.InternalConfigurationProviderImpl
import com.caltano.platform.framework.mvi.Arguments
import com.caltano.platform.framework.mvi.CommonScreenViewState
import com.caltano.platform.framework.mvi.ExternalEvent
import com.caltano.platform.framework.mvi.MviViewModel
import com.caltano.platform.framework.mvi.ViewModelDependencies
import com.caltano.platform.framework.mvi.composite.CompositeViewModel
import com.caltano.platform.framework.mvi.mapCommonState
import com.caltano.platform.resources.Strings
import com.caltano.platform.ui.componentCore.SwiftlyTabsViewState
import com.caltano.platform.ui.componentCore.SwiftlyTopBarBackButtonStyle
import com.caltano.platform.ui.componentCore.SwiftlyTopBarViewState
import com.caltano.platform.ui.componentCore.TabInfo
import kotlinx.coroutines.CoroutineDispatcher

/**
 * The four children are handed to CompositeViewModel in the order listed. Each child must also
 * have a branch in getChildArguments, or building its arguments throws. `when` matches children by
 * equality and takes the first matching branch, so one instance passed as two children would get
 * the first branch's arguments.
 */
internal class DefaultDebugMenuViewModel(
    singleThreadDispatcher: CoroutineDispatcher,
    private val viewModelDependencies: ViewModelDependencies,
    private val internalConfigurationProvider: InternalConfigurationProviderImpl,
    val appConfigurationViewModel: MutableConfigurationViewModel,
    val featureFlagsViewModel: MutableConfigurationViewModel,
    val internalConfigurationViewModel: MutableConfigurationViewModel,
    internal val debugToolsViewModel: DebugToolsViewModel,
) : CompositeViewModel<DebugMenuModelState, DebugMenuArguments, DebugMenuIntent, DebugMenuViewState, DebugMenuExternalEvent>(
    dependencies = viewModelDependencies,
    singleThreadDispatcher = singleThreadDispatcher,
    modelStateFactory = DebugMenuModelStateFactory,
    children = listOf(
        appConfigurationViewModel,
        featureFlagsViewModel,
        internalConfigurationViewModel,
        debugToolsViewModel,
    )
), DebugMenuViewModel {

    private val appConfigurationProvider: AppConfigurationProvider = viewModelDependencies.appConfigurationProvider

    // A tab is hidden when it is not the currently selected top tab.
    private fun isTabHidden(model: DefaultDebugMenuViewModel, tab: TopTab) =
        model.modelState.availableTopTabs.indexOf(tab) != model.modelState.selectedTopTabIndex

    override fun getChildArguments(child: MviViewModel<*, *, *, *>, args: DebugMenuArguments): Arguments {
        // Arguments are built from the current modelState. Before the tab list is filled, indexOf
        // returns -1 for every tab, so a child is hidden unless selectedTopTabIndex is also -1.
        // Any unlisted child reaches `error`, which throws IllegalStateException.
        val result = when (child) {
            // The app configuration child is the only one that is forced visible while the tab
            // list is empty; the other three still get the -1 comparison.
            appConfigurationViewModel -> MutableConfigurationArguments(
                MutableConfigurationType.APP,
                hidden = if (modelState.availableTopTabs.isEmpty()) false else isTabHidden(this, TopTab.AppConfigs),
            )
            featureFlagsViewModel -> MutableConfigurationArguments(
                MutableConfigurationType.FLAGS,
                hidden = isTabHidden(this, TopTab.FeatureFlags),
            )
            internalConfigurationViewModel -> MutableConfigurationArguments(
                MutableConfigurationType.INTERNAL,
                hidden = isTabHidden(this, TopTab.InternalConfigs),
            )
            // The debug tools child receives its hidden flag as a positional argument to
            // DebugToolsArguments rather than through MutableConfigurationArguments.
            debugToolsViewModel -> DebugToolsArguments(isTabHidden(this, TopTab.Tools))

            else -> error("Unknown child $child")
        }
        return result
    }

    override fun handleChildExternalEvent(externalEvent: ExternalEvent) {
        // Events are compared by equality. Only these three are forwarded to the parent's
        // handleExternalEvent, and any other child event is dropped.
        if (externalEvent == DebugToolsExternalEvent.DidClickValtaRia) {
            handleExternalEvent(DebugMenuExternalEvent.DidClickValtaRia)
        } else if (externalEvent == DebugToolsExternalEvent.DidClickTokenOverride) {
            handleExternalEvent(DebugMenuExternalEvent.DidClickTokenOverride)
        } else if (externalEvent == DebugToolsExternalEvent.DidClickComponentLibSamples) {
            handleExternalEvent(DebugMenuExternalEvent.DidClickComponentLibSamples)
        }
    }

    override suspend fun handleIntent(state: DebugMenuModelState, intent: DebugMenuIntent) {
        when (intent) {
            is DebugMenuIntent.OnTopTabSelected -> {
                // The index comes from the tab strip's onTap, whose indices are positions in
                // availableTopTabs.
                val newIndex = intent.index
                updateState { copy(selectedTopTabIndex = newIndex) }
                // An index outside the list throws IndexOutOfBoundsException; for example, index 4
                // with four available tabs.
                val currentSelectedTab = modelState.availableTopTabs[newIndex]

                // Every available tab is visited, so exactly one child gets a show intent and the
                // rest get hide intents. For example, selecting index 2 shows the child of the tab
                // at position 2 and hides the children of positions 0, 1 and 3. A tab missing from
                // the list sends nothing to its child.
                modelState.availableTopTabs.forEach { tab ->
                    when (tab) {
                        TopTab.AppConfigs -> {
                            val intent = if (tab == currentSelectedTab) {
                                MutableConfigurationIntent.OnShow
                            } else {
                                MutableConfigurationIntent.OnHide
                            }
                            appConfigurationViewModel.onIntent(intent)
                        }
                        TopTab.InternalConfigs -> {
                            val intent = if (tab == currentSelectedTab) {
                                MutableConfigurationIntent.OnShow
                            } else {
                                MutableConfigurationIntent.OnHide
                            }
                            internalConfigurationViewModel.onIntent(intent)
                        }
                        TopTab.FeatureFlags -> {
                            val intent = if (tab == currentSelectedTab) {
                                MutableConfigurationIntent.OnShow
                            } else {
                                MutableConfigurationIntent.OnHide
                            }
                            featureFlagsViewModel.onIntent(intent)
                        }
                        TopTab.Tools -> {
                            val intent = if (tab == currentSelectedTab) {
                                // The debug tools child uses its own DebugToolsIntent type, not
                                // MutableConfigurationIntent.
                                DebugToolsIntent.OnShow
                            } else {
                                DebugToolsIntent.OnHide
                            }
                            debugToolsViewModel.onIntent(intent)
                        }
                    }
                }
            }
        }
    }

    override fun onAttached(args: DebugMenuArguments) {
        // Base attach logic runs first, then the tab list is replaced with every TopTab in
        // declaration order. Because of this, a tab's position matches its enum ordinal.
        super.onAttached(args)
        updateState { copy(availableTopTabs = TopTab.values().toList()) }
    }

    override fun mapViewState(currentState: DebugMenuModelState): DebugMenuViewState {
        // The title comes from the string provider, and the close-style back button calls
        // navigateBack.
        return DebugMenuViewState(
            commonViewState = mapCommonState(currentState, viewModelDependencies.stringProvider),
            commonScreenViewState = CommonScreenViewState(
                topBarViewState = SwiftlyTopBarViewState.Simple(
                    title = viewModelDependencies.stringProvider.string(Strings.debug_menu_title),
                    showBackButton = true,
                    backButtonStyle = SwiftlyTopBarBackButtonStyle.Close,
                    onBackPressed = ::navigateBack,
                ),
            ),
            topTabsViewState = SwiftlyTabsViewState(
                id = "top_tabs",
                availableTabs = currentState.availableTopTabs.map { TabInfo(currentState.availableTopTabs.indexOf(it), it.label) },
                selectedTabIndex = currentState.selectedTopTabIndex,
                onTap = { onIntent(DebugMenuIntent.OnTopTabSelected(it)) },
            ),
        )
    }
}
