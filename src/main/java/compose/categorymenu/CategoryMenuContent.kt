/*
 * Adapts the category menu's lazy-list content into a function object. On each call it emits the
 * shared categoryMenuScreenContent with the held view model and the current visibility value.
 */
package compose.categorymenu

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import com.caltano.platform.componentlibrary.compose.util.modifiers.VisibilitySpace
import com.caltano.platform.feature.compose.products.categorymenu.categoryMenuScreenContent
import com.caltano.platform.feature.products.presentation.categorymenuscreen.AndroidCategoryMenuScreenViewModel
import com.caltano.platform.feature.products.presentation.categorymenuscreen.CategoryMenuScreenViewState

class CategoryMenuContent(
    private val viewModel: AndroidCategoryMenuScreenViewModel,
    private val visibilityState: MutableState<*>,
) : Function2<LazyListScope, CategoryMenuScreenViewState, Unit> {
    override fun invoke(p1: LazyListScope, p2: CategoryMenuScreenViewState) {
        // The view state argument is ignored. The visibility value is read and cast on every call,
        // and a non-VisibilitySpace value throws ClassCastException.
        p1.categoryMenuScreenContent(
            viewModel,
            visibilityState.value as VisibilitySpace,
        )
    }
}
