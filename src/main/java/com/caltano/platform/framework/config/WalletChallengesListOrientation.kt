package com.caltano.platform.framework.config

import kotlinx.serialization.Serializable

/**
 * Each spelling is a separate constant, so orientation checks must handle both.
 */
@Serializable
enum class WalletChallengesListOrientation {
    Vertical,
    Horizontal,
    // Upper-case spellings, so both naming styles decode
    VERTICAL,
    HORIZONTAL
}
