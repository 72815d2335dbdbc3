package com.caltano.platform.data.homepage.impl

import com.caltano.platform.feature.core.homepage.model.HomePageContent
import com.caltano.platform.framework.errors.Error
import com.caltano.platform.framework.outcome.Outcome

/**
 * Reads the home page's active content from the data source; nothing is cached, so each load asks
 * the service again. Entries the data source could not map (null) are dropped here.
 */
internal class DefaultHomePageRepository(
    private val dataSource: DefaultHomePageDataSource,
) {
    suspend fun getHomePageContent(): Outcome<List<HomePageContent>, Error> =
        dataSource.getHomePageContent().mapSuccess { it.filterNotNull() }
}
