/*
 * Runs KtorHttpClient against a local JDK HttpServer and checks how it builds a request, parses a
 * success body and turns error statuses into exceptions. The server records each request's method,
 * URI and Authorization header in seen. It answers with the status named by the last path segment.
 */
package com.caltano.platform.net.client

import com.caltano.platform.net.client.error.ErrorResponseThrowable
import com.caltano.platform.net.client.error.SwiftlyErrorThrowable
import com.caltano.platform.net.client.error.SwiftlyTooManyRequestsException
import com.sun.net.httpserver.HttpServer
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.plugins.logging.LogLevel
import java.net.InetSocketAddress
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

// Robolectric: OkHttp takes the Android path when android.os.Build is on the class path
@RunWith(RobolectricTestRunner::class)
class KtorHttpClientTest {
    private val seen = mutableListOf<String>()
    /**
     * Port 0 lets the system pick a free port, and baseUrl reads back the chosen one.
     */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/") { exchange ->
            seen += "${exchange.requestMethod} ${exchange.requestURI} ${exchange.requestHeaders.getFirst("Authorization")}"
            // A numeric last segment sets the status: /api/a%20b/200 gives 200 and /404 gives 404.
            // Anything else gives 200.
            val status = exchange.requestURI.path.substringAfterLast('/').toIntOrNull() ?: 200
            // The success body carries an extra field that Dto does not declare, so parsing must
            // tolerate unknown keys.
            val body = if (status == 200) "{\"id\":\"a\",\"extra\":1}" else "{\"errorCode\":\"E1\",\"title\":\"bad\"}"
            // The content length is the string length, which equals the byte count here because
            // both bodies are ASCII.
            exchange.sendResponseHeaders(status, body.length.toLong())
            exchange.responseBody.use { it.write(body.toByteArray()) }
        }
        start()
    }
    private val baseUrl = "http://127.0.0.1:${server.address.port}"
    private val client = KtorHttpClient(OkHttp.create(), LogLevel.NONE, {}, 5_000, "app", "agent", {}, {})

    @After
    fun stop() = server.stop(0)

    @kotlinx.serialization.Serializable
    data class Dto(val id: String)

    /**
     * Sends a POST to the joined path with a query value containing a space, a null parameter and
     * a bearer token.
     */
    private fun send(vararg path: String, swiftlyError: Boolean = false) = runBlocking {
        client.request(baseUrl) {
            method = HttpMethod.Post
            path(*path)
            parameter("q", "x y")
            parameter("skipped", null)
            if (swiftlyError) parameter("swiftlyerror", "true")
            headersBuilder.appendAuthToken("t0k")
        }
    }

    @Test
    fun buildsTheRequestAndParsesTheBody() {
        val response = send("api", "a b", "200")
        // The space in a path segment is encoded as %20 and the one in the query as +. The null
        // parameter is left out, and the token goes out as Bearer.
        assertEquals("POST /api/a%20b/200?q=x+y Bearer t0k", seen.single())
        assertEquals(200, response.statusCode)
        assertEquals(Dto("a"), response.parseAsDto<Dto>())
    }

    @Test
    fun errorStatusesBecomeTheirExceptions() {
        // A 404 becomes ErrorResponseThrowable, carrying the parsed error body.
        try { send("404"); fail() } catch (e: ErrorResponseThrowable) {
            assertEquals(404, e.httpStatusCode)
            assertEquals("E1", e.errorResponse?.errorCode)
        }
        // With swiftlyerror=true in the query, a 500 becomes SwiftlyErrorThrowable instead.
        try { send("500", swiftlyError = true); fail() } catch (e: SwiftlyErrorThrowable) {
            assertEquals(500, e.httpStatusCode)
        }
        // A 429 becomes SwiftlyTooManyRequestsException, with the ErrorResponseThrowable as its
        // cause.
        try { send("429"); fail() } catch (e: SwiftlyTooManyRequestsException) {
            assertTrue(e.cause is ErrorResponseThrowable)
        }
    }
}
