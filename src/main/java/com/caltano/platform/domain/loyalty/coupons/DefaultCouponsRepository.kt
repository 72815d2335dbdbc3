/*
 * Coupon data is fetched remotely for the current shopper. Each successful response is copied into
 * a shared local source that holds per-coupon states, a clipped-coupon count and a
 * qualifying-coupons map. Every call first resolves the shopper id, which is null unless the
 * shopper is authenticated; the clip, clipped and redeemed calls send an empty string in that
 * case. Clipping marks the coupon CLAIMED and bumps the cached count, while fetching clipped
 * coupons resets the count to the list size. Count and qualifying-coupon lookups go through fetch
 * delegates that pair a cache reader, a remote fetcher and a cache writer.
 */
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
    val remoteDataSource: CouponsRemoteDataSource,
    private val shopperAccountInteractor: ShopperAccountInteractor
) {
    /** The coupon states the app knows, kept up to date by clips. */
    val couponStateCache: DefaultCouponsLocalDataSource
        get() = localDataSource

    /**
     * The id is returned only when the status is Authenticated; a failed lookup, any other status
     * or a missing account all give null.
     */
    private suspend fun getUserIdOrNull(): String? {
        return shopperAccountInteractor.getShopperAccountWithAuth(false).getOrNull()
            ?.let { (shopperAccount, authStatus) ->
                when (authStatus) {
                    is AuthenticationStatus.Authenticated<*> -> shopperAccount?.id
                    else -> null
                }
            }
    }

    suspend fun clipCoupon(
        couponId: String,
    ): Outcome<Unit, Error> {
        // A signed-out shopper is sent to the remote clip call as an empty customer id.
        val userId = getUserIdOrNull() ?: ""
        return remoteDataSource
            .clipCoupon(couponId = couponId, customerId = userId)
            .doOnSuccess {
                // update retries the copy-and-put until it applies to the latest map, so
                // concurrent clips are not lost; clipping c1 turns {c1: UNCLAIMED} into {c1:
                // CLAIMED}, and an id not yet in the map is added.
                localDataSource.couponStates.update { states ->
                    states.toMutableMap().apply { put(couponId, CouponState.CLAIMED) }
                }
                // Bump the cached clipped-coupon count, leaving it unset when nothing is cached
                val cachedCount = localDataSource.cachedCouponCount
                    ?.let { Outcome.Success(it) }
                    ?: Outcome.Error(Error.Cache)
                // With no cached count nothing is stored. A cached count of 4 becomes 5.
                cachedCount.getOrNull()?.let { localDataSource.cachedCouponCount = it + 1 }
            }
    }

    suspend fun getAllCoupons(
        categoryIds: List<String>?,
        cursor: String?,
        limit: Int?,
        cursorId: Int?
    ): Outcome<CouponListInfo, Error> {
        // The customer id is optional here, so signed-out callers still get coupons; null
        // categories become an empty filter list and no state filter is applied.
        return remoteDataSource.getAllCoupons(
            optionalCustomerId = getUserIdOrNull(),
            filters = categoryIds.orEmpty(),
            searchTerms = null,
            offset = null,
            limit = limit,
            state = null
        ).doOnSuccess { offers ->
            localDataSource.updateCouponStateCache(
                coupons = offers.coupons
            )
        }
    }

    suspend fun getClippedCoupons(
        nextToken: String?
    ): Outcome<CouponListInfo, Error> {
        val userId = getUserIdOrNull() ?: ""
        return remoteDataSource.getClippedCoupons(customerId = userId, searchTerms = null)
            .doOnSuccess { offers ->
                localDataSource.updateCouponStateCache(
                    coupons = offers.coupons
                )
                // The count is replaced rather than incremented so it matches this response: 7
                // coupons store 7, and an empty list stores 0.
                localDataSource.cachedCouponCount = offers.coupons.size
            }
    }

    /**
     * Signed-out shoppers get Unauthorized without reaching the cache or the network; forceRefresh
     * is handed to the delegate as forceRemote.
     */
    suspend fun getClippedCouponsCount(
        forceRefresh: Boolean
    ): Outcome<Int, Error> =
        if (getUserIdOrNull() != null) {
            clippedCouponsCountDelegate.fetch(
                params = Unit,
                forceRemote = forceRefresh
            )
        } else {
            Outcome.Error(Error.Unauthorized)
        }

    suspend fun getCouponById(
        couponId: String
    ): Outcome<Coupon, Error> {
        val userId = getUserIdOrNull()
        // A single fetched coupon still refreshes the state cache, wrapped in a one-element list.
        return remoteDataSource.getCouponById(
            couponId = couponId,
            optionalCustomerId = userId
        ).doOnSuccess { coupon ->
            localDataSource.updateCouponStateCache(coupons = listOf(coupon))
        }
    }

    suspend fun getCouponsByIds(couponIds: List<String>): Outcome<List<Coupon>, Error> {
        val userId = getUserIdOrNull()
        return remoteDataSource.getCouponsByIds(
            couponIds = couponIds,
            customerId = userId
        ).doOnSuccess { coupons ->
            localDataSource.updateCouponStateCache(coupons = coupons)
        }
    }

    suspend fun getQualifyingCoupons(
        productId: String,
        forceRefresh: Boolean
    ): Outcome<CouponListInfo, Error> {
        // A null userId is passed through to the remote call, and the cache lookup is keyed by it
        // too.
        val userId = getUserIdOrNull()
        // Cache keys are built with a string template, so user u1 and product p9 give "u1|p9", and
        // a signed-out caller gives "null|p9".
        return qualifyingCouponsDelegate.fetch(
            params = userId to productId,
            forceRemote = forceRefresh
        )
    }

    suspend fun getRedeemedCoupons(): Outcome<CouponListInfo, Error> {
        val userId = getUserIdOrNull() ?: ""
        // Redeemed coupons that are returned refresh the state cache just like the other list
        // calls.
        return remoteDataSource.getRedeemedCoupons(customerId = userId).doOnSuccess { coupons ->
            localDataSource.updateCouponStateCache(coupons = coupons.coupons)
        }
    }

    suspend fun getUnclaimedCoupons(
        categoryIds: List<String>?,
        cursor: String?,
        limit: Int?
    ): Outcome<CouponListInfo, Error> {
        val userId = getUserIdOrNull()
        // This is the same remote call as getAllCoupons, restricted to UNCLAIMED coupons, with the
        // results fed into the state cache.
        return remoteDataSource.getAllCoupons(
            optionalCustomerId = userId,
            filters = categoryIds.orEmpty(),
            searchTerms = null,
            offset = null,
            limit = limit,
            state = CouponState.UNCLAIMED
        ).doOnSuccess { coupons ->
            localDataSource.updateCouponStateCache(coupons = coupons.coupons)
        }
    }

    /**
     * The reader reports Error.Cache when no count is stored. The remote path reuses
     * getClippedCoupons, which already stores the count, and maps the list to its size, so 3
     * clipped coupons yield 3, which the writer then stores again.
     */
    private val clippedCouponsCountDelegate = DataFetchDelegate<Unit, Int, Error>(
        localFetcher = {
            localDataSource.cachedCouponCount
                ?.let { Outcome.Success(it) }
                ?: Outcome.Error(Error.Cache)
        },
        fromRemote = {
            getClippedCoupons(nextToken = null)
                .mapSuccess { response -> response.coupons.size }
        },
        localWriter = { _, count ->
            localDataSource.cachedCouponCount = count
        }
    )

    /**
     * Cache entries are keyed by userId and productId, so a cached list is returned only to the
     * user, or the signed-out caller, it was fetched for.
     */
    private val qualifyingCouponsDelegate = DataFetchDelegate<Pair<String?, String>, CouponListInfo, Error>(
        localFetcher = { (userId, productId) ->
            localDataSource.qualifyingCouponsCache["$userId|$productId"]
                ?.let { Outcome.Success(it) }
                ?: Outcome.Error(Error.Cache)
        },
        fromRemote = { (userId, productId) ->
            remoteDataSource.getQualifyingCoupons(
                customerId = userId,
                productId = productId
            )
        },
        localWriter = { (userId, productId), coupons ->
            localDataSource.qualifyingCouponsCache["$userId|$productId"] = coupons
        }
    )
}
