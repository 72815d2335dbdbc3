/*
 * Models a reward card's state as a closed set: the single Loading object, or a Default carrying
 * the image, texts, expiry flag and optional badge and decorator, so a when over the sealed type
 * covers both cases.
 */
package com.caltano.platform.ui.componentCore

/**
 * The reward core: loading, or a reward with its image and texts.
 */
sealed class SwiftlyRewardCoreViewState : ViewState {
    data object Loading : SwiftlyRewardCoreViewState() {
        /**
         * The id is fixed, so every Loading state shares the same id.
         */
        override val id: String = ""
    }

    /**
     * The id and both expiry values must be supplied; the title and description default to sample
     * text, and the badge and decorator default to null.
     */
    data class Default(
        override val id: String,
        val imageViewState: SwiftlyImageViewState,
        val titleText: String = "Reward Title",
        val descriptionText: String = "Reward description goes here ed ut perspiciatis unde omnis iste natus error sit voluptatem accusantium",
        val expired: Boolean,
        val expirationText: String?,
        val zalsaNoBadge: SwiftlyZalsaNoBadgeViewState? = null,
        val decorator: SwiftlyDecoratorViewState? = null,
    ) : SwiftlyRewardCoreViewState() {

        // Text form uses the short type name "Default".
        override fun toString(): String =
            "Default(id=$id, imageViewState=$imageViewState, titleText=$titleText, descriptionText=$descriptionText" +
                ", expired=$expired, expirationText=$expirationText, zalsaNoBadge=$zalsaNoBadge" +
                ", decorator=$decorator)"
    }
}
