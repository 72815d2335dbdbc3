package com.caltano.platform.componentlibrary.compose.organism.swiftlyvcouponcard

/** Which way a coupon card's tear-off divider runs. */
enum class DividerOrientation { Horizontal, Vertical }
