package com.caltano.platform.feature.inbox.models

/**
 * Where a message's details come from: an Airship Message Center page, inline HTML, or not known.
 */
enum class SwiftlyMessageItemType {
    UNKNOWN,
    AIRSHIP,
    HTML,
}
