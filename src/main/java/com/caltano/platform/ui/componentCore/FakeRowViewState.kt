package com.caltano.platform.ui.componentCore

import com.caltano.platform.resources.SemanticText
import com.caltano.platform.resources.color.SemanticColor
import com.caltano.platform.resources.images.SemanticIcon

/**
 * Fixed SwiftlyRowViewState samples, at least one per row variant. Each sample has its own id.
 */
object FakeRowViewState {

    val skeleton = SwiftlyRowViewState.Skeleton(
        id = "Skeleton",
        isBottomDivider = false,
    )

    val simple = SwiftlyRowViewState.Simple(
        id = "Simple",
        leadingIcon = SemanticIcon.Basket,
        title = "Simple Headline",
        isBottomDivider = false,
        onClick = {},
    )

    val destructive = SwiftlyRowViewState.Destructive(
        id = "Destructive",
        leadingIcon = SemanticIcon.Basket,
        title = "Sign Out",
        isBottomDivider = false,
        onClick = {},
    )

    val withExtraText = SwiftlyRowViewState.WithExtraText(
        id = "With Extra Text",
        leadingIcon = SemanticIcon.Basket,
        title = "Label Text",
        extraText = "Trailing Text",
        textColor = SemanticColor.LayoutOnSurfaceSecondary,
        isBottomDivider = false,
        onClick = {},
    )

    /**
     * Factory with defaults so callers such as FakeSectionViewState can vary the id and label.
     * labelText maps to title, rowArrowIcon to rightIcon and tapAction to onClick. trailingText is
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
        leadingIcon = leadingIcon,
        title = labelText,
        rightIcon = rowArrowIcon,
        isBottomDivider = isBottomDivider,
        onClick = tapAction,
    )

    /**
     * Built from the factory defaults: no leading icon, a right arrow and no bottom divider.
     */
    val withChevron = withChevron()

    /**
     * Built directly so trailingText can be set to null explicitly. The up and down fakes differ
     * only in id and rightIcon.
     */
    val withChevronUp = SwiftlyRowViewState.WithChevron(
        id = "With Chevron Up",
        leadingIcon = null,
        title = "Cashback Expiring Soon",
        trailingText = null,
        rightIcon = SwiftlyRowArrowIcon.Up,
        isBottomDivider = false,
        onClick = {  },
    )

    val withChevronDown = SwiftlyRowViewState.WithChevron(
        id = "With Chevron Down",
        leadingIcon = null,
        title = "Cashback Expiring Soon",
        trailingText = null,
        rightIcon = SwiftlyRowArrowIcon.Down,
        isBottomDivider = false,
        onClick = {  },
    )

    /**
     * The toggle comes from the toggleState argument, which defaults to FakeToggleViewState.a.
     * labelText passes through under the same name, unlike withChevron's title mapping.
     */
    fun withToggleChecked(
        id: String = "With Toggle",
        leadingIcon: SemanticIcon? = null,
        labelText: String = "Label Text",
        toggleState: SwiftlyToggleViewState = FakeToggleViewState.a,
        isBottomDivider: Boolean = false,
    ) = SwiftlyRowViewState.WithToggle(
        id = id,
        leadingIcon = leadingIcon,
        labelText = labelText,
        toggleState = toggleState,
        isBottomDivider = isBottomDivider,
    )

    /**
     * Built from the factory defaults, so it has no leading icon, unlike withToggleUnchecked.
     */
    val withToggleChecked = withToggleChecked()

    /**
     * Differs from the default toggle row in id, leading icon and toggleState, which is
     * FakeToggleViewState.b here.
     */
    val withToggleUnchecked = SwiftlyRowViewState.WithToggle(
        id = "With Toggle Unchecked",
        leadingIcon = SemanticIcon.Basket,
        labelText = "Label Text",
        toggleState = FakeToggleViewState.b,
        isBottomDivider = false,
    )

    val withSubtitle = SwiftlyRowViewState.WithSubtitle(
        id = "With Subtitle",
        leadingIcon = SemanticIcon.Basket,
        title = "Label Text",
        subtitle = "Subtitle Text",
        isBottomDivider = false,
        onClick = {},
    )

    val withArrowTextAndSubtitle = SwiftlyRowViewState.WithArrowTextAndSubtitle(
        id = "With Arrow Text And Subtitle",
        leadingIcon = SemanticIcon.Basket,
        title = "Label Text",
        subtitle = "Subtitle Text",
        trailingText = "Trailing Text",
        isBottomDivider = false,
        onClick = {},
    )

    val multiLineSmallLabel = SwiftlyRowViewState.MultiLineSmallLabel(
        id = "Multiline Small Label",
        leadingIcon = SemanticIcon.Basket,
        labelText = "Label Text",
        labelTextColor = SemanticColor.LayoutOnSurfaceSecondary,
        subLabelText = "Subtitle Text",
        isBottomDivider = false,
        onClick = {},
    )

    val multiLineLargeLabel = SwiftlyRowViewState.MultiLineLargeLabel(
        id = "MultiLine Large Label",
        leadingIcon = SemanticIcon.Basket,
        labelText = "Label Text",
        labelTextColor = SemanticColor.LayoutOnSurfaceSecondary,
        subLabelText = "Subtitle Text",
        isBottomDivider = false,
        onClick = {},
    )

    /**
     * Uses only AmountChangeType.Equal, so any other change type needs its own fake.
     */
    val pointsHistory = SwiftlyRowViewState.PointsHistory(
        id = "Points History",
        leadingIcon = SemanticIcon.Basket,
        labelText = "Label Text",
        subLabelText = "Subtitle Text",
        amountChangeText = "Amount Change Text",
        amountChangeType = SwiftlyRowViewState.AmountChangeType.Equal,
        totalRemainingText = "Total Remaining Text",
        isBottomDivider = false,
        onClick = {},
    )

    /**
     * Wraps a SharedText share sheet with no preview image. onClickShareSheet and the row's
     * onClick are separate no-op lambdas.
     */
    val shareSheet = SwiftlyRowViewState.ShareSheet(
        id = "Share Sheet",
        viewState = SwiftlyShareSheetViewState.SharedText(
            previewTitle = "Preview Title",
            text = "Text",
            previewImage = null,
            labelStyle = SwiftlyShareSheetLabelStyle.Text(),
            onClickShareSheet = {},
        ),
        isBottomDivider = false,
        onClick = {},
    )

    /**
     * Gives only a label and its color. The trailing text, trailing color and divider are not
     * passed, so constructor defaults apply.
     */
    val tintedText = SwiftlyRowViewState.TintedTexts(
        id = "Tinted Text",
        labelText = SemanticText.Raw("December 22"),
        labelTextColor = SemanticColor.AdditionalSuccess,
    )

    val tintedTexts = SwiftlyRowViewState.TintedTexts(
        id = "Tinted Texts",
        labelText = SemanticText.Raw("December 22"),
        labelTextColor = SemanticColor.AdditionalFail,
        trailingText = SemanticText.Raw("$5"),
        trailingTextColor = SemanticColor.AdditionalFail,
    )

    val tintedTextsFail = SwiftlyRowViewState.TintedTexts(
        id = "Tinted Texts Failure",
        labelText = SemanticText.Raw("December 22"),
        labelTextColor = SemanticColor.AdditionalFail,
        trailingText = SemanticText.Raw("$5"),
        trailingTextColor = SemanticColor.AdditionalFail,
    )

    /**
     * Both texts use LayoutOnSurface; the Success fake below uses AdditionalSuccess for both.
     */
    val tintedTextsFailNeutral = SwiftlyRowViewState.TintedTexts(
        id = "Tinted Texts Neutral",
        labelText = SemanticText.Raw("December 22"),
        labelTextColor = SemanticColor.LayoutOnSurface,
        trailingText = SemanticText.Raw("$10"),
        trailingTextColor = SemanticColor.LayoutOnSurface,
    )

    val tintedTextsSuccess = SwiftlyRowViewState.TintedTexts(
        id = "Tinted Texts Success",
        labelText = SemanticText.Raw("December 22"),
        labelTextColor = SemanticColor.AdditionalSuccess,
        trailingText = SemanticText.Raw("$10"),
        trailingTextColor = SemanticColor.AdditionalSuccess,
    )

    val cashbackHistory = SwiftlyRowViewState.CashbackHistory(
        id = "Cashback History",
        state = FakeCashbackHistoryRowViewState.a,
        isBottomDivider = false,
        onClick = {},
    )

    /**
     * Matches cashbackHistory except for the id and isBottomDivider = true, so the divider can be
     * compared in isolation.
     */
    val cashbackHistoryDivider = SwiftlyRowViewState.CashbackHistory(
        id = "Cashback History Divider",
        state = FakeCashbackHistoryRowViewState.a,
        isBottomDivider = true,
        onClick = {},
    )

}
