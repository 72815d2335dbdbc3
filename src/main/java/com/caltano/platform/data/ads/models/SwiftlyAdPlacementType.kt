package com.caltano.platform.data.ads.models

/**
 * The kind of placement the ad service names in an ad's `type`; matched by enum name, anything
 * else is [Unknown].
 */
enum class SwiftlyAdPlacementType {
    Unknown,
    Interstitial,
    CarouselCollection,
    MapCollection,
    ListCollection,
    RoundedImageAd,
}
