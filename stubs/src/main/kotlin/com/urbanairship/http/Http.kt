// Stand-in for the Airship SDK core (com.urbanairship.android:urbanairship-core): HTTP response
// parsing and auth tokens.
package com.urbanairship.http

class AuthToken(val identifier: String, val token: String, val expirationDateMillis: Long)

fun interface ResponseParser<T> {
    fun parseResponse(status: Int, responseBody: String?, headers: Map<String, String>): T
}
