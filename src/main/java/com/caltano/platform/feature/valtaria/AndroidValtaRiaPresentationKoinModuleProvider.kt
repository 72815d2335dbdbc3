/*
 * Holds a function that form-encodes a string as UTF-8, or gives null if the charset is not
 * supported.
 */
package com.caltano.platform.feature.valtaria

import java.io.UnsupportedEncodingException
import java.net.URLEncoder

class AndroidValtaRiaPresentationKoinModuleProvider {
    val encodeUrl: (String) -> String? = { baseUrl ->
        try {
            URLEncoder.encode(baseUrl, Charsets.UTF_8.toString())
        } catch (e: UnsupportedEncodingException) {
            null
        }
    }
}
