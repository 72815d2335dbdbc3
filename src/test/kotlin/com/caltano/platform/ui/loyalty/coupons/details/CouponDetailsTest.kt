/*
 * Tests the coupon details view model over couponGraph's chain against StandIn. Its other
 * collaborators are fakeChild objects answering getUserHomeStoreState with a flow of null, and
 * instances allocated without constructors. Signed out, coupon c-501 loads UNCLAIMED, its
 * call-to-action raises a sign-in dialog, and the sign-in action emits DidClickSignIn. Signed in,
 * the call-to-action moves the coupon from UNCLAIMED to CLAIMED. A third path stops StandIn first
 * and waits for a Failed load.
 */
package com.caltano.platform.ui.loyalty.coupons.details

import com.caltano.platform.data.auth.DefaultSettingsRepository
import com.caltano.platform.data.auth.SettingsLocalDataSource
import com.caltano.platform.data.loyalty.StandIn
import com.caltano.platform.fakeChild
import com.caltano.platform.ui.loyalty.coupons.couponGraph
import com.caltano.platform.data.loyalty.coupons.DefaultCouponsApi
import com.caltano.platform.data.loyalty.coupons.DefaultCouponsLocalDataSource
import com.caltano.platform.data.loyalty.coupons.DefaultCouponsRemoteDataSource
import com.caltano.platform.domain.auth.AuthenticationStatus
import com.caltano.platform.domain.auth.DefaultSessionInteractor
import com.caltano.platform.domain.auth.DefaultSettingsInteractor
import com.caltano.platform.domain.auth.ShopperAccountInteractor
import com.caltano.platform.domain.auth.UnauthenticatedReason
import com.caltano.platform.domain.auth.model.ShopperAccount
import com.caltano.platform.domain.auth.model.ShopperAccountAuthenticationData
import com.caltano.platform.domain.auth.model.ShopperAccountWithAuthInfo
import com.caltano.platform.domain.auth.model.ShopperAttributes
import com.caltano.platform.domain.auth.model.ShopperLinks
import com.caltano.platform.domain.loyalty.coupons.DefaultAllCouponsByCategoryMultiplexer
import com.caltano.platform.domain.loyalty.coupons.DefaultCouponsInteractor
import com.caltano.platform.domain.loyalty.coupons.DefaultCouponsRepository
import com.caltano.platform.domain.loyalty.rewards.DefaultRewardsInteractor
import com.caltano.platform.feature.apprating.domain.DefaultAppRatingInteractor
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
import com.caltano.platform.ui.componentCore.loyalty.SwiftlyCouponCoreViewState
import com.caltano.platform.ui.loyalty.coupons.model.UICouponState
import com.caltano.platform.util.Formatters
import com.caltano.platform.util.SystemTimeProvider
import com.caltano.platform.util.date.DefaultMultiplatformDateTimeFormatter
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
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** J23 coupon details: load, clip (signed out asks to sign in), a failed load, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class CouponDetailsTest {
    private val standIn = StandIn()
    /**
     * Same JDK Unsafe handle as in CouponGraph.kt. Here it allocates the rebates and BraleVo
     * interactors without running their constructors, so their fields keep default values.
     */
    private val unsafe = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe").apply { isAccessible = true }.get(null) as sun.misc.Unsafe

    /**
     * Each fakeChild gets an answers function that returns a MutableStateFlow holding null for
     * getUserHomeStoreState and null for any other name. The rebates and BraleVo interactors are
     * constructor-less instances.
     */
    private fun viewModel(status: AuthenticationStatus<ShopperAccountAuthenticationData>): DefaultCouponDetailsViewModel {
        val (shopper, session, coupons, rating, dependencies) = couponGraph(standIn, status)
        // Rebates, qualifying products and receipt scanning are off the coupon path with the default configuration.
        return DefaultCouponDetailsViewModel(
            fakeChild(Unit, answers = { name, _ -> if (name == "getUserHomeStoreState") MutableStateFlow(null) else null }), fakeChild(Unit, answers = { name, _ -> if (name == "getUserHomeStoreState") MutableStateFlow(null) else null }), fakeChild(Unit, answers = { name, _ -> if (name == "getUserHomeStoreState") MutableStateFlow(null) else null }), coupons, unsafe.allocateInstance(com.caltano.platform.domain.loyalty.rebates.DefaultRebatesInteractor::class.java) as com.caltano.platform.domain.loyalty.rebates.DefaultRebatesInteractor,
            rating, fakeChild(Unit, answers = { name, _ -> if (name == "getUserHomeStoreState") MutableStateFlow(null) else null }), Executors.newSingleThreadExecutor().asCoroutineDispatcher(), session, dependencies, fakeChild(Unit, answers = { name, _ -> if (name == "getUserHomeStoreState") MutableStateFlow(null) else null }), shopper,
            unsafe.allocateInstance(com.caltano.platform.domain.bralevo.DefaultBraleVoInteractor::class.java) as com.caltano.platform.domain.bralevo.DefaultBraleVoInteractor,
            stub(),
        )
    }

    /**
     * Matches only when the view state is Loaded and the model state's couponDetails has the given
     * uiState. While couponDetails is null, it never matches. The model state is read at the
     * moment each view state is tested.
     */
    private suspend fun DefaultCouponDetailsViewModel.loaded(uiState: UICouponState) = viewStateFlow.first {
        it.commonViewState.dataLoadState == LoadState.Loaded && modelState.couponDetails?.uiState == uiState
    }

    @After
    fun stop() = standIn.stop()

    @Test
    fun aSignedOutClipAsksToSignInAndASignedInClipClipsTheCoupon() = runBlocking<Unit> {
        withTimeout(10_000) {
            val signedOut = viewModel(AuthenticationStatus.Unauthenticated(reason = UnauthenticatedReason.NOT_INITIALIZED))
            signedOut.onAttached(CouponDetailsArguments(couponId = "c-501", isRebate = false))
            signedOut.onActive()
            val shown = signedOut.loaded(UICouponState.UNCLAIMED)
            // The core coupon view must have moved past Skeleton once the UNCLAIMED details are
            // loaded.
            assertTrue(shown.couponCoreState !is SwiftlyCouponCoreViewState.Skeleton)
            // Both the button view state and its onClick are forced with !!, so a missing
            // call-to-action fails the test with a NullPointerException.
            shown.couponCtaButtonViewState!!.onClick!!()
            assertNotNull(signedOut.viewStateFlow.first { it.commonViewState.dialogViewState != null }.commonViewState.dialogViewState)
            signedOut.onIntent(CouponDetailsIntent.OnSignInDialogActionClicked)
            assertEquals(CouponDetailsExternalEvent.DidClickSignIn, signedOut.externalEvents.first())

            val signedIn = viewModel(AuthenticationStatus.Authenticated(ShopperAccountAuthenticationData("cust-1", "token", Long.MAX_VALUE)))
            signedIn.onAttached(CouponDetailsArguments(couponId = "c-501", isRebate = false))
            signedIn.onActive()
            signedIn.loaded(UICouponState.UNCLAIMED)
            // Signed in, the call-to-action is sent as an intent instead of a click, and the
            // coupon must then be reported as CLAIMED.
            signedIn.onIntent(CouponDetailsIntent.OnCouponCtaSelected)
            signedIn.loaded(UICouponState.CLAIMED)
        }
    }

    @Test
    fun aFailedLoadShowsAnError() = runBlocking<Unit> {
        // StandIn is stopped before construction, so loading c-501 fails. Reaching Failed within
        // 10 seconds is what passes.
        standIn.stop()
        val viewModel = viewModel(AuthenticationStatus.Unauthenticated(reason = UnauthenticatedReason.NOT_INITIALIZED))
        withTimeout(10_000) {
            viewModel.onAttached(CouponDetailsArguments(couponId = "c-501", isRebate = false))
            viewModel.onActive()
            viewModel.viewStateFlow.first { it.commonViewState.dataLoadState == LoadState.Failed }
        }
    }
}
