/*
 * Serves two callbacks chosen by type, with payload and source carrying what each needs. Type 0
 * adds a navigation context's graph to a NavGraphBuilder. Any other type renders product detail
 * content into a lazy list. The arguments and captured values are all cast without checks.
 */
package app.navigation3

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.navigation.NavGraphBuilder
import com.caltano.platform.componentlibrary.compose.util.modifiers.VisibilitySpace
import com.caltano.platform.feature.compose.products.productdetails.productDetailScreenContent
import com.caltano.platform.feature.products.presentation.productdetailsscreen.AndroidProductDetailsScreenViewModel
import com.caltano.platform.feature.products.presentation.productdetailsscreen.ProductDetailsScreenViewModel
import com.caltano.platform.feature.products.presentation.productdetailsscreen.ProductDetailsScreenViewState
import com.caltano.platform.framework.compose.navigation.NavigationContextConfig
import com.caltano.platform.framework.compose.navigation.NavigationContextState
import com.caltano.platform.framework.ui.navigation.BaseNavigationRouter

class NavigationContentLambda(
    private val type: Int,
    private val payload: Any?,
    private val source: Any?,
) : (Any, Any) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any, p2: Any) {
        when (type) {
            0 -> {
                val navigationBuilder = p1 as NavGraphBuilder
                val router = p2 as BaseNavigationRouter

                val config = payload as NavigationContextConfig
                // checkNotNull throws IllegalStateException when the context state has no route,
                // so graph building stops instead of using an empty route.
                val route = checkNotNull((source as NavigationContextState).route)

                config.addNavigation(navigationBuilder, router, route)
            }
            else -> {
                val lazyListScope = p1 as LazyListScope
                val screenState = p2 as ProductDetailsScreenViewState

                // The wrapper view model is unwrapped to its inner ProductDetailsScreenViewModel.
                // The visibility space is read from the MutableState at the moment this content
                // runs.
                lazyListScope.productDetailScreenContent(
                    (payload as AndroidProductDetailsScreenViewModel).viewModel as ProductDetailsScreenViewModel,
                    screenState,
                    (source as MutableState<VisibilitySpace>).value,
                )
            }
        }
    }
}
