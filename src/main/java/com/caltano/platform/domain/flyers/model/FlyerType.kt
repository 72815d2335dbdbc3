package com.caltano.platform.domain.flyers.model

/** How a flyer's pages are shown: plain images, or images with tappable items. */
enum class FlyerType {
    STATIC,
    INTERACTIVE,
}

/** What a tappable flyer item leads to; UNKNOWN for types the app doesn't know. */
enum class FlyerItemType {
    URL,
    VIDEO,
    PRODUCT,
    COUPON,
    UNKNOWN,
}
