/*
 * Describes the wallet loyalty card as four independent choices, each a sealed class. CardConfig()
 * gives AllElements, AllElements, Id and Image, and a key missing from the input also takes that
 * constructor default. Top is encoded in the serialization plugin's own sealed-class form. Middle,
 * Bottom and Background are read and written by the named custom serializers, which are set on
 * both the field and the class, so either route uses them.
 */
package com.caltano.platform.framework.config

import com.caltano.platform.framework.config.serialization.BackgroundSerializer
import com.caltano.platform.framework.config.serialization.BottomSerializer
import com.caltano.platform.framework.config.serialization.MiddleSerializer
import kotlinx.serialization.Serializable

/**
 * The loyalty card in the wallet, part by part: what its top, middle and bottom show, and its
 * background.
 */
@Serializable
data class CardConfig(
    val topConfig: Top = Top.AllElements,
    @Serializable(with = MiddleSerializer::class)
    val middleConfig: Middle = Middle.AllElements,
    @Serializable(with = BottomSerializer::class)
    val bottomConfig: Bottom = Bottom.Id,
    @Serializable(with = BackgroundSerializer::class)
    val backgroundConfig: Background = Background.Image,
) {
    @Serializable
    sealed class Top {
        @Serializable data object AllElements : Top()
        @Serializable data object NoCoupons : Top()
        @Serializable data object NoRewards : Top()
        @Serializable data object NoRewardsAndNoCoupons : Top()
    }

    @Serializable(with = MiddleSerializer::class)
    sealed class Middle {
        data object AllElements : Middle()
        data object NoExpiry : Middle()
        data object NoProgressBar : Middle()
        data object None : Middle()
    }

    /** Banners show once the points reach [value]. */
    @Serializable(with = BottomSerializer::class)
    sealed class Bottom {
        data object Id : Bottom()
        data object Barcode : Bottom()
        data class Banner(val value: Int) : Bottom()
        data class DynamicBanner(val value: Int) : Bottom()
    }

    @Serializable(with = BackgroundSerializer::class)
    sealed class Background {
        data object DefaultCard : Background()
        data object Image : Background()
    }
}
