package com.caltano.platform.ui.componentCore.loyalty

/**
 * The bottom of the loyalty card: the loyalty id as text, as a barcode, or with a banner.
 */
sealed class BottomSection {
    abstract val loyaltyId: String

    data class ID(override val loyaltyId: String) : BottomSection()

    data class Barcode(
        override val loyaltyId: String,
        val barcodeSymbology: BarcodeSymbology,
        val isBarcodeAvailable: Boolean,
        val onEnlargeClicked: () -> Unit,
    ) : BottomSection()

    data class Banner(
        override val loyaltyId: String,
        val image: BannerImage,
    ) : BottomSection() {
        /**
         * Which banner shows: below the points threshold or over it.
         */
        enum class BannerImage { UpToThreshold, OverThreshold }
    }

    data class DynamicBanner(
        override val loyaltyId: String,
        val title: String,
        val subtitle: String,
    ) : BottomSection()
}
