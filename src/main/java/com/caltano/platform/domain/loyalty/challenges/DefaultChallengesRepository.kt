package com.caltano.platform.domain.loyalty.challenges

import com.caltano.platform.data.loyalty.challenges.DefaultChallengesRemoteDataSource
import com.caltano.platform.data.loyalty.challenges.InMemoryChallengesLocalDataSource
import com.caltano.platform.framework.data.dfd.DataFetchDelegate
import com.caltano.platform.framework.outcome.Outcome

class DefaultChallengesRepository(
    private val remoteDataSource: DefaultChallengesRemoteDataSource,
    private val localDataSource: InMemoryChallengesLocalDataSource,
) {
    /**
     * The key is (userId, storeId). Any non-null cached value counts as valid, and updateCache
     * stores nothing.
     */
    private val getChallengesByStoreIdFetchDelegate = DataFetchDelegate<Pair<String, String>, StoreChallenges?>(
        remoteDataFetch = { (userId, storeId) ->
            remoteDataSource.getChallengesByStoreId(userId, storeId)
        },
        isValid = { cached, input -> if (cached != null) Outcome.Success else Outcome.Failure(Exception("Invalid")) },
        updateCache = { _, _ -> },
    )

    /**
     * Lat and long may be any Number and are converted to Double. The remote call takes customerId
     * first, unlike the key order.
     */
    private val getChallengesByLatLongFetchDelegate = DataFetchDelegate<Triple<Number, Number, String>, EvenIndexStores?>(
        remoteDataFetch = { (lat, long, customerId) ->
            remoteDataSource.getChallengesByLatLong(customerId, lat.toDouble(), long.toDouble())
        },
        isValid = { cached, input -> if (cached != null) Outcome.Success else Outcome.Failure(Exception("Invalid")) },
        updateCache = { _, _ -> },
    )

    private val getChallengeDetailsFetchDelegate = DataFetchDelegate<Pair<String, String>, ChallengeDetails?>(
        remoteDataFetch = { (challengeId, customerId) ->
            remoteDataSource.getChallengeDetails(challengeId, customerId)
        },
        isValid = { cached, input -> if (cached != null) Outcome.Success else Outcome.Failure(Exception("Invalid")) },
        updateCache = { _, _ -> },
    )

    suspend fun activateChallenge(
        challengeId: String,
        customerId: String,
        storeId: String,
    ): Outcome<StoreChallenges?, ChallengesError> {
        // Note the argument order: the remote call takes storeId before customerId. The local list
        // is rewritten only after activation succeeds.
        return remoteDataSource.activateChallenge(challengeId, storeId, customerId).doOnSuccess {
            val challenges = localDataSource.getAllChallenges()
            // If nothing is cached, the chain yields null, and null is still passed to
            // updateChallenges.
            challenges?.map {
                if (it.storeId == challengeId) {
                    it.copy(hasActivatedThisChallenge = true)
                } else {
                    it
                }
            }.also {
                localDataSource.updateChallenges(it)
            }
        }
    }

    suspend fun getActivatedChallengesCount(
        customerId: String,
        forceRefresh: Boolean,
    ): Outcome<Int?, ChallengesError> {
        // A new delegate is built on every call, so no cached state carries over between calls.
        val getAllChallengesFetchDelegate = DataFetchDelegate<String, List<ChallengeV1>?>(
            remoteDataFetch = { customerId ->
                remoteDataSource.getAllChallenges(customerId, null)
            },
            isValid = { cached, input ->
                if (cached != null) {
                    Outcome.Success
                } else {
                    Outcome.Failure(Exception("Invalid"))
                }
            },
            updateCache = { _, _ -> },
        )
        return getAllChallengesFetchDelegate.fetch(customerId, forceRefresh).mapSuccess {
            // Counts only challenges whose activated flag is true; a null list gives null, not
            // zero.
            it?.count { challenge -> challenge.activated }
        }
    }

    suspend fun getAllChallenges(
        customerId: String?,
    ): Outcome<List<ChallengeV1>?, ChallengesError> {
        // The local copy is replaced only when the remote call succeeds.
        return remoteDataSource.getAllChallenges(customerId, 300).doOnSuccess {
            localDataSource.updateChallenges(it)
        }
    }
}
