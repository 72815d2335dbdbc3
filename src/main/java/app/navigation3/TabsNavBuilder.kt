/*
 * Builds the tabs part of a navigation graph. For each tab config that has a matching context
 * state, it registers a navigation context composable under "tabs" with its own back handler and
 * graph builder. All of the tabs' back handlers share the same context switcher and onComplete.
 */
package app.navigation3

import androidx.navigation.NavGraphBuilder
import com.caltano.platform.framework.compose.navigation.AppNavigationContextState
import com.caltano.platform.framework.compose.navigation.NavigationConfigurationHelper
import com.caltano.platform.framework.compose.navigation.NavigationEventHandler
import com.caltano.platform.framework.compose.navigation.navigationContextComposable
import com.caltano.platform.navigation.DefaultNavigationContextSwitcher

class TabsNavBuilder(
    private val configHelper: NavigationConfigurationHelper,
    private val appContextState: AppNavigationContextState,
    private val contextSwitcher: DefaultNavigationContextSwitcher,
    private val eventHandler: NavigationEventHandler,
    private val onComplete: () -> Unit
) : (NavGraphBuilder) -> Unit {
    override fun invoke(navGraphBuilder: NavGraphBuilder) {
        // Tab configs whose navigation context has no state in appContextState are skipped without
        // an error.
        configHelper.tabNavigationContextConfigs.forEach { tabConfig ->
            appContextState.navigationContexts[tabConfig.navigationContext]?.let { contextState ->
                val tabBackHandler = TabBackHandler(
                    appContextState = appContextState,
                    tabConfig = tabConfig,
                    contextSwitcher = contextSwitcher,
                    onFinished = onComplete
                )

                // Each call passes this tab's own back handler and builder, which capture this
                // tab's config and context state.
                navGraphBuilder.navigationContextComposable(
                    "tabs",
                    tabConfig,
                    contextSwitcher,
                    contextState,
                    eventHandler,
                    tabBackHandler,
                    NavigationBuilderLambda(
                        tabConfig,
                        contextState
                    )
                )
            }
        }
    }
}
