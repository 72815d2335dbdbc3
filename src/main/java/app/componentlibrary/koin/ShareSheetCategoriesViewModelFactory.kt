/*
 * Wraps a scope-resolved view model in its Android adapter, and the constructor id chooses between
 * the share sheet demo and the deals category selection.
 */
package app.componentlibrary.koin

import com.caltano.platform.feature.componentlibrary.presentation.ShareSheetDemoViewModelAndroid
import com.caltano.platform.feature.componentlibrary.presentation.sharesheet.ShareSheetDemoViewModel
import com.caltano.platform.feature.deals.presentation.categoryselection.DealsCategoriesViewModel
import com.caltano.platform.feature.deals.presentation.categoryselection.DealsCategoriesViewModelAndroid
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

public class ShareSheetCategoriesViewModelFactory(
    id: Int,
) : (Scope, ParametersHolder) -> Any? {
    private val id: Int

    init {
        this.id = id
    }

    override fun invoke(p1: Scope, p2: ParametersHolder): Any? {
        // Only 0 picks the share sheet demo wrapper, and every other id builds the categories
        // wrapper around a DealsCategoriesViewModel resolved by type.
        when(id) {
            0 -> {
                return ShareSheetDemoViewModelAndroid(
                    viewModel = p1.get<ShareSheetDemoViewModel>()
                )
            }

            else -> {
                return DealsCategoriesViewModelAndroid(
                    viewModel = p1.get<DealsCategoriesViewModel>()
                )
            }
        }
    }
}
