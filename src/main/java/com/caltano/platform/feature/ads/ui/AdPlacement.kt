package com.caltano.platform.feature.ads.ui

/** Where on a screen an ad placement sits; its name is the placement id sent with ad requests. */
enum class AdPlacement {
    HeroTop,
    HeroBottom,
    MidPage,
    CategoryPreview,
    Interstitial,
}
