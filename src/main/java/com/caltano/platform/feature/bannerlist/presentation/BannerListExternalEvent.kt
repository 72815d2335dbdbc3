package com.caltano.platform.feature.bannerlist.presentation

/**
 * The outcomes a card selection can raise: a web view, an external URL, or a screen by id.
 */
sealed class BannerListExternalEvent {
    data class DidSelectCardWebViewNav(
        val title: String,
        val url: String,
    ) : BannerListExternalEvent()

    data class DidSelectCardExtNav(
        val url: String,
    ) : BannerListExternalEvent()

    data class DidSelectCardScreenNav(
        val id: String,
    ) : BannerListExternalEvent()
}
