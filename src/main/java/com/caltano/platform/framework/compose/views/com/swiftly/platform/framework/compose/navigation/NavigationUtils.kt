/*
 * Builds navigation route strings in two forms: patterns with {name} placeholders for path or
 * query arguments, and concrete paths that fill those slots with URL-encoded values. A decoder
 * reverses the encoding for values read back. Path arguments follow a "/" and query pairs follow a
 * "?" joined by "&". The prefix is added even when the list is empty.
 */
package com.caltano.platform.framework.compose.views.com.swiftly.platform.framework.compose.navigation

import com.caltano.platform.framework.ui.navigation.NavigationDestination
import java.net.URLDecoder
import java.net.URLEncoder

/**
 * Builds a route pattern. For example, "detail" with "id","type" gives "detail/{id}/{type}". With no
 * arguments the prefix still yields "detail/".
 */
public fun NavigationDestination.routeWithPathArguments(
    route: String,
    vararg arguments: String,
): String = route + arguments.joinToString(prefix = "/", separator = "/") { "{$it}" }

/**
 * For example, "list" with "a","b" gives "list?a={a}&b={b}".
 */
public fun NavigationDestination.routeWithQueryString(
    route: String,
    vararg arguments: String,
): String = route + arguments.joinToString(prefix = "?", separator = "&") { "$it={$it}" }

/**
 * For example, "detail" with [id] and [tab] gives "detail/{id}?tab={tab}", and empty lists still
 * leave "detail/?".
 */
public fun NavigationDestination.routeWithMixedArguments(
    route: String,
    arguments: List<String>,
    queryStrings: List<String>,
): String =
    route +
        arguments.joinToString(prefix = "/", separator = "/") { "{$it}" } +
        queryStrings.joinToString(prefix = "?", separator = "&") { "$it={$it}" }

/**
 * Each value is form-encoded as UTF-8, so "detail" with "a b" gives "detail/a+b".
 */
internal fun NavigationDestination.composePathWithArguments(
    route: String,
    vararg arguments: String,
): String = route + arguments.joinToString(prefix = "/", separator = "/") { URLEncoder.encode(it, "UTF-8") }

/**
 * Only values are encoded, while keys are inserted as given.
 */
internal fun NavigationDestination.composePathWithQueryString(
    route: String,
    queryStrings: List<Pair<String, Any>>,
    appendEmptyParam: Boolean,
): String =
    route + queryStrings.joinToString(prefix = "?", separator = "&") { (key, value) ->
        val keyEncoded = key
        // Any value type is turned into text first, so 3 becomes "3".
        val valueEncoded = value.toString()
        // With ("flag", "") this yields "flag" when appendEmptyParam is true and "flag="
        // otherwise.
        if (valueEncoded.isEmpty() && appendEmptyParam) {
            keyEncoded
        } else {
            "$keyEncoded=${URLEncoder.encode(valueEncoded, "UTF-8")}"
        }
    }

/**
 * Path values come first, then the query, both encoded as above, e.g. "item" with ["7"] and [("q",
 * "a b")] gives "item/7?q=a+b".
 */
internal fun NavigationDestination.composeWithMixedArguments(
    route: String,
    queryStrings: List<Pair<String, Any>>,
    arguments: Array<out String>,
    appendEmptyParam: Boolean,
): String =
    route + arguments.joinToString(prefix = "/", separator = "/") { URLEncoder.encode(it, "UTF-8") } +
        queryStrings.joinToString(prefix = "?", separator = "&") { (key, value) ->
            val keyEncoded = key
            val valueEncoded = value.toString()
            // An empty value keeps only its bare key when appendEmptyParam is true, as in
            // composePathWithQueryString.
            if (valueEncoded.isEmpty() && appendEmptyParam) {
                keyEncoded
            } else {
                "$keyEncoded=${URLEncoder.encode(valueEncoded, "UTF-8")}"
            }
        }

// A null value decodes to an empty string
public fun String?.decode(): String = URLDecoder.decode(this ?: "", "UTF-8")
