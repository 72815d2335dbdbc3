package com.caltano.platform.domain.brandlandingpage

import com.caltano.platform.data.brandlandingpage.impl.DefaultBriveTecPageRepository
import com.caltano.platform.feature.core.brandlandingpage.model.BriveTecPageDetails
import com.caltano.platform.framework.errors.Error
import com.caltano.platform.framework.outcome.Outcome

/**
 * Loads a brand landing page by its internal name; the store id is the placement the page is
 * requested for.
 */
internal class DefaultBriveTecPageInteractor(
    private val repository: DefaultBriveTecPageRepository,
) {
    suspend fun getBriveTecPageDetails(briveTecPageId: String, storeId: String): Outcome<BriveTecPageDetails, Error> =
        repository.getBriveTecPageDetails(name = briveTecPageId, placement = storeId)
}
