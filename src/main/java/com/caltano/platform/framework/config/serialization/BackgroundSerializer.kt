/*
 * Maps a stored name to a CardConfig.Background object for the shared string-based sealed-class
 * serializer. Any other name falls back to the default loyalty card background.
 */
package com.caltano.platform.framework.config.serialization

import com.caltano.platform.framework.config.CardConfig
import com.caltano.platform.framework.config.LoyaltyConfiguration
import com.caltano.platform.util.logger

class BackgroundSerializer : SimpleSealedClassSerializer<CardConfig.Background>("Background") {

    override fun fromString(value: String): CardConfig.Background {
        return when (value) {
            "DefaultCard" -> CardConfig.Background.DefaultCard
            "Image" -> CardConfig.Background.Image
            else -> {
                // Matching is exact and case-sensitive, so "image" resolves to the default
                // background, not Image.
                val fallback = LoyaltyConfiguration.default().walletConfig.cardConfig.backgroundConfig
                logger.e { "Unknown background type: $value, falling back to default" }
                fallback
            }
        }
    }

    companion object {
        val instance = BackgroundSerializer()
    }
}
