package com.caltano.platform.ui.componentCore

import com.caltano.platform.resources.SemanticText
import com.caltano.platform.resources.color.SemanticColor
import com.caltano.platform.resources.images.SemanticIcon
import com.caltano.platform.resources.rawValue
import java.util.UUID
import kotlinx.serialization.Serializable

/**
 * Sealed class that encompasses the various in-content alert view states.
 */
@Serializable
sealed class InContentAlertViewState : SwiftlyAlertViewState() {

    /**
     * Each variant derives this from titleSemanticText, so the two always describe the same text.
     */
    @Deprecated("Use titleSemanticText")
    abstract val title: String
    @Deprecated("Use subtitleSemanticText")
    abstract val subtitle: String?

    abstract val icon: SemanticIcon

    /**
     * Each variant builds its text view states from this and the subtitle. The title uses
     * TitleMedium and the subtitle uses SubtitleRegular, in the variant's surface color.
     */
    abstract val titleSemanticText: SemanticText
    abstract val subtitleSemanticText: SemanticText?

    /**
     * View state for the successful state of an in-content alert.
     *
     * @param id unique identifier
     * @param titleSemanticText the primary title of the alert
     * @param subtitleSemanticText the secondary text, additional details of the alert
     * @param icon identifier for the icon
     */
    data class Success(
        override val id: String,
        override val titleSemanticText: SemanticText.Raw,
        override val subtitleSemanticText: SemanticText?,
        override val icon: SemanticIcon,
    ) : InContentAlertViewState() {

        // If rawValue() yields null, the deprecated title becomes "" and is never null. The value
        // is computed once, at construction.
        override val title: String = titleSemanticText.rawValue() ?: ""

        // This stays null when there is no subtitle or when rawValue() yields null.
        override val subtitle: String? = subtitleSemanticText?.rawValue()

        // Each construction, including copy(), generates a new random id. This property is
        // declared in the body, so data-class equals and hashCode ignore it: two equal alerts can
        // carry different text view state ids.
        override val titleTextViewState: SwiftlyTextViewState = SwiftlyTextViewState(
            id = UUID.randomUUID().toString(),
            semanticText = titleSemanticText,
            typography = SemanticTypography.TitleMedium,
            color = SemanticColor.AdditionalOnSuccessSurface,
        )

        // This is null whenever subtitleSemanticText is null, so no subtitle view is built for a
        // missing subtitle. When one is built, it gets its own random id, separate from the
        // title's.
        override val subtitleTextViewState: SwiftlyTextViewState? = subtitleSemanticText?.let {
            SwiftlyTextViewState(
                id = UUID.randomUUID().toString(),
                semanticText = it,
                typography = SemanticTypography.SubtitleRegular,
                color = SemanticColor.AdditionalOnSuccessSurface,
            )
        }

        // The title is always the fixed raw text "Title", because this constructor takes no title
        // argument. A null subtitle stays null instead of becoming empty text.
        @Deprecated("Use the SemanticText constructor")
        constructor(
            id: String,
            subtitle: String?,
            icon: SemanticIcon,
        ) : this(
            id = id,
            titleSemanticText = SemanticText.Raw("Title"),
            subtitleSemanticText = subtitle?.let { SemanticText.Raw(it) },
            icon = icon,
        )
    }

    /**
     * View state for the error state of an in-content alert.
     *
     * @param id unique identifier
     * @param titleSemanticText the primary title of the alert
     * @param subtitleSemanticText the secondary text, additional details of the alert
     * @param icon identifier for the icon
     */
    data class Error(
        override val id: String,
        override val titleSemanticText: SemanticText.Raw,
        override val subtitleSemanticText: SemanticText?,
        override val icon: SemanticIcon,
    ) : InContentAlertViewState() {

        override val title: String = titleSemanticText.rawValue() ?: ""

        override val subtitle: String? = subtitleSemanticText?.rawValue()

        override val titleTextViewState: SwiftlyTextViewState = SwiftlyTextViewState(
            id = UUID.randomUUID().toString(),
            semanticText = titleSemanticText,
            typography = SemanticTypography.TitleMedium,
            color = SemanticColor.AdditionalOnFailSurface,
        )

        override val subtitleTextViewState: SwiftlyTextViewState? = subtitleSemanticText?.let {
            SwiftlyTextViewState(
                id = UUID.randomUUID().toString(),
                semanticText = it,
                typography = SemanticTypography.SubtitleRegular,
                color = SemanticColor.AdditionalOnFailSurface,
            )
        }

        /**
         * The defaults are an empty id, no subtitle and SemanticIcon.Error. This constructor takes
         * String parameters, so it resolves apart from the primary constructor.
         */
        @Deprecated("Use the SemanticText constructor")
        constructor(
            id: String = "",
            title: String,
            subtitle: String? = null,
            icon: SemanticIcon = SemanticIcon.Error,
        ) : this(
            id = id,
            titleSemanticText = SemanticText.Raw(title),
            subtitleSemanticText = subtitle?.let { SemanticText.Raw(it) },
            icon = icon,
        )
    }

    /**
     * View state for the neutral state of an in-content alert.
     *
     * @param id unique identifier
     * @param titleSemanticText the primary title of the alert
     * @param subtitleSemanticText the secondary text, additional details of the alert
     * @param icon identifier for the icon
     */
    data class Neutral(
        override val id: String = "",
        override val titleSemanticText: SemanticText,
        override val subtitleSemanticText: SemanticText? = null,
        override val icon: SemanticIcon,
    ) : InContentAlertViewState() {

        /**
         * Neutral accepts any SemanticText title, unlike the other variants, which require
         * SemanticText.Raw. The "" fallback covers a rawValue() of null.
         */
        override val title: String = titleSemanticText.rawValue() ?: ""

        override val subtitle: String? = subtitleSemanticText?.rawValue()

        override val titleTextViewState: SwiftlyTextViewState = SwiftlyTextViewState(
            id = UUID.randomUUID().toString(),
            semanticText = titleSemanticText,
            typography = SemanticTypography.TitleMedium,
            color = SemanticColor.AccentsOnNeutralSurface,
        )

        override val subtitleTextViewState: SwiftlyTextViewState? = subtitleSemanticText?.let {
            SwiftlyTextViewState(
                id = UUID.randomUUID().toString(),
                semanticText = it,
                typography = SemanticTypography.SubtitleRegular,
                color = SemanticColor.AccentsOnNeutralSurface,
            )
        }

        @Deprecated("Use the SemanticText constructor")
        constructor(
            id: String = "",
            title: String,
            subtitle: String? = null,
            icon: SemanticIcon,
        ) : this(
            id = id,
            titleSemanticText = SemanticText.Raw(title),
            subtitleSemanticText = subtitle?.let { SemanticText.Raw(it) },
            icon = icon,
        )
    }

    /**
     * View state for the neutral, not interactive state of an in-content alert.
     *
     * @param id unique identifier
     * @param titleSemanticText the primary title of the alert
     * @param subtitleSemanticText the secondary text, additional details of the alert
     * @param icon identifier for the icon
     */
    data class NotInteractive(
        override val id: String,
        override val titleSemanticText: SemanticText.Raw,
        override val subtitleSemanticText: SemanticText?,
        override val icon: SemanticIcon,
    ) : InContentAlertViewState() {

        override val title: String = titleSemanticText.rawValue() ?: ""

        override val subtitle: String? = subtitleSemanticText?.rawValue()

        override val titleTextViewState: SwiftlyTextViewState = SwiftlyTextViewState(
            id = UUID.randomUUID().toString(),
            semanticText = titleSemanticText,
            typography = SemanticTypography.TitleMedium,
            color = SemanticColor.AccentsAccent,
        )

        override val subtitleTextViewState: SwiftlyTextViewState? = subtitleSemanticText?.let {
            SwiftlyTextViewState(
                id = UUID.randomUUID().toString(),
                semanticText = it,
                typography = SemanticTypography.SubtitleRegular,
                color = SemanticColor.AccentsAccent,
            )
        }

        /**
         * As in Success, the title is fixed to raw "Title" and only the subtitle comes from the
         * caller.
         */
        @Deprecated("Use the SemanticText constructor")
        constructor(
            id: String,
            subtitle: String?,
            icon: SemanticIcon,
        ) : this(
            id = id,
            titleSemanticText = SemanticText.Raw("Title"),
            subtitleSemanticText = subtitle?.let { SemanticText.Raw(it) },
            icon = icon,
        )
    }
}
