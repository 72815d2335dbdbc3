/*
 * Coupon use cases that run each call on the injected dispatcher and hand it to the coupons
 * repository. Clipping first looks up the shopper account and only continues for an authenticated
 * status. Listing all coupons goes straight to the repository when no share strategy is given.
 * With a share strategy, it goes through a batcher whose fetch operation calls the same repository
 * with batched arguments, alongside the multiplexer passed in. The remaining methods pass their
 * arguments through, sometimes under a different parameter name.
 */
package com.caltano.platform.domain.loyalty.coupons

import com.caltano.platform.domain.auth.AuthenticationStatus
import com.caltano.platform.domain.auth.ShopperAccountInteractor
import com.caltano.platform.domain.loyalty.models.coupons.Coupon
import com.caltano.platform.domain.loyalty.models.coupons.CouponListInfo
import com.caltano.platform.domain.loyalty.models.coupons.ObbeTix
import com.caltano.platform.framework.BaseInteractor
import com.caltano.platform.framework.batcher.DataFetchBatcher
import com.caltano.platform.framework.batcher.ShareStrategy
import com.caltano.platform.framework.errors.Error
import com.caltano.platform.framework.outcome.Outcome
import com.caltano.platform.framework.outcome.flatMapSuccess
import com.caltano.platform.util.SystemTimeProvider
import com.caltano.platform.data.loyalty.coupons.DefaultCouponsRemoteDataSource
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * The same dispatcher goes to the base class, to every withContext block below and to the batcher,
 * so batched and direct fetches run on one context.
 */
public class DefaultCouponsInteractor(
    dispatcher: CoroutineDispatcher,
    val couponsRepository: DefaultCouponsRepository,
    private val shopperAccountInteractor: ShopperAccountInteractor,
    systemTimeProvider: SystemTimeProvider,
    allCouponsByCategoryMultiplexer: DefaultAllCouponsByCategoryMultiplexer,
) : BaseInteractor(dispatcher) {

    /**
     * Batched arguments map onto the repository as categoryIds to categoryIds, selectedOrderingId
     * to cursor, limit to limit and limitPerCategory to cursorId.
     */
    private val dataFetchBatcher: DataFetchBatcher<AllCouponsByCategoryBatchedRequestArguments, Outcome<CouponListInfo, Error>, AllCouponsByCategorySingleRequestArguments, Outcome<CouponListInfo, Error>> =
        DataFetchBatcher(
            coroutineDispatcher = dispatcher,
            systemTimeProvider = systemTimeProvider,
            fetchOperation = { batchArgs ->
                couponsRepository.getAllCoupons(
                    categoryIds = batchArgs.categoryIds,
                    cursor = batchArgs.selectedOrderingId,
                    limit = batchArgs.limit,
                    cursorId = batchArgs.limitPerCategory
                )
            },
            multiplexer = allCouponsByCategoryMultiplexer
        )

    /**
     * The result comes from the account lookup's outcome: once that lookup succeeds, the block
     * returns either the repository's clip outcome or Unauthorized; availableEndAtMillis plays no
     * part in it.
     */
    public suspend fun clipCoupon(couponId: String, availableEndAtMillis: Long?): Outcome<Any?, Error> =
        withContext(dispatcher) {
            shopperAccountInteractor
                .getShopperAccountWithAuth(forceRefresh = false)
                .flatMapSuccess { authInfo ->
                    // Only authenticated shoppers may clip coupons
                    if (authInfo?.authStatus is AuthenticationStatus.Authenticated<*>) {
                        couponsRepository.clipCoupon(couponId)
                    } else {
                        Outcome.Error(Error.Unauthorized)
                    }
                }
        }

    public suspend fun getAllCoupons(
        categoryId: String?,
        couponOrderId: String?,
        limit: Int?,
        shareStrategy: ShareStrategy?,
    ): Outcome<CouponListInfo, Error> = withContext(dispatcher) {
        // A null strategy skips the batcher entirely, so this request is never shared with others.
        when (shareStrategy) {
            null -> {
                // A non-null categoryId becomes a one-element list; a null one leaves categoryIds
                // null, and cursorId is always null on this path.
                couponsRepository.getAllCoupons(
                    categoryIds = categoryId?.let { listOf(categoryId) },
                    cursor = couponOrderId,
                    limit = limit,
                    cursorId = null
                )
            }
            else -> {
                // couponOrderId is carried as selectedOrderingId and limit as limitPerCategory,
                // which the fetch operation above later passes on as cursor and cursorId.
                dataFetchBatcher.fetchData(
                    arg = AllCouponsByCategorySingleRequestArguments(
                        categoryId = categoryId,
                        selectedOrderingId = couponOrderId,
                        limitPerCategory = limit,
                    ),
                    shareStrategy = shareStrategy,
                )
            }
        }
    }

    public suspend fun getClippedCoupons(couponOrderId: String?): Outcome<CouponListInfo, Error> =
        withContext(dispatcher) {
            couponsRepository.getClippedCoupons(couponOrderId)
        }

    public suspend fun getClippedCouponsCount(clippedOnly: Boolean): Outcome<Int, Error> =
        withContext(dispatcher) {
            // clippedOnly is passed on as the repository's forceRefresh flag.
            couponsRepository.getClippedCouponsCount(forceRefresh = clippedOnly)
        }

    public suspend fun getCouponById(couponId: String): Outcome<Coupon, Error> =
        withContext(dispatcher) {
            couponsRepository.getCouponById(couponId)
        }

    /**
     * Requires the repository's remote data source to be a DefaultCouponsRemoteDataSource; any
     * other implementation makes the cast throw instead of returning an Outcome.
     */
    public suspend fun getCouponCategories(): Outcome<List<ObbeTix>, Error> =
        withContext(dispatcher) {
            (couponsRepository.remoteDataSource as DefaultCouponsRemoteDataSource).getCouponCategories()
        }

    public suspend fun getCouponsByIds(couponIds: List<String>): Outcome<List<Coupon>, Error> =
        withContext(dispatcher) {
            couponsRepository.getCouponsByIds(couponIds)
        }

    public suspend fun getQualifyingCoupons(
        productId: String,
        allCoupons: Boolean,
    ): Outcome<CouponListInfo, Error> = withContext(dispatcher) {
        // allCoupons is passed on as forceRefresh.
        couponsRepository.getQualifyingCoupons(
            productId = productId,
            forceRefresh = allCoupons,
        )
    }

    public suspend fun getRedeemedCoupons(): Outcome<CouponListInfo, Error> =
        withContext(dispatcher) {
            couponsRepository.getRedeemedCoupons()
        }

    public suspend fun getUnclaimedCoupons(
        categoryId: String?,
        couponOrderId: String?,
        limit: Int?,
    ): Outcome<CouponListInfo, Error> = withContext(dispatcher) {
        // Like the direct path of getAllCoupons, a null categoryId gives null categoryIds rather
        // than an empty list.
        couponsRepository.getUnclaimedCoupons(
            categoryIds = categoryId?.let { listOf(categoryId) },
            cursor = couponOrderId,
            limit = limit,
        )
    }
}
