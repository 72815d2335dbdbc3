/*
 * Stand-in for the shop's backend: the consumer, product, search, taxonomy, store, shopping-list,
 * shopping-cart, loyalty, content, ads and telemetry services that the swiftlyservice API clients
 * call at baseUrl, adsBaseUrl and analyticsBaseUrl. The real servers can't be had here, so this is
 * a small HTTP server on this machine (JDK com.sun.net.httpserver) that keeps its state in memory,
 * starting from the JSON files in resources/backend/. Start it with
 *   mvn -B -o -q -pl stubs -am compile org.codehaus.mojo:exec-maven-plugin:3.5.0:java \
 *     -Dexec.skip=true -Dexec.mainClass=com.caltano.salfs.backend.Backend [-Dexec.args=PORT]
 * (skip and mainClass keep the reactor's other modules out; it prints its base URL), or from tests
 * with Backend.start(port = 0) and Backend.stop(). The one base URL serves as the service
 * environment's baseUrl, adsBaseUrl and analyticsBaseUrl alike.
 */
package com.caltano.salfs.backend

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.URLDecoder
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

/** One call: path parameters from the route pattern, the query (repeated values joined by commas), the JSON body and the headers (names in lower case). */
class Request(
    val method: String,
    val path: String,
    val params: Map<String, String>,
    val query: Map<String, String>,
    val body: JsonElement,
    val headers: Map<String, String> = emptyMap(),
) {
    fun param(name: String): String = params.getValue(name)
}

class Response(val status: Int, val body: JsonElement?)

fun ok(body: JsonElement) = Response(200, body)
fun noContent() = Response(204, null)
fun notFound(what: String) = Response(404, buildJsonObject { put("errorCode", "not_found"); put("errorMessage", "$what not found") })
fun badRequest(message: String) = Response(400, buildJsonObject { put("errorCode", "bad_request"); put("errorMessage", message) })

/** Routes "METHOD /path/{param}/..." to handlers; a {param} matches one path segment that isn't empty. */
class Router {
    private class Route(val method: String, val segments: List<String>, val handler: (Request) -> Response)

    private val routes = mutableListOf<Route>()

    fun add(method: String, pattern: String, handler: (Request) -> Response) {
        routes += Route(method, pattern.trim('/').split('/'), handler)
    }

    fun get(pattern: String, handler: (Request) -> Response) = add("GET", pattern, handler)
    fun post(pattern: String, handler: (Request) -> Response) = add("POST", pattern, handler)
    fun put(pattern: String, handler: (Request) -> Response) = add("PUT", pattern, handler)
    fun delete(pattern: String, handler: (Request) -> Response) = add("DELETE", pattern, handler)

    /** Literal segments win over parameters, so ".../filter" is not taken for ".../{id}". */
    fun route(method: String, path: String, query: Map<String, String>, body: JsonElement, headers: Map<String, String> = emptyMap()): Response {
        val parts = path.trim('/').split('/').map { URLDecoder.decode(it, Charsets.UTF_8) }
        val match = routes
            .filter { it.method == method && it.segments.size == parts.size }
            .mapNotNull { route ->
                val params = mutableMapOf<String, String>()
                val fits = route.segments.indices.all { i ->
                    val seg = route.segments[i]
                    // A parameter takes a segment that holds something: ".../customer//..." names no customer.
                    if (seg.startsWith("{")) { params[seg.trim('{', '}')] = parts[i]; parts[i].isNotEmpty() } else seg == parts[i]
                }
                if (fits) route to params else null
            }
            .maxByOrNull { (route, _) -> route.segments.count { !it.startsWith("{") } }
            ?: return notFound("$method $path")
        return match.first.handler(Request(method, path, match.second, query, body, headers))
    }
}

object Backend {
    val json = Json { ignoreUnknownKeys = true }

    private var server: HttpServer? = null
    @Volatile private var router = Router()

    /** Calls ("GET /api/account") that a test has the server fail, as a server that errs on them, until the next reset. */
    val failing = mutableSetOf<String>()

    /** Starts the server on 127.0.0.1 (port 0 picks a free one), fresh from the data files; returns its base URL. */
    @Synchronized
    fun start(port: Int = 0): String {
        stop()
        reset()
        val http = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
        http.createContext("/") { exchange -> serve(router, exchange) }
        http.start()
        server = http
        return "http://127.0.0.1:${http.address.port}"
    }

    /** Takes the running server back to the data files' state, at the same address. */
    @Synchronized
    fun reset() {
        val data = Data.load()
        failing.clear()
        val routes = Router()
        val shoppers = AccountHandler(data).also { it.register(routes) }
        StoreHandler(data).register(routes)
        val coupons = CouponHandler(data).also { it.register(routes) }
        val products = ProductHandler(data, coupons).also { it.register(routes) }
        ShoppingListHandler(data).register(routes)
        CartHandler(products).register(routes)
        val rebates = RebateHandler(data).also { it.register(routes) }
        RewardHandler(data, coupons, rebates, shoppers).register(routes)
        AddressHandler(data).register(routes)
        ContentHandler(data).register(routes)
        EventsHandler(data).register(routes)
        ReceiptHandler().register(routes)
        router = routes
    }

    @Synchronized
    fun stop() {
        server?.stop(0)
        server = null
    }

    // The default executor runs one exchange at a time, so the handlers share their state without locks.
    private fun serve(router: Router, exchange: HttpExchange) {
        val response = if ("${exchange.requestMethod} ${exchange.requestURI.rawPath}" in failing) Response(503, null) else try {
            val text = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
            val body = if (text.isBlank()) JsonNull else json.parseToJsonElement(text)
            val query = exchange.requestURI.rawQuery.orEmpty().split('&').filter { it.isNotEmpty() }
                .map { it.split('=', limit = 2) }
                .groupBy({ URLDecoder.decode(it[0], Charsets.UTF_8) }, { URLDecoder.decode(it.getOrElse(1) { "" }, Charsets.UTF_8) })
                .mapValues { it.value.joinToString(",") }
            router.route(exchange.requestMethod, exchange.requestURI.rawPath, query, body, exchange.requestHeaders.mapKeys { it.key.lowercase() }.mapValues { it.value.joinToString(",") })
        } catch (e: Exception) {
            Response(500, buildJsonObject { put("errorCode", "server_error"); put("errorMessage", e.toString()) })
        }
        val bytes = response.body?.let { json.encodeToString(JsonElement.serializer(), it).toByteArray() }
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(response.status, bytes?.size?.toLong() ?: -1)
        bytes?.let { exchange.responseBody.write(it) }
        exchange.close()
    }

    @JvmStatic
    fun main(args: Array<String>) {
        val url = start(args.firstOrNull()?.toInt() ?: 0)
        println("Backend stand-in listening at $url")
        Thread.currentThread().join()
    }
}

internal fun JsonObject.with(vararg fields: Pair<String, JsonElement>): JsonObject = JsonObject(this + fields)
