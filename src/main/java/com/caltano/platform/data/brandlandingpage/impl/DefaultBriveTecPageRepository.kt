package com.caltano.platform.data.brandlandingpage.impl

import com.caltano.platform.feature.core.brandlandingpage.model.BriveTecPageDetails
import com.caltano.platform.framework.cache.Clearable
import com.caltano.platform.framework.errors.Error
import com.caltano.platform.framework.outcome.Outcome

/**
 * Implements Clearable so it can take part in cache clearing, but clear does nothing.
 */
internal class DefaultBriveTecPageRepository(
    private val briveTecPageDataSource: DefaultBriveTecPageRemoteDataSource,
) : Clearable {

    /** The page [name] as shown at [placement], fetched anew on every call. */
    suspend fun getBriveTecPageDetails(name: String, placement: String): Outcome<BriveTecPageDetails, Error> =
        briveTecPageDataSource.getBriveTecPageDetails(name, placement)

    override suspend fun clear() {
        // Nothing is cached here, so there is nothing to clear.
    }

}
