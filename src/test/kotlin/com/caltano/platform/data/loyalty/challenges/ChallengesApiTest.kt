package com.caltano.platform.data.loyalty.challenges

import com.caltano.platform.framework.data.network.AuthorizedRequester
import com.caltano.platform.framework.data.network.ErrorHandler
import com.caltano.platform.framework.errors.Error
import com.caltano.platform.framework.outcome.Outcome
import com.caltano.platform.net.client.KtorHttpClient
import com.caltano.platform.swiftlyservice.loyalty.api.ChallengesRoutesApi
import com.caltano.platform.swiftlyservice.loyalty.model.ChallengeStatus
import com.caltano.salfs.backend.Backend
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.plugins.logging.LogLevel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** J27: challenges listed by store and looked up, with and without a customer, through DefaultChallengesApi against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class ChallengesApiTest {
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
    private val api = DefaultChallengesApi(ChallengesRoutesApi(requester, http, errorHandler = errors))

    private fun <T> value(outcome: Outcome<T, Error>): T = when (outcome) {
        is Outcome.Success -> outcome.value
        is Outcome.Error -> throw AssertionError(outcome.error.toString())
    }

    @After
    fun stop() = Backend.stop()

    @Test
    fun aCustomerSeesTheirProgressAtTheStoreAndAnUnknownChallengeIsAnError() = runBlocking {
        val atStore = value(api.getChallengesByStoreId("grocer", "cust-1", "store-2", false))!!
        assertEquals(listOf("ch-1"), atStore.map { it.id })
        assertTrue(atStore.single().activated)
        assertEquals(ChallengeStatus.Activated, atStore.single().status)
        assertEquals(1, atStore.single().progress)

        val anonymous = value(api.getChallengeById("grocer", "ch-1", null, false))!!.challenge!!
        assertFalse(anonymous.activated)
        assertNull(anonymous.status)

        assertTrue(api.getChallengeById("grocer", "ch-9", "cust-1", false) is Outcome.Error)
    }
}
