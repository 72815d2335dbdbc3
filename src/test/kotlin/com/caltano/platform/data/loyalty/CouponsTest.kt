package com.caltano.platform.data.loyalty

import com.caltano.platform.data.loyalty.coupons.DefaultCouponsApi
import com.caltano.platform.data.loyalty.coupons.DefaultCouponsRemoteDataSource
import com.caltano.platform.domain.loyalty.models.coupons.CouponListInfo
import com.caltano.platform.domain.loyalty.models.coupons.CouponState
import com.caltano.platform.framework.config.AppConfiguration
import com.caltano.platform.framework.config.AppConfigurationProviderImpl
import com.caltano.platform.framework.config.PackageConfiguration
import com.caltano.platform.framework.config.PlatformConfiguration
import com.caltano.platform.framework.config.RemoteConfigSource
import com.caltano.platform.framework.config.TenantConfiguration
import com.caltano.platform.framework.data.network.AuthorizedRequester
import com.caltano.platform.framework.data.network.ErrorHandler
import com.caltano.platform.framework.errors.Error
import com.caltano.platform.framework.outcome.Outcome
import com.caltano.platform.net.client.KtorHttpClient
import com.caltano.platform.swiftlyservice.loyalty.api.LoyaltyCouponRoutesApi
import com.caltano.platform.swiftlyservice.taxonomy.api.TaxonomyApi
import com.caltano.platform.util.date.DefaultMultiplatformDateTimeFormatter
import com.caltano.salfs.backend.Backend
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.plugins.logging.LogLevel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** J23: coupons listed, filtered and clipped through the coupons data source against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class CouponsTest {
    private val baseUrl = Backend.start(port = 0)
    private val http = KtorHttpClient(OkHttp.create(), LogLevel.NONE, {}, 5_000, "app", "agent", {}) {}
    private val errors = object : ErrorHandler {
        override suspend fun handleError(error: Error): Outcome.Error<Error> = Outcome.Error(error)
    }
    private val requester = object : AuthorizedRequester {
        override val allowBaseUrlOverride = false
        override suspend fun <T> wrapOperation(
            name: String?, customBaseUrl: String?, block: suspend (String?, String, String?, Boolean) -> T,
        ): Outcome<T, Error> = try {
            Outcome.Success(block(null, baseUrl, null, false))
        } catch (e: Exception) {
            Outcome.Error(Error.Unknown(e))
        }

        override suspend fun <T> wrapAuthorizedOnlyOperationWithTokenRefreshIfNeeded(
            name: String?, customBaseUrl: String?, cacheTag: String, block: suspend (String?, String, String?, Boolean) -> T,
        ): Outcome<T, Error> = wrapOperation(name, customBaseUrl, block)
    }
    private val noRemote = object : RemoteConfigSource {
        override fun getLongOrNull(): Long? = null
        override fun getStringOrNull(param: String): String? = null
        override fun getIntOrNull(param: String): Int? = null
        override fun getDoubleOrNull(param: String): Double? = null
        override fun getBooleanOrNull(param: String): Boolean? = null
    }
    private val config = AppConfigurationProviderImpl(
        noRemote,
        AppConfiguration(PackageConfiguration("App", "app.id", "1.0", 1, false), PlatformConfiguration(), TenantConfiguration(bannerId = "grocer")),
    )
    private val coupons = DefaultCouponsRemoteDataSource(
        DefaultCouponsApi(TaxonomyApi(requester, http, handler = errors), LoyaltyCouponRoutesApi(requester, http, errorHandler = errors)),
        DefaultMultiplatformDateTimeFormatter(),
        config,
    )

    private fun ids(outcome: Outcome<CouponListInfo, Error>) = when (outcome) {
        is Outcome.Success -> outcome.value.coupons.map { it.id }
        is Outcome.Error -> throw AssertionError(outcome.error.toString())
    }

    @After
    fun stop() = Backend.stop()

    @Test
    fun clippingMovesAnUnclaimedCouponToClippedAndOnlyUnclaimedCouponsClip() = runBlocking {
        assertEquals(listOf("c-502"), ids(coupons.getClippedCoupons("cust-1", null)))

        assertEquals(Outcome.Success(Unit), coupons.clipCoupon("c-501", "cust-1"))
        assertEquals(listOf("c-501", "c-502"), ids(coupons.getClippedCoupons("cust-1", null)).sorted())
        assertEquals(CouponState.CLAIMED, (coupons.getCouponById("c-501", "cust-1") as Outcome.Success).value.couponState)
        // Another shopper, and an anonymous one, still see it unclaimed.
        assertEquals(CouponState.UNCLAIMED, (coupons.getCouponById("c-501", "cust-2") as Outcome.Success).value.couponState)
        assertEquals(CouponState.UNCLAIMED, (coupons.getCouponById("c-501", null) as Outcome.Success).value.couponState)

        // A redeemed coupon and an unknown one are refused, and nothing changes.
        assertTrue(coupons.clipCoupon("c-506", "cust-1") is Outcome.Error)
        assertTrue(coupons.clipCoupon("c-999", "cust-1") is Outcome.Error)
        assertEquals(listOf("c-506"), ids(coupons.getRedeemedCoupons("cust-1")))
    }

    @Test
    fun listsFilterByCategoryStateAndSearchAndAFailedRequestIsAnError() = runBlocking {
        val categories = (coupons.getCouponCategories() as Outcome.Success).value
        assertEquals(listOf("Dairy", "Breakfast", "Bakery"), categories.map { it.name })

        assertEquals(6, ids(coupons.getAllCoupons(null, emptyList(), null, null, null, null)).size)
        assertEquals(listOf("c-501", "c-502"), ids(coupons.getAllCoupons("cust-1", listOf("cc-dairy"), null, null, null, null)))
        assertEquals(listOf("c-501"), ids(coupons.getAllCoupons("cust-1", listOf("cc-dairy"), null, null, null, CouponState.UNCLAIMED)))
        assertEquals(listOf("c-503"), ids(coupons.getAllCoupons(null, emptyList(), "sunrise", null, null, null)))
        assertEquals(listOf("c-504"), ids(coupons.getAllCoupons(null, listOf("cc-breakfast"), null, 1, 1, null)))

        val list = (coupons.getAllCoupons(null, listOf("cc-dairy"), null, null, null, null) as Outcome.Success).value
        assertEquals("relevance", list.currentOrder?.id)
        assertEquals(3, list.availableOrders.size)
        assertEquals("Meadow Farms", list.coupons.first().brandName)

        assertTrue(coupons.getCouponById("c-999", null) is Outcome.Error)
        Backend.stop()
        assertTrue(coupons.getClippedCoupons("cust-1", null) is Outcome.Error)
    }
}
