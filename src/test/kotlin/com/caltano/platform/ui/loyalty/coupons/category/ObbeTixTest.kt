/*
 * Checks the coupon category page view model, built with couponsInteractor over StandIn and a
 * stubbed shopper interactor. An unknown selectedCategoryId falls back to cc-dairy: it is reported
 * as a DidChangeCategory event, selected in the picker and accompanied by a toast. Picking
 * cc-bakery then reports that category and selects it. With StandIn stopped before loading, the
 * state must reach Failed.
 */
package com.caltano.platform.ui.loyalty.coupons.category

import com.caltano.platform.data.loyalty.StandIn
import com.caltano.platform.domain.auth.ShopperAccountInteractor
import com.caltano.platform.framework.log.ScreenNavigationTrackerImpl
import com.caltano.platform.framework.mvi.LoadState
import com.caltano.platform.framework.mvi.ViewModelDependencies
import com.caltano.platform.framework.mvi.ViewModelProvider
import com.caltano.platform.resources.AndroidSwiftlyStringProvider
import com.caltano.platform.stub
import com.caltano.platform.ui.loyalty.coupons.couponsInteractor
import com.caltano.platform.ui.componentCore.SwiftlyCategoryPickerViewState
import com.caltano.platform.util.Formatters
import java.util.concurrent.Executors
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** J23: the coupon category page's header through its view model and the coupons interactor, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class ObbeTixTest {
    private val standIn = StandIn()

    private fun viewModel(): DefaultObbeTixViewModel {
        // Unlike couponGraph's proxy, the shopper here is a bare stub, and this view model takes
        // no session or rating interactor.
        val shopper = stub<ShopperAccountInteractor>()
        val coupons = couponsInteractor(standIn, shopper)
        val dependencies = ViewModelDependencies(
            standIn.config, stub(), Formatters(stub(), stub(), stub()), AndroidSwiftlyStringProvider(RuntimeEnvironment.getApplication()),
            ViewModelProvider(), ScreenNavigationTrackerImpl(),
        )
        return DefaultObbeTixViewModel(Executors.newSingleThreadExecutor().asCoroutineDispatcher(), dependencies, coupons)
    }

    @After
    fun stop() = standIn.stop()

    @Test
    fun anUnknownCategoryFallsBackToTheFirstAndAPickedOneIsReported() = runBlocking<Unit> {
        withTimeout(10_000) {
            val viewModel = viewModel()
            viewModel.onAttached(ObbeTixArguments(selectedCategoryId = "gone"))
            viewModel.onActive()
            // The requested id gone does not fail the load: the fallback category is emitted on
            // externalEvents as if the shopper had picked it.
            assertEquals(ObbeTixExternalEvent.DidChangeCategory("cc-dairy"), viewModel.externalEvents.first())
            val picker = viewModel.viewStateFlow.first { it.categoryPickerViewState is SwiftlyCategoryPickerViewState.Content }
            assertEquals("cc-dairy", (picker.categoryPickerViewState as SwiftlyCategoryPickerViewState.Content).selectedTabId)
            assertNotNull(picker.commonViewState.toastAlertViewState)

            // A picked category goes out as DidChangeCategory and must then show as the picker's
            // selectedTabId.
            viewModel.onIntent(ObbeTixIntent.OnCategoryChanged("cc-bakery"))
            assertEquals(ObbeTixExternalEvent.DidChangeCategory("cc-bakery"), viewModel.externalEvents.first())
            viewModel.viewStateFlow.first { (it.categoryPickerViewState as? SwiftlyCategoryPickerViewState.Content)?.selectedTabId == "cc-bakery" }
        }
    }

    @Test
    fun aFailedLoadShowsAnError() = runBlocking<Unit> {
        // Stopping StandIn before the view model exists makes the load fail. Reaching Failed
        // within the timeout is the whole check.
        standIn.stop()
        val viewModel = viewModel()
        withTimeout(10_000) {
            viewModel.onAttached(ObbeTixArguments(selectedCategoryId = "cc-dairy"))
            viewModel.onActive()
            viewModel.viewStateFlow.first { it.commonViewState.dataLoadState == LoadState.Failed }
        }
    }
}
