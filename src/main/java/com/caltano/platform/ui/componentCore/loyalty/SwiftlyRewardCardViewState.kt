/*
 * Models the states of a loyalty reward card as a closed set of immutable view states, each of
 * which fixes the look of the card's single short-height button. Skeleton is a placeholder that
 * carries only an id. The five Content states share the card's image, texts, card-click callback
 * and optional visibility tracker, and differ only in the button they build and the extra fields
 * they carry. Each state builds its buttonViewState once, at construction, from its own fields, so
 * a renderer reads that property instead of assembling the button itself.
 */
package com.caltano.platform.ui.componentCore.loyalty

import com.caltano.platform.resources.images.SemanticIcon
import com.caltano.platform.ui.componentCore.SwiftlyButtonContent
import com.caltano.platform.ui.componentCore.SwiftlyButtonHeight
import com.caltano.platform.ui.componentCore.SwiftlyButtonIcon
import com.caltano.platform.ui.componentCore.SwiftlyButtonState
import com.caltano.platform.ui.componentCore.SwiftlyButtonStyle
import com.caltano.platform.ui.componentCore.SwiftlyButtonViewState
import com.caltano.platform.ui.componentCore.SwiftlyZalsaNoBadgeViewState
import com.caltano.platform.ui.componentCore.SwiftlyIconOrientation
import com.caltano.platform.ui.componentCore.SwiftlyImageSource
import com.caltano.platform.ui.componentCore.SwiftlyVisibilityTrackerViewState
import com.caltano.platform.ui.componentCore.ViewState
import kotlinx.serialization.Serializable

/**
 * Because the class is sealed, a when over it is exhaustive only when it covers Skeleton and all
 * five Content subclasses, so adding a state breaks every such when until it is updated.
 */
@Serializable
public sealed class SwiftlyRewardCardViewState : ViewState {
    /**
     * Abstract here so that every state, placeholder or not, exposes an id through the ViewState
     * contract.
     */
    public abstract override val id: String

    /**
     * Every parameter has a default, so a placeholder can be created with no arguments; its id is
     * then empty.
     */
    @Serializable
    public data class Skeleton(
        override val id: String = "",
    ) : SwiftlyRewardCardViewState() {
        /**
         * Declared in the class body rather than the constructor, so it takes no part in equals,
         * hashCode, toString or copy. Two Skeletons with the same id are equal. The empty text and
         * Inactive state give a button shape that does not respond.
         */
        public val buttonViewState: SwiftlyButtonViewState =
            SwiftlyButtonViewState(
                content = SwiftlyButtonContent.Text(text = ""),
                style = SwiftlyButtonStyle.Skeleton,
                state = SwiftlyButtonState.Inactive,
                height = SwiftlyButtonHeight.Short,
            )
    }

    /**
     * Each subclass repeats the same nine shared constructor parameters, so a field added here
     * must also be added to all five subclasses.
     */
    @Serializable
    public sealed class Content : SwiftlyRewardCardViewState() {
        abstract override val id: String
        /**
         * Kept apart from id; both are plain strings and this code sets no relation between them.
         */
        public abstract val internalId: String
        public abstract val imageSource: SwiftlyImageSource
        public abstract val imageSourceUrl: String
        public abstract val brandText: String
        /**
         * Nullable in every state, so renderers must handle a card that has no value line.
         */
        public abstract val valueText: String?
        public abstract val onCardClick: ((cardId: String) -> Unit)

        /**
         * Overridden by a body property in each subclass, so callers can read the button of any
         * Content state without knowing which state it is.
         */
        public abstract val buttonViewState: SwiftlyButtonViewState
        public abstract val descriptionText: String
        /**
         * Defaults to null in every subclass, so tracking is opt-in for each card.
         */
        public abstract val visibilityTrackerViewState: SwiftlyVisibilityTrackerViewState?

        @Serializable
        public data class Locked(
            override val id: String = "",
            override val internalId: String,
            override val imageSource: SwiftlyImageSource,
            override val imageSourceUrl: String,
            override val brandText: String,
            override val valueText: String?,
            override val onCardClick: ((cardId: String) -> Unit),
            override val descriptionText: String,
            override val visibilityTrackerViewState: SwiftlyVisibilityTrackerViewState? = null,
            public val buttonText: String,
        ) : Content() {
            // Combines buttonText with a leading lock icon in the Inactive state, and Locked
            // carries no CTA callback. Because copy calls the constructor, copy(buttonText = "X")
            // produces a rebuilt button that shows "X".
            override val buttonViewState: SwiftlyButtonViewState =
                SwiftlyButtonViewState(
                    content =
                        SwiftlyButtonContent.IconWithText(
                            icon =
                                SwiftlyButtonIcon(
                                    icon = SemanticIcon.Lock,
                                    orientation = SwiftlyIconOrientation.Leading,
                                ),
                            text = buttonText,
                        ),
                    style = SwiftlyButtonStyle.Primary,
                    state = SwiftlyButtonState.Inactive,
                    height = SwiftlyButtonHeight.Short,
                )
        }

        /**
         * Takes no buttonText, because its button shows only an icon.
         */
        @Serializable
        public data class Activating(
            override val id: String = "",
            override val internalId: String,
            override val imageSource: SwiftlyImageSource,
            override val imageSourceUrl: String,
            override val brandText: String,
            override val valueText: String?,
            override val onCardClick: ((cardId: String) -> Unit),
            override val descriptionText: String,
            override val visibilityTrackerViewState: SwiftlyVisibilityTrackerViewState? = null,
        ) : Content() {
            /**
             * An icon-only Pending button in the Loading state, and this state carries no CTA
             * callback.
             */
            override val buttonViewState: SwiftlyButtonViewState =
                SwiftlyButtonViewState(
                    content =
                        SwiftlyButtonContent.Icon(
                            icon =
                                SwiftlyButtonIcon(
                                    icon = SemanticIcon.Pending,
                                    orientation = SwiftlyIconOrientation.Leading,
                                ),
                        ),
                    style = SwiftlyButtonStyle.Primary,
                    state = SwiftlyButtonState.Loading,
                    height = SwiftlyButtonHeight.Short,
                )
        }

        /**
         * One of the two states, with Error, that carry onCtaClick. The callback is not passed
         * into the button built below, so the renderer must connect it to the button.
         */
        @Serializable
        public data class Available(
            override val id: String = "",
            override val internalId: String,
            override val imageSource: SwiftlyImageSource,
            override val imageSourceUrl: String,
            override val brandText: String,
            override val valueText: String?,
            override val onCardClick: ((cardId: String) -> Unit),
            override val descriptionText: String,
            override val visibilityTrackerViewState: SwiftlyVisibilityTrackerViewState? = null,
            public val buttonText: String,
            public val onCtaClick: ((cardId: String) -> Unit),
        ) : Content() {
            /**
             * Text only, with no icon, and the only state whose button is Active.
             */
            override val buttonViewState: SwiftlyButtonViewState =
                SwiftlyButtonViewState(
                    content =
                        SwiftlyButtonContent.Text(
                            text = buttonText,
                        ),
                    style = SwiftlyButtonStyle.Primary,
                    state = SwiftlyButtonState.Active,
                    height = SwiftlyButtonHeight.Short,
                )
        }

        /**
         * expirationDate and zalsaNoBadge may be null. Added has no CTA callback.
         */
        @Serializable
        public data class Added(
            override val id: String = "",
            override val internalId: String,
            override val imageSource: SwiftlyImageSource,
            override val imageSourceUrl: String,
            override val brandText: String,
            override val valueText: String?,
            override val onCardClick: ((cardId: String) -> Unit),
            override val descriptionText: String,
            override val visibilityTrackerViewState: SwiftlyVisibilityTrackerViewState? = null,
            public val expirationDate: String?,
            public val buttonText: String,
            public val zalsaNoBadge: SwiftlyZalsaNoBadgeViewState? = null,
        ) : Content() {
            /**
             * A leading check icon with buttonText in the Success state. expirationDate and
             * zalsaNoBadge do not affect the button.
             */
            override val buttonViewState: SwiftlyButtonViewState =
                SwiftlyButtonViewState(
                    content =
                        SwiftlyButtonContent.IconWithText(
                            icon =
                                SwiftlyButtonIcon(
                                    icon = SemanticIcon.Check,
                                    orientation = SwiftlyIconOrientation.Leading,
                                ),
                            text = buttonText,
                        ),
                    style = SwiftlyButtonStyle.Primary,
                    state = SwiftlyButtonState.Success,
                    height = SwiftlyButtonHeight.Short,
                )
        }

        /**
         * Has exactly the same constructor parameters as Available, so the same data can build
         * either state.
         */
        @Serializable
        public data class Error(
            override val id: String = "",
            override val internalId: String,
            override val imageSource: SwiftlyImageSource,
            override val imageSourceUrl: String,
            override val brandText: String,
            override val valueText: String?,
            override val onCardClick: ((cardId: String) -> Unit),
            override val descriptionText: String,
            override val visibilityTrackerViewState: SwiftlyVisibilityTrackerViewState? = null,
            public val buttonText: String,
            public val onCtaClick: ((cardId: String) -> Unit),
        ) : Content() {
            /**
             * Differs from Available's button only in its leading refresh icon and its Failed
             * state. Like every Content button, it keeps the Primary style and Short height.
             */
            override val buttonViewState: SwiftlyButtonViewState =
                SwiftlyButtonViewState(
                    content =
                        SwiftlyButtonContent.IconWithText(
                            icon =
                                SwiftlyButtonIcon(
                                    icon = SemanticIcon.Refresh,
                                    orientation = SwiftlyIconOrientation.Leading,
                                ),
                            text = buttonText,
                        ),
                    style = SwiftlyButtonStyle.Primary,
                    state = SwiftlyButtonState.Failed,
                    height = SwiftlyButtonHeight.Short,
                )
        }
    }
}
