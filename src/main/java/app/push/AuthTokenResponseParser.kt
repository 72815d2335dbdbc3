/*
 * Turns an HTTP response into an AuthToken for a fixed channel. A status outside the success range
 * gives null.
 */
package app.push

import com.urbanairship.http.AuthToken
import com.urbanairship.http.ResponseParser
import com.urbanairship.json.JsonValue
import com.urbanairship.util.UAHttpStatusUtil

internal class AuthTokenResponseParser(
    private val channelId: String,
    private val timestamp: Long
) : ResponseParser<AuthToken?> {
    override fun parseResponse(
        statusCode: Int,
        responseBody: String?,
        headers: Map<String, String>
    ): AuthToken? {
        if (!UAHttpStatusUtil.inSuccessRange(statusCode)) {
            return null
        }
        val jsonMap = JsonValue.parseString(responseBody).requireMap()
        val requireString = jsonMap.require("token").requireString()
        // The expiry is the timestamp plus expires_in, or plus 0 when that value is not a long.
        // For example, timestamp 1000 and expires_in 3600 give 4600. A missing token field or a
        // non-object body throws instead of returning null.
        return AuthToken(
            channelId,
            requireString,
            timestamp + jsonMap.require("expires_in").getLong(0L)
        )
    }
}
