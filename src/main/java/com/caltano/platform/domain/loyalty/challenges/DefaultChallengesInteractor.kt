/*
 * Every public method runs on the background dispatcher. Each first resolves the account id
 * through getCustomerIdOrNull, which asks ShopperAccountInteractor for the account with auth info
 * without forcing a refresh, and then makes one repository call. Read calls pass that id on even
 * when it is null; activation is the only call that stops without it.
 */
package com.caltano.platform.domain.loyalty.challenges

import com.caltano.platform.domain.auth.AuthenticationStatus
import com.caltano.platform.domain.auth.DefaultSessionInteractor
import com.caltano.platform.domain.auth.ShopperAccountInteractor
import com.caltano.platform.domain.loyalty.models.challenges.Challenge
import com.caltano.platform.framework.errors.Error
import com.caltano.platform.framework.outcome.Outcome
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * Looks up and activates challenges for the signed-in shopper; anonymous shoppers see the
 * banner-wide challenges and can't activate any.
 */
class DefaultChallengesInteractor(
    private val backgroundDispatcher: CoroutineDispatcher,
    private val challengesRepository: DefaultChallengesRepository,
    private val sessionInteractor: DefaultSessionInteractor,
    private val shopperAccountInteractor: ShopperAccountInteractor,
) {
    // Account id of the authenticated shopper, or null otherwise.
    private suspend fun getCustomerIdOrNull(): String? =
        shopperAccountInteractor.getShopperAccountWithAuth(false).asSuccess()?.let { accountWithAuth ->
            accountWithAuth.shopperAccount?.id.takeIf { accountWithAuth.authStatus is AuthenticationStatus.Authenticated }
        }

    /**
     * forceRefresh defaults to false and goes to the repository; the id lookup itself never forces
     * a refresh.
     */
    suspend fun getAllChallenges(forceRefresh: Boolean = false): Outcome<List<Challenge>, Error> = withContext(backgroundDispatcher) {
        challengesRepository.getAllChallenges(getCustomerIdOrNull(), forceRefresh)
    }

    suspend fun getChallengesByStoreId(storeId: String, forceRefresh: Boolean): Outcome<List<Challenge>, Error> =
        withContext(backgroundDispatcher) {
            challengesRepository.getChallengesByStoreId(getCustomerIdOrNull(), storeId, forceRefresh)
        }

    suspend fun getChallengesByCoordinates(latitude: Double, longitude: Double, forceRefresh: Boolean): Outcome<List<Challenge>, Error> =
        withContext(backgroundDispatcher) {
            // The coordinates go to getChallengesByLatLong as two separate doubles.
            challengesRepository.getChallengesByLatLong(getCustomerIdOrNull(), latitude, longitude, forceRefresh)
        }

    suspend fun getChallengeDetails(challengeId: String, forceRefresh: Boolean): Outcome<Challenge, Error> =
        withContext(backgroundDispatcher) {
            // In this call the challenge id comes before the customer id, unlike the list calls,
            // where the customer id comes first.
            challengesRepository.getChallengeDetails(challengeId, getCustomerIdOrNull(), forceRefresh)
        }

    /**
     * Activation needs a signed-in shopper; without one it fails with [Error.Unauthorized] and
     * sends nothing.
     */
    suspend fun activateChallenge(challengeId: String): Outcome<Unit, Error> = withContext(backgroundDispatcher) {
        // The id is null when the account lookup fails, when the status is anything other than
        // Authenticated, or when the account is null; in each case the elvis branch returns
        // Unauthorized. A failure from the repository itself is returned unchanged.
        getCustomerIdOrNull()?.let { challengesRepository.activateChallenge(challengeId, it) } ?: Outcome.Error(Error.Unauthorized)
    }

    suspend fun getActivatedChallengesCount(forceRefresh: Boolean): Outcome<Int, Error> = withContext(backgroundDispatcher) {
        // The count is requested for whichever id resolves, including null for a shopper who is
        // not authenticated.
        challengesRepository.getActivatedChallengesCount(getCustomerIdOrNull(), forceRefresh)
    }
}
