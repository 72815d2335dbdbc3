/*
 * Applies a payload captured at construction to a view-model state and returns the updated copy.
 * caseIndex 0 sets selectedStoreId on a StoreLocatorMapViewModelState from a StoreDetailV2, and
 * any other index replaces topCategories on a TopCategoriesModelState.
 */
package app.norviro

import com.caltano.platform.domain.store.model.StoreDetailV2
import com.caltano.platform.feature.core.taxonomy.model.TaxonomyNode
import com.caltano.platform.feature.priretix.presentation.map.StoreLocatorMapViewModelState
import com.caltano.platform.feature.products.presentation.topcategories.TopCategoriesModelState

class StoreDetailStateMapper(val payload: Any?, val caseIndex: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        // Only 0 takes this path; every other caseIndex treats payload as a list and p1 as a
        // TopCategoriesModelState.
        if (caseIndex == 0) {
            return (p1 as StoreLocatorMapViewModelState).copy(
                selectedStoreId = (payload as StoreDetailV2).storeId
            )
        } else {
            // filterIsInstance keeps only TaxonomyNode elements, dropping nulls and other types; a
            // payload of [nodeA, "x", null] yields [nodeA], and an empty list yields an empty
            // topCategories.
            return (p1 as TopCategoriesModelState).copy(
                topCategories = (payload as List<*>).filterIsInstance<TaxonomyNode>()
            )
        }
    }
}
