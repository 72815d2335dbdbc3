/*
 * Builds the coupons stack against a StandIn: DefaultCouponsApi over TaxonomyApi and
 * LoyaltyCouponRoutesApi, a remote data source, the DefaultCouponsLocalDataSource held as a field,
 * a repository and DefaultCouponsInteractor. The shopper interactor is a reflection proxy that
 * answers only getShopperAccountWithAuth, with a fixed account and the chosen authentication
 * status; passing null makes the shopper anonymous. Because the local source is a field, every
 * interactor built in a test shares it, and assertions read its couponStates directly to see what
 * clipping wrote.
 */
package com.caltano.platform.data.loyalty

import com.caltano.platform.data.loyalty.coupons.DefaultCouponsApi
import com.caltano.platform.data.loyalty.coupons.DefaultCouponsLocalDataSource
import com.caltano.platform.data.loyalty.coupons.DefaultCouponsRemoteDataSource
import com.caltano.platform.domain.auth.AuthenticationStatus
import com.caltano.platform.domain.auth.ShopperAccountInteractor
import com.caltano.platform.domain.auth.model.ShopperAccount
import com.caltano.platform.domain.auth.model.ShopperAccountAuthenticationData
import com.caltano.platform.domain.auth.model.ShopperAccountWithAuthInfo
import com.caltano.platform.domain.auth.model.ShopperAttributes
import com.caltano.platform.domain.auth.model.ShopperLinks
import com.caltano.platform.domain.loyalty.coupons.DefaultAllCouponsByCategoryMultiplexer
import com.caltano.platform.domain.loyalty.coupons.DefaultCouponsInteractor
import com.caltano.platform.domain.loyalty.coupons.DefaultCouponsRepository
import com.caltano.platform.domain.loyalty.models.coupons.CouponListInfo
import com.caltano.platform.domain.loyalty.models.coupons.CouponState
import com.caltano.platform.framework.batcher.ShareStrategy
import com.caltano.platform.framework.errors.Error
import com.caltano.platform.framework.outcome.Outcome
import com.caltano.platform.swiftlyservice.loyalty.api.LoyaltyCouponRoutesApi
import com.caltano.platform.swiftlyservice.taxonomy.api.TaxonomyApi
import com.caltano.platform.util.date.DefaultMultiplatformDateTimeFormatter
import java.lang.reflect.Proxy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** J23: coupons listed, filtered and clipped through the coupons interactor, repository and data source against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class CouponsTest {
    private val standIn = StandIn()
    /**
     * JUnit creates a new instance for each test, so coupon states written in one test never reach
     * another.
     */
    private val local = DefaultCouponsLocalDataSource()
    private val signedIn = AuthenticationStatus.Authenticated(ShopperAccountAuthenticationData("cust-1", "token", Long.MAX_VALUE))

    private fun coupons(status: AuthenticationStatus<ShopperAccountAuthenticationData>?): DefaultCouponsInteractor {
        val account = ShopperAccount(
            "cust-1",
            ShopperAttributes(null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, waysToShop = null),
            ShopperLinks(null, null, null, null, null, null, null, null, null),
        )
        // Any other method call throws IllegalStateException with the method's name, so a path
        // that starts asking the shopper interactor for anything else fails at once.
        val shopper = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ShopperAccountInteractor::class.java)) { _, method, _ ->
            if (method.name == "getShopperAccountWithAuth") Outcome.Success(ShopperAccountWithAuthInfo(account, status)) else error(method.name)
        } as ShopperAccountInteractor
        val remote = DefaultCouponsRemoteDataSource(
            with(standIn) { DefaultCouponsApi(TaxonomyApi(requester, http, handler = errors), LoyaltyCouponRoutesApi(requester, http, errorHandler = errors)) },
            DefaultMultiplatformDateTimeFormatter(),
            standIn.config,
        )
        // The same proxy serves as both the repository's and the interactor's shopper; the clock
        // lambda gives wall time in milliseconds.
        return DefaultCouponsInteractor(Dispatchers.IO, DefaultCouponsRepository(local, remote, shopper), shopper, { System.currentTimeMillis() }, DefaultAllCouponsByCategoryMultiplexer())
    }

    /**
     * Turns an outcome into its coupon ids, or fails the test with the error's text.
     */
    private fun ids(outcome: Outcome<CouponListInfo, Error>) = when (outcome) {
        is Outcome.Success -> outcome.value.coupons.map { it.id }
        is Outcome.Error -> throw AssertionError(outcome.error.toString())
    }

    @After
    fun stop() = standIn.stop()

    @Test
    fun clippingNeedsASignedInShopperAndOnlyAnUnclaimedCouponClips() = runBlocking {
        // With a null authentication status the clip is refused as Unauthorized.
        assertEquals(Outcome.Error(Error.Unauthorized), coupons(null).clipCoupon("c-501", null))

        val coupons = coupons(signedIn)
        // Before clipping, only c-502 is clipped; clipping c-501 writes CLAIMED locally, after
        // which both are listed and the count is 2.
        assertEquals(listOf("c-502"), ids(coupons.getClippedCoupons(null)))
        assertEquals(Outcome.Success(Unit), coupons.clipCoupon("c-501", null))
        assertEquals(CouponState.CLAIMED, local.couponStates.value["c-501"])
        assertEquals(listOf("c-501", "c-502"), ids(coupons.getClippedCoupons(null)).sorted())
        assertEquals(CouponState.CLAIMED, (coupons.getCouponById("c-501") as Outcome.Success).value.couponState)
        assertEquals(Outcome.Success(2), coupons.getClippedCouponsCount(false))

        // A redeemed coupon and an unknown one are refused, and nothing changes.
        assertEquals(listOf("c-506"), ids(coupons.getRedeemedCoupons()))
        assertTrue(coupons.clipCoupon("c-506", null) is Outcome.Error)
        assertTrue(coupons.clipCoupon("c-999", null) is Outcome.Error)
        // After both refusals, c-506 keeps its REDEEMED state locally and the clipped count stays
        // at 2.
        assertEquals(CouponState.REDEEMED, local.couponStates.value["c-506"])
        assertEquals(Outcome.Success(2), coupons.getClippedCouponsCount(false))
    }

    @Test
    fun listsFilterByCategoryAndStateAndABatchGivesEachCategoryItsShare() = runBlocking {
        val coupons = coupons(signedIn)
        // The names come back in this order, which is not alphabetical, so any sorting added to
        // the chain would fail the test.
        assertEquals(listOf("Dairy", "Breakfast", "Bakery"), (coupons.getCouponCategories() as Outcome.Success).value.map { it.name })
        // With all four arguments null, all six coupons come back; the first argument filters by
        // category id.
        assertEquals(6, ids(coupons.getAllCoupons(null, null, null, null)).size)
        assertEquals(listOf("c-501", "c-502"), ids(coupons.getAllCoupons("cc-dairy", null, null, null)))
        // Within Dairy, only c-501 is unclaimed, because c-502 is already clipped for this
        // shopper.
        assertEquals(listOf("c-501"), ids(coupons.getUnclaimedCoupons("cc-dairy", null, null)))

        // Both concurrent calls are grouped under the key "all" with a count of 2, yet each gets
        // back only its own category's coupons.
        val (dairy, breakfast) = listOf("cc-dairy", "cc-breakfast")
            .map { async { coupons.getAllCoupons(it, null, null, ShareStrategy.RefCount("all", 2)) } }.awaitAll()
        assertEquals(listOf("c-501", "c-502"), ids(dairy))
        assertEquals(listOf("c-503", "c-504", "c-505"), ids(breakfast))

        assertTrue(coupons.getCouponById("c-999") is Outcome.Error)
        // Stopping the StandIn partway through makes the next request fail, which must come back
        // as Outcome.Error, not as a thrown exception.
        standIn.stop()
        assertTrue(coupons.getRedeemedCoupons() is Outcome.Error)
    }

    @Test
    fun aCouponShowsItsOfferDescription() = runBlocking {
        val coupon = (coupons(signedIn).getCouponById("c-501") as Outcome.Success).value
        // The escaped dollar sign is a literal character, not a string template.
        assertEquals("Save \$0.75 on Meadow Farms Whole Milk 1 Gallon", coupon.offerDescription)
    }

    @Test
    fun aCouponKeepsItsValueAsValueNotAsBrandId() = runBlocking {
        val coupon = (coupons(signedIn).getCouponById("c-501") as Outcome.Success).value
        // Compared as a pair, so the amount must land in value and brandId must stay empty.
        assertEquals("\$0.75" to "", coupon.value to coupon.brandId)
    }
}
