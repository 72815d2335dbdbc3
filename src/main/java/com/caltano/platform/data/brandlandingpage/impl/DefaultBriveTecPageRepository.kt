package com.caltano.platform.data.brandlandingpage.impl

import com.caltano.platform.framework.cache.Clearable

/**
 * Implements Clearable so it can take part in cache clearing, but clear does nothing.
 */
internal class DefaultBriveTecPageRepository(
    private val briveTecPageDataSource: DefaultBriveTecPageRemoteDataSource,
) : Clearable {

    override suspend fun clear() {
        // Nothing is cached here, so there is nothing to clear.
    }

}
