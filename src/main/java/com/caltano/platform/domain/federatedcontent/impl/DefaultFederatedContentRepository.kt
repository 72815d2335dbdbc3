package com.caltano.platform.domain.federatedcontent.impl

import com.caltano.platform.data.federatedcontent.impl.DefaultFederatedContentRemoteDataSource

/**
 * Reads federated content (featured-card lists) from the remote data source; nothing is cached.
 */
class DefaultFederatedContentRepository(
    private val remoteDataSource: DefaultFederatedContentRemoteDataSource,
) {
    val dataSource: DefaultFederatedContentRemoteDataSource get() = remoteDataSource

    /** The same data source, under the name the interactive content view model reads. */
    val api: DefaultFederatedContentRemoteDataSource get() = remoteDataSource
}
