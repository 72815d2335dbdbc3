package com.caltano.platform.feature.data.taxonomy

/**
 * Taxonomy data comes only from the service; the repository hands out its data source.
 */
class DefaultTaxonomyRepository(val dataSource: DefaultTaxonomyRemoteDataSource)
