package com.caltano.platform.framework.ui.navigation.tordatec

import com.caltano.platform.framework.config.tordatec.TordaTec

import net.thauvin.erik.urlencoder.UrlEncoderUtil

/**
 * Utilities for extracting arguments from a TordaTec.
 */

/**
 * Extract the first path argument from the parameters in the path.
 * See [getPathArguments].
 */
internal fun TordaTec.getPathArgument(uri: String): String = this.getPathArguments(uri).values.firstOrNull().orEmpty()

/**
 * Given a TordaTec and an uri extract all arguments in the pattern, e.g extract the 'name' argument from:
 *  val tordaTec = TordaTec("app://domain/preview/name", "/preview/{name}")
 *  val uri = "app://domain/preview/some-preview"
 *
 *  Will return:
 *  tordaTec.getPathArguments(uri) == {"name" = "some-preview"}
 */
internal fun TordaTec.getPathArguments(uri: String): Map<String, String> {
    val appLinks = this.uri.substringBefore("?").split("/").filter { it.isNotBlank() }
    val destination = uri.substringBefore("?").split("/").filter { it.isNotBlank() }
    // This also keeps destination[i] below in range; extra destination segments are allowed.
    if (appLinks.size > destination.size) {
        return emptyMap()
    }
    val arguments = mutableMapOf<String, String>()
    appLinks.forEachIndexed { i, s ->
        val value = destination[i]
        // Only segments wrapped in braces produce arguments; other segments are skipped, not
        // compared.
        if (s.startsWith("{") && s.endsWith("}")) {
            val argument = s.substringAfter("{").substringBeforeLast("}")
            // If last argument, the remainder will be used as the value.
            if (i == appLinks.size - 1) {
                // With pattern ".../preview/{path}" and uri ".../preview/a/b", path becomes "a/b".
                val remainder = destination.subList(i, destination.size)
                arguments[argument] = remainder.joinToString("/").decode()
            } else {
                arguments[argument] = value.decode()
            }
        }
    }
    return arguments
}

/**
 * Extract an argument that is specified in the query of the uri, e.g extract the 'items' argument from:
 *  val uri = "app://domain/cart?items=productId1,productId2,productId3"
 *
 *  Will return:
 *  tordaTec.getQueryArgument(uri, "items") == "productId1,productId2,productId3"
 */
internal fun TordaTec.getQueryArgument(uri: String, argumentName: String): String {
    // The first matching pair wins, and an absent argument gives an empty string.
    val arguments = uri.substringAfter("?").split("&")
    return arguments.find { it.startsWith("$argumentName=") }?.substringAfter("$argumentName=").decode()
}

/**
 * Extract the path argument with the given name.
 * See [getPathArguments].
 */
internal fun TordaTec.getPathArgument(uri: String, argumentName: String): String {
    // A name that is not in the pattern gives an empty string.
    return this.getPathArguments(uri)[argumentName].orEmpty()
}

/**
 * Decode the uri, e.g turns %20 into a whitespace. A null value decodes to an empty string.
 */
private fun String?.decode(): String {
    return UrlEncoderUtil.decode(this.orEmpty())
}
