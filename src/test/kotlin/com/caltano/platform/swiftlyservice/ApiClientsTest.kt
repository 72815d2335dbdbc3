/*
 * Runs the API clients against a local JDK HttpServer. The server writes each request into seen as
 * one line: method, URI, Authorization, user id, anonymous flag, content type and body. It answers
 * with whatever status and reply the test last set. The requester hands each operation block
 * user-1, the server URL, tok and false. A client with a null requester and a baseUrlOverride
 * sends the request without them. The client reports failed responses to errors, which records
 * them in handled for the tests to compare.
 */
package com.caltano.platform.swiftlyservice

import com.caltano.platform.framework.data.network.AuthorizedRequester
import com.caltano.platform.framework.data.network.ErrorHandler
import com.caltano.platform.framework.errors.Error
import com.caltano.platform.framework.outcome.Outcome
import com.caltano.platform.net.client.KtorHttpClient
import com.caltano.platform.net.client.error.ErrorResponseThrowable
import com.caltano.platform.swiftlyservice.loyalty.api.DealRoutesApi
import com.caltano.platform.swiftlyservice.loyalty.api.RebatesWalletRoutesApi
import com.caltano.platform.swiftlyservice.shoppingcart.api.ShoppersAddressApi
import com.caltano.platform.swiftlyservice.shoppingcart.model.AddAddressRequest
import com.caltano.platform.swiftlyservice.stores.api.StoresApi
import com.sun.net.httpserver.HttpServer
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.logging.LogLevel
import io.ktor.serialization.kotlinx.json.json
import java.net.InetSocketAddress
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

// Robolectric: OkHttp takes the Android path when android.os.Build is on the class path
@RunWith(RobolectricTestRunner::class)
class ApiClientsTest {
    /**
     * Holds one entry per request, in arrival order. A missing header prints as null, and a
     * request with no body ends in a single space.
     */
    private val seen = mutableListOf<String>()
    /**
     * The handler reads status and reply when each request arrives, so a test must set them before
     * the call it wants answered.
     */
    private var status = 200
    private var reply = "{}"
    /**
     * Port 0 lets the OS choose a free port, which baseUrl reads back from server.address. A
     * backlog of 0 means the system default.
     */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/") { exchange ->
            val h = exchange.requestHeaders
            val body = exchange.requestBody.readBytes().decodeToString()
            seen += "${exchange.requestMethod} ${exchange.requestURI} ${h.getFirst("Authorization")} " +
                "${h.getFirst("X-Swiftly-User-Id")} ${h.getFirst("X-Swiftly-Anonymous")} ${h.getFirst("Content-Type")} $body"
            // The content length is the reply's character count, which equals its byte count only
            // for ASCII replies like the ones used here.
            exchange.sendResponseHeaders(status, reply.length.toLong())
            exchange.responseBody.use { it.write(reply.toByteArray()) }
        }
        // The server starts in the initializer, so it is already listening when baseUrl and the
        // tests use it.
        start()
    }
    private val baseUrl = "http://127.0.0.1:${server.address.port}"
    // The app installs JSON content negotiation through the client's configurer; so does this test.
    private val http = KtorHttpClient(OkHttp.create(), LogLevel.NONE, {}, 5_000, "app", "agent", {}) {
        it.install(ContentNegotiation) { json() }
    }
    private val handled = mutableListOf<Error>()
    private val errors = object : ErrorHandler {
        // Each error is recorded and then returned wrapped, so a test can check that the handled
        // error is the one in the returned Outcome.
        override suspend fun handleError(error: Error): Outcome.Error<Error> = Outcome.Error(error).also { handled += error }
    }

    // Hands the block the signed-in shopper, as the shopper-account requester does.
    private val requester = object : AuthorizedRequester {
        override val allowBaseUrlOverride = false
        override suspend fun <T> wrapOperation(
            name: String?, customBaseUrl: String?, block: suspend (String?, String, String?, Boolean) -> T,
        ): Outcome<T, Error> = try {
            // An exception from the block comes back as Error.Unknown that wraps it.
            Outcome.Success(block("user-1", baseUrl, "tok", false))
        } catch (e: Exception) {
            Outcome.Error(Error.Unknown(e))
        }

        // This variant only delegates and ignores cacheTag, so both kinds of operation send the
        // same user, URL and token.
        override suspend fun <T> wrapAuthorizedOnlyOperationWithTokenRefreshIfNeeded(
            name: String?, customBaseUrl: String?, cacheTag: String, block: suspend (String?, String, String?, Boolean) -> T,
        ): Outcome<T, Error> = wrapOperation(name, customBaseUrl, block)
    }

    @After
    fun stop() = server.stop(0)

    @Test
    fun buildsMethodPathQueryHeadersAndBody() = runBlocking {
        // The id "a 1" tests path encoding: its space is sent as %20.
        ShoppersAddressApi(requester, http, errorHandler = errors)
            .shoppingCartApiV1AddressesIdPut("a 1", AddAddressRequest("Home", "1 Main St", "Town", "TX", "75001"))
        // The comma in currentLocation is query-encoded as %2C, and the parameters keep the order
        // in which they are given.
        StoresApi(requester, http, errorHandler = errors).storeApiV2StoresGet(currentLocation = "1.5,2", limit = 25)
        // The doubles go into the path in plain decimal form, keeping the minus sign.
        DealRoutesApi(requester, http, errorHandler = errors).dealsBannerIdLocationLatitudeLongitudeListGet("b1", 40.5, -3.25)
        assertEquals(
            listOf(
                "PUT /shopping-cart/api/v1/addresses/a%201 Bearer tok user-1 false application/json " +
                    "{\"alias\":\"Home\",\"firstLine\":\"1 Main St\",\"city\":\"Town\",\"state\":\"TX\",\"postalCode\":\"75001\"}",
                "GET /store/api/v2/stores?currentLocation=1.5%2C2&limit=25 Bearer tok user-1 false null ",
                "GET /deals/b1/location/40.5/-3.25/list Bearer tok user-1 false null ",
            ),
            seen,
        )
    }

    @Test
    fun parsesBodiesAndSendsAnonymouslyWithoutARequester() = runBlocking {
        reply = "{\"stores\":[]}"
        val stores = StoresApi(null, http, errorHandler = errors, baseUrlOverride = baseUrl).storeApiV2StoresStoreIdGet("7")
        // This call gives back the body as raw text, compared here character for character.
        assertEquals(Outcome.Success("{\"stores\":[]}"), stores)
        // Without a requester there is no Authorization and no user id, and the anonymous header
        // is true. seen holds only this request so far.
        assertEquals("GET /store/api/v2/stores/7 null null true null ", seen.single())

        reply = "{\"cashbackDisplay\":\"$1\",\"expiringSoonDisplay\":\"$0\",\"expiringSoon\":[]," +
            "\"lifetimeRebateDisplay\":{\"lifetimeCashbackDisplay\":\"$9\"},\"recentActivity\":[],\"cashbackInCents\":100}"
        // This client parses the reply into a model, and the cast fails the test if it got an
        // Outcome.Error.
        val wallet = RebatesWalletRoutesApi(requester, http, errorHandler = errors)
            .rebatesWalletBannerIdCustomerIdGet("b1", "c1", false, true) as Outcome.Success
        assertEquals(100, wallet.value.cashbackInCents)
        // The booleans go out as query values in argument order. substringBefore cuts off the
        // headers and body part of the record.
        assertEquals("GET /rebates/wallet/b1/customer/c1?includeExpiringSoon=false&v2=true", seen.last().substringBefore(" Bearer"))
    }

    @Test
    fun errorStatusesGoThroughTheErrorHandler() = runBlocking {
        status = 404
        reply = "{\"errorCode\":\"E404\"}"
        val result = DealRoutesApi(requester, http, errorHandler = errors).dealsBannerIdDealDealIdGet("b1", "d1")
        // The chain of casts fails the test unless the 404 ends as Error.Unknown whose cause is an
        // ErrorResponseThrowable.
        val cause = ((result as Outcome.Error).error as Error.Unknown).cause as ErrorResponseThrowable
        assertEquals(404, cause.httpStatusCode)
        // errorCode comes from parsing the 404 reply body.
        assertEquals("E404", cause.errorResponse?.errorCode)
        // handled holds exactly this error, so the handler ran once, for this failure.
        assertEquals(listOf(result.error), handled)
    }
}
