/*
 * Parses a channel-creation response into a Channel holding the returned channel id and a URI
 * built from urlBuilder.
 */
package app.push

import com.urbanairship.channel.Channel
import com.urbanairship.config.UrlBuilder
import com.urbanairship.http.ResponseParser
import com.urbanairship.json.JsonException
import com.urbanairship.json.JsonValue
import com.urbanairship.util.UAHttpStatusUtil

internal class ChannelResponseParser(
    private val urlBuilder: UrlBuilder
) : ResponseParser<Channel?> {
    override fun parseResponse(
        statusCode: Int,
        responseBody: String?,
        headers: Map<String, String>
    ): Channel? {
        if (!UAHttpStatusUtil.inSuccessRange(statusCode)) {
            return null
        }
        val jsonMap = JsonValue.parseString(responseBody).requireMap()
        // A non-success status returns null, but a success response without channel_id throws a
        // JsonException.
        val jsonValue: JsonValue = jsonMap["channel_id"]
            ?: throw JsonException("Missing required field: 'channel_id'")
        val string = jsonValue.getString("") ?: throw NullPointerException("null cannot be cast to non-null type kotlin.String")
        // When urlBuilder.a is non-null, the id is added as a path segment before build, so the
        // URI ends with the channel id.
        urlBuilder.a?.appendPath(string)
        val uri = urlBuilder.build()
        return Channel(string, uri.toString())
    }
}
