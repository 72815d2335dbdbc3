/*
 * Models a challenge card's view state as a serializable sealed hierarchy: a Skeleton placeholder
 * that carries only an id, and a Content branch whose five variants share image source, brand,
 * title, description, expiration text and an optional flag and decorator. Content builds its image
 * view state from id and imageSource each time it is read, always at XLarge size with no padding.
 * Active adds a status tag and a progress bar, while Complete adds a status tag, subtitle icon,
 * label, message and status style. Consumers choose what to render by matching on the concrete
 * type.
 */
package com.caltano.platform.ui.componentCore

import com.caltano.platform.resources.images.SemanticIcon
import com.caltano.platform.ui.componentCore.loyalty.SwiftlyChallengeStatusStyle
import kotlinx.serialization.Serializable

/**
 * Each subclass is also marked serializable, so a serialized value records which variant it is and
 * decodes back to that same type.
 */
@Serializable
public sealed class SwiftlyChallengeCoreViewState : ViewState {

    /**
     * Every variant gives id a default, so callers that omit it produce instances with equal ids.
     */
    public abstract override val id: String

    /**
     * Holds no content fields; it stands in for a card while the real data is absent.
     */
    @Serializable
    public data class Skeleton(override val id: String = "") : SwiftlyChallengeCoreViewState()

    @Serializable
    public sealed class Content : SwiftlyChallengeCoreViewState() {

        public abstract val imageSource: SwiftlyImageSource

        public abstract val brandName: String

        public abstract val challengeTitle: String

        public abstract val challengeDescription: String

        public abstract val expirationText: String

        /**
         * The flag has no default in any variant, so callers must pass it, even as null, while the
         * decorator defaults to null.
         */
        public abstract val flag: SwiftlyFlagViewState?

        public abstract val decorator: SwiftlyDecoratorViewState?

        public val image: SwiftlyImageViewState
            get() = SwiftlyImageViewState(id, imageSource, SwiftlyImageSize.XLarge, SwiftlyImagePadding.None)

        /**
         * NonActivated, Expired and Disabled declare identical fields, so only the type tells them
         * apart, and equals between two of them with the same values is false.
         */
        @Serializable
        public data class NonActivated(
            override val id: String = "",
            override val imageSource: SwiftlyImageSource,
            override val brandName: String,
            override val challengeTitle: String,
            override val challengeDescription: String,
            override val expirationText: String,
            override val flag: SwiftlyFlagViewState?,
            override val decorator: SwiftlyDecoratorViewState? = null,
        ) : Content()

        /**
         * Only this variant carries a progress bar; statusTag and progress have no defaults.
         */
        @Serializable
        public data class Active(
            override val id: String = "",
            override val imageSource: SwiftlyImageSource,
            override val brandName: String,
            override val challengeTitle: String,
            override val challengeDescription: String,
            override val expirationText: String,
            public val statusTag: SwiftlyStatusTagViewState,
            public val progress: SwiftlyProgressBarViewState,
            override val flag: SwiftlyFlagViewState?,
            override val decorator: SwiftlyDecoratorViewState? = null,
        ) : Content()

        @Serializable
        public data class Expired(
            override val id: String = "",
            override val imageSource: SwiftlyImageSource,
            override val brandName: String,
            override val challengeTitle: String,
            override val challengeDescription: String,
            override val expirationText: String,
            override val flag: SwiftlyFlagViewState?,
            override val decorator: SwiftlyDecoratorViewState? = null,
        ) : Content()

        @Serializable
        public data class Disabled(
            override val id: String = "",
            override val imageSource: SwiftlyImageSource,
            override val brandName: String,
            override val challengeTitle: String,
            override val challengeDescription: String,
            override val expirationText: String,
            override val flag: SwiftlyFlagViewState?,
            override val decorator: SwiftlyDecoratorViewState? = null,
        ) : Content()

        /**
         * The required subtitle and status fields come after the defaulted decorator, so a call
         * that leaves out the decorator must pass those later fields by name.
         */
        @Serializable
        public data class Complete(
            override val id: String = "",
            override val imageSource: SwiftlyImageSource,
            override val brandName: String,
            override val challengeTitle: String,
            override val challengeDescription: String,
            override val expirationText: String,
            override val flag: SwiftlyFlagViewState?,
            override val decorator: SwiftlyDecoratorViewState? = null,
            public val statusTag: SwiftlyStatusTagViewState,
            public val subtitleIcon: SemanticIcon,
            public val subtitleLabel: String,
            public val subtitleMessage: String,
            public val challengeStatusStyle: SwiftlyChallengeStatusStyle,
        ) : Content()
    }
}
