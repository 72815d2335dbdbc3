package com.caltano.platform.ui.componentCore

import com.caltano.platform.resources.SemanticText
import com.caltano.platform.resources.Strings
import com.caltano.platform.resources.color.SemanticColor
import com.caltano.platform.resources.images.SemanticIcon
import com.caltano.platform.resources.rawValue
import java.util.UUID
import kotlinx.serialization.Serializable

/**
 * View state for showing a variant of possible states of a toast.
 */
@Serializable
sealed class ToastAlertViewState : SwiftlyAlertViewState() {

    /**
     * Error state of the toast.
     */
    data class Error(
        /**
         * A unique identifier of this toast state, to be used as a cell id.
         */
        override val id: String,

        /**
         * Label to show along with toast.
         */
        val titleSemanticText: SemanticText.Raw,

        /**
         * Label to show along with toast.
         */
        val subtitleSemanticText: SemanticText?,

        /**
         * Leading icon to show.
         */
        val leadingIcon: SemanticIcon,

        /**
         * Trailing icon.
         */
        val trailingIcon: SemanticIcon?,

        /**
         * Action triggered by the click on the trailing icon.
         */
        val onTrailingIconClicked: (() -> Unit)?
    ) : ToastAlertViewState() {

        /**
         * Called only for its effect: the returned value is discarded, so whatever rawValue does
         * with these texts, including any failure, happens when the state is built rather than
         * when it is drawn.
         */
        init {
            titleSemanticText.rawValue()
            subtitleSemanticText?.rawValue()
        }

        /**
         * Declared in the body, so this id is outside equals, hashCode and copy: two equal Error
         * states carry different text ids, and copy() draws a fresh one.
         */
        override val titleTextViewState = SwiftlyTextViewState(
            id = UUID.randomUUID().toString(),
            semanticText = titleSemanticText,
            typography = SemanticTypography.TitleMedium,
            color = SemanticColor.AdditionalOnFailSurface,
        )

        /**
         * A null subtitle gives no subtitle view at all, not an empty one.
         */
        override val subtitleTextViewState: SwiftlyTextViewState? = subtitleSemanticText?.let {
            SwiftlyTextViewState(
                id = UUID.randomUUID().toString(),
                semanticText = it,
                typography = SemanticTypography.SubtitleRegular,
                color = SemanticColor.AdditionalOnFailSurface,
            )
        }

        /**
         * Wraps plain strings as SemanticText.Raw. The id defaults to "", so toasts built without
         * one share the same id.
         */
        @Deprecated("Use the constructor taking SemanticText")
        constructor(
            id: String = "",
            title: String,
            subtitle: String? = null,
            leadingIcon: SemanticIcon = SemanticIcon.Error,
            icon: SemanticIcon? = SemanticIcon.Refresh,
            function: (() -> Unit)? = null,
        ) : this(
            id = id,
            titleSemanticText = SemanticText.Raw(title),
            subtitleSemanticText = subtitle?.let { SemanticText.Raw(it) },
            leadingIcon = leadingIcon,
            trailingIcon = icon,
            onTrailingIconClicked = function,
        )
    }

    /**
     * Success state of the toast.
     */
    data class Success(
        /**
         * A unique identifier of this toast state, to be used as a cell id.
         */
        override val id: String,

        /**
         * Title text to show.
         */
        val titleSemanticText: SemanticText.Raw,

        /**
         * Subtitle text to show.
         */
        val subtitleSemanticText: SemanticText?,

        /**
         * Leading icon to show.
         */
        val icon: SemanticIcon,

        /**
         * Action triggered by the click on the toaster.
         */
        override val onTap: () -> Unit,

        ) : ToastAlertViewState() {

        /**
         * Called only for its effect: the returned value is discarded, so whatever rawValue does
         * with these texts happens at construction.
         */
        init {
            titleSemanticText.rawValue()
            subtitleSemanticText?.rawValue()
        }

        /**
         * Body property, so it is outside equals, hashCode and copy, and each instance or copy
         * gets a new random id.
         */
        override val titleTextViewState = SwiftlyTextViewState(
            id = UUID.randomUUID().toString(),
            semanticText = titleSemanticText,
            typography = SemanticTypography.TitleMedium,
            color = SemanticColor.AdditionalOnSuccessSurface,
        )

        override val subtitleTextViewState: SwiftlyTextViewState? = subtitleSemanticText?.let {
            SwiftlyTextViewState(
                id = UUID.randomUUID().toString(),
                semanticText = it,
                typography = SemanticTypography.SubtitleRegular,
                color = SemanticColor.AdditionalOnSuccessSurface,
            )
        }

        /**
         * Without an explicit onTap, tapping the toast does nothing.
         */
        @Deprecated("Use the constructor taking SemanticText")
        constructor(
            id: String = "",
            title: String,
            subtitle: String? = null,
            icon: SemanticIcon = SemanticIcon.Check,
            onTap: () -> Unit = {},
        ) : this(
            id = id,
            titleSemanticText = SemanticText.Raw(title),
            subtitleSemanticText = subtitle?.let { SemanticText.Raw(it) },
            icon = icon,
            onTap = onTap,
        )
    }

    /**
     * No Internet state of the toast.
     */
    data class NoInternet(
        override val id: String = "ToastNoInternet",

        override val onTap: (() -> Unit)? = null,

        val onRetryClicked: (() -> Unit)? = null,
    ) : ToastAlertViewState() {

        /**
         * Text comes from string resources rather than caller input. It uses the fail-surface
         * colour, like Error.
         */
        override val titleTextViewState = SwiftlyTextViewState(
            id = UUID.randomUUID().toString(),
            semanticText = SemanticText.Res(Strings.common_error_no_internet),
            typography = SemanticTypography.TitleMedium,
            color = SemanticColor.AdditionalOnFailSurface,
        )

        /**
         * Unlike Error and Success, the subtitle here is never null.
         */
        override val subtitleTextViewState = SwiftlyTextViewState(
            id = UUID.randomUUID().toString(),
            semanticText = SemanticText.Res(Strings.common_error_cta),
            typography = SemanticTypography.SubtitleRegular,
            color = SemanticColor.AdditionalOnFailSurface,
        )
    }
}
