package com.caltano.platform.feature.core.homepage.model

/** What a ContentPreview shows: a product carousel or a coupon carousel. */
enum class HomePageContentType {
    ProductPreview,
    CouponPreview,
}
