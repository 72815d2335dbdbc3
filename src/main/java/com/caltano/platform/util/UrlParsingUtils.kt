/*
 * Parses key-value parameters from a URI string, taking them from both the query after '?' and the
 * fragment after '#', and decodes '+' and percent escapes in keys and values.
 */
package com.caltano.platform.util

internal class UrlParsingUtils {

    companion object {

        fun getQueryParameters(uri: String): Map<String, String> {
            val queryPart = uri.substringAfter('?', "").substringBefore('#')
            val fragmentPart = uri.substringAfter('#', "")
            // Map plus keeps the right-hand value, so a key present in both parts takes the
            // fragment's value.
            return parseQueryParameters(queryPart) + parseQueryParameters(fragmentPart)
        }

        private fun parseQueryParameters(query: String): Map<String, String> {
            // Pieces without '=' are dropped, and a repeated key keeps its last value. Because of
            // limit 2, any later '=' stays inside the value.
            return query.split('&').mapNotNull { param ->
                val parts = param.split('=', limit = 2)
                if (parts.size == 2) {
                    val key = decodeUrlComponent(parts[0])
                    val value = decodeUrlComponent(parts[1])
                    key to value
                } else null
            }.toMap()
        }

        private fun decodeUrlComponent(value: String): String {
            val result = StringBuilder()
            var i = 0
            while (i < value.length) {
                when (val c = value[i]) {
                    '+' -> result.append(' ')
                    '%' -> {
                        // A valid escape needs two characters after '%' and becomes the single
                        // char with that code, so a%20b+c decodes to "a b c".
                        if (i + 2 < value.length) {
                            val hex = value.substring(i + 1, i + 3)
                            val code = hex.toIntOrNull(16)
                            val char = code?.toChar()
                            if (char != null) {
                                result.append(char)
                                // Together with the i++ below, this skips the '%' and both hex
                                // digits. An invalid or truncated escape keeps the '%' literally
                                // and copies the following characters unchanged.
                                i += 2
                            } else {
                                result.append('%')
                            }
                        } else {
                            result.append('%')
                        }
                    }
                    else -> result.append(c)
                }
                i++
            }
            return result.toString()
        }
    }
}
