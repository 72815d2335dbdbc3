package com.caltano.platform.net.client

/** The HTTP methods the app sends; [value] is the method's name on the wire. */
enum class HttpMethod(val value: String) {
    Get("GET"),
    Post("POST"),
    Put("PUT"),
    Patch("PATCH"),
    Delete("DELETE"),
}
