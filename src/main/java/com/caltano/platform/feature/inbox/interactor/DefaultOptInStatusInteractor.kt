package com.caltano.platform.feature.inbox.interactor

import com.caltano.platform.feature.inbox.repository.DefaultOptInStatusRepository

/** The shopper's push opt-in: the status last stored, and telling the push backend of a change. */
class DefaultOptInStatusInteractor internal constructor(
    private val optInStatusRepository: DefaultOptInStatusRepository,
) {
    suspend fun getOptInStatus() = optInStatusRepository.getOptInStatus()

    suspend fun notifyOptInStatus(optIn: Boolean) = optInStatusRepository.notifyOptInStatus(optIn)
}
