/*
 * Describes one HTTP request: its method, path, header, parameter and query maps, an
 * authentication flag and an optional typed body.
 */
package org.openapitools.client.infrastructure

data class RequestConfig<T>(
    val method: RequestMethod,
    val path: String,
    val headers: MutableMap<String, String> = mutableMapOf(),
    val params: MutableMap<String, String> = mutableMapOf(),
    val query: MutableMap<String, List<String>>,
    val requiresAuthentication: Boolean,
    val body: T? = null,
)
