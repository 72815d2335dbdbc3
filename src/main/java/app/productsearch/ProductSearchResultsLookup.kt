/*
 * Looks up stored product search results for one category request and returns an empty result when
 * none are stored.
 */
package app.productsearch

import com.caltano.platform.domain.products.ProductByCategorySingleRequestArguments
import com.caltano.platform.feature.core.products.model.ProductSearchResults

internal class ProductSearchResultsLookup(
    val arguments: ProductByCategorySingleRequestArguments,
) : (Map<*, ProductSearchResults>) -> ProductSearchResults {
    /**
     * Keys the map by arguments.categoryIds; a missing key or a null value both yield results with
     * an empty list and four nulls.
     */
    override fun invoke(productSearchResultsMap: Map<*, ProductSearchResults>): ProductSearchResults =
        productSearchResultsMap[arguments.categoryIds] ?: ProductSearchResults(emptyList(), null, null, null, null)
}
