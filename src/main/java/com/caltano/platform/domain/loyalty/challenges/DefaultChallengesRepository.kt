/*
 * Serves loyalty challenges by pairing a remote data source with an in-memory local one, giving
 * one DataFetchDelegate to each of the four queries. Each public getter packs its arguments into
 * that delegate's key and passes forceRefresh to fetch. The remote lambdas always pass bustCache =
 * true, while the local lambdas use only part of the key. Activation calls the remote source
 * directly and then updates the local status, and the activated count is derived from
 * getAllChallenges.
 */
package com.caltano.platform.domain.loyalty.challenges

import com.caltano.platform.data.loyalty.challenges.DefaultChallengesRemoteDataSource
import com.caltano.platform.data.loyalty.challenges.InMemoryChallengesLocalDataSource
import com.caltano.platform.domain.loyalty.models.challenges.Challenge
import com.caltano.platform.domain.loyalty.models.challenges.ChallengeStatus
import com.caltano.platform.framework.data.dfd.DataFetchDelegate
import com.caltano.platform.framework.errors.Error
import com.caltano.platform.framework.outcome.Outcome

class DefaultChallengesRepository(
    private val remoteDataSource: DefaultChallengesRemoteDataSource,
    private val localDataSource: InMemoryChallengesLocalDataSource,
) {
    /**
     * The key is (customerId, storeId); the cache is keyed by store alone.
     */
    private val getChallengesByStoreIdFetchDelegate = DataFetchDelegate<Pair<String?, String>, List<Challenge>, Error>(
        fromRemote = { (customerId, storeId) -> remoteDataSource.getChallengesByStoreId(customerId, storeId, bustCache = true) },
        localFetcher = { (_, storeId) -> localDataSource.getChallengesByStoreId(storeId) },
        localWriter = { (_, storeId), challenges -> localDataSource.updateChallengesByStoreId(storeId, challenges) },
    )

    /**
     * The key is (lat, long, customerId), but the local lambdas destructure only the first two
     * components, so cached lists are keyed by coordinates alone and customerId reaches only the
     * remote call.
     */
    private val getChallengesByLatLongFetchDelegate = DataFetchDelegate<Triple<Double, Double, String?>, List<Challenge>, Error>(
        fromRemote = { (lat, long, customerId) -> remoteDataSource.getChallengesByLatLong(customerId, lat, long, bustCache = true) },
        localFetcher = { (lat, long) -> localDataSource.getChallengesByLatLong(lat, long) },
        localWriter = { (lat, long), challenges -> localDataSource.updateChallengesByLatLong(lat, long, challenges) },
    )

    /**
     * The local lookup uses challengeId only, and the writer ignores the key entirely, storing
     * whatever challenge the remote call returned.
     */
    private val getChallengeDetailsFetchDelegate = DataFetchDelegate<Pair<String, String?>, Challenge, Error>(
        fromRemote = { (challengeId, customerId) -> remoteDataSource.getChallengeDetails(challengeId, customerId, bustCache = true) },
        localFetcher = { (challengeId) -> localDataSource.getChallengeDetails(challengeId) },
        localWriter = { _, challenge -> localDataSource.updateChallenge(challenge) },
    )

    /**
     * The local fetcher and writer ignore customerId, so one cached list serves every customer
     * key.
     */
    private val getAllChallengesFetchDelegate = DataFetchDelegate<String?, List<Challenge>, Error>(
        fromRemote = { customerId -> remoteDataSource.getAllChallenges(customerId, bustCache = true) },
        localFetcher = { localDataSource.getAllChallenges() },
        localWriter = { _, challenges -> localDataSource.updateAllChallenges(challenges) },
    )

    /**
     * The pair order must stay (customerId, storeId) to match the destructuring in the delegate
     * above.
     */
    suspend fun getChallengesByStoreId(customerId: String?, storeId: String, forceRefresh: Boolean) =
        getChallengesByStoreIdFetchDelegate.fetch(customerId to storeId, forceRefresh)

    /**
     * The parameters take customerId first, but the Triple puts it last, matching the order the
     * delegate's lambdas destructure.
     */
    suspend fun getChallengesByLatLong(customerId: String?, latitude: Double, longitude: Double, forceRefresh: Boolean) =
        getChallengesByLatLongFetchDelegate.fetch(Triple(latitude, longitude, customerId), forceRefresh)

    suspend fun getChallengeDetails(challengeId: String, customerId: String?, forceRefresh: Boolean) =
        getChallengeDetailsFetchDelegate.fetch(challengeId to customerId, forceRefresh)

    suspend fun getAllChallenges(customerId: String?, forceRefresh: Boolean) =
        getAllChallengesFetchDelegate.fetch(customerId, forceRefresh)

    suspend fun activateChallenge(
        challengeId: String,
        customerId: String,
    ): Outcome<Unit, Error> {
        // The cached copies are marked active only after activation succeeds.
        return remoteDataSource.activateChallenge(challengeId, customerId).doOnSuccess {
            localDataSource.updateChallengeStatus(challengeId, ChallengeStatus.ACTIVE)
        }
    }

    /**
     * With all challenges loaded as ACTIVE, ACTIVE and one other status, this yields 2;
     * forceRefresh refreshes the whole list, not just the count.
     */
    suspend fun getActivatedChallengesCount(
        customerId: String?,
        forceRefresh: Boolean,
    ): Outcome<Int, Error> =
        // Counts only the challenges the customer has activated.
        getAllChallenges(customerId, forceRefresh).mapSuccess { challenges ->
            challenges.count { it.status == ChallengeStatus.ACTIVE }
        }
}
