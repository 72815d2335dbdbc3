package com.caltano.platform.domain.ads.models

/**
 * What a tap on an ad does: nothing, open a web address, or open a deep link in the app.
 */
enum class SwiftlyAdActionType {
    NONE,
    NAVIGATE_URL,
    NAVIGATE_DEEP,
}
