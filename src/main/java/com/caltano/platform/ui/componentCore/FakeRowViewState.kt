/*
 * Holds fake SwiftlyRowViewState values for the row cases, with placeholder labels and no-op tap
 * actions. showDivider is false or unset everywhere except cashbackHistoryDivider. Two factories,
 * withChevron and withToggleChecked, take defaults so other fakes such as FakeSectionViewState can
 * build rows with their own ids and labels. The same-named values call them with no arguments, and
 * every other fake is built directly through its case constructor. TintedTexts rows take
 * SemanticText.Raw strings and colour pairs instead of an icon, divider or tap action.
 */
package com.caltano.platform.ui.componentCore

import com.caltano.platform.resources.SemanticText
import com.caltano.platform.resources.color.SemanticColor
import com.caltano.platform.resources.images.SemanticIcon

object FakeRowViewState {

    /**
     * The Skeleton case carries only an id and showDivider; there is no icon, label or tap action
     * to set.
     */
    val skeleton = SwiftlyRowViewState.Skeleton(
        id = "Skeleton",
        showDivider = false,
    )

    /**
     * Simple row with an icon, a label and a no-op tapAction, and no trailing or subtitle text.
     */
    val simple = SwiftlyRowViewState.Simple(
        id = "Simple",
        icon = SemanticIcon.Basket,
        labelText = "Simple Headline",
        showDivider = false,
        tapAction = {},
    )

    /**
     * Destructive takes the same fields as Simple; only the case differs, with a sign-out label as
     * sample text.
     */
    val destructive = SwiftlyRowViewState.Destructive(
        id = "Destructive",
        icon = SemanticIcon.Basket,
        labelText = "Sign Out",
        showDivider = false,
        tapAction = {},
    )

    /**
     * Adds trailingText and a textColor, here the secondary on-surface colour.
     */
    val withExtraText = SwiftlyRowViewState.WithExtraText(
        id = "With Extra Text",
        icon = SemanticIcon.Basket,
        labelText = "Label Text",
        trailingText = "Trailing Text",
        textColor = SemanticColor.LayoutOnSurfaceSecondary,
        showDivider = false,
        tapAction = {},
    )

    /**
     * Factory with defaults so callers such as FakeSectionViewState can vary the id and label.
     * leadingIcon maps to icon and isBottomDivider to showDivider. trailingText is
     * not passed, so it takes the constructor default.
     */
    fun withChevron(
        id: String = "With Chevron",
        leadingIcon: SemanticIcon? = null,
        labelText: String = "Label Text",
        isBottomDivider: Boolean = false,
        rowArrowIcon: SwiftlyRowArrowIcon = SwiftlyRowArrowIcon.Right,
        tapAction: () -> Unit = {},
    ) = SwiftlyRowViewState.WithChevron(
        id = id,
        icon = leadingIcon,
        labelText = labelText,
        rowArrowIcon = rowArrowIcon,
        showDivider = isBottomDivider,
        tapAction = { tapAction() },
    )

    /**
     * Built with all defaults: id With Chevron, no leading icon, a right arrow, no divider and a
     * no-op tap, with trailingText left to the constructor default.
     */
    val withChevron = withChevron()

    /**
     * Built directly so trailingText can be set to null explicitly. The up and down fakes differ
     * only in id and rowArrowIcon.
     */
    val withChevronUp = SwiftlyRowViewState.WithChevron(
        id = "With Chevron Up",
        icon = null,
        labelText = "Cashback Expiring Soon",
        trailingText = null,
        rowArrowIcon = SwiftlyRowArrowIcon.Up,
        showDivider = false,
        tapAction = {  },
    )

    /**
     * Down-arrow counterpart of withChevronUp, with the same label and null icon and trailing
     * text.
     */
    val withChevronDown = SwiftlyRowViewState.WithChevron(
        id = "With Chevron Down",
        icon = null,
        labelText = "Cashback Expiring Soon",
        trailingText = null,
        rowArrowIcon = SwiftlyRowArrowIcon.Down,
        showDivider = false,
        tapAction = {  },
    )

    /**
     * The toggle comes from the toggleState argument, which defaults to FakeToggleViewState.loadedChecked.
     * labelText passes through under the same name, as in withChevron.
     */
    fun withToggleChecked(
        id: String = "With Toggle",
        leadingIcon: SemanticIcon? = null,
        labelText: String = "Label Text",
        toggleState: SwiftlyToggleViewState = FakeToggleViewState.loadedChecked,
        isBottomDivider: Boolean = false,
    ) = SwiftlyRowViewState.WithToggle(
        id = id,
        icon = leadingIcon,
        labelText = labelText,
        toggleState = toggleState,
        showDivider = isBottomDivider,
    )

    /**
     * Built with all defaults: id With Toggle, no leading icon, no divider and the checked toggle.
     */
    val withToggleChecked = withToggleChecked()

    /**
     * Differs from the default toggle row in id, leading icon and toggleState, which is
     * FakeToggleViewState.loadedUnchecked here.
     */
    val withToggleUnchecked = SwiftlyRowViewState.WithToggle(
        id = "With Toggle Unchecked",
        icon = SemanticIcon.Basket,
        labelText = "Label Text",
        toggleState = FakeToggleViewState.loadedUnchecked,
        showDivider = false,
    )

    /**
     * Adds subtitleText beneath the label.
     */
    val withSubtitle = SwiftlyRowViewState.WithSubtitle(
        id = "With Subtitle",
        icon = SemanticIcon.Basket,
        labelText = "Label Text",
        subtitleText = "Subtitle Text",
        showDivider = false,
        tapAction = {},
    )

    /**
     * Combines subtitleText and trailingText in one row.
     */
    val withArrowTextAndSubtitle = SwiftlyRowViewState.WithArrowTextAndSubtitle(
        id = "With Arrow Text And Subtitle",
        icon = SemanticIcon.Basket,
        labelText = "Label Text",
        subtitleText = "Subtitle Text",
        trailingText = "Trailing Text",
        showDivider = false,
        tapAction = {},
    )

    /**
     * MultiLineSmallLabel and MultiLineLargeLabel below take the same fields and values, including
     * labelColor. Only the case and id differ, so any visual difference comes from the case alone.
     */
    val multiLineSmallLabel = SwiftlyRowViewState.MultiLineSmallLabel(
        id = "Multiline Small Label",
        icon = SemanticIcon.Basket,
        labelText = "Label Text",
        labelColor = SemanticColor.LayoutOnSurfaceSecondary,
        subtitleText = "Subtitle Text",
        showDivider = false,
        tapAction = {},
    )

    val multiLineLargeLabel = SwiftlyRowViewState.MultiLineLargeLabel(
        id = "MultiLine Large Label",
        icon = SemanticIcon.Basket,
        labelText = "Label Text",
        labelColor = SemanticColor.LayoutOnSurfaceSecondary,
        subtitleText = "Subtitle Text",
        showDivider = false,
        tapAction = {},
    )

    /**
     * Points history row with amount-change and remaining-total texts; amountChangeType uses the
     * Equal case of SwiftlyRowViewState.AmountChangeType.
     */
    val pointsHistory = SwiftlyRowViewState.PointsHistory(
        id = "Points History",
        icon = SemanticIcon.Basket,
        labelText = "Label Text",
        subtitleText = "Subtitle Text",
        amountChangeText = "Amount Change Text",
        amountChangeType = SwiftlyRowViewState.AmountChangeType.Equal,
        totalRemainingText = "Total Remaining Text",
        showDivider = false,
        tapAction = {},
    )

    /**
     * Wraps a SharedText share sheet with no preview image. onShareTap and the row's
     * tapAction are separate no-op lambdas.
     */
    val shareSheet = SwiftlyRowViewState.ShareSheet(
        id = "Share Sheet",
        shareSheet = SwiftlyShareSheetViewState.SharedText(
            previewTitle = "Preview Title",
            text = "Text",
            previewImage = null,
            labelStyle = SwiftlyShareSheetLabelStyle.Text(),
            onShareTap = {},
        ),
        showDivider = false,
        tapAction = {},
    )

    /**
     * Only the leading text and colour are set; the trailing text and colour are not passed and
     * take the constructor defaults.
     */
    val tintedText = SwiftlyRowViewState.TintedTexts(
        id = "Tinted Text",
        leadingText = SemanticText.Raw("December 22"),
        leadingTextColor = SemanticColor.AdditionalSuccess,
    )

    /**
     * Holds the same texts and colours as tintedTextsFail; the two differ only in id.
     */
    val tintedTexts = SwiftlyRowViewState.TintedTexts(
        id = "Tinted Texts",
        leadingText = SemanticText.Raw("December 22"),
        leadingTextColor = SemanticColor.AdditionalFail,
        trailingText = SemanticText.Raw("$5"),
        trailingTextColor = SemanticColor.AdditionalFail,
    )

    val tintedTextsFail = SwiftlyRowViewState.TintedTexts(
        id = "Tinted Texts Failure",
        leadingText = SemanticText.Raw("December 22"),
        leadingTextColor = SemanticColor.AdditionalFail,
        trailingText = SemanticText.Raw("$5"),
        trailingTextColor = SemanticColor.AdditionalFail,
    )

    /**
     * Neutral variant with both texts in LayoutOnSurface and a larger trailing amount than the
     * fail rows.
     */
    val tintedTextsFailNeutral = SwiftlyRowViewState.TintedTexts(
        id = "Tinted Texts Neutral",
        leadingText = SemanticText.Raw("December 22"),
        leadingTextColor = SemanticColor.LayoutOnSurface,
        trailingText = SemanticText.Raw("$10"),
        trailingTextColor = SemanticColor.LayoutOnSurface,
    )

    /**
     * Success variant that uses AdditionalSuccess for both texts, the same leading colour as
     * tintedText.
     */
    val tintedTextsSuccess = SwiftlyRowViewState.TintedTexts(
        id = "Tinted Texts Success",
        leadingText = SemanticText.Raw("December 22"),
        leadingTextColor = SemanticColor.AdditionalSuccess,
        trailingText = SemanticText.Raw("$10"),
        trailingTextColor = SemanticColor.AdditionalSuccess,
    )

    /**
     * Wraps the Positive case of FakeSwiftlyCashbackHistoryRowViewState instead of taking its own
     * text fields.
     */
    val cashbackHistory = SwiftlyRowViewState.CashbackHistory(
        id = "Cashback History",
        cashbackHistory = FakeSwiftlyCashbackHistoryRowViewState.Positive.viewState,
        showDivider = false,
        tapAction = {},
    )

    /**
     * Matches cashbackHistory except for the id and showDivider = true, so the divider can be
     * compared in isolation.
     */
    val cashbackHistoryDivider = SwiftlyRowViewState.CashbackHistory(
        id = "Cashback History Divider",
        cashbackHistory = FakeSwiftlyCashbackHistoryRowViewState.Positive.viewState,
        showDivider = true,
        tapAction = {},
    )

}
