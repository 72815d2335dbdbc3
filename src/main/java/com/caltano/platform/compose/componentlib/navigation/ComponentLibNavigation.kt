/*
 * Registers a nested "componentlib" navigation graph, which opens on the library home screen. The
 * home and share-sheet routes each resolve a view model from Koin and render inside SwiftlyScreen
 * with the caller's navigation router. Each Component entry also gets its own route, whose sample
 * screen runs inside a visibility container.
 */
package com.caltano.platform.compose.componentlib.navigation

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.navigation
import com.caltano.platform.compose.componentlib.Component
import com.caltano.platform.compose.componentlib.sharesheet.ShareSheetDemoScreen
import com.caltano.platform.compose.componentlib.ui.ComponentLibHomeScreen
import com.caltano.platform.componentlibrary.compose.util.countLocal
import com.caltano.platform.componentlibrary.compose.util.modifiers.VisibilitySpace
import com.caltano.platform.componentlibrary.compose.util.modifiers.setAsVisibilityContainer
import com.caltano.platform.feature.componentlibrary.presentation.ComponentLibraryHomeViewModelAndroid
import com.caltano.platform.feature.componentlibrary.presentation.ShareSheetDemoViewModelAndroid
import com.caltano.platform.feature.componentlibrary.presentation.home.ComponentLibraryHomeArguments
import com.caltano.platform.feature.componentlibrary.presentation.sharesheet.ShareSheetDemoArguments
import com.caltano.platform.framework.compose.views.SwiftlyScreen
import com.caltano.platform.framework.ui.navigation.BaseNavigationRouter
import org.koin.androidx.compose.koinViewModel

public fun NavGraphBuilder.addComponentLibNavigation(navigationRouter: BaseNavigationRouter) {
    navigation(
        startDestination = "componentlib/demo",
        route = "componentlib"
    ) {
        composable(route = "componentlib/demo") {
            // koinViewModel resolves the view model through the current ViewModelStoreOwner, which
            // here is this destination's back stack entry, so it lasts as long as the entry.
            val viewModel: ComponentLibraryHomeViewModelAndroid = koinViewModel()

            SwiftlyScreen(
                navigationRouter = navigationRouter,
                viewModel = viewModel,
                arguments = ComponentLibraryHomeArguments()
            ) {
                ComponentLibHomeScreen(viewModel = viewModel)
            }
        }
        for (component in Component.entries) {
            // Routes come from the enum entry name, e.g. an entry named Button is reached at
            // "componentlib/demo/Button".
            composable(route = "componentlib/demo/${component.name}") {
                // remember keeps one state holder across recompositions, so the Box modifier and
                // the CompositionLocal below read the same VisibilitySpace.
                val visibilityNodeValue = remember {
                    mutableStateOf(VisibilitySpace())
                }
                //Wrap each demo inside a Box that sets its demo size as the ContainerSpace for visibility checks.
                Box(modifier = Modifier.setAsVisibilityContainer(visibilityNodeValue.value)) {
                    // Composables under the sample that read countLocal get the VisibilitySpace
                    // this Box registers, so their visibility is judged against the demo's bounds.
                    CompositionLocalProvider(countLocal provides visibilityNodeValue.value) {
                        component.SampleScreen()
                    }
                }
            }
        }
        composable(route = "componentlib/demo/share_sheet") {
            val viewModel: ShareSheetDemoViewModelAndroid = koinViewModel()

            // ShareSheetDemoArguments is passed as a reference, not constructed like the home
            // screen's arguments.
            SwiftlyScreen(
                navigationRouter = navigationRouter,
                viewModel = viewModel,
                arguments = ShareSheetDemoArguments
            ) {
                ShareSheetDemoScreen(viewModel = viewModel)
            }
        }
    }
}
