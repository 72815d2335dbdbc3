package com.caltano.platform.framework.config.tordatec

data class DeepLink(
    override val route: ScreenRoute,
    val scheme: String,
) : TordaTec {
    override val uri: String
        get() =
            if (scheme.isNotBlank()) {
                "$scheme://${route.path}"
            } else {
                route.path
            }
}
