/*
 * Declares three remote reads: a store's flyers with an optional country, every page of one flyer,
 * and a single page by number.
 */
package com.caltano.platform.domain.flyers

import com.caltano.platform.domain.flyers.model.SwiftlyFlyer
import com.caltano.platform.domain.flyers.model.SwiftlyFlyerPage
import com.caltano.platform.framework.errors.Error
import com.caltano.platform.framework.outcome.Outcome

/** Flyers and their pages from the content-management service. */
interface FlyersRemoteDataSource {
    suspend fun getSwiftlyFlyers(storeId: String, country: String?): Outcome<List<SwiftlyFlyer>, Error>

    /**
     * Returns all of a flyer's pages in one list, where getSwiftlyFlyerPage returns one.
     */
    suspend fun getSwiftlyFlyerPages(flyerId: String): Outcome<List<SwiftlyFlyerPage>, Error>

    suspend fun getSwiftlyFlyerPage(flyerId: String, pageNumber: Int): Outcome<SwiftlyFlyerPage, Error>
}
