package com.caltano.platform.flyers.presentation

import com.caltano.platform.data.flyers.impl.DefaultFlyersApi
import com.caltano.platform.data.flyers.impl.DefaultFlyersLocalDataSource
import com.caltano.platform.data.flyers.impl.DefaultFlyersRemoteDataSource
import com.caltano.platform.data.loyalty.StandIn
import com.caltano.platform.domain.flyers.impl.DefaultFlyersInteractor
import com.caltano.platform.domain.flyers.impl.DefaultFlyersRepository
import com.caltano.platform.flyers.presentation.coupon.FlyerCouponArguments
import com.caltano.platform.flyers.presentation.coupon.FlyerCouponExternalEvent
import com.caltano.platform.flyers.presentation.coupon.FlyerCouponIntent
import com.caltano.platform.flyers.presentation.coupon.FlyerCouponViewModel
import com.caltano.platform.flyers.presentation.coupon.FlyerCouponViewState
import com.caltano.platform.flyers.presentation.fullscreen.DefaultFullscreenFlyerViewModel
import com.caltano.platform.flyers.presentation.fullscreen.FullscreenFlyerArguments
import com.caltano.platform.flyers.presentation.fullscreen.FullscreenFlyerExternalEvent
import com.caltano.platform.framework.log.ScreenNavigationTrackerImpl
import com.caltano.platform.framework.mvi.CommonViewState
import com.caltano.platform.framework.mvi.LoadState
import com.caltano.platform.framework.mvi.ViewModelDependencies
import com.caltano.platform.framework.mvi.ViewModelProvider
import com.caltano.platform.resources.AndroidSwiftlyStringProvider
import com.caltano.platform.swiftlyservice.contentmanagement.api.SwiftlyFlyerApi
import com.caltano.platform.ui.componentCore.SwiftlyImageSource
import com.caltano.platform.util.Formatters
import java.lang.reflect.Proxy
import java.util.concurrent.Executors
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** A flyer page full screen: a tap on the image opens the item under it, by its type. */
@RunWith(RobolectricTestRunner::class)
class FullscreenFlyerTest {
    private val standIn = StandIn()

    /**
     * Fake coupon sheet: its state has an empty CommonViewState and nulls, lifecycle calls do
     * nothing, and each intent is kept in order. Nothing calls emit on its external events, so it
     * never sends one.
     */
    private val couponSheet = object : FlyerCouponViewModel {
        // The view model sends intents from its own thread while the test reads them, so a
        // copy-on-write list is used.
        val intents = java.util.concurrent.CopyOnWriteArrayList<FlyerCouponIntent>()
        override val viewStateFlow = MutableStateFlow(FlyerCouponViewState(CommonViewState(), null, null, null))
        override val viewState get() = viewStateFlow.value
        override val externalEvents = MutableSharedFlow<FlyerCouponExternalEvent>()
        override fun onAttached(arguments: FlyerCouponArguments) {}
        override fun onActive() {}
        override fun onInactive() {}
        override fun onDetached() {}
        override fun onIntent(intent: FlyerCouponIntent) { intents += intent }
    }

    /**
     * Reflective stub: any method returning String gives "date", and every other call gives null;
     * unlike the flyer list test, it has no special case for getShopperAccountFlow.
     */
    private inline fun <reified T> stub(): T = Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ ->
        if (method.returnType == String::class.java) "date" else null
    } as T

    @After
    fun stop() = standIn.stop()

    @Test
    fun aTapOpensTheItemUnderIt() = runBlocking<Unit> {
        val dependencies = ViewModelDependencies(
            standIn.config, stub(), Formatters(stub(), stub(), stub()), AndroidSwiftlyStringProvider(RuntimeEnvironment.getApplication()),
            ViewModelProvider(), ScreenNavigationTrackerImpl(),
        )
        val flyers = DefaultFlyersInteractor(
            DefaultFlyersRepository(
                with(standIn) { DefaultFlyersRemoteDataSource(DefaultFlyersApi(SwiftlyFlyerApi(requester, http, errorHandler = errors))) },
                DefaultFlyersLocalDataSource(mutableSetOf()),
            ),
        )
        val viewModel = DefaultFullscreenFlyerViewModel(
            couponSheet, flyers, stub(), stub(), dependencies, Executors.newSingleThreadExecutor().asCoroutineDispatcher(),
        )
        withTimeout(10_000) {
            // Opens page 0 of fl-1 at store-1, with nulls for the two optional arguments in
            // between.
            viewModel.onAttached(FullscreenFlyerArguments("store-1", "fl-1", null, null, pageIndex = 0))
            viewModel.onActive()
            // Only a Loaded state is used, and that state must carry an image view state.
            val image = viewModel.viewStateFlow.first { it.commonViewState.dataLoadState == LoadState.Loaded }.imageViewState!!
            // The stand-in's frame is 1000 x 1000 image pixels.
            assertEquals(listOf(1000f, 1000f), listOf(image.width, image.height))
            // The zoom range must keep the default scale within it and allow at least twice the
            // default, for example a default of 1 needs a maximum of 2 or more.
            assertEquals(true, image.minScale <= image.defaultScale && image.maxScale >= 2 * image.defaultScale)

            // If this empty spot opened anything, the product card check or the coupon intent
            // check below would fail.
            image.panGesture(10, 10) // no item there
            image.panGesture(600, 700) // the coupon
            // The coupon tap reaches the sheet asynchronously, so this polls every 20 ms until an
            // OnCouponIdsChanged intent arrives.
            while (couponSheet.intents.none { it is FlyerCouponIntent.OnCouponIdsChanged }) delay(20)
            assertEquals(FlyerCouponIntent.OnCouponIdsChanged(listOf("c-503")), couponSheet.intents.last())
            // A coupon tap must not fill the product card.
            assertNull(viewModel.viewState.circularCoreViewState)

            image.panGesture(100, 200) // a product: its card fills the product sheet
            // The product tap is handled asynchronously, so the test waits for a state with a
            // product card.
            val card = viewModel.viewStateFlow.first { it.circularCoreViewState != null }.circularCoreViewState!!
            // The name must be a SemanticText.Raw; the cast fails the test for any other kind of
            // text.
            assertEquals("Honeycrisp Apples", card.productNameText.let { (it as com.caltano.platform.resources.SemanticText.Raw).value })

            viewModel.viewState.pageIndicatorViewState!!.onNextTap()
            // The previous page's state stays until the next image loads, so the test waits for
            // the image URL of page two before tapping.
            val page2 = viewModel.viewStateFlow.first {
                (it.imageViewState?.image?.imageSource as? SwiftlyImageSource.Remote)?.urlString?.endsWith("fl-1-p2.jpg") == true
            }
            // The tap uses the new page's own image state, not the one read from page one.
            page2.imageViewState!!.panGesture(500, 700) // the recipes link
            // A link tap is not handled inside the view model; it is sent out as DidTapUrl
            // carrying the link's address.
            assertEquals(FullscreenFlyerExternalEvent.DidTapUrl("https://links.grocerapp.example/recipes"), viewModel.externalEvents.first())
        }
    }
}
