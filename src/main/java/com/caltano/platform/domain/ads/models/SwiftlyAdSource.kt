package com.caltano.platform.domain.ads.models

/**
 * Which ad service served an ad.
 */
enum class SwiftlyAdSource {
    PRIVIVAN,
}
