package com.caltano.platform.domain.loyalty.coupons

import com.caltano.platform.domain.auth.AuthenticationStatus
import com.caltano.platform.domain.auth.ShopperAccountInteractor
import com.caltano.platform.domain.loyalty.models.coupons.Coupon
import com.caltano.platform.domain.loyalty.models.coupons.CouponListInfo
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
 * Every public call switches to the injected dispatcher before touching the repository.
 */
public class DefaultCouponsInteractor(
    dispatcher: CoroutineDispatcher,
    private val couponsRepository: DefaultCouponsRepository,
    private val shopperAccountInteractor: ShopperAccountInteractor,
    systemTimeProvider: SystemTimeProvider,
    allCouponsByCategoryMultiplexer: DefaultAllCouponsByCategoryMultiplexer,
) : BaseInteractor(dispatcher) {

    /**
     * Folds concurrent single-category requests into one repository call over all their category
     * ids; the multiplexer then hands each caller its own share of the combined result.
     */
    private val dataFetchBatcher: DataFetchBatcher<AllCouponsByCategoryBatchedRequestArguments, CouponListInfo> =
        DataFetchBatcher(
            dispatcher = dispatcher,
            systemTimeProvider = systemTimeProvider,
            fetcher = { batchArgs ->
                couponsRepository.getAllCoupons(
                    categoryIds = batchArgs.categoryIds,
                    cursor = batchArgs.selectedOrderingId,
                    limit = batchArgs.limit,
                    cursorId = batchArgs.limitPerCategory
                )
            },
            multiplexer = allCouponsByCategoryMultiplexer
        )

    public suspend fun clipCoupon(couponId: String, offerId: String): Outcome<Any?, Error> =
        withContext(dispatcher) {
            // forceUpdate = false allows a previously loaded account to be used; if the lookup
            // fails, that error is returned and no clip is attempted.
            shopperAccountInteractor
                .getShopperAccountWithAuth(forceUpdate = false)
                .flatMapSuccess { authInfo ->
                    // Only authenticated shoppers may clip coupons
                    if (authInfo.authStatus is AuthenticationStatus.Authenticated) {
                        couponsRepository.clipCoupon(couponId, offerId)
                    } else {
                        // Anything other than Authenticated ends here, so the repository is never
                        // called for such shoppers.
                        Outcome.Error(Error.Unauthorized)
                    }
                }
        }

    public suspend fun getAllCoupons(
        categoryId: String?,
        cursor: String?,
        limit: Int?,
        strategy: ShareStrategy?,
    ): Outcome<CouponListInfo, Error> = withContext(dispatcher) {
        // A null strategy skips the batcher and makes a direct, unshared repository call; any
        // other strategy lets the request be combined with others.
        when (strategy) {
            null -> {
                // A single category id is wrapped in a one-element list; a null id passes null
                // rather than an empty list.
                couponsRepository.getAllCoupons(
                    categoryIds = categoryId?.let { listOf(categoryId) },
                    cursor = cursor,
                    limit = limit,
                    cursorId = null
                )
            }
            else -> {
                // The cursor travels as orderingId, so batched and direct calls use the same
                // paging value.
                dataFetchBatcher.fetchData(
                    arguments = AllCouponsByCategorySingleRequestArguments(
                        categoryId = categoryId,
                        orderingId = cursor,
                        limit = limit,
                    ),
                    strategy = strategy,
                )
            }
        }
    }

    public suspend fun getClippedCoupons(cursor: String?): Outcome<Any?, Error> =
        withContext(dispatcher) {
            couponsRepository.getClippedCoupons(cursor)
        }

    public suspend fun getClippedCouponsCount(clippedOnly: Boolean): Outcome<Int, Error> =
        withContext(dispatcher) {
            couponsRepository.getClippedCouponsCount(clippedOnly = clippedOnly)
        }

    public suspend fun getCouponById(couponId: String): Outcome<Coupon, Error> =
        withContext(dispatcher) {
            couponsRepository.getCouponById(couponId)
        }

    public suspend fun getCouponCategories(): Outcome<Any?, Error> =
        withContext(dispatcher) {
            (couponsRepository.remoteDataSource as DefaultCouponsRemoteDataSource).getCouponCategories()
        }

    public suspend fun getCouponsByIds(items: List<ClippedCouponIdGroup>): Outcome<Any?, Error> =
        withContext(dispatcher) {
            couponsRepository.getCouponsByIds(items)
        }

    public suspend fun getQualifyingCoupons(
        basketId: String,
        includeCanAdd: Boolean,
    ): Outcome<CouponListInfo, Error> = withContext(dispatcher) {
        couponsRepository.getQualifyingCoupons(
            basketId = basketId,
            includeCanAdd = includeCanAdd,
        )
    }

    public suspend fun getRedeemedCoupons(): Outcome<Any?, Error> =
        withContext(dispatcher) {
            couponsRepository.getRedeemedCoupons()
        }

    public suspend fun getUnclaimedCoupons(
        categoryId: String?,
        cursor: String?,
        limit: Int?,
    ): Outcome<CouponListInfo, Error> = withContext(dispatcher) {
        // Same wrapping as the direct getAllCoupons path: one id becomes a one-element list, null
        // stays null.
        couponsRepository.getUnclaimedCoupons(
            categoryIds = categoryId?.let { listOf(categoryId) },
            cursor = cursor,
            limit = limit,
        )
    }
}
