/*
 * Copies a model state with one field taken from the source object captured at construction.
 * Variant 0 reads a shopper account's ways-to-shop value into a store locator map state, and any
 * other variant copies a store detail's id into a top categories state. A null source or a missing
 * attribute sets that field to null instead of keeping its old value.
 */
package app.norviro

import com.caltano.platform.domain.auth.model.ShopperAccount
import com.caltano.platform.domain.priretix.model.WaysToShop
import com.caltano.platform.domain.store.model.StoreDetailV2
import com.caltano.platform.feature.priretix.presentation.map.StoreLocatorMapViewModelState
import com.caltano.platform.feature.products.presentation.topcategories.TopCategoriesModelState

/**
 * The source is read on every call, so the same instance applies one fixed source to each state
 * passed in.
 */
class StoreLocatorShopMapper(val source: Any?, val variant: Int) : (Any) -> Any {
    override fun invoke(p1: Any): Any = when (variant) {
        0 -> {
            val storeLocatorMapViewModelState = p1 as StoreLocatorMapViewModelState
            // The nullable cast accepts null, but a source of any other type throws
            // ClassCastException.
            val shopperAccount = source as ShopperAccount?
            val waysToShop = shopperAccount?.attributes?.waysToShop?.let { WaysToShop.fromValue(it) }
            storeLocatorMapViewModelState.copy(userWaysToShop = waysToShop)
        }
        else -> {
            val topCategoriesModelState = p1 as TopCategoriesModelState
            val storeDetailV2 = source as StoreDetailV2?
            topCategoriesModelState.copy(storeId = storeDetailV2?.storeId)
        }
    }
}
