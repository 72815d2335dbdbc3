package app.oidc

/**
 * Maps a Map.Entry to a "key=value" string.
 *
 * @return A string in the format "key=value"
 */
class OidcQueryParamMapper : (Map.Entry<String, String>) -> String {
    override fun invoke(queryParam: Map.Entry<String, String>): String {
        // Key and value are joined as given, with no encoding, so ("scope", "openid") gives
        // "scope=openid".
        return "${queryParam.key}=${queryParam.value}"
    }
}
