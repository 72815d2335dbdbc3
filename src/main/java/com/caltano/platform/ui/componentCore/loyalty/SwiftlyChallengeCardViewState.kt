/*
 * Models each display state of a loyalty challenge card as a serializable sealed hierarchy, so a
 * `when` over it can be exhaustive. Skeleton builds placeholder image and button states from its
 * id alone. Every Content subclass shares the brand and challenge text, an image URL, a click
 * callback, an optional flag and an optional visibility tracker, and adds only the controls its
 * state needs. Active and Complete derive a status tag from their text, while the remaining states
 * carry an activation button state.
 */
package com.caltano.platform.ui.componentCore.loyalty

import com.caltano.platform.ui.componentCore.SwiftlyButtonContent
import com.caltano.platform.ui.componentCore.SwiftlyButtonHeight
import com.caltano.platform.ui.componentCore.SwiftlyButtonState
import com.caltano.platform.ui.componentCore.SwiftlyButtonStyle
import com.caltano.platform.ui.componentCore.SwiftlyButtonViewState
import com.caltano.platform.ui.componentCore.SwiftlyDividerViewState
import com.caltano.platform.ui.componentCore.SwiftlyFlagViewState
import com.caltano.platform.ui.componentCore.SwiftlyImagePadding
import com.caltano.platform.ui.componentCore.SwiftlyImageSize
import com.caltano.platform.ui.componentCore.SwiftlyImageSource
import com.caltano.platform.ui.componentCore.SwiftlyImageViewState
import com.caltano.platform.ui.componentCore.SwiftlyProgressBarViewState
import com.caltano.platform.ui.componentCore.SwiftlyStatusTagViewState
import com.caltano.platform.ui.componentCore.SwiftlyVisibilityTrackerViewState
import com.caltano.platform.ui.componentCore.ViewState
import kotlinx.serialization.Serializable

@Serializable
public sealed class SwiftlyChallengeCardViewState : ViewState {
    /**
     * Re-declared abstract so every subclass must supply an id; Skeleton and Content copy it into
     * the nested image and button states they build.
     */
    public abstract override val id: String

    /**
     * Only id is a constructor property, so equals, hashCode and copy compare and copy just the
     * id; the two placeholder children follow from it.
     */
    @Serializable
    public data class Skeleton(
        override val id: String = ""
    ) : SwiftlyChallengeCardViewState() {
        /**
         * Built once when the object is created, with no source and skeleton set, so it renders as
         * a loading placeholder rather than a fetched image.
         */
        public val image: SwiftlyImageViewState = SwiftlyImageViewState(
            id = id,
            source = null,
            size = SwiftlyImageSize.XSmall,
            padding = SwiftlyImagePadding.Small,
            skeleton = true,
        )
        /**
         * A blank-text button in the Skeleton style, kept in the Active state with Short height,
         * so it presumably takes the space the real call to action will fill.
         */
        public val activateCta: SwiftlyButtonViewState = SwiftlyButtonViewState(
            id = id,
            content = SwiftlyButtonContent.Text(""),
            style = SwiftlyButtonStyle.Skeleton,
            state = SwiftlyButtonState.Active,
            height = SwiftlyButtonHeight.Short,
        )
    }

    /**
     * Content exposes an image getter that builds a new Remote image state from imageUrl and id on
     * each access, so changing either through copy updates the image with no extra field.
     */
    @Serializable
    public sealed class Content : SwiftlyChallengeCardViewState() {
        /**
         * The only input to the Remote image source, so it feeds the image getter directly.
         */
        public abstract val imageUrl: String
        public abstract val brandName: String
        public abstract val challengeTitle: String
        public abstract val challengeDescription: String
        /**
         * The card-level click handler, separate from the onCtaClick handler that only
         * NonActivated and Error carry.
         */
        public abstract val onClick: (String) -> Unit
        /**
         * No subclass gives it a default, so callers must pass it, even as null;
         * visibilityTrackerViewState defaults to null instead.
         */
        public abstract val flag: SwiftlyFlagViewState?
        public abstract val visibilityTrackerViewState: SwiftlyVisibilityTrackerViewState?

        public val image: SwiftlyImageViewState
            get() = SwiftlyImageViewState(
                id = id,
                source = SwiftlyImageSource.Remote(imageUrl),
                size = SwiftlyImageSize.XSmall,
                padding = SwiftlyImagePadding.Small,
                skeleton = false,
            )

        /**
         * Carries a progress bar and divider; the status tag is derived rather than stored.
         */
        @Serializable
        public data class Active(
            override val id: String,
            override val imageUrl: String,
            override val brandName: String,
            override val challengeTitle: String,
            override val challengeDescription: String,
            override val onClick: (String) -> Unit,
            public val progress: SwiftlyProgressBarViewState,
            public val statusTagText: String,
            public val divider: SwiftlyDividerViewState,
            override val flag: SwiftlyFlagViewState?,
            override val visibilityTrackerViewState: SwiftlyVisibilityTrackerViewState? = null,
        ) : Content() {
            // Recomputed on each read from statusTagText, so a copy with new text always yields a
            // matching Active tag.
            public val statusTag: SwiftlyStatusTagViewState
                get() = SwiftlyStatusTagViewState.Active(text = statusTagText)
        }

        /**
         * Together with Error, one of the only two states that take a CTA click handler alongside
         * the button state, so the button can be acted on here.
         */
        @Serializable
        public data class NonActivated(
            override val id: String,
            override val imageUrl: String,
            override val brandName: String,
            override val challengeTitle: String,
            override val challengeDescription: String,
            override val onClick: (String) -> Unit,
            public val activateCta: SwiftlyButtonViewState,
            public val onCtaClick: (String) -> Unit,
            override val flag: SwiftlyFlagViewState?,
            override val visibilityTrackerViewState: SwiftlyVisibilityTrackerViewState? = null,
        ) : Content()

        /**
         * Holds the button state but no CTA handler, so any press handling while activating rests
         * on the button state alone.
         */
        @Serializable
        public data class Activating(
            override val id: String,
            override val imageUrl: String,
            override val brandName: String,
            override val challengeTitle: String,
            override val challengeDescription: String,
            override val onClick: (String) -> Unit,
            public val activateCta: SwiftlyButtonViewState,
            override val flag: SwiftlyFlagViewState?,
            override val visibilityTrackerViewState: SwiftlyVisibilityTrackerViewState? = null,
        ) : Content()

        /**
         * Same fields as Activating; only the subclass tells the two apart.
         */
        @Serializable
        public data class Disabled(
            override val id: String,
            override val imageUrl: String,
            override val brandName: String,
            override val challengeTitle: String,
            override val challengeDescription: String,
            override val onClick: (String) -> Unit,
            public val activateCta: SwiftlyButtonViewState,
            override val flag: SwiftlyFlagViewState?,
            override val visibilityTrackerViewState: SwiftlyVisibilityTrackerViewState? = null,
        ) : Content()

        /**
         * Mirrors NonActivated field for field, so moving between the two needs only a change of
         * subclass.
         */
        @Serializable
        public data class Error(
            override val id: String,
            override val imageUrl: String,
            override val brandName: String,
            override val challengeTitle: String,
            override val challengeDescription: String,
            override val onClick: (String) -> Unit,
            public val activateCta: SwiftlyButtonViewState,
            public val onCtaClick: (String) -> Unit,
            override val flag: SwiftlyFlagViewState?,
            override val visibilityTrackerViewState: SwiftlyVisibilityTrackerViewState? = null,
        ) : Content()

        /**
         * Same fields as Activating and Disabled, with no CTA handler.
         */
        @Serializable
        public data class Expired(
            override val id: String,
            override val imageUrl: String,
            override val brandName: String,
            override val challengeTitle: String,
            override val challengeDescription: String,
            override val onClick: (String) -> Unit,
            public val activateCta: SwiftlyButtonViewState,
            override val flag: SwiftlyFlagViewState?,
            override val visibilityTrackerViewState: SwiftlyVisibilityTrackerViewState? = null,
        ) : Content()

        /**
         * Takes a challengeStatusStyle where Active takes a progress bar, but otherwise keeps
         * Active's tag text and divider.
         */
        @Serializable
        public data class Complete(
            override val id: String,
            override val imageUrl: String,
            override val brandName: String,
            override val challengeTitle: String,
            override val challengeDescription: String,
            override val onClick: (String) -> Unit,
            public val challengeStatusStyle: SwiftlyChallengeStatusStyle,
            public val statusTagText: String,
            public val divider: SwiftlyDividerViewState,
            override val flag: SwiftlyFlagViewState?,
            override val visibilityTrackerViewState: SwiftlyVisibilityTrackerViewState? = null,
        ) : Content() {
            // Like Active's tag, rebuilt on every read, but always as the Complete tag variant.
            public val statusTag: SwiftlyStatusTagViewState
                get() = SwiftlyStatusTagViewState.Complete(text = statusTagText)
        }
    }
}
