package com.caltano.platform.domain.loyalty.coupons

import com.caltano.platform.data.loyalty.coupons.DefaultCouponsLocalDataSource
import com.caltano.platform.domain.auth.AuthenticationStatus
import com.caltano.platform.domain.auth.ShopperAccountInteractor
import com.caltano.platform.domain.loyalty.models.coupons.Coupon
import com.caltano.platform.domain.loyalty.models.coupons.CouponListInfo
import com.caltano.platform.domain.loyalty.models.coupons.CouponState
import com.caltano.platform.framework.data.dfd.DataFetchDelegate
import com.caltano.platform.framework.errors.Error
import com.caltano.platform.framework.outcome.Outcome
import kotlinx.coroutines.flow.update

class DefaultCouponsRepository(
    private val localDataSource: DefaultCouponsLocalDataSource,
    private val remoteDataSource: CouponsRemoteDataSource,
    private val shopperAccountInteractor: ShopperAccountInteractor
) {
    /**
     * Yields a userId only for an Authenticated status. A failed account lookup, any other status
     * or a missing account all give null.
     */
    private suspend fun getUserIdOrNull(): String? {
        return shopperAccountInteractor.getShopperAccountWithAuth(false).asSuccess()
            ?.let { (shopperAccount, authStatus) ->
                when (authStatus) {
                    is AuthenticationStatus.Authenticated -> shopperAccount?.userId
                    else -> null
                }
            }
    }

    suspend fun clipCoupon(
        couponId: String,
        externalOfferId: String
    ): Outcome<Unit> {
        // A signed-out caller still reaches the remote clip call, with an empty userId instead of
        // null.
        val userId = getUserIdOrNull() ?: ""
        return remoteDataSource
            .clipCoupon(offerId = externalOfferId, userId = userId)
            .doOnSuccess {
                // The local state is marked CLAIMED only after the remote clip succeeds. A failed
                // clip leaves both the state map and the count untouched.
                localDataSource.couponStates.update { states ->
                    states.toMutableMap().apply { put(couponId, CouponState.CLAIMED) }
                }
                // Bump the cached clipped-coupon count, starting from 0 when nothing is cached
                val cachedCount = localDataSource.cachedCouponCount
                    ?.let { Outcome.Success(it) }
                    ?: Outcome.Error(Error.Cache)
                // With no cached count this stores 1. A cached count of 4 becomes 5.
                localDataSource.cachedCouponCount = (cachedCount.asSuccess() ?: 0) + 1
            }
    }

    suspend fun getAllCoupons(
        storeNums: List<String>?,
        sortType: String?,
        start: Int?,
        count: Int?
    ): Outcome<List<Coupon>> {
        return remoteDataSource.getAllCoupons(
            userId = getUserIdOrNull(),
            storeNums = storeNums?.toList(),
            sortType = sortType,
            start = start,
            count = count
        ).doOnSuccess { offers ->
            localDataSource.updateCouponStateCache(
                coupons = offers
            )
        }
    }

    suspend fun getClippedCoupons(
        nextToken: String?
    ): Outcome<CouponListInfo> {
        val userId = getUserIdOrNull() ?: ""
        return remoteDataSource.getClippedCoupons(userId = userId, nextToken = nextToken)
            .doOnSuccess { offers ->
                localDataSource.updateCouponStateCache(
                    coupons = offers.coupons
                )
                // This overwrites the count with the size of this one response, so with a
                // nextToken it reflects only that page.
                localDataSource.cachedCouponCount = offers.coupons.size
            }
    }

    /**
     * Without an authenticated userId this returns Unauthorized and reads neither the cache nor
     * the remote.
     */
    suspend fun getClippedCouponsCount(
        forceRefresh: Boolean
    ): Outcome<Int> =
        if (getUserIdOrNull() != null) {
            clippedCouponsCountDelegate.fetch(
                parameters = Unit,
                forceRefresh = forceRefresh
            )
        } else {
            Outcome.Error(Error.Unauthorized)
        }

    suspend fun getCouponById(
        couponId: String
    ): Outcome<Coupon> {
        val userId = getUserIdOrNull()
        return remoteDataSource.getCouponById(
            couponId = couponId,
            userId = userId
        ).doOnSuccess { coupon ->
            localDataSource.updateCouponStateCache(coupons = listOf(coupon))
        }
    }

    suspend fun getCouponsByIds(couponIds: List<String>): Outcome<List<Coupon>> {
        val userId = getUserIdOrNull()
        return remoteDataSource.getCouponsByIds(
            couponIds = couponIds,
            userId = userId
        ).doOnSuccess { coupons ->
            localDataSource.updateCouponStateCache(coupons = coupons)
        }
    }

    suspend fun getQualifyingCoupons(
        productId: String,
        forceRefresh: Boolean
    ): Outcome<CouponListInfo> {
        // A null userId is passed through to the remote call, but the cache lookup does not use
        // it.
        val userId = getUserIdOrNull()
        return qualifyingCouponsDelegate.fetch(
            parameters = userId to productId,
            forceRefresh = forceRefresh
        )
    }

    suspend fun getRedeemedCoupons(): Outcome<List<Coupon>> {
        val userId = getUserIdOrNull() ?: ""
        return remoteDataSource.getRedeemedCoupons(userId = userId).doOnSuccess { coupons ->
            localDataSource.updateCouponStateCache(coupons = coupons)
        }
    }

    suspend fun getUnclaimedCoupons(
        storeNums: List<String>?,
        sortType: String?,
        start: Int?
    ): Outcome<List<Coupon>> {
        val userId = getUserIdOrNull()
        return remoteDataSource.getAllCoupons(
            userId = userId,
            storeNums = storeNums,
            sortType = sortType,
            start = start,
            couponState = CouponState.UNCLAIMED
        ).doOnSuccess { coupons ->
            localDataSource.updateCouponStateCache(coupons = coupons)
        }
    }

    /**
     * The remote fetcher goes through getClippedCoupons, which already stores the page size as
     * cachedCouponCount, so localWriter then writes the same value a second time.
     */
    private val clippedCouponsCountDelegate = DataFetchDelegate<Unit, Int>(
        localFetcher = {
            localDataSource.cachedCouponCount
                ?.let { Outcome.Success(it) }
                ?: Outcome.Error(Error.Cache)
        },
        remoteFetcher = {
            getClippedCoupons(nextToken = null)
                .mapSuccess { response -> response.coupons.size }
        },
        localWriter = { _, count ->
            localDataSource.cachedCouponCount = count
        }
    )

    /**
     * Cache entries are keyed by productId alone. userId is used only for the remote call, so a
     * cached list is returned no matter which user, or no user, asks.
     */
    private val qualifyingCouponsDelegate = DataFetchDelegate<Pair<String?, String>, CouponListInfo>(
        localFetcher = { (_, productId) ->
            localDataSource.qualifyingCouponsCache[productId]
                ?.let { Outcome.Success(it) }
                ?: Outcome.Error(Error.Cache)
        },
        remoteFetcher = { (userId, productId) ->
            remoteDataSource.getQualifyingCoupons(
                userId = userId,
                productId = productId
            )
        },
        localWriter = { (_, productId), coupons ->
            localDataSource.qualifyingCouponsCache[productId] = coupons
        }
    )
}
