/*
 * Renders a full-size, vertically scrolling product list for a list of UPCs and an optional store
 * id. SwiftlyScreen receives the view model, a ViewAllProductsArguments built from upcs and
 * storeId, and the navigation router, and its content lambda draws each state it is given. One
 * remembered VisibilitySpace is shared two ways: the outer Box registers it as the visibility
 * container, and the list reaches it through countLocal. The list appears only once the state
 * carries a verticalListViewState.
 */
package com.caltano.platform.compose.flyers.allproducts

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.caltano.platform.componentlibrary.compose.container.swiftlyverticallist.SwiftlyVerticalList
import com.caltano.platform.componentlibrary.compose.util.countLocal
import com.caltano.platform.componentlibrary.compose.util.modifiers.VisibilitySpace
import com.caltano.platform.componentlibrary.compose.util.modifiers.setAsVisibilityContainer
import com.caltano.platform.componentlibrary.compose.util.testTag
import com.caltano.platform.flyers.presentation.allproducts.AndroidViewAllProductsViewModel
import com.caltano.platform.flyers.presentation.allproducts.ViewAllProductsArguments
import com.caltano.platform.framework.compose.views.SwiftlyScreen
import com.caltano.platform.framework.ui.navigation.BaseNavigationRouter
import com.caltano.platform.util.testTag.TestTag

@Composable
fun ViewAllProductsScreen(
        viewModel: AndroidViewAllProductsViewModel,
        upcs: List<String>,
        storeId: String?,
        navigationRouter: BaseNavigationRouter
) {
    // Remembered so that recomposition keeps a single VisibilitySpace instance, which is the same
    // object the Box registers and the list later receives.
    val visibilitySpace by remember { mutableStateOf(VisibilitySpace()) }
    SwiftlyScreen(
            viewModel,
            ViewAllProductsArguments(upcs, storeId),
            navigationRouter,
    ) { state ->
        val modifier = Modifier.fillMaxSize().setAsVisibilityContainer(visibilitySpace)
        Box(modifier = modifier) {
            Column(
                    modifier = Modifier.verticalScroll(rememberScrollState()),
            ) { // default scroll container used to display the main content defined below
                // While verticalListViewState is null, the scrolling Column composes with no
                // children.
                state.verticalListViewState?.let {
                    // Provides the very VisibilitySpace that the Box registered, so
                    // SwiftlyVerticalList and its descendants can read it through countLocal and
                    // do not need a parameter for it.
                    CompositionLocalProvider(countLocal provides visibilitySpace) {
                        SwiftlyVerticalList(
                                it,
                                modifier = Modifier.testTag(TestTag.SwiftlyVerticalListProductList)
                        )
                    }
                }
            }
        }
    }
}
