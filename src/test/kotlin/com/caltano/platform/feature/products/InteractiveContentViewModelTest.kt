package com.caltano.platform.feature.products

import com.caltano.platform.data.federatedcontent.impl.DefaultFederatedContentApi
import com.caltano.platform.data.federatedcontent.impl.DefaultFederatedContentRemoteDataSource
import com.caltano.platform.data.loyalty.StandIn
import com.caltano.platform.domain.federatedcontent.impl.DefaultFederatedContentInteractor
import com.caltano.platform.domain.federatedcontent.impl.DefaultFederatedContentRepository
import com.caltano.platform.feature.products.presentation.api.viewmodel.InteractiveContentArguments
import com.caltano.platform.feature.products.presentation.api.viewmodel.InteractiveContentExternalEvent
import com.caltano.platform.feature.products.presentation.interactivecontent.DefaultInteractiveContentViewModel
import com.caltano.platform.framework.log.ScreenNavigationTrackerImpl
import com.caltano.platform.framework.mvi.LoadState
import com.caltano.platform.framework.mvi.ViewModelDependencies
import com.caltano.platform.framework.mvi.ViewModelProvider
import com.caltano.platform.resources.AndroidSwiftlyStringProvider
import com.caltano.platform.stub
import com.caltano.platform.swiftlyservice.federatedcontent.api.ComponentsApi
import com.caltano.platform.swiftlyservice.federatedcontent.api.RetailerManagedLandingPagesApi
import com.caltano.platform.util.Formatters
import com.caltano.salfs.backend.Backend
import java.util.concurrent.Executors
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Featured cards: loaded by id, a card with the outward icon opened outside, a disabled screen empty, a failed load clearing the cards. */
@RunWith(RobolectricTestRunner::class)
class InteractiveContentViewModelTest {
    private val standIn = StandIn()
    private val interactor = DefaultFederatedContentInteractor(
        DefaultFederatedContentRepository(
            DefaultFederatedContentRemoteDataSource(
                DefaultFederatedContentApi(
                    ComponentsApi(null, standIn.http, errorHandler = standIn.errors, baseUrlOverride = standIn.baseUrl),
                    RetailerManagedLandingPagesApi(null, standIn.http, errorHandler = standIn.errors, baseUrlOverride = standIn.baseUrl),
                ),
            ),
        ),
    )
    private val dependencies = ViewModelDependencies(
        standIn.config, stub(), Formatters(stub(), stub(), stub()), AndroidSwiftlyStringProvider(RuntimeEnvironment.getApplication()),
        ViewModelProvider(), ScreenNavigationTrackerImpl(),
    )

    /**
     * Each call builds a new view model on its own single-thread dispatcher and attaches and
     * activates it at once, so loading starts before the caller reads any state.
     */
    private fun viewModel(arguments: InteractiveContentArguments) =
        DefaultInteractiveContentViewModel(interactor, Executors.newSingleThreadExecutor().asCoroutineDispatcher(), dependencies).apply {
            onAttached(arguments)
            onActive()
        }

    @After
    fun stop() = Backend.stop()

    @Test
    fun cardsLoadAndOpenOutsideADisabledScreenIsEmptyAndAFailedLoadClearsThem() = runBlocking {
        withTimeout(60_000) {
            val byIds = viewModel(InteractiveContentArguments.ByIds(listOf("orders")))
            // Waits for a list that is present and no longer a skeleton; a missing list compares
            // as null and is passed over too.
            val loaded = byIds.viewStateFlow.first { it.horizontalListViewState?.isSkeleton == false }
            val cards = loaded.horizontalListViewState!!.featuredViewStates
            assertEquals(listOf("card-1", "card-2", "card-3"), cards.map { it.id })
            // Clicking card-1 by its id is expected to send that card's link as an external-view
            // event.
            cards.first().onClick("card-1")
            assertEquals(
                InteractiveContentExternalEvent.DidSelectInteractiveExternalView("https://links.grocerapp.example/pickup"),
                byIds.externalEvents.first(),
            )

            // With the service gone, a disabled screen still ends loaded and empty, since it asks for nothing
            Backend.stop()
            val disabled = viewModel(InteractiveContentArguments.ByScreenName(isEnabled = false))
                .viewStateFlow.first { it.horizontalListViewState?.isSkeleton == false }
            assertEquals(emptyList<Any>(), disabled.horizontalListViewState!!.featuredViewStates)

            // A refresh that fails drops the cards shown before
            byIds.reloadData()
            // The reload runs on the first view model, which still holds three cards. The wait
            // ends when the list is gone, and the load state must then be Failed.
            byIds.viewStateFlow.first { it.horizontalListViewState == null }
            assertEquals(LoadState.Failed, byIds.dataLoadState)
        }
    }
}
