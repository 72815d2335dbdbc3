/*
 * Reads the device position from the repository on the injected dispatcher, moving the call off
 * the caller's context.
 */
package com.caltano.platform.domain.storelocator

import com.caltano.platform.feature.storelocator.data.DefaultCurrentLocationRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class DefaultCurrentLocationInteractor(
    private val repository: DefaultCurrentLocationRepository,
    private val dispatcher: CoroutineDispatcher,
) : CurrentLocationInteractor {
    /**
     * withContext suspends the caller until the read finishes and returns its outcome unchanged.
     */
    override suspend fun getCurrentLocation() = withContext(dispatcher) { repository.getCurrentLocation() }
}
