/*
 * Maps a response to a JsonValue: a status in the success range has its body parsed, and any other
 * status gives JsonValue.NULL without reading the body.
 */
package app.http.parsers

import com.urbanairship.http.ResponseParser
import com.urbanairship.json.JsonException
import com.urbanairship.json.JsonValue
import com.urbanairship.util.UAHttpStatusUtil

class JsonValueResponseParser : ResponseParser<JsonValue> {
    /**
     * Only the success branch can throw this, when its body is not valid JSON.
     */
    @Throws(JsonException::class)
    override fun parseResponse(statusCode: Int, body: String?, headers: Map<String, String>): JsonValue =
        if (UAHttpStatusUtil.inSuccessRange(statusCode)) JsonValue.parseString(body) else JsonValue.NULL
}
