/*
 * Builds the federated-content chain against a StandIn: DefaultFederatedContentApi over two
 * generated APIs, then the remote data source, the repository and the interactor. It checks the
 * featured-card list two ways: by id through interactor.repository.dataSource, and by
 * ScreenName.LoyaltyHome through interactor.service.api. Setting StandIn.failWith before building
 * makes the requests fail.
 */
package com.caltano.platform.data.federatedcontent

import com.caltano.platform.data.federatedcontent.impl.DefaultFederatedContentApi
import com.caltano.platform.data.federatedcontent.impl.DefaultFederatedContentRemoteDataSource
import com.caltano.platform.data.loyalty.StandIn
import com.caltano.platform.domain.federatedcontent.impl.DefaultFederatedContentInteractor
import com.caltano.platform.domain.federatedcontent.impl.DefaultFederatedContentRepository
import com.caltano.platform.framework.errors.Error
import com.caltano.platform.framework.log.ScreenName
import com.caltano.platform.framework.outcome.Outcome
import com.caltano.platform.swiftlyservice.federatedcontent.api.ComponentsApi
import com.caltano.platform.swiftlyservice.federatedcontent.api.RetailerManagedLandingPagesApi
import com.caltano.platform.ui.componentCore.ImageHorizontalAlignment
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** J37: the featured-card list the banner list shows, read through the interactor from the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class FederatedContentTest {
    private val standIn = StandIn()

    /**
     * failWith lives on the shared StandIn, so it holds for every call until the next interactor()
     * call; the default null clears it.
     */
    private fun interactor(failWith: Error? = null): DefaultFederatedContentInteractor {
        standIn.failWith = failWith
        val api = DefaultFederatedContentApi(
            ComponentsApi(standIn.requester, standIn.http, errorHandler = standIn.errors),
            RetailerManagedLandingPagesApi(standIn.requester, standIn.http, errorHandler = standIn.errors),
        )
        return DefaultFederatedContentInteractor(DefaultFederatedContentRepository(DefaultFederatedContentRemoteDataSource(api)))
    }

    @After
    fun stop() = standIn.stop()

    @Test
    fun cardsKeepTheirOrderAndAlignmentAndAFailedRequestStaysAnError() = runBlocking {
        val byId = (interactor().repository.dataSource.getSwiftlyFeaturedCardList("orders") as Outcome.Success).value
        assertEquals("Your orders", byId.title)
        assertEquals(listOf("card-1", "card-2", "card-3"), byId.cards.map { it.id })
        // Alignments and auth flags are checked card by card in order, so a mapping that reorders
        // cards or swaps fields fails here.
        assertEquals(listOf(ImageHorizontalAlignment.Left, ImageHorizontalAlignment.Right, ImageHorizontalAlignment.Left), byId.cards.map { it.imageAlignment })
        assertEquals(listOf(true, false, false), byId.cards.map { it.authIsRequired })
        // A new interactor with failWith cleared; asking by LoyaltyHome must give a list equal to
        // the one fetched for "orders".
        assertEquals(byId, (interactor().service.api.getSwiftlyFeaturedCardList(ScreenName.LoyaltyHome) as Outcome.Success).value)

        val failure = Error.Unknown(IllegalStateException("offline"))
        // The Error.Unknown set on the StandIn comes back equal inside Outcome.Error, not wrapped
        // in another error.
        assertEquals(Outcome.Error(failure), interactor(failure).repository.dataSource.getSwiftlyFeaturedCardList("orders"))
    }
}
