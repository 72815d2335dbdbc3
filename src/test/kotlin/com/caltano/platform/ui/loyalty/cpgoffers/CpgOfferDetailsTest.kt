/*
 * Builds a CPG offer details view model by hand on a real rebates interactor and repository whose
 * remote comes from standIn, then drives it through onAttached and onActive and waits on its view
 * state flow. Each call of viewModel() makes a whole new chain, with its own in-memory local
 * rebates source and its own single-thread dispatchers, so the known offer and the unknown offer
 * share no cached rebates. The single test checks a loaded offer first and a failed one second,
 * and the @After hook stops standIn once both are done.
 */
package com.caltano.platform.ui.loyalty.cpgoffers

import com.caltano.platform.data.loyalty.StandIn
import com.caltano.platform.data.loyalty.rebatesRemote
import com.caltano.platform.data.loyalty.rebates.InMemoryRebatesLocalDataSource
import com.caltano.platform.domain.auth.ShopperAccountInteractor
import com.caltano.platform.domain.loyalty.models.OfferData
import com.caltano.platform.domain.loyalty.models.OfferType
import com.caltano.platform.domain.loyalty.rebates.DefaultAllRebatesByCategoryMultiplexer
import com.caltano.platform.domain.loyalty.rebates.DefaultRebatesInteractor
import com.caltano.platform.domain.loyalty.rebates.DefaultRebatesRepository
import com.caltano.platform.domain.loyalty.rebates.HomeStoreStateNameInteractor
import com.caltano.platform.domain.store.user.UserHomeStoreInteractor
import com.caltano.platform.fakeChild
import com.caltano.platform.framework.log.ScreenNavigationTrackerImpl
import com.caltano.platform.framework.mvi.LoadState
import com.caltano.platform.framework.mvi.ViewModelDependencies
import com.caltano.platform.framework.mvi.ViewModelProvider
import com.caltano.platform.resources.AndroidSwiftlyStringProvider
import com.caltano.platform.stub
import com.caltano.platform.ui.componentCore.loyalty.SwiftlyCouponCoreViewState
import com.caltano.platform.ui.loyalty.bralevo.BraleVoViewModel
import com.caltano.platform.util.Formatters
import com.caltano.platform.util.SystemTimeProvider
import com.caltano.platform.util.date.DefaultMultiplatformDateTimeFormatter
import java.util.concurrent.Executors
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The CPG offer details: the bonus offer loaded by its id through the rebates chain, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class CpgOfferDetailsTest {
    /**
     * JUnit makes a new instance of the class for each test method, so each test gets its own
     * standIn, which stop() closes afterwards.
     */
    private val standIn = StandIn()

    /**
     * The same home store object goes both into HomeStoreStateNameInteractor and straight into the
     * interactor, so both read one source, and the repository is built over a fresh in-memory
     * local source.
     */
    private fun viewModel(): DefaultCpgOfferDetailsViewModel {
        val remote = standIn.rebatesRemote()
        val homeStore = stub<UserHomeStoreInteractor>()
        val rebates = DefaultRebatesInteractor(
            Dispatchers.IO, DefaultRebatesRepository(remote, InMemoryRebatesLocalDataSource(Executors.newSingleThreadExecutor().asCoroutineDispatcher())), stub<ShopperAccountInteractor>(),
            HomeStoreStateNameInteractor(homeStore), homeStore, standIn.config, SystemTimeProvider, DefaultAllRebatesByCategoryMultiplexer(),
        )
        // The receipt-scan child only has to attach: no state, no events.
        val braleVo = fakeChild<BraleVoViewModel>()
        // Strings come from the Robolectric application, so the view model resolves the app's real
        // resources, and Formatters holds a real date-time formatter.
        val dependencies = ViewModelDependencies(
            standIn.config, stub(), Formatters(DefaultMultiplatformDateTimeFormatter(), stub(), stub()),
            AndroidSwiftlyStringProvider(RuntimeEnvironment.getApplication()), ViewModelProvider(), ScreenNavigationTrackerImpl(),
        )
        // The view model runs on its own single-thread dispatcher, apart from the one the local
        // source uses.
        return DefaultCpgOfferDetailsViewModel(Executors.newSingleThreadExecutor().asCoroutineDispatcher(), dependencies, rebates, braleVo)
    }

    @After
    fun stop() = standIn.stop()

    @Test
    fun theOfferIsLoadedByItsIdAndAnUnknownIdShowsTheError() = runBlocking<Unit> {
        // first { } suspends until a matching state arrives, so a load that never settles fails
        // after ten seconds instead of hanging the run.
        withTimeout(10_000) {
            val known = viewModel()
            // The arguments must be set by onAttached before onActive starts the load, and the id
            // b-801 must be an offer that standIn serves, since its terms text is asserted below.
            known.onAttached(CpgOfferDetailsArguments(OfferData(offerId = "b-801", offerType = OfferType.BonusOffer)))
            known.onActive()
            val loaded = known.viewStateFlow.first { it.commonViewState.dataLoadState == LoadState.Loaded }
            assertEquals("Once per shopper.", loaded.termsAndConditionsDetails)
            // When the offer has loaded, the coupon core holds real content in place of the
            // Skeleton placeholder.
            assertTrue(loaded.couponCoreState !is SwiftlyCouponCoreViewState.Skeleton)

            val unknown = viewModel()
            unknown.onAttached(CpgOfferDetailsArguments(OfferData(offerId = "b-999", offerType = OfferType.BonusOffer)))
            unknown.onActive()
            // No offer has the id b-999, so the load ends in Failed and the coupon core is left as
            // a Skeleton.
            val failed = unknown.viewStateFlow.first { it.commonViewState.dataLoadState == LoadState.Failed }
            assertTrue(failed.couponCoreState is SwiftlyCouponCoreViewState.Skeleton)
        }
    }
}
