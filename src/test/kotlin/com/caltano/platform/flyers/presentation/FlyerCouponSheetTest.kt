package com.caltano.platform.flyers.presentation

import com.caltano.platform.data.loyalty.StandIn
import com.caltano.platform.domain.auth.AuthenticationStatus
import com.caltano.platform.domain.auth.UnauthenticatedReason
import com.caltano.platform.domain.auth.model.ShopperAccountAuthenticationData
import com.caltano.platform.flyers.presentation.coupon.DefaultFlyerCouponViewModel
import com.caltano.platform.flyers.presentation.coupon.FlyerCouponArguments
import com.caltano.platform.flyers.presentation.coupon.FlyerCouponExternalEvent
import com.caltano.platform.flyers.presentation.coupon.FlyerCouponIntent
import com.caltano.platform.framework.mvi.LoadState
import com.caltano.platform.stub
import com.caltano.platform.ui.componentCore.SwiftlyHCouponCardViewState
import com.caltano.platform.ui.componentCore.SwiftlyShareSheetViewState
import com.caltano.platform.ui.loyalty.coupons.couponGraph
import java.util.concurrent.Executors
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** J35: a coupon tapped on a full-screen flyer page opens its sheet, fetched by id from the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class FlyerCouponSheetTest {
    private val standIn = StandIn()

    @After
    fun stop() = standIn.stop()

    @Test
    fun theTappedCouponFillsTheSheetAndASignedOutClipAsksToSignIn() = runBlocking<Unit> {
        // This unauthenticated status is what the later clip is expected to answer with a sign-in
        // dialog instead of a clip.
        val signedOut: AuthenticationStatus<ShopperAccountAuthenticationData> = AuthenticationStatus.Unauthenticated(reason = UnauthenticatedReason.NOT_INITIALIZED)
        val (_, session, coupons, rating, dependencies) = couponGraph(standIn, signedOut)
        // The view model gets its own single-thread dispatcher, so its work runs apart from the
        // runBlocking thread the test waits on.
        val sheet = DefaultFlyerCouponViewModel(coupons, session, rating, dependencies, stub(), Executors.newSingleThreadExecutor().asCoroutineDispatcher())
        // The 10 second limit covers every first { } wait below, so a state or event that never
        // comes fails the test instead of hanging it.
        withTimeout(10_000) {
            sheet.onAttached(FlyerCouponArguments(flyerId = "fl-1", storeId = "store-1", pageIndex = 0, couponId = "c-503"))
            sheet.onActive()
            // first skips the states emitted while the coupon is still being fetched and resumes
            // on the first state whose card is Content.
            val shown = sheet.viewStateFlow.first { it.hCouponCardViewState is SwiftlyHCouponCardViewState.Content }
            assertEquals("flyer_coupon_bottom_sheet_id", shown.commonViewState.bottomSheetViewState?.id)
            // The cast fails the test if the card is any Content case other than Available.
            val card = shown.hCouponCardViewState as SwiftlyHCouponCardViewState.Content.Available
            assertEquals("c-503", card.id)

            // Signed out, a clip asks to sign in instead of clipping.
            card.buttonAction("c-503")
            // The clip is handled asynchronously, so the test waits for a state that has a dialog
            // rather than reading the current state.
            assertNotNull(sheet.viewStateFlow.first { it.commonViewState.dialogViewState != null }.commonViewState.dialogViewState)
            sheet.onIntent(FlyerCouponIntent.OnSignInDialogActionClicked)
            // The sign-in dialog action surfaces as DidClickSignIn, which the host handles; the
            // sheet itself does not sign in.
            assertEquals(FlyerCouponExternalEvent.DidClickSignIn, sheet.externalEvents.first())

            sheet.onIntent(FlyerCouponIntent.OnViewAllCoupons)
            // View all coupons carries the ids the sheet holds, here only c-503 from the attach
            // arguments.
            assertEquals(FlyerCouponExternalEvent.DidTapViewAllCoupons(listOf("c-503")), sheet.externalEvents.first())
            // The same intent also closes the sheet, which shows as a state whose bottom sheet is
            // null.
            assertNull(sheet.viewStateFlow.first { it.commonViewState.bottomSheetViewState == null }.commonViewState.bottomSheetViewState)

            // A failed fetch shows the error state.
            standIn.stop()
            sheet.onIntent(FlyerCouponIntent.OnCouponIdsChanged(listOf("c-501")))
            // A failed load sets dataLoadState to Failed and fills emptyStateViewState with the
            // error view.
            assertNotNull(sheet.viewStateFlow.first { it.commonViewState.dataLoadState == LoadState.Failed }.emptyStateViewState)
        }
    }

    @Test
    fun theSheetSharesTheCouponItShows() = runBlocking<Unit> {
        val signedOut: AuthenticationStatus<ShopperAccountAuthenticationData> = AuthenticationStatus.Unauthenticated(reason = UnauthenticatedReason.NOT_INITIALIZED)
        val (_, session, coupons, rating, dependencies) = couponGraph(standIn, signedOut)
        val sheet = DefaultFlyerCouponViewModel(coupons, session, rating, dependencies, stub(), Executors.newSingleThreadExecutor().asCoroutineDispatcher())
        // Waits for the card showing this exact id before reading the share text, so a state still
        // showing the previous coupon is never used; the cast fails the test if the share state is
        // not SharedText.
        suspend fun shared(couponId: String): SwiftlyShareSheetViewState.SharedText {
            val shown = sheet.viewStateFlow.first { (it.hCouponCardViewState as? SwiftlyHCouponCardViewState.Content)?.id == couponId }
            return shown.commonViewState.bottomSheetViewState?.swiftlyShareSheetViewState as SwiftlyShareSheetViewState.SharedText
        }
        withTimeout(10_000) {
            // Opened on attach, before the coupon has loaded.
            sheet.onAttached(FlyerCouponArguments(flyerId = "fl-1", storeId = "store-1", pageIndex = 0, couponId = "c-503"))
            sheet.onActive()
            // The share sheet exists from attach, but its text is only checked once c-503 has
            // loaded.
            val first = shared("c-503")
            assertEquals("Save \$1.50 on Sunrise Corn Flakes 18 oz", first.previewTitle)
            // The share body must contain the same title that the preview shows.
            assertTrue(first.text.contains("Save \$1.50 on Sunrise Corn Flakes 18 oz"))

            // Opened again for another coupon: it shares that one, not the one shown before.
            sheet.onIntent(FlyerCouponIntent.OnCouponIdsChanged(listOf("c-502")))
            // After the id change, the share text must follow c-502 and not keep the text built
            // for c-503.
            val second = shared("c-502")
            assertEquals("Save \$1.00 on any Olympus Greek Yogurt 32 oz", second.previewTitle)
            assertTrue(second.text.contains("Save \$1.00 on any Olympus Greek Yogurt 32 oz"))
        }
    }
}
