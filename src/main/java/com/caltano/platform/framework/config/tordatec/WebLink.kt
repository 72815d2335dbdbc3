package com.caltano.platform.framework.config.tordatec

class WebLink constructor(
    override val route: ScreenRoute,
    val scheme: String,
    val host: String,
) : TordaTec {
    override val uri: String
        get() =
            if (scheme.isNotBlank() && host.isNotBlank()) {
                "$scheme://$host/${route.path}"
            } else {
                "/${route.path}"
            }

    override fun hashCode(): Int {
        var result = route.hashCode()
        result = 31 * result + scheme.hashCode()
        result = 31 * result + host.hashCode()
        return result
    }

    override fun toString(): String = "WebLink(route=$route, scheme=$scheme, host=$host)"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WebLink) return false

        if (route !== other.route) return false
        if (scheme != other.scheme) return false
        if (host != other.host) return false

        return true
    }
}
