/*
 * Checks the challenges client and DefaultChallengesRepository against the test backend. The first
 * test calls DefaultChallengesApi directly for a store listing and for single look-ups with and
 * without a customer. The second builds the repository from a remote data source over that API and
 * an in-memory local source. It then checks that an activation shows in the cached statuses and in
 * a count fetched again from the backend. A StandIn is built per test instance and stopped after
 * each test.
 */
package com.caltano.platform.data.loyalty.challenges

import com.caltano.platform.framework.errors.Error
import com.caltano.platform.framework.outcome.Outcome
import com.caltano.platform.data.loyalty.StandIn
import com.caltano.platform.domain.loyalty.challenges.DefaultChallengesRepository
import com.caltano.platform.domain.loyalty.models.challenges.ChallengeStatus as Status
import com.caltano.platform.framework.data.swiftlyCoroutineContext
import com.caltano.platform.util.date.DefaultMultiplatformDateTimeFormatter
import com.caltano.platform.swiftlyservice.loyalty.api.ChallengesRoutesApi
import com.caltano.platform.swiftlyservice.loyalty.model.ChallengeStatus
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** J27: challenges listed by store, looked up and activated, with and without a customer, through DefaultChallengesApi and the repository against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class ChallengesApiTest {
    /**
     * Built with no shopper or token, so the requester hands null for both to every block.
     */
    private val standIn = StandIn()
    private val api = DefaultChallengesApi(ChallengesRoutesApi(standIn.requester, standIn.http, errorHandler = standIn.errors))

    /**
     * Unwraps a success, or fails the test with the error's text at the line that made the call.
     */
    private fun <T> value(outcome: Outcome<T, Error>): T = when (outcome) {
        is Outcome.Success -> outcome.value
        is Outcome.Error -> throw AssertionError(outcome.error.toString())
    }

    @After
    fun stop() = standIn.stop()

    @Test
    fun aCustomerSeesTheirProgressAtTheStoreAndAnUnknownChallengeIsAnError() = runBlocking {
        // For cust-1 at store-2 the backend returns only ch-1, already activated with progress 1.
        val atStore = value(api.getChallengesByStoreId("grocer", "cust-1", "store-2", false))!!
        assertEquals(listOf("ch-1"), atStore.map { it.id })
        assertTrue(atStore.single().activated)
        assertEquals(ChallengeStatus.Activated, atStore.single().status)
        assertEquals(1, atStore.single().progress)

        // With no customer id, ch-1 comes back neither activated nor with a status.
        val anonymous = value(api.getChallengeById("grocer", "ch-1", null, false))!!.challenge!!
        assertFalse(anonymous.activated)
        assertNull(anonymous.status)

        // An unknown id gives an Outcome.Error rather than a null or empty result.
        assertTrue(api.getChallengeById("grocer", "ch-9", "cust-1", false) is Outcome.Error)
    }

    @Test
    fun activatingMarksTheCachedChallengeActiveAndAnUnknownOneFails() = runBlocking {
        val repository = DefaultChallengesRepository(
            DefaultChallengesRemoteDataSource(api, standIn.config, DefaultMultiplatformDateTimeFormatter()),
            InMemoryChallengesLocalDataSource(swiftlyCoroutineContext),
        )
        // Maps each challenge id to its status. force goes straight to getAllChallenges, and false
        // lets the repository answer from what it holds locally.
        val statuses = { force: Boolean -> runBlocking { value(repository.getAllChallenges("cust-1", force)).associate { it.challengeId to it.status } } }
        // Before any activation, ch-1 is active and ch-2 is not, so the activated count is 1.
        assertEquals(mapOf("ch-1" to Status.ACTIVE, "ch-2" to Status.NOT_ACTIVATED), statuses(false))
        assertEquals(1, value(repository.getActivatedChallengesCount("cust-1", false)))

        value(repository.activateChallenge("ch-2", "cust-1"))
        // The cache shows the activation at once; the backend keeps it too.
        assertEquals(Status.ACTIVE, statuses(false)["ch-2"])
        // Fetched again with true: ch-1 plus the newly activated ch-2 makes 2.
        assertEquals(2, value(repository.getActivatedChallengesCount("cust-1", true)))

        // Both activating and looking up the unknown ch-9 end in Outcome.Error.
        assertTrue(repository.activateChallenge("ch-9", "cust-1") is Outcome.Error)
        assertTrue(repository.getChallengeDetails("ch-9", "cust-1", false) is Outcome.Error)
    }
}
