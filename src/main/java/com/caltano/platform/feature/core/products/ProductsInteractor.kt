package com.caltano.platform.feature.core.products

import com.caltano.platform.feature.core.products.model.Product
import com.caltano.platform.feature.core.products.model.ProductSearchResults
import com.caltano.platform.feature.core.products.model.SortProductOptions
import com.caltano.platform.framework.batcher.ShareStrategy
import com.caltano.platform.framework.errors.Error
import com.caltano.platform.framework.outcome.Outcome

/** Products of the catalogue, priced at the given store (a null or blank store gives no prices). */
interface ProductsInteractor {
    suspend fun getProduct(productId: String, storeId: String?): Outcome<Product, Error>

    suspend fun getProductByBarcode(barcode: String): Outcome<Product, Error>

    /** Products by barcode; a barcode with no product is left out of the map. */
    suspend fun getProductsByBarcodes(
        productIds: List<String>,
        storeId: String?,
        sortProductsByOption: SortProductOptions?,
    ): Outcome<Map<String, Product>, Error>

    suspend fun getProductsByIds(storeId: String?, productIds: List<String>): Outcome<List<Product>, Error>

    suspend fun getOnSaleForYouProducts(storeId: String?): Outcome<List<Product>, Error>

    suspend fun getCouponQualifiedProducts(couponId: String, storeId: String?): Outcome<List<Product>, Error>

    suspend fun getRebateQualifiedProducts(rebateId: String, storeId: String?): Outcome<List<Product>, Error>

    /**
     * A category's products; useLoadingScreen asks for a preview-sized page. With a share strategy,
     * requests of the same key are sent together.
     */
    suspend fun getProductsByCategory(
        categoryId: String,
        filters: List<String>?,
        useLoadingScreen: Boolean,
        storeId: String?,
        productShareStrategy: ShareStrategy? = null,
    ): Outcome<ProductSearchResults, Error>
}
