/*
 * Copies a subcategory list model state with storeId taken from the held store detail, so a null
 * store detail clears storeId to null.
 */
package presentation.subcategory

import com.caltano.platform.domain.store.model.StoreDetailV2
import com.caltano.platform.feature.products.presentation.subcategorylist.SubcategoryListModelState

private object AppPresentationSubcategorySubcategoryStateCopierKtSection {
    class SubcategoryStateCopier(
        private val storeDetail: StoreDetailV2?,
    ) : Function1<SubcategoryListModelState, SubcategoryListModelState> {
        override fun invoke(p1: SubcategoryListModelState) = p1.copy(storeId = storeDetail?.storeId)
    }
}
