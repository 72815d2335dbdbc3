/*
 * Reducer that replaces both the selected category id and the category list in one copy, so the
 * two always change together.
 */
package obbetix

import com.caltano.platform.domain.loyalty.models.coupons.ObbeTix
import com.caltano.platform.ui.loyalty.coupons.category.ObbeTixModelState

class CategoryListUpdater(
    val categoryId: String,
    val categories: List<ObbeTix>
) : (ObbeTixModelState) -> ObbeTixModelState {
    override fun invoke(state: ObbeTixModelState): ObbeTixModelState =
        state.copy(
            selectedCategoryId = categoryId,
            categories = categories
        )
}
