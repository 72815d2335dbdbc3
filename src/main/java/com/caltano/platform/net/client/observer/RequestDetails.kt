/*
 * Request snapshot that RequestObserver hands to its handler, with the timestamp in epoch
 * milliseconds.
 */
package com.caltano.platform.net.client.observer

data class RequestDetails(
    val url: String,
    val method: String,
    val headers: Map<String, List<String>>,
    val timestamp: Long,
)
