package com.caltano.platform.domain.homepage

import com.caltano.platform.data.homepage.impl.DefaultHomePageRepository
import com.caltano.platform.feature.core.homepage.model.HomePageContent
import com.caltano.platform.framework.errors.Error
import com.caltano.platform.framework.outcome.Outcome
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * Gives the home page view model its content list, fetched and parsed on the background dispatcher.
 */
internal class DefaultHomePageInteractor(
    private val dispatcher: CoroutineDispatcher,
    private val repository: DefaultHomePageRepository,
) {
    suspend fun getHomePageContent(): Outcome<List<HomePageContent>, Error> =
        withContext(dispatcher) { repository.getHomePageContent() }
}
