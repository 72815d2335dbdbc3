/*
 * Lists the three external events the banner list can emit, each carrying a navigation target: a
 * titled web URL, a plain URL, or a screen id.
 */
package com.caltano.platform.feature.bannerlist.presentation

import com.caltano.platform.framework.mvi.ExternalEvent

sealed class BannerListExternalEvent : ExternalEvent {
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
