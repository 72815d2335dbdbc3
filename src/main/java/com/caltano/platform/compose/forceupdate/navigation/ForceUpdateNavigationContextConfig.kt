/*
 * Hooks the force-update flow into Compose navigation. getDestination turns a
 * ForceUpdateStartEvent into the ForceUpdate destination and stores its payload in forceUpdate,
 * and defaultStartEvent rebuilds an event from that payload. addNavigation registers a nested
 * graph whose single composable takes 'type' and 'version_number' as string arguments, defaulting
 * to the stored payload. The composable parses those arguments back into ForceUpdateArguments and
 * renders ForceUpdateScreen through a Koin view model, wiring the skip and confirm actions to it.
 */
package com.caltano.platform.compose.forceupdate.navigation

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import androidx.navigation.navigation
import app.forceupdate.ui.ForceUpdateConfirmAction
import app.forceupdate.ui.ForceUpdateSkipAction
import com.caltano.platform.feature.core.forceudpate.model.ForceUpdate
import com.caltano.platform.feature.core.forceudpate.model.ForceUpdateType
import com.caltano.platform.feature.forceudpate.presentation.navigation.ForceUpdateStartEvent
import com.caltano.platform.feature.forceupdate.presentation.AndroidForceUpdateViewModel
import com.caltano.platform.feature.forceupdate.presentation.ForceUpdateArguments
import com.caltano.platform.feature.forceupdate.presentation.navigation.ForceUpdateNavigationContext
import com.caltano.platform.framework.compose.navigation.NavigationContextConfig
import com.caltano.platform.framework.compose.views.SwiftlyScreen
import com.caltano.platform.framework.compose.views.com.swiftly.platform.framework.compose.navigation.routeWithQueryString
import com.caltano.platform.framework.mvi.ExternalEvent
import com.caltano.platform.framework.ui.navigation.BaseNavigationRouter
import com.caltano.platform.framework.ui.navigation.NavigationContext
import com.caltano.platform.framework.ui.navigation.NavigationDestination
import org.koin.androidx.compose.koinViewModel

public class ForceUpdateNavigationContextConfig : NavigationContextConfig {
    /**
     * Shared state between getDestination, defaultStartEvent and addNavigation; it must be
     * assigned before either of the latter two is read.
     */
    public lateinit var forceUpdate: ForceUpdate

    public override val navigationContext: NavigationContext
        get() = ForceUpdateNavigationContext.INSTANCE

    public override fun getDestination(externalEvent: ExternalEvent): NavigationDestination? {
        return when (externalEvent) {
            is ForceUpdateStartEvent -> {
                // Side effect: the event's payload replaces the stored one, so later
                // defaultStartEvent calls repeat this update.
                forceUpdate = externalEvent.forceUpdate
                ForceUpdateDestination.ForceUpdate
            }
            else -> null
        }
    }

    public override val defaultStartEvent: ExternalEvent
        get() = ForceUpdateStartEvent(forceUpdate = forceUpdate)

    public override fun addNavigation(
        navGraphBuilder: NavGraphBuilder,
        navigationRouter: BaseNavigationRouter,
        startDestination: String,
    ) {
        // Read once here, so the argument defaults below are fixed to the value held when the
        // graph is built.
        val forceUpdate: ForceUpdate = forceUpdate
        navGraphBuilder.navigation(
            startDestination = "forceupdate/forceupdate",
            route = "forceupdate",
        ) {
            composable(
                route = ForceUpdateDestination.ForceUpdate.routeWithQueryString(
                    "forceupdate/forceupdate",
                    "type",
                    "version_number",
                ),
                arguments = listOf(
                    navArgument("type") {
                        type = NavType.StringType
                        // The default is the enum's name, e.g. ForceUpdateType.Hard gives "Hard",
                        // which the lookup below maps back.
                        defaultValue = forceUpdate.type.name
                    },
                    navArgument("version_number") {
                        type = NavType.StringType
                        defaultValue = forceUpdate.versionNumber
                    },
                ),
            ) { backStackEntry ->
                val typeString = backStackEntry.arguments?.getString("type")
                val versionNumber = backStackEntry.arguments?.getString("version_number")
                // Resolved through Koin's Compose integration, by default tied to this back stack
                // entry's ViewModelStore.
                val viewModel: AndroidForceUpdateViewModel = koinViewModel()
                // Throws IllegalArgumentException if the argument bundle is null; otherwise the
                // defaults above keep both values present.
                val typeName = requireNotNull(typeString)
                // Matches by exact enum name; an unknown string such as "hard" makes first throw
                // NoSuchElementException.
                val type = ForceUpdateType.entries.first { it.name == typeName }
                val arguments = ForceUpdateArguments(
                    ForceUpdate(
                        versionNumber = requireNotNull(versionNumber),
                        type = type,
                    )
                )
                SwiftlyScreen(
                    viewModel = viewModel,
                    arguments = arguments,
                    navigationRouter = navigationRouter,
                ) { state ->
                    ForceUpdateScreen(
                        state,
                        ForceUpdateSkipAction(viewModel) as () -> Unit,
                        ForceUpdateConfirmAction(viewModel) as () -> Unit,
                    )
                }
            }
        }
    }
}
