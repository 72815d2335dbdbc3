/*
 * Reducer that takes selectedCategoryId from an OnCategoryChanged intent.
 */
package obbetix

import com.caltano.platform.ui.loyalty.coupons.category.ObbeTixIntent
import com.caltano.platform.ui.loyalty.coupons.category.ObbeTixModelState

class CategoryChangedStateMapper(
    val intent: ObbeTixIntent
) : (ObbeTixModelState) -> ObbeTixModelState {
    /**
     * Any other intent subtype fails this cast, so callers must pass only OnCategoryChanged.
     */
    override fun invoke(state: ObbeTixModelState): ObbeTixModelState =
        state.copy(
            selectedCategoryId = (intent as ObbeTixIntent.OnCategoryChanged).categoryId
        )
}
