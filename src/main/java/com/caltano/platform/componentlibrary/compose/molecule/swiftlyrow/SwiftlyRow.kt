/*
 * Draws a full-width list row from a SwiftlyRowViewState and picks its layout by the state's
 * subtype. SwiftlyRow builds the outer Row, attaches the tap handler, draws an optional leading
 * icon and passes a weighted modifier to RowContent. RowContent sends each state subtype to a
 * private composable for that variant. Those variants emit their children directly into the outer
 * Row, so whichever child receives the passed modifier takes the remaining width, and any trailing
 * text or arrow after it keeps its own size. Typography overrides given to SwiftlyRow reach only
 * the variants that accept them, and each variant falls back to its own default when the override
 * is null.
 */
package com.caltano.platform.componentlibrary.compose.molecule.swiftlyrow

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.LocalMinimumInteractiveComponentEnforcement
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ui.row.RowTapAction
import com.caltano.platform.componentlibrary.compose.LocalComposeSwiftlyColor
import com.caltano.platform.componentlibrary.compose.SwiftlyRadius
import com.caltano.platform.componentlibrary.compose.SwiftlySpacing
import com.caltano.platform.componentlibrary.compose.SwiftlyTypography
import com.caltano.platform.componentlibrary.compose.atom.text.SwiftlyText
import com.caltano.platform.componentlibrary.compose.atom.text.SwiftlyTextStyle
import com.caltano.platform.componentlibrary.compose.container.swiftlysharesheet.SwiftlyShareSheet
import com.caltano.platform.componentlibrary.compose.organism.swiftlycashbackhistoryrow.SwiftlyCashbackHistoryRow
import com.caltano.platform.componentlibrary.compose.painter
import com.caltano.platform.componentlibrary.compose.toThemeColor
import com.caltano.platform.componentlibrary.compose.util.testTag
import com.caltano.platform.resources.SemanticText
import com.caltano.platform.resources.color.SemanticColor
import com.caltano.platform.resources.images.SemanticIcon
import com.caltano.platform.ui.componentCore.SemanticTypography
import com.caltano.platform.ui.componentCore.SwiftlyRowViewState
import com.caltano.platform.ui.componentCore.SwiftlyShareSheetLabelStyle
import com.caltano.platform.ui.componentCore.SwiftlyTextViewState
import com.caltano.platform.util.testTag.TestTag
import java.util.UUID.randomUUID

/**
 * The whole row is one horizontal Row with start padding only. Each variant adds its own end
 * padding, so the right margin differs by variant (for example medium for toggle rows and xLarge
 * for simple rows). Both typography parameters are optional overrides, and null means each variant
 * uses its built-in default.
 */
@Composable
fun SwiftlyRow(
    state: SwiftlyRowViewState,
    labelSwiftlyTypography: SwiftlyTypography? = null,
    subtitleSwiftlyTypography: SwiftlyTypography? = null,
) {

    // Both values come from composition locals and go to RowTapAction along with the state. They
    // are also remember keys, so the tap handler is rebuilt whenever either provider instance
    // changes.
    val widgetKeyboard = LocalSoftwareKeyboardController.current
    val widgetFocus = LocalFocusManager.current

    // Toggle and share sheet rows handle their own clicks
    val clickable = state !is SwiftlyRowViewState.WithToggle && state !is SwiftlyRowViewState.ShareSheet

    // Keying on state, focus manager and keyboard controller keeps the same handler instance
    // across recompositions until one of them changes. This keeps clickable from receiving a new
    // lambda on every pass.
    val onClickWidget = remember(state, widgetFocus,widgetKeyboard) {
        RowTapAction(state, widgetFocus,widgetKeyboard)
    }

    // The modifier order matters. clickable comes before fillMaxWidth and padding, so the touch
    // and ripple area covers the full width including the start padding. With enabled = false,
    // used for toggle and share-sheet rows, the row neither reacts to taps nor shows a ripple.
    Row(
        modifier = Modifier
            .clickable(enabled = clickable, onClick = onClickWidget)
            .fillMaxWidth()
            .padding(start = SwiftlySpacing.medium)
            .testTag(TestTag.Row),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(SwiftlySpacing.medium),
    ) {
        // The icon is read once into a local so the null check smart-casts. A state with no icon
        // produces no leading slot, and RowContent then starts right after the start padding.
        val icon = state.icon
        if (icon != null) {
            // Points-history icons are drawn inside a tinted rounded tile. Every other state uses
            // the plain top-aligned icon.
            if (state is SwiftlyRowViewState.PointsHistory) {
                PointsHistoryIconContent(icon, state)
            } else {
                DefaultIconContent(icon, state)
            }
        }
        // weight(1f, true) makes the element that receives this modifier fill whatever width
        // remains after the icon and any trailing siblings the variant emits. The small vertical
        // padding gives the row its height above and below the text.
        RowContent(
            modifier = Modifier
                .weight(1f, true)
                .padding(vertical = SwiftlySpacing.small),
            labelTypography = labelSwiftlyTypography,
            subtitleTypography = subtitleSwiftlyTypography,
            state = state,
        )
    }
}

/**
 * This is a RowScope extension because align(Alignment.Top/CenterVertically) is only available on
 * children of a Row. PointsHistory is centred vertically and every other state is pinned to the
 * top, so the icon stays beside the first line when the text wraps.
 */
@Composable
fun RowScope.DefaultIconContent(
    icon: SemanticIcon,
    state: SwiftlyRowViewState,
) {
    IconContent(
        icon = icon,
        state = state,
        modifier = Modifier
            .padding(vertical = SwiftlySpacing.small)
            .let {
                // This overrides the outer Row's CenterVertically for this one child. For example,
                // a WithSubtitle row keeps its icon level with the label rather than halfway down
                // the two-line block.
                when (state) {
                    is SwiftlyRowViewState.PointsHistory -> it.align(Alignment.CenterVertically)
                    else -> it.align(Alignment.Top)
                }
            }
    )
}

/**
 * The icon sits in a small tile with rounded corners and a neutral background. The tile is not
 * given an explicit align, so it inherits the outer Row's vertical centring.
 */
@Composable
private fun PointsHistoryIconContent(
    icon: SemanticIcon,
    state: SwiftlyRowViewState.PointsHistory,
) {
    // clip is applied first, so the background painted with RectangleShape is still cut to the
    // rounded corners. Padding comes after background, so the xxSmall inset falls inside the
    // tinted area around the icon.
    Box(
        modifier = Modifier
            .clip(RoundedCornerShape(SwiftlyRadius.small))
            .background(
                color = LocalComposeSwiftlyColor.current.accentsNeutralSurface,
                shape = RectangleShape
            )
            .padding(SwiftlySpacing.xxSmall),
        contentAlignment = Alignment.TopStart
    ) {
        IconContent(icon = icon, state = state, modifier = Modifier)
    }
}

/**
 * Lays out the label and subtitle on the left and two fixed-width numeric columns on the right,
 * all inside one inner Row that receives the weighted modifier.
 */
@Composable
private fun PointsHistory(
    modifier: Modifier,
    state: SwiftlyRowViewState.PointsHistory,
) {
    Row(
        modifier = modifier.padding(end = SwiftlySpacing.medium),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {

        // The text column takes the weight, so the amount columns on its right keep their full
        // fixed widths and long labels wrap or shrink instead.
        Column(
            modifier = Modifier.weight(1f, true),
            verticalArrangement = Arrangement.spacedBy(SwiftlySpacing.xxSmall),
            horizontalAlignment = Alignment.Start
        ) {
            SwiftlyText(
                text = state.labelText,
                style = SwiftlyTextStyle(
                    typography = SwiftlyTypography.SubtitleRegular,
                    color = LocalComposeSwiftlyColor.current.layoutOnSurface
                ),
                modifier = Modifier.testTag(TestTag.SwiftlyRowPointsHistoryTextLabel)
            )

            SwiftlyText(
                text = state.subtitleText,
                style = SwiftlyTextStyle(
                    typography = SwiftlyTypography.CaptionRegular,
                    color = LocalComposeSwiftlyColor.current.layoutOnSurface
                ),
                modifier = Modifier.testTag(TestTag.SwiftlyRowPointsHistoryTextSubtitle)
            )
        }

        // This spacer plus the inner Row's xxxSmall spacing sets the gap between the texts and the
        // numbers.
        Spacer(modifier = Modifier.width(SwiftlySpacing.xxxSmall))

        Row(
            horizontalArrangement = Arrangement.spacedBy(SwiftlySpacing.xxxSmall),
            verticalAlignment = Alignment.Top
        ) {
            // The fixed 48dp width, end alignment and single line keep amounts right-aligned in
            // the same column on every points-history row, whatever the digit count. The colour
            // comes from the state rather than the theme default.
            SwiftlyText(
                text = state.amountChangeText,
                style = SwiftlyTextStyle(
                    typography = SwiftlyTypography.SubtitleRegular,
                    color = state.amountChangeColor.toThemeColor()
                ),
                modifier = Modifier
                    .width(48.dp)
                    .testTag(TestTag.SwiftlyRowPointsHistoryTextAmountChanged),
                textAlign = TextAlign.End,
                maxLines = 1,
            )

            // The remaining total gets its own fixed 60dp column for the same alignment reason,
            // always in the accent colour. Together the two columns take 108dp plus spacing.
            SwiftlyText(
                text = state.totalRemainingText,
                style = SwiftlyTextStyle(
                    typography = SwiftlyTypography.SubtitleRegular,
                    color = LocalComposeSwiftlyColor.current.accentsOnPrimarySurface
                ),
                modifier = Modifier
                    .width(60.dp)
                    .testTag(TestTag.SwiftlyRowPointsHistoryTextTotalRemaining),
                textAlign = TextAlign.End,
                maxLines = 1,
            )
        }

    }
}

/**
 * Shared by both leading-icon paths. The caller supplies the modifier (alignment and padding), and
 * the tint always comes from state.iconTint through the theme. The icon's name is used as the
 * accessibility description.
 */
@Composable
fun IconContent(
    icon: SemanticIcon,
    state: SwiftlyRowViewState,
    modifier: Modifier,
) {
    Icon(
        painter = icon.painter(),
        contentDescription = icon.name,
        modifier = modifier.testTag(TestTag.SwiftlyRowLeadingIcon),
        tint = state.iconTint.toThemeColor()
    )
}

/**
 * Dispatches on the concrete state subtype, with one branch for each variant handled here. Adding
 * a new SwiftlyRowViewState subtype means adding a branch here and deciding whether it should pass
 * the weighted modifier along.
 */
@Composable
private fun RowContent(
    modifier: Modifier,
    labelTypography: SwiftlyTypography?,
    subtitleTypography: SwiftlyTypography?,
    state: SwiftlyRowViewState,
) {
    // Only the subtitle-bearing variants receive subtitleTypography. PointsHistory, ShareSheet,
    // TintedTexts and CashbackHistory ignore both typography overrides and use fixed styles.
    when (state) {
        is SwiftlyRowViewState.Skeleton -> RowSkeleton(modifier, labelTypography, state)
        is SwiftlyRowViewState.Simple -> RowSimple(modifier, labelTypography, state)
        is SwiftlyRowViewState.Destructive -> RowDestructive(modifier, labelTypography, state)
        is SwiftlyRowViewState.WithChevron -> RowWithChevron(modifier, labelTypography, state)
        is SwiftlyRowViewState.WithExtraText -> RowWithText(modifier, labelTypography, state)
        is SwiftlyRowViewState.WithToggle -> RowWithToggle(modifier, labelTypography, state)
        is SwiftlyRowViewState.WithSubtitle -> RowWithSubtitle(
            modifier,
            labelTypography,
            subtitleTypography,
            state
        )

        is SwiftlyRowViewState.WithArrowTextAndSubtitle ->
            RowWithArrowTextAndSubtitle(
                modifier,
                labelTypography,
                subtitleTypography,
                state
            )

        is SwiftlyRowViewState.MultiLineSmallLabel ->
            RowMultilineSmallLabel(
                modifier,
                labelTypography,
                subtitleTypography,
                state
            )
        is SwiftlyRowViewState.MultiLineLargeLabel ->
            RowMultilineLargeLabel(
                modifier,
                labelTypography,
                subtitleTypography,
                state
            )
        is SwiftlyRowViewState.PointsHistory -> PointsHistory(modifier, state)
        is SwiftlyRowViewState.ShareSheet -> ShareSheet(modifier, state)
        is SwiftlyRowViewState.TintedTexts -> TintedTexts(modifier, state)
        is SwiftlyRowViewState.CashbackHistory -> CashbackHistory(state)
    }
}

/**
 * Takes no modifier, so this variant is laid out without the weight and the small vertical padding
 * the other variants get. Only a medium end padding is applied here.
 */
@Composable
private fun CashbackHistory(state: SwiftlyRowViewState.CashbackHistory) {
    SwiftlyCashbackHistoryRow(
        state = state.cashbackHistory,
        modifier = Modifier.padding(end = SwiftlySpacing.medium)
    )
}

/**
 * The leading text receives the weighted modifier and fills the row, and the optional trailing
 * text follows at its natural width. Both texts take their styling entirely from their own
 * SwiftlyTextViewState.
 */
@Composable
private fun TintedTexts(
    modifier: Modifier,
    state: SwiftlyRowViewState.TintedTexts,
) {
    SwiftlyText(
        state = state.leadingTextViewState,
        modifier = modifier
            .padding(end = SwiftlySpacing.medium)
            .testTag(TestTag.SwiftlyRowSwiftlyTextLabel),
    )
    // When trailingTextViewState is null, only the leading text is drawn, and it then reaches the
    // row's end padding.
    state.trailingTextViewState?.let {
        SwiftlyText(
            state = it,
            modifier = Modifier
                .padding(end = SwiftlySpacing.medium)
                .testTag(TestTag.SwiftlyRowSwiftlyTextLabel),
        )
    }
}

/**
 * A stacked label and subtitle with an optional trailing arrow that is emitted after the column,
 * directly into the outer Row. The arrow's xLarge end padding adds to the column's medium end
 * padding.
 */
@Composable
private fun RowMultilineSmallLabel(
    modifier: Modifier,
    labelTypography: SwiftlyTypography?,
    subtitleTypography: SwiftlyTypography?,
    state: SwiftlyRowViewState.MultiLineSmallLabel,
) {
    Column(
        modifier = modifier
            .padding(end = SwiftlySpacing.medium),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The label colour comes from the state. The xxSmall top padding nudges the first line
        // down relative to the top-aligned icon.
        SwiftlyText(
            text = state.labelText,
            style = SwiftlyTextStyle(
                typography = labelTypography
                    ?: SwiftlyTypography.SubtitleMedium,
                color = state.labelColor.toThemeColor()
            ),
            modifier = Modifier
                .padding(top = SwiftlySpacing.xxSmall)
                .testTag(TestTag.SwiftlyRowSwiftlyTextLabel),
        )

        SwiftlyText(
            text = state.subtitleText,
            style = SwiftlyTextStyle(
                typography = subtitleTypography
                    ?: SwiftlyTypography.BodyRegular,
                color = LocalComposeSwiftlyColor.current.layoutOnSurface
            ),
            modifier = Modifier
                .testTag(TestTag.SwiftlyRowSwiftlyTextDescription),
        )
    }

    // Without semanticRowArrowIcon the column keeps the remaining width. With it, the arrow takes
    // its own size at the right.
    state.semanticRowArrowIcon?.let {
        Icon(
            painter = it.painter(),
            contentDescription = it.name,
            modifier = Modifier
                .padding(end = SwiftlySpacing.xLarge)
                .testTag(TestTag.SwiftlyRowTrailingArrow),
            tint = LocalComposeSwiftlyColor.current.layoutOnSurfaceSecondary
        )
    }
}

/**
 * Follows the same structure as the small-label variant but uses larger default type for the
 * label. The trailing arrow here has no test tag.
 */
@Composable
private fun RowMultilineLargeLabel(
    modifier: Modifier,
    labelTypography: SwiftlyTypography?,
    subtitleTypography: SwiftlyTypography?,
    state: SwiftlyRowViewState.MultiLineLargeLabel,
) {
    Column(
        modifier = modifier
            .padding(end = SwiftlySpacing.medium),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The label takes its override from subtitleTypography, falling back to TitleMedium.
        // Callers tuning this variant need to pass the parameters accordingly.
        SwiftlyText(
            text = state.labelText,
            style = SwiftlyTextStyle(
                typography = subtitleTypography
                    ?: SwiftlyTypography.TitleMedium,
                color = state.labelColor.toThemeColor()
            ),
            modifier = Modifier
                .testTag(TestTag.SwiftlyRowSwiftlyTextLabel),
        )

        // The subtitle, in turn, takes its override from labelTypography, with SubtitleRegular as
        // the fallback.
        SwiftlyText(
            text = state.subtitleText,
            style = SwiftlyTextStyle(
                typography = labelTypography
                    ?: SwiftlyTypography.SubtitleRegular,
                color = LocalComposeSwiftlyColor.current.layoutOnSurface
            ),
            modifier = Modifier
                .padding(top = SwiftlySpacing.xxSmall),
        )
    }
    state.semanticRowArrowIcon?.let {
        Icon(
            painter = it.painter(),
            contentDescription = it.name,
            modifier = Modifier
                .padding(end = SwiftlySpacing.xLarge),
            tint = LocalComposeSwiftlyColor.current.layoutOnSurfaceSecondary
        )
    }
}

/**
 * A label over a subtitle, both in the surface colour. The wider xLarge end padding stands in for
 * the trailing element this variant lacks.
 */
@Composable
private fun RowWithSubtitle(
    modifier: Modifier,
    labelTypography: SwiftlyTypography?,
    subtitleTypography: SwiftlyTypography?,
    state: SwiftlyRowViewState.WithSubtitle,
) {
    Column(
        modifier = modifier
            .padding(end = SwiftlySpacing.xLarge),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        SwiftlyText(
            text = state.labelText,
            style = SwiftlyTextStyle(
                typography = labelTypography
                    ?: SwiftlyTypography.BodyRegular,
                color = LocalComposeSwiftlyColor.current.layoutOnSurface
            ),
            modifier = Modifier
                .testTag(TestTag.SwiftlyRowSwiftlyTextLabel),
        )

        SwiftlyText(
            text = state.subtitleText,
            style = SwiftlyTextStyle(
                typography = subtitleTypography
                    ?: SwiftlyTypography.CaptionRegular,
                color = LocalComposeSwiftlyColor.current.layoutOnSurface
            ),
            modifier = Modifier
                .padding(top = SwiftlySpacing.xxSmall)
                .testTag(TestTag.SwiftlyRowSwiftlyTextDescription),
        )
    }
}

/**
 * A single label that receives the weighted modifier, so it fills the row up to the xLarge end
 * padding.
 */
@Composable
private fun RowSimple(
    modifier: Modifier,
    labelTypography: SwiftlyTypography?,
    state: SwiftlyRowViewState.Simple,
) {
    SwiftlyText(
        text = state.labelText,
        style = SwiftlyTextStyle(
            typography = labelTypography ?: SwiftlyTypography.BodyRegular,
            color = LocalComposeSwiftlyColor.current.layoutOnSurface
        ),
        modifier = modifier
            .padding(end = SwiftlySpacing.xLarge)
            .testTag(TestTag.SwiftlyRowSwiftlyTextLabel),
    )
}

/**
 * Same layout as RowSimple but drawn in the fail colour, with a smaller end padding.
 */
@Composable
private fun RowDestructive(
    modifier: Modifier,
    labelTypography: SwiftlyTypography?,
    state: SwiftlyRowViewState.Destructive,
) {
    SwiftlyText(
        text = state.labelText,
        style = SwiftlyTextStyle(
            typography = labelTypography ?: SwiftlyTypography.BodyRegular,
            color = LocalComposeSwiftlyColor.current.additionalFail
        ),
        modifier = modifier
            .padding(end = SwiftlySpacing.small)
            .testTag(TestTag.SwiftlyRowSwiftlyTextLabel),
    )
}

/**
 * The state carries nothing the skeleton needs. The placeholder text is only there to give
 * SwiftlyText something to measure while it draws in skeleton mode.
 */
@Composable
private fun RowSkeleton(
    modifier: Modifier,
    labelTypography: SwiftlyTypography?,
    state: SwiftlyRowViewState.Skeleton,
) {
    SwiftlyText(
        // Placeholder text sized for the skeleton row
        text = "_".repeat(50),
        style = SwiftlyTextStyle(
            typography = labelTypography ?: SwiftlyTypography.BodyRegular,
            color = LocalComposeSwiftlyColor.current.layoutOnSurface
        ),
        modifier = modifier
            .padding(end = SwiftlySpacing.xLarge),
        maxLines = 1,
        skeleton = true,
    )
}

/**
 * The label and trailing text share the same colour. The state's textColor is used if set, and the
 * theme's surface colour otherwise.
 */
@Composable
private fun RowWithText(
    modifier: Modifier,
    labelTypography: SwiftlyTypography?,
    state: SwiftlyRowViewState.WithExtraText,
) {
    val swiftlyComposeColor = LocalComposeSwiftlyColor.current
    // The label receives the weighted modifier, which pushes the trailing text to the right edge.
    SwiftlyText(
        text = state.labelText,
        style = SwiftlyTextStyle(
            labelTypography ?: SwiftlyTypography.BodyRegular,
            state.textColor?.toThemeColor() ?: swiftlyComposeColor.layoutOnSurface
        ),
        modifier = modifier
            .padding(end = SwiftlySpacing.medium)
            .testTag(TestTag.SwiftlyRowSwiftlyTextLabel),
    )
    // The trailing text always uses BodyRegular and ignores labelTypography, so only the label
    // responds to the override.
    SwiftlyText(
        text = state.trailingText,
        style = SwiftlyTextStyle(
            SwiftlyTypography.BodyRegular,
            state.textColor?.toThemeColor() ?: swiftlyComposeColor.layoutOnSurface
        ),
        modifier = Modifier
            .padding(end = SwiftlySpacing.xLarge)
            .testTag(TestTag.SwiftlyRowSwiftlyTextDescription),
    )
}

/**
 * The opt-in is required because LocalMinimumInteractiveComponentEnforcement is experimental
 * Material API.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
private fun RowWithToggle(
    modifier: Modifier,
    labelTypography: SwiftlyTypography?,
    state: SwiftlyRowViewState.WithToggle,
) {
    SwiftlyText(
        text = state.labelText,
        style = SwiftlyTextStyle(
            typography = labelTypography ?: SwiftlyTypography.BodyRegular,
            color = LocalComposeSwiftlyColor.current.layoutOnSurface
        ),
        modifier = modifier
            .padding(end = SwiftlySpacing.medium)
            .testTag(TestTag.SwiftlyRowSwiftlyTextLabel),
    )
    // Turning enforcement off stops Material components inside this block from padding themselves
    // out to the minimum touch-target size, so the toggle keeps its own size inside the row.
    CompositionLocalProvider(LocalMinimumInteractiveComponentEnforcement provides false) {
        // rowWithToggleLambda(state) returns a composable function, and the trailing () invokes it
        // immediately in this scope. Because the outer row's click is disabled for WithToggle, any
        // interaction has to come from what this lambda draws.
        rowWithToggleLambda(state)()
    }
}

/**
 * The label fills the row, followed by optional secondary text and a trailing arrow that is always
 * present.
 */
@Composable
private fun RowWithChevron(
    modifier: Modifier,
    labelTypography: SwiftlyTypography?,
    state: SwiftlyRowViewState.WithChevron,
) {
    SwiftlyText(
        text = state.labelText,
        style = SwiftlyTextStyle(
            typography = labelTypography ?: SwiftlyTypography.BodyRegular,
            color = LocalComposeSwiftlyColor.current.layoutOnSurface
        ),
        modifier = modifier
            .padding(end = SwiftlySpacing.medium)
            .testTag(TestTag.SwiftlyRowSwiftlyTextLabel),
    )
    // The secondary text sits just left of the arrow with xSmall spacing. When trailingText is
    // null, the arrow follows the label directly.
    state.trailingText?.let {
        SwiftlyText(
            text = it,
            style = SwiftlyTextStyle(
                SwiftlyTypography.SubtitleRegular,
                LocalComposeSwiftlyColor.current.layoutOnSurfaceSecondary
            ),
            modifier = Modifier
                .padding(end = SwiftlySpacing.xSmall)
                .testTag(TestTag.SwiftlyRowSwiftlyTextDescription),
        )
    }
    // The arrow image comes from the state, but its accessibility description is the fixed string
    // "ArrowRight".
    Icon(
        painter = state.semanticRowArrowIcon.painter(),
        contentDescription = "ArrowRight",
        modifier = Modifier
            .padding(end = SwiftlySpacing.xLarge)
            .testTag(TestTag.SwiftlyRowTrailingArrow),
        tint = LocalComposeSwiftlyColor.current.layoutOnSurfaceSecondary
    )
}

/**
 * The column holds the label and an optional subtitle and takes the weighted width. The optional
 * trailing text and the always-present arrow are emitted after it into the outer Row.
 */
@Composable
private fun RowWithArrowTextAndSubtitle(
    modifier: Modifier,
    labelTypography: SwiftlyTypography?,
    subtitleTypography: SwiftlyTypography?,
    state: SwiftlyRowViewState.WithArrowTextAndSubtitle,
) {
    Column(
        modifier = modifier
            .padding(end = SwiftlySpacing.medium),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        val swiftlyComposeColor = LocalComposeSwiftlyColor.current
        SwiftlyText(
            text = state.labelText,
            style = SwiftlyTextStyle(
                typography = labelTypography ?: SwiftlyTypography.BodyRegular,
                color = swiftlyComposeColor.layoutOnSurface
            ),
            modifier = Modifier
                .testTag(TestTag.SwiftlyRowSwiftlyTextLabel),
        )

        // A null subtitle leaves a single-line column. The subtitle colour falls back to the
        // secondary surface colour when subtitleColor is null.
        state.subtitleText?.let {
            SwiftlyText(
                text = it,
                style = SwiftlyTextStyle(
                    typography = subtitleTypography
                        ?: SwiftlyTypography.CaptionRegular,
                    color = state.subtitleColor?.toThemeColor()
                        ?: swiftlyComposeColor.layoutOnSurfaceSecondary
                ),
                modifier = Modifier.padding(top = SwiftlySpacing.xxSmall),
            )
        }
    }

    // Uses the same trailing-text and arrow treatment as RowWithChevron, so both variants line up
    // when stacked.
    state.trailingText?.let {
        SwiftlyText(
            text = it,
            style = SwiftlyTextStyle(
                SwiftlyTypography.SubtitleRegular,
                LocalComposeSwiftlyColor.current.layoutOnSurfaceSecondary
            ),
            modifier = Modifier
                .padding(end = SwiftlySpacing.xSmall)
                .testTag(TestTag.SwiftlyRowSwiftlyTextDescription),
        )
    }
    Icon(
        painter = state.semanticRowArrowIcon.painter(),
        contentDescription = "ArrowRight",
        modifier = Modifier
            .padding(end = SwiftlySpacing.xLarge)
            .testTag(TestTag.SwiftlyRowTrailingArrow),
        tint = LocalComposeSwiftlyColor.current.layoutOnSurfaceSecondary
    )
}

/**
 * Draws a clickable text label that opens SwiftlyShareSheet. The outer row's click is disabled for
 * this state, so only the label reacts to taps.
 */
@Composable
private fun ShareSheet(
    modifier: Modifier,
    state: SwiftlyRowViewState.ShareSheet,
) {
    // The flag is remembered without a key, so it belongs to this call site in the composition
    // rather than to a particular state value.
    val showShareSheet = remember { mutableStateOf(false) }
    val labelStyle = state.shareSheet.labelStyle
    // Only the Text label style is drawn. For any other labelStyle this variant emits nothing, and
    // the row shows just its leading icon, if any.
    if (labelStyle is SwiftlyShareSheetLabelStyle.Text) {
        // Keyed on state, so the click lambda is reused until the state changes. Its only job is
        // to set the flag.
        val onClick = remember(state) {
            { showShareSheet.value = true }
        }
        // The state's plain label text is wrapped in a text view state with fixed typography and
        // colour. A new random id is generated each time this branch recomposes.
        SwiftlyText(
            state = SwiftlyTextViewState(
                id = randomUUID().toString(),
                semanticText = SemanticText.Raw(labelStyle.text),
                typography = SemanticTypography.BodyRegular,
                semanticColor = SemanticColor.LayoutOnSurface,
                isHighlighted = false
            ),
            modifier = modifier
                .clickable(onClick = onClick)
        )
        // After a click, the next pass clears the flag and composes SwiftlyShareSheet in that same
        // pass, so each click asks for the sheet once and a later click sets the flag again.
        if (showShareSheet.value) {
            showShareSheet.value = false
            SwiftlyShareSheet(state = state.shareSheet)
        }
    }
}
