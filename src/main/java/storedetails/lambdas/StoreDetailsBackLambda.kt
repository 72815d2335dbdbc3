package storedetails.lambdas

import com.caltano.platform.domain.store.model.StoreDetailV2
import com.caltano.platform.feature.priretix.presentation.storedetails.DefaultStoreDetailsViewModelV2
import com.caltano.platform.feature.products.presentation.searchscreen.DefaultSearchScreenViewModel
import com.caltano.platform.framework.mvi.CommonIntent

/**
 * Selector 0 sets the selected store id on the store details state;
 * any other selector dispatches the OnBackPressed intent.
 */
public class StoreDetailsBackLambda(private val target: Any, private val selector: Int) : (Any?) -> Any? {
    /**
     * target is a StoreDetailV2 for selector 0 and a DefaultSearchScreenViewModel otherwise. A
     * mismatched type throws ClassCastException.
     */
    override fun invoke(p1: Any?): Any? = when (selector) {
        // Only the store's id is kept, not the store itself.
        0 -> (p1 as DefaultStoreDetailsViewModelV2.StoreDetailsModelStateV2).copy(
            selectedStoreId = (target as StoreDetailV2).id,
        )
        else -> (target as DefaultSearchScreenViewModel).onIntent(CommonIntent.OnBackPressed)
    }
}
