/*
 * Returns the remote data source's animation result unchanged, with no caching or error mapping.
 */
package com.caltano.platform.domain.bralevo.repository

internal suspend fun DefaultBraleVoRepository.fetchAnimationFromRemote() =
    remoteDataSource.getAnimation()
