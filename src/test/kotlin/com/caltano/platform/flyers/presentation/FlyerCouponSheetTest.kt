package com.caltano.platform.flyers.presentation

import com.caltano.platform.data.auth.DefaultSettingsRepository
import com.caltano.platform.data.auth.SettingsLocalDataSource
import com.caltano.platform.data.loyalty.StandIn
import com.caltano.platform.data.loyalty.coupons.DefaultCouponsApi
import com.caltano.platform.data.loyalty.coupons.DefaultCouponsLocalDataSource
import com.caltano.platform.data.loyalty.coupons.DefaultCouponsRemoteDataSource
import com.caltano.platform.domain.auth.AuthenticationStatus
import com.caltano.platform.domain.auth.DefaultSessionInteractor
import com.caltano.platform.domain.auth.DefaultSettingsInteractor
import com.caltano.platform.domain.auth.ShopperAccountInteractor
import com.caltano.platform.domain.auth.UnauthenticatedReason
import com.caltano.platform.domain.auth.model.ShopperAccountAuthenticationData
import com.caltano.platform.domain.auth.model.ShopperAccountWithAuthInfo
import com.caltano.platform.domain.loyalty.coupons.DefaultAllCouponsByCategoryMultiplexer
import com.caltano.platform.domain.loyalty.coupons.DefaultCouponsInteractor
import com.caltano.platform.domain.loyalty.coupons.DefaultCouponsRepository
import com.caltano.platform.domain.loyalty.rewards.DefaultRewardsInteractor
import com.caltano.platform.feature.apprating.domain.DefaultAppRatingInteractor
import com.caltano.platform.flyers.presentation.coupon.DefaultFlyerCouponViewModel
import com.caltano.platform.flyers.presentation.coupon.FlyerCouponArguments
import com.caltano.platform.flyers.presentation.coupon.FlyerCouponExternalEvent
import com.caltano.platform.flyers.presentation.coupon.FlyerCouponIntent
import com.caltano.platform.framework.log.ScreenNavigationTrackerImpl
import com.caltano.platform.framework.mvi.LoadState
import com.caltano.platform.framework.mvi.ViewModelDependencies
import com.caltano.platform.framework.mvi.ViewModelProvider
import com.caltano.platform.framework.outcome.Outcome
import com.caltano.platform.resources.AndroidSwiftlyStringProvider
import com.caltano.platform.settings.AndroidSwiftlySettingsFactory
import com.caltano.platform.stub
import com.caltano.platform.swiftlyservice.loyalty.api.LoyaltyCouponRoutesApi
import com.caltano.platform.swiftlyservice.taxonomy.api.TaxonomyApi
import com.caltano.platform.ui.componentCore.SwiftlyHCouponCardViewState
import com.caltano.platform.util.Formatters
import com.caltano.platform.util.SystemTimeProvider
import com.caltano.platform.util.date.DefaultMultiplatformDateTimeFormatter
import java.lang.reflect.Proxy
import java.util.concurrent.Executors
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** J35: a coupon tapped on a full-screen flyer page opens its sheet, fetched by id from the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class FlyerCouponSheetTest {
    private val standIn = StandIn()

    @After
    fun stop() = standIn.stop()

    @Test
    fun theTappedCouponFillsTheSheetAndASignedOutClipAsksToSignIn() = runBlocking<Unit> {
        val unsafe = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe").apply { isAccessible = true }.get(null) as sun.misc.Unsafe
        val signedOut: AuthenticationStatus<ShopperAccountAuthenticationData> = AuthenticationStatus.Unauthenticated(reason = UnauthenticatedReason.NOT_INITIALIZED)
        val session = unsafe.allocateInstance(DefaultSessionInteractor::class.java) as DefaultSessionInteractor
        DefaultSessionInteractor::class.java.getDeclaredField("statusFlow").apply { isAccessible = true }
            .set(session, MutableStateFlow(signedOut))
        val shopper = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ShopperAccountInteractor::class.java)) { _, _, _ ->
            Outcome.Success(ShopperAccountWithAuthInfo(null, signedOut))
        } as ShopperAccountInteractor
        val remote = with(standIn) { DefaultCouponsApi(TaxonomyApi(requester, http, handler = errors), LoyaltyCouponRoutesApi(requester, http, errorHandler = errors)) }
        val coupons = DefaultCouponsInteractor(
            Dispatchers.IO, DefaultCouponsRepository(DefaultCouponsLocalDataSource(), DefaultCouponsRemoteDataSource(remote, DefaultMultiplatformDateTimeFormatter(), standIn.config), shopper), shopper,
            SystemTimeProvider, DefaultAllCouponsByCategoryMultiplexer(),
        )
        val settings = SettingsLocalDataSource(AndroidSwiftlySettingsFactory(Dispatchers.IO, RuntimeEnvironment.getApplication()), SystemTimeProvider)
        val rating = DefaultAppRatingInteractor(
            standIn.config, coupons, DefaultSettingsInteractor(standIn.config, DefaultSettingsRepository(settings, settings), Dispatchers.IO),
            unsafe.allocateInstance(DefaultRewardsInteractor::class.java) as DefaultRewardsInteractor, SystemTimeProvider, Dispatchers.IO,
        )
        val dependencies = ViewModelDependencies(
            standIn.config, stub(), Formatters(stub(), stub(), stub()), AndroidSwiftlyStringProvider(RuntimeEnvironment.getApplication()),
            ViewModelProvider(), ScreenNavigationTrackerImpl(),
        )
        val sheet = DefaultFlyerCouponViewModel(coupons, session, rating, dependencies, stub(), Executors.newSingleThreadExecutor().asCoroutineDispatcher())
        withTimeout(10_000) {
            sheet.onAttached(FlyerCouponArguments(flyerId = "fl-1", storeId = "store-1", pageIndex = 0, couponId = "c-503"))
            sheet.onActive()
            val shown = sheet.viewStateFlow.first { it.hCouponCardViewState is SwiftlyHCouponCardViewState.Content }
            assertEquals("flyer_coupon_bottom_sheet_id", shown.commonViewState.bottomSheetViewState?.id)
            val card = shown.hCouponCardViewState as SwiftlyHCouponCardViewState.Content.Available
            assertEquals("c-503", card.id)

            // Signed out, a clip asks to sign in instead of clipping.
            card.buttonAction("c-503")
            assertNotNull(sheet.viewStateFlow.first { it.commonViewState.dialogViewState != null }.commonViewState.dialogViewState)
            sheet.onIntent(FlyerCouponIntent.OnSignInDialogActionClicked)
            assertEquals(FlyerCouponExternalEvent.DidClickSignIn, sheet.externalEvents.first())

            sheet.onIntent(FlyerCouponIntent.OnViewAllCoupons)
            assertEquals(FlyerCouponExternalEvent.DidTapViewAllCoupons(listOf("c-503")), sheet.externalEvents.first())
            assertNull(sheet.viewStateFlow.first { it.commonViewState.bottomSheetViewState == null }.commonViewState.bottomSheetViewState)

            // A failed fetch shows the error state.
            standIn.stop()
            sheet.onIntent(FlyerCouponIntent.OnCouponIdsChanged(listOf("c-501")))
            assertNotNull(sheet.viewStateFlow.first { it.commonViewState.dataLoadState == LoadState.Failed }.emptyStateViewState)
        }
    }
}
