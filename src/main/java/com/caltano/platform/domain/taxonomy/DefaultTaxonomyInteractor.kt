package com.caltano.platform.domain.taxonomy

import com.caltano.platform.feature.core.taxonomy.model.TaxonomyNode
import com.caltano.platform.feature.data.taxonomy.DefaultTaxonomyRepository
import com.caltano.platform.framework.errors.Error
import com.caltano.platform.framework.outcome.Outcome

/**
 * The category menu, a category's subcategories and the top categories, for the shopper's store
 * when one is given. Ids the service does not know are left out.
 */
class DefaultTaxonomyInteractor(val repository: DefaultTaxonomyRepository) {
    suspend fun getMenuCategory(menuCatalogId: String?, storeId: String?): Outcome<List<TaxonomyNode>, Error> =
        repository.dataSource.getMenuCategory(menuCatalogId, storeId).mapSuccess { it.filterNotNull() }

    suspend fun getSubcategories(categoryId: String, storeId: String?): Outcome<List<TaxonomyNode>, Error> =
        repository.dataSource.getSubcategories(categoryId, storeId).mapSuccess { it.filterNotNull() }

    suspend fun getTopCategories(storeId: String?, categoryIds: List<String>): Outcome<List<TaxonomyNode>, Error> =
        repository.dataSource.getTopCategories(storeId, categoryIds).mapSuccess { it.filterNotNull() }
}
