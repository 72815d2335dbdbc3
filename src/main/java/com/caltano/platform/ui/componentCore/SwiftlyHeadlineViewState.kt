/*
 * Holds the headline variants a UI can render as one sealed hierarchy. Each variant keeps plain
 * inputs, such as SemanticText titles and optional SemanticIcons, and turns them into
 * SwiftlyTextViewState and SwiftlyIconViewState children. Title and sub-headline children come
 * from two shared builders that fix typography and color, so every variant styles its text the
 * same way. Leading icons are built once per instance, while text children are rebuilt on each
 * property read. copyCommon lets a caller replace the tap callback on any variant without knowing
 * which variant it holds.
 */
package com.caltano.platform.ui.componentCore

import com.caltano.platform.resources.SemanticText
import com.caltano.platform.resources.color.SemanticColor
import com.caltano.platform.resources.images.SemanticIcon
import kotlinx.serialization.Serializable
import java.util.UUID.randomUUID

@Serializable
sealed class SwiftlyHeadlineViewState : ViewState {
    /**
     * Callback that takes a String id; every variant defaults it to null, and copyCommon is the
     * shared way to replace it.
     */
    abstract val tapAction: ((id: String) -> Unit)?

    abstract val leadingIcon: SwiftlyIconViewState?
    abstract val titleText: SwiftlyTextViewState
    abstract val subHeadlineText: SwiftlyTextViewState?
    abstract override val id: String

    /**
     * Each call creates a new SwiftlyTextViewState with a fresh random UUID as its id, so two
     * reads of a sub-headline getter return objects with different ids. isLoading maps straight to
     * the skeleton flag.
     */
    internal fun getSubHeadlineText(text: SemanticText, isLoading: Boolean = false): SwiftlyTextViewState {
        return SwiftlyTextViewState(
            id = randomUUID().toString(),
            semanticText = text,
            typography = SemanticTypography.BodyRegular,
            color = SemanticColor.LayoutOnSurface,
            skeleton = isLoading,
        )
    }

    /**
     * Works the same as getSubHeadlineText but uses TitleBold typography; Skeleton is the only
     * variant that passes isLoading = true.
     */
    internal fun getTitleText(text: SemanticText, isLoading: Boolean = false): SwiftlyTextViewState {
        return SwiftlyTextViewState(
            id = randomUUID().toString(),
            semanticText = text,
            typography = SemanticTypography.TitleBold,
            color = SemanticColor.LayoutOnSurface,
            skeleton = isLoading,
        )
    }

    /**
     * Dispatches on the runtime variant and calls its data-class copy. The title passed back is
     * titleText.semanticText, which is the value the variant already holds, so only tapAction
     * changes. The when must name every subclass to compile, so a new variant has to be added
     * here. The cast to T is unchecked: asking for, say, a TrailingText from a Simple throws
     * ClassCastException where the caller uses the result, not inside this method.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T : SwiftlyHeadlineViewState> copyCommon(tapAction: ((id: String) -> Unit)?): T = when (this) {
        is Simple -> copy(title = titleText.semanticText, tapAction = tapAction)
        is TrailingText -> copy(title = titleText.semanticText, tapAction = tapAction)
        is Skeleton -> copy(title = titleText.semanticText, tapAction = tapAction)
        is ViewAll -> copy(title = titleText.semanticText, tapAction = tapAction)
        is WithFilterChip -> copy(title = titleText.semanticText, tapAction = tapAction)
        is TrailingIcon -> copy(title = titleText.semanticText, tapAction = tapAction)
    } as T

    @Serializable
    data class Simple(
        override val id: String = "",
        val title: SemanticText,
        val subHeadline: SemanticText? = null,
        val iconLeading: SemanticIcon? = null,
        override val tapAction: ((String) -> Unit)? = null,
    ) : SwiftlyHeadlineViewState() {

        /**
         * Declared in the class body, so it is computed once from iconLeading at construction and,
         * under Kotlin data-class rules, left out of equals, hashCode and toString. It is null
         * when no icon is given.
         */
        override val leadingIcon: SwiftlyIconViewState? =
            iconLeading?.let {
                SwiftlyIconViewState(
                    icon = it,
                    typography = SemanticTypography.BodyRegular,
                    foregroundColor = SemanticColor.LayoutOnSurface,
                )
            }

        /**
         * Rebuilt through getTitleText on every read, so its id differs between reads.
         */
        override val titleText: SwiftlyTextViewState
            get() = getTitleText(title)

        override val subHeadlineText: SwiftlyTextViewState?
            get() = subHeadline?.let { getSubHeadlineText(it) }

        /**
         * Wraps a plain String title in SemanticText.Raw and sets no sub-headline. Overload
         * resolution picks this constructor whenever title is a String.
         */
        @Deprecated(message = "Legacy constructor")
        constructor(
            id: String = "",
            title: String,
            iconLeading: SemanticIcon? = null,
            tapAction: ((String) -> Unit)? = null,
        ) : this(
            id = id,
            title = SemanticText.Raw(title),
            subHeadline = null,
            iconLeading = iconLeading,
            tapAction = tapAction,
        )
    }

    /**
     * The default title is 28 underscores, which getTitleText marks with skeleton = true.
     */
    @Serializable
    data class Skeleton(
        override val id: String = "",
        val title: SemanticText = SemanticText.Raw("_".repeat(28)),
        override val tapAction: ((String) -> Unit)? = null,
    ) : SwiftlyHeadlineViewState() {

        /**
         * Both properties start as null and have private setters, and nothing in this class
         * assigns them, so a skeleton never shows a sub-headline or a leading icon.
         */
        override var subHeadlineText: SwiftlyTextViewState? = null
            private set
        override var leadingIcon: SwiftlyIconViewState? = null
            private set

        override val titleText: SwiftlyTextViewState
            get() = getTitleText(title, isLoading = true)
    }

    @Serializable
    data class TrailingText(
        override val id: String = "",
        val title: SemanticText,
        val subHeadline: SemanticText? = null,
        val iconLeading: SemanticIcon? = null,
        val trailing: String,
        override val tapAction: ((String) -> Unit)? = null,
    ) : SwiftlyHeadlineViewState() {

        override val leadingIcon: SwiftlyIconViewState? =
            iconLeading?.let {
                SwiftlyIconViewState(
                    icon = it,
                    typography = SemanticTypography.BodyRegular,
                    foregroundColor = SemanticColor.LayoutOnSurface,
                )
            }

        override val titleText: SwiftlyTextViewState
            get() = getTitleText(title)
        /**
         * Unlike the title, this child reuses the headline's own id and takes the raw trailing
         * String rather than a SemanticText. It is drawn in FootnoteRegular and never as a
         * skeleton.
         */
        val trailingText: SwiftlyTextViewState
            get() = SwiftlyTextViewState(
                id = id,
                text = trailing,
                typography = SemanticTypography.FootnoteRegular,
                color = SemanticColor.LayoutOnSurface,
                skeleton = false,
            )
        override val subHeadlineText: SwiftlyTextViewState?
            get() = subHeadline?.let { getSubHeadlineText(it) }

        /**
         * Legacy path for String titles; it always leaves subHeadline null.
         */
        @Deprecated(message = "Legacy constructor")
        constructor(id: String = "", title: String, iconLeading: SemanticIcon? = null, trailing: String, tapAction: ((String) -> Unit)? = null) :
            this(id = id, title = SemanticText.Raw(title), subHeadline = null, iconLeading = iconLeading, trailing = trailing, tapAction = tapAction)
    }

    @Serializable
    data class TrailingIcon(
        override val id: String = "",
        val title: SemanticText,
        val subHeadline: SemanticText? = null,
        val iconLeading: SemanticIcon? = null,
        val iconTrailing: SemanticIcon,
        override val tapAction: ((String) -> Unit)? = null,
    ) : SwiftlyHeadlineViewState() {

        override val leadingIcon: SwiftlyIconViewState? =
            iconLeading?.let {
                SwiftlyIconViewState(
                    icon = it,
                    typography = SemanticTypography.BodyRegular,
                    foregroundColor = SemanticColor.LayoutOnSurface,
                )
            }

        override val titleText: SwiftlyTextViewState
            get() = getTitleText(title)
        override val subHeadlineText: SwiftlyTextViewState?
            get() = subHeadline?.let { getSubHeadlineText(it) }
        /**
         * Built fresh on each read with FootnoteRegular and the secondary on-surface color, unlike
         * the leading icon, which uses BodyRegular and the primary on-surface color.
         */
        val trailingIcon: SwiftlyIconViewState
            get() = SwiftlyIconViewState(
                icon = iconTrailing,
                typography = SemanticTypography.FootnoteRegular,
                foregroundColor = SemanticColor.LayoutOnSurfaceSecondary,
            )

        /**
         * Wraps the String title in SemanticText.Raw and sets no sub-headline; iconTrailing stays
         * required.
         */
        @Deprecated(message = "Legacy constructor")
        constructor(id: String = "", title: String, iconLeading: SemanticIcon? = null, iconTrailing: SemanticIcon, tapAction: ((String) -> Unit)? = null) :
            this(
                id = id,
                title = SemanticText.Raw(title),
                subHeadline = null,
                iconLeading = iconLeading,
                iconTrailing = iconTrailing,
                tapAction = tapAction,
            )
    }

    /**
     * chipState is stored exactly as given; this class derives no child state from it.
     */
    @Serializable
    data class WithFilterChip(
        override val id: String = "",
        val title: SemanticText,
        val subHeadline: SemanticText? = null,
        val iconLeading: SemanticIcon? = null,
        val chipState: SwiftlyFilterChipViewState,
        override val tapAction: ((String) -> Unit)? = null,
    ) : SwiftlyHeadlineViewState() {

        override val leadingIcon: SwiftlyIconViewState? =
            iconLeading?.let {
                SwiftlyIconViewState(
                    icon = it,
                    typography = SemanticTypography.BodyRegular,
                    foregroundColor = SemanticColor.LayoutOnSurface,
                )
            }

        override val titleText: SwiftlyTextViewState
            get() = getTitleText(title)

        override val subHeadlineText: SwiftlyTextViewState?
            get() = subHeadline?.let { getSubHeadlineText(it) }

        /**
         * Legacy path for String titles; the chip state passes through unchanged and subHeadline
         * is null.
         */
        @Deprecated(message = "Legacy constructor")
        constructor(
            id: String = "",
            title: String,
            iconLeading: SemanticIcon? = null,
            chipState: SwiftlyFilterChipViewState,
            tapAction: ((id: String) -> Unit)? = null,
        ) : this(
            id = id,
            title = SemanticText.Raw(title),
            subHeadline = null,
            iconLeading = iconLeading,
            chipState = chipState,
            tapAction = tapAction,
        )
    }

    /**
     * Has no icon of any kind. leadingIcon starts as null, and only this class could set it.
     */
    @Serializable
    @Deprecated(message = "Will be removed soon")
    data class ViewAll(
        override val id: String = "",
        val title: SemanticText,
        val subHeadline: SemanticText? = null,
        override val tapAction: ((String) -> Unit)? = null,
    ) : SwiftlyHeadlineViewState() {

        override var leadingIcon: SwiftlyIconViewState? = null
            private set

        override val titleText: SwiftlyTextViewState
            get() = getTitleText(title)
        override val subHeadlineText: SwiftlyTextViewState?
            get() = subHeadline?.let { getSubHeadlineText(it) }

        /**
         * Legacy path for String titles; subHeadline is always null through it.
         */
        @Deprecated(message = "Legacy constructor")
        constructor(id: String = "", title: String, tapAction: ((String) -> Unit)? = null) :
            this(id = id, title = SemanticText.Raw(title), subHeadline = null, tapAction = tapAction)
    }
}
