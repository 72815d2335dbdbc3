/*
 * Serializable model of a teaser content block with text, image and alt text, alignment, color, a
 * call-to-action, and size, plus optional hero-image flag, id, order and type.
 */
package com.caltano.platform.swiftlyservice.federatedcontent.model

import kotlinx.serialization.Serializable

@Serializable
public data class TeaserBlock(
    val title: String,
    val description: String,
    val image: String,
    val altText: String,
    val alignment: TeaserAlignment,
    val color: String,
    val ctaLabel: String,
    val ctaUrl: String,
    val blockSize: ContentBlockSize,
    val showHeroImg: Boolean? = null,
    val blockId: String? = null,
    val order: Int? = null,
    val blockType: BlockType? = null,
) {
    @Serializable
    public enum class BlockType(
        public val value: String,
    ) {
        /**
         * The only constant; kotlinx.serialization encodes it by its constant name, since no
         * SerialName is given.
         */
        TeaserBlock("TeaserBlock"),
    }
}
