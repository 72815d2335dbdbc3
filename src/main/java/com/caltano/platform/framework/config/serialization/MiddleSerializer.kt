/*
 * Maps a string to one of four CardConfig.Middle values for the SimpleSealedClassSerializer base.
 * Text it does not recognize is logged, and the middle config of the default loyalty configuration
 * is returned in its place.
 */
package com.caltano.platform.framework.config.serialization

import com.caltano.platform.framework.config.CardConfig
import com.caltano.platform.framework.config.LoyaltyConfiguration
import com.caltano.platform.util.logger

internal class MiddleSerializer : SimpleSealedClassSerializer<CardConfig.Middle>("Middle") {
    override fun fromString(value: String): CardConfig.Middle =
        when (value) {
            "None" -> CardConfig.Middle.None
            "AllElements" -> CardConfig.Middle.AllElements
            "NoProgressBar" -> CardConfig.Middle.NoProgressBar
            "NoExpiry" -> CardConfig.Middle.NoExpiry
            else -> {
                // For unknown text such as "Compact", the result is whatever middle config the
                // default wallet card config holds, not a fixed variant.
                val default = LoyaltyConfiguration.default().walletConfig.cardConfig.middleConfig
                logger.e { "Unknown middle type: $value, falling back to default" }
                default
            }
        }

    companion object {
        val instance = MiddleSerializer()
    }
}
