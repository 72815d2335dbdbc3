package com.caltano.platform.domain.ads.models

/**
 * The order a carousel shows its ads in, as the ad server's carousel randomization gives it.
 */
enum class RandomizationStyle {
    FIXED,
    RANDOM,
    LAST_FIXED,
}
