/*
 * Renders text through the design system's typography, with two SwiftlyText entry points that both
 * end in Material3 Text. The first takes a style model that supplies the text color and
 * typography; the second takes a view state that also supplies semantic padding, a background
 * state and a skeleton flag. Both entry points call createTextStyle, which maps a
 * SwiftlyTypography value onto a copy of one of the current MaterialTheme typography slots. It
 * overrides size, line height, spacing, weight and decoration on that copy. Both entry points also
 * uppercase CaptionRegularCapitalized text before rendering it, and a skeleton flag makes the
 * glyphs transparent.
 */
package com.caltano.platform.componentlibrary.compose.atom.text

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.BaselineShift
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp
import com.caltano.platform.componentlibrary.compose.SwiftlyTypography
import com.caltano.platform.componentlibrary.compose.particle.swiftlypadding.DefaultPaddingValues
import com.caltano.platform.componentlibrary.compose.particle.swiftlypadding.dp
import com.caltano.platform.componentlibrary.compose.stringSemanticText
import com.caltano.platform.componentlibrary.compose.swiftlyTypography
import com.caltano.platform.componentlibrary.compose.toThemeColor
import com.caltano.platform.componentlibrary.compose.util.swiftlySkeleton
import com.caltano.platform.ui.componentCore.SemanticSpacing
import com.caltano.platform.ui.componentCore.SwiftlyPadding
import com.caltano.platform.ui.componentCore.SwiftlyTextViewState
import unnamed.swiftlyBackground

/**
 * This `@Composable` is an extension that provides a convenient way to define text using
 * the [SwiftlyTextStyle] model as input.
 *
 * @param text The text to be displayed
 * @param modifier [Modifier] to be applied to the layout node
 * @param style A ready to use text style based on the Swiftly design system
 * @param color Apply an (optional) background color to the text
 * @param textAlign Align the text (works with multi-line text)
 * @param baselineShift Apply [BaselineShift] to shift text (useful for inline terms)
 * @param overflow Determine how overflows are handled
 * @param maxLines An optional maximum number of lines for the text to span, wrapping if
 * necessary. If the text exceeds the given number of lines, it will be truncated according to
 * `overflow` and `softWrap`. It is required that 1 <= `minLines` <= `maxLines`.
 * @param minLines The minimum height in terms of minimum number of visible lines. It is required
 * that 1 <= `minLines` <= `maxLines`. Default is `1`
 * @param skeleton A skeleton effect for loading state
 */
@Composable
@Deprecated("")
fun SwiftlyText(
    text: String,
    modifier: Modifier = Modifier,
    style: SwiftlyTextStyle,
    color: Color = Color.Unspecified,
    textAlign: TextAlign = TextAlign.Unspecified,
    baselineShift: BaselineShift? = null,
    overflow: TextOverflow = TextOverflow.Clip,
    maxLines: Int = Int.MAX_VALUE,
    minLines: Int = 1,
    skeleton: Boolean = false,
) {
    // Capitalization is done on the string here and not in the TextStyle, since createTextStyle
    // gives CaptionRegularCapitalized exactly the same metrics as CaptionRegular.
    val textValue = if (style.typography == SwiftlyTypography.CaptionRegularCapitalized) {
        // Kotlin's uppercase() ignores the device locale, so "sale" becomes "SALE" in every
        // language setting.
        text.uppercase()
    } else {
        // Every other typography shows the caller's text unchanged, including an empty string.
        text
    }
    // This overload adds only the skeleton modifier to the caller's chain; unlike the state-based
    // overload it applies no padding and no background modifier.
    val textModifier = modifier.swiftlySkeleton(skeleton)
    // The color parameter becomes the span background through colorOverride, not the text color.
    // The text color always comes from style.color.
    val composedStyle = createTextStyle(
        baseStyle = style.color,
        typography = style.typography,
        colorOverride = color,
        textAlign = textAlign,
        baselineShift = baselineShift,
        skeleton = skeleton,
    )
    // overflow, maxLines and minLines go to Text unchanged, so Text itself enforces 1 <= minLines
    // <= maxLines for these values.
    Text(
        text = textValue,
        modifier = textModifier,
        style = composedStyle,
        overflow = overflow,
        maxLines = maxLines,
        minLines = minLines,
    )
}
/**
 * This `@Composable` is an extension that provides a convenient way to define text using
 * the [SemanticText] model as input.
 *
 * @param state The [SwiftlyTextViewState] containing the text and the semantics
 * @param modifier [Modifier] to be applied to the layout node
 * @param textAlign Align the text (works with multi-line text)
 * @param baselineShift Apply [BaselineShift] to shift text (useful for inline terms)
 * @param overflow Determine how overflows are handled
 * @param maxLines An optional maximum number of lines for the text to span, wrapping if
 * necessary. If the text exceeds the given number of lines, it will be truncated according to
 * `overflow` and `softWrap`. It is required that 1 <= `minLines` <= `maxLines`.
 * @param minLines The minimum height in terms of minimum number of visible lines. It is required
 * that 1 <= `minLines` <= `maxLines`. Default is `1`
 */
@Composable
@JvmName("SwiftlyText")
fun SwiftlyText(
    state: SwiftlyTextViewState,
    modifier: Modifier = Modifier,
    textAlign: TextAlign = TextAlign.Unspecified,
    baselineShift: BaselineShift? = null,
    overflow: TextOverflow = TextOverflow.Clip,
    maxLines: Int = Int.MAX_VALUE,
    minLines: Int = 1,
) {
    // Same capitalization rule as the style-based overload, but the typography is read through
    // state.typography.swiftlyTypography.
    val textValue = if (state.typography.swiftlyTypography == SwiftlyTypography.CaptionRegularCapitalized) {
        // stringSemanticText turns the semantic text into a plain String first, so the uppercasing
        // applies to the resolved text.
        stringSemanticText(state.semanticText).uppercase()
    } else {
        // All other typographies render the resolved string as is.
        stringSemanticText(state.semanticText)
    }
    // Maps the semantic padding to concrete spacing; without one the default padding is used
    val semanticPadding = state.padding
    // A null padding in the state falls through to DefaultPaddingValues rather than to zero
    // padding.
    val paddingValues = if (semanticPadding != null) {
        // The branch is chosen by the value's ordinal, so each branch depends on declaration
        // order. Reordering or inserting constants in that type changes which padding each value
        // gets.
        val swiftlyPadding = when (semanticPadding.ordinal) {
            // Ordinal 0 puts Medium spacing on all four sides.
            0 -> SwiftlyPadding(
                leading = SemanticSpacing.Medium,
                top = SemanticSpacing.Medium,
                trailing = SemanticSpacing.Medium,
                bottom = SemanticSpacing.Medium,
            )
            // Ordinal 1 sets only top and bottom to Medium; leading and trailing keep whatever
            // defaults SwiftlyPadding declares.
            1 -> SwiftlyPadding(
                top = SemanticSpacing.Medium,
                bottom = SemanticSpacing.Medium,
            )
            // Ordinal 2 is the all-sides variant at Small spacing.
            2 -> SwiftlyPadding(
                leading = SemanticSpacing.Small,
                top = SemanticSpacing.Small,
                trailing = SemanticSpacing.Small,
                bottom = SemanticSpacing.Small,
            )
            // Ordinal 3 sets only leading and trailing to Tiny; top and bottom keep
            // SwiftlyPadding's defaults.
            3 -> SwiftlyPadding(
                leading = SemanticSpacing.Tiny,
                trailing = SemanticSpacing.Tiny,
            )
            // Ordinal 4 uses SwiftlyPadding's defaults on every side.
            4 -> SwiftlyPadding()
            else -> throw NoWhenBranchMatchedException()
        }
        // PaddingValues takes start, top, end, bottom in that order, so leading maps to start and
        // trailing to end. These sides therefore mirror in right-to-left layouts. Each
        // SemanticSpacing becomes Dp through the imported dp extension.
        PaddingValues(
            swiftlyPadding.leading.dp,
            swiftlyPadding.top.dp,
            swiftlyPadding.trailing.dp,
            swiftlyPadding.bottom.dp,
        )
    } else {
        // This branch covers only the null padding case.
        DefaultPaddingValues
    }
    // Modifier order matters: the skeleton wraps everything, and padding comes after
    // swiftlyBackground. Anything that modifier draws therefore covers the padded area as well as
    // the text.
    val textModifier = modifier
        .swiftlySkeleton(state.skeleton)
        .swiftlyBackground(state.backgroundViewState)
        .padding(paddingValues)
    // The text color comes from the state's color resolved through toThemeColor. colorOverride is
    // left Unspecified, so this path never passes a span background into the style.
    val composedStyle = createTextStyle(
        baseStyle = state.color.toThemeColor(),
        typography = state.typography.swiftlyTypography,
        colorOverride = Color.Unspecified,
        textAlign = textAlign,
        baselineShift = baselineShift,
        skeleton = state.skeleton,
    )
    // As in the other overload, the line and overflow settings are passed straight to Text.
    Text(
        text = textValue,
        modifier = textModifier,
        style = composedStyle,
        overflow = overflow,
        maxLines = maxLines,
        minLines = minLines,
    )
}
/**
 * Builds the [TextStyle] for [typography]. [colorOverride] is applied as the background color,
 * and a skeleton makes the text color transparent.
 */
@Composable
fun createTextStyle(
    baseStyle: Color,
    typography: SwiftlyTypography,
    colorOverride: Color = Color.Unspecified,
    textAlign: TextAlign = TextAlign.Unspecified,
    baselineShift: BaselineShift? = null,
    skeleton: Boolean = false,
): TextStyle {
    // With a skeleton the text keeps its font, size and line height and only the color becomes
    // transparent. The layout therefore keeps the same size as the real text while it is hidden.
    val textColor = if (skeleton) Color.Transparent else baseStyle
    // Reading MaterialTheme.typography needs the composition, which is why createTextStyle is
    // itself a Composable. Each branch copies a theme slot, so any property not passed to copy
    // keeps that slot's value.
    val composedStyle = with(MaterialTheme.typography) {
        // This when is used as a value and has no else branch, so it must cover every
        // SwiftlyTypography case. Adding a case to that type will not compile until it gets a
        // branch here.
        when (typography) {
            // Starts from displaySmall and resizes it to 36sp with a 44sp line height, leaving 8sp
            // of leading. No weight or letter spacing is set, so both come from displaySmall.
            SwiftlyTypography.DisplayHero -> displaySmall.copy(
                color = textColor,
                fontSize = 36.sp,
                lineHeight = 44.sp,
                baselineShift = baselineShift,
                background = colorOverride,
                textAlign = textAlign,
            )
            // Identical metrics to DisplayHero; the only difference is the Bold weight.
            SwiftlyTypography.DisplayHeroBold -> displaySmall.copy(
                color = textColor,
                fontSize = 36.sp,
                lineHeight = 44.sp,
                baselineShift = baselineShift,
                fontWeight = FontWeight.Bold,
                background = colorOverride,
                textAlign = textAlign,
            )
            // headlineMedium at 28sp over 36sp. Weight and letter spacing stay whatever the
            // theme's headlineMedium defines.
            SwiftlyTypography.DisplayLarge -> headlineMedium.copy(
                fontSize = 28.sp,
                lineHeight = 36.sp,
                color = textColor,
                baselineShift = baselineShift,
                background = colorOverride,
                textAlign = textAlign,
            )
            // Same as DisplayLarge plus an underline; the weight is still inherited from
            // headlineMedium.
            SwiftlyTypography.DisplayLargeUnderlined -> headlineMedium.copy(
                fontSize = 28.sp,
                lineHeight = 36.sp,
                color = textColor,
                baselineShift = baselineShift,
                background = colorOverride,
                textDecoration = TextDecoration.Underline,
                textAlign = textAlign,
            )
            // Sets SemiBold, the same weight that DisplayLargeSemiBold sets further down. Changing
            // one of these branches does not change the other.
            SwiftlyTypography.DisplayLargeRegular -> headlineMedium.copy(
                fontSize = 28.sp,
                lineHeight = 36.sp,
                color = textColor,
                baselineShift = baselineShift,
                background = colorOverride,
                fontWeight = FontWeight.SemiBold,
                textAlign = textAlign,
            )
            // DisplayLarge metrics with an explicit Bold weight.
            SwiftlyTypography.DisplayLargeBold -> headlineMedium.copy(
                fontSize = 28.sp,
                lineHeight = 36.sp,
                color = textColor,
                baselineShift = baselineShift,
                background = colorOverride,
                fontWeight = FontWeight.Bold,
                textAlign = textAlign,
            )
            // titleLarge at 22sp with a 28sp line height; the weight and letter spacing come from
            // titleLarge.
            SwiftlyTypography.DisplayMedium -> titleLarge.copy(
                fontSize = 22.sp,
                lineHeight = 28.sp,
                color = textColor,
                baselineShift = baselineShift,
                background = colorOverride,
                textAlign = textAlign,
            )
            // The DisplayMedium variants differ only in weight: Medium here, then SemiBold, then
            // ExtraBold for DisplayMediumBold.
            SwiftlyTypography.DisplayMediumRegular -> titleLarge.copy(
                fontSize = 22.sp,
                lineHeight = 28.sp,
                color = textColor,
                baselineShift = baselineShift,
                background = colorOverride,
                fontWeight = FontWeight.Medium,
                textAlign = textAlign,
            )
            // SemiBold member of the 22sp/28sp group.
            SwiftlyTypography.DisplayMediumSemibold -> titleLarge.copy(
                fontSize = 22.sp,
                lineHeight = 28.sp,
                color = textColor,
                baselineShift = baselineShift,
                background = colorOverride,
                fontWeight = FontWeight.SemiBold,
                textAlign = textAlign,
            )
            // The Bold-named variant of this group sets FontWeight.ExtraBold (800), not
            // FontWeight.Bold (700).
            SwiftlyTypography.DisplayMediumBold -> titleLarge.copy(
                fontSize = 22.sp,
                lineHeight = 28.sp,
                color = textColor,
                baselineShift = baselineShift,
                background = colorOverride,
                fontWeight = FontWeight.ExtraBold,
                textAlign = textAlign,
            )
            // Uses titleLarge only as a base; size, spacing and line height are all replaced
            // (16sp, 0.15sp, 24sp), so only unset properties such as the font family come from
            // titleLarge. The weight here is ExtraBold.
            SwiftlyTypography.DisplaySmall -> titleLarge.copy(
                fontSize = 16.sp,
                letterSpacing = 0.15.sp,
                lineHeight = 24.sp,
                color = textColor,
                baselineShift = baselineShift,
                background = colorOverride,
                fontWeight = FontWeight.ExtraBold,
                textAlign = textAlign,
            )
            // Same 16sp/24sp metrics as DisplaySmall, with FontWeight.Bold.
            SwiftlyTypography.DisplaySmallBold -> titleLarge.copy(
                fontSize = 16.sp,
                letterSpacing = 0.15.sp,
                lineHeight = 24.sp,
                color = textColor,
                baselineShift = baselineShift,
                background = colorOverride,
                fontWeight = FontWeight.Bold,
                textAlign = textAlign,
            )
            // SemiBold variant of the 16sp group.
            SwiftlyTypography.DisplaySmallSemibold -> titleLarge.copy(
                fontSize = 16.sp,
                letterSpacing = 0.15.sp,
                lineHeight = 24.sp,
                color = textColor,
                baselineShift = baselineShift,
                background = colorOverride,
                fontWeight = FontWeight.SemiBold,
                textAlign = textAlign,
            )
            // Medium variant of the 16sp group.
            SwiftlyTypography.DisplaySmallMedium -> titleLarge.copy(
                fontSize = 16.sp,
                letterSpacing = 0.15.sp,
                lineHeight = 24.sp,
                color = textColor,
                baselineShift = baselineShift,
                background = colorOverride,
                fontWeight = FontWeight.Medium,
                textAlign = textAlign,
            )
            // titleMedium at 14sp with 0.1sp letter spacing and a 20sp line height, in Bold.
            SwiftlyTypography.DisplayExtraSmallBold -> titleMedium.copy(
                fontSize = 14.sp,
                letterSpacing = 0.1.sp,
                lineHeight = 20.sp,
                color = textColor,
                baselineShift = baselineShift,
                background = colorOverride,
                fontWeight = FontWeight.Bold,
                textAlign = textAlign,
            )
            // Regular variant sets FontWeight.Normal explicitly instead of inheriting
            // titleMedium's weight.
            SwiftlyTypography.DisplayExtraSmallRegular -> titleMedium.copy(
                fontSize = 14.sp,
                letterSpacing = 0.1.sp,
                lineHeight = 20.sp,
                color = textColor,
                baselineShift = baselineShift,
                background = colorOverride,
                fontWeight = FontWeight.Normal,
                textAlign = textAlign,
            )
            // The underlined variant sets no weight, so it inherits titleMedium's weight rather
            // than Normal.
            SwiftlyTypography.DisplayExtraSmallUnderlined -> titleMedium.copy(
                fontSize = 14.sp,
                letterSpacing = 0.1.sp,
                lineHeight = 20.sp,
                color = textColor,
                baselineShift = baselineShift,
                background = colorOverride,
                textDecoration = TextDecoration.Underline,
                textAlign = textAlign,
            )
            // baselineShift is passed here, so this case uses the argument rather than the base
            // style's shift.
            SwiftlyTypography.DisplayExtraSmallMedium -> titleMedium.copy(
                fontSize = 14.sp,
                letterSpacing = 0.1.sp,
                lineHeight = 20.sp,
                color = textColor,
                baselineShift = baselineShift,
                background = colorOverride,
                fontWeight = FontWeight.Medium,
                textAlign = textAlign,
            )
            // Has the same 14sp/0.25sp/20sp metrics as the Footnote group, but unset properties
            // come from labelLarge rather than bodyMedium. No weight is set here.
            SwiftlyTypography.DisplayTiny -> labelLarge.copy(
                fontSize = 14.sp,
                letterSpacing = 0.25.sp,
                lineHeight = 20.sp,
                color = textColor,
                baselineShift = baselineShift,
                background = colorOverride,
                textAlign = textAlign,
            )
            // Medium variant of the labelLarge-based group.
            SwiftlyTypography.DisplayTinyMedium -> labelLarge.copy(
                fontSize = 14.sp,
                letterSpacing = 0.25.sp,
                lineHeight = 20.sp,
                color = textColor,
                baselineShift = baselineShift,
                background = colorOverride,
                fontWeight = FontWeight.Medium,
                textAlign = textAlign,
            )
            // Bold variant of the labelLarge-based group.
            SwiftlyTypography.DisplayTinyBold -> labelLarge.copy(
                fontSize = 14.sp,
                letterSpacing = 0.25.sp,
                lineHeight = 20.sp,
                color = textColor,
                baselineShift = baselineShift,
                background = colorOverride,
                fontWeight = FontWeight.Bold,
                textAlign = textAlign,
            )
            // The baselineShift argument is ignored here: this branch always passes
            // BaselineShift.Subscript. It is built on bodyMedium at 16sp/24sp in Bold.
            SwiftlyTypography.DisplayTinySmall -> bodyMedium.copy(
                fontSize = 16.sp,
                letterSpacing = 0.5.sp,
                lineHeight = 24.sp,
                color = textColor,
                baselineShift = BaselineShift.Subscript,
                background = colorOverride,
                fontWeight = FontWeight.Bold,
                textAlign = textAlign,
            )
            // labelMedium at 12sp with 0.4sp letter spacing and a 16sp line height; 16 - 12 leaves
            // 4sp of leading.
            SwiftlyTypography.CaptionRegular -> labelMedium.copy(
                fontSize = 12.sp,
                letterSpacing = 0.4.sp,
                lineHeight = 16.sp,
                color = textColor,
                baselineShift = baselineShift,
                background = colorOverride,
                fontWeight = FontWeight.Normal,
                textAlign = textAlign,
            )
            // Same style as CaptionRegular. The capital letters come only from the two SwiftlyText
            // overloads, so calling createTextStyle directly with this value does not uppercase
            // anything.
            SwiftlyTypography.CaptionRegularCapitalized -> labelMedium.copy(
                fontSize = 12.sp,
                letterSpacing = 0.4.sp,
                lineHeight = 16.sp,
                color = textColor,
                baselineShift = baselineShift,
                background = colorOverride,
                fontWeight = FontWeight.Normal,
                textAlign = textAlign,
            )
            // CaptionRegular plus an underline, keeping the Normal weight.
            SwiftlyTypography.CaptionRegularUnderlined -> labelMedium.copy(
                fontSize = 12.sp,
                letterSpacing = 0.4.sp,
                lineHeight = 16.sp,
                color = textColor,
                baselineShift = baselineShift,
                background = colorOverride,
                fontWeight = FontWeight.Normal,
                textDecoration = TextDecoration.Underline,
                textAlign = textAlign,
            )
            // Bold member of the 12sp caption group.
            SwiftlyTypography.CaptionRegularBold -> labelMedium.copy(
                fontSize = 12.sp,
                letterSpacing = 0.4.sp,
                lineHeight = 16.sp,
                color = textColor,
                baselineShift = baselineShift,
                background = colorOverride,
                fontWeight = FontWeight.Bold,
                textAlign = textAlign,
            )
            // Medium member of the 12sp caption group.
            SwiftlyTypography.CaptionRegularMedium -> labelMedium.copy(
                fontSize = 12.sp,
                letterSpacing = 0.4.sp,
                lineHeight = 16.sp,
                color = textColor,
                baselineShift = baselineShift,
                background = colorOverride,
                fontWeight = FontWeight.Medium,
                textAlign = textAlign,
            )
            // ExtraBold member of the 12sp caption group.
            SwiftlyTypography.CaptionRegularExtraBold -> labelMedium.copy(
                fontSize = 12.sp,
                letterSpacing = 0.4.sp,
                lineHeight = 16.sp,
                color = textColor,
                baselineShift = baselineShift,
                background = colorOverride,
                fontWeight = FontWeight.ExtraBold,
                textAlign = textAlign,
            )
            // bodyLarge at 16sp, 0.5sp letter spacing and 24sp line height with Normal weight; the
            // later Body variants reuse these metrics.
            SwiftlyTypography.BodyRegular -> bodyLarge.copy(
                fontSize = 16.sp,
                letterSpacing = 0.5.sp,
                lineHeight = 24.sp,
                color = textColor,
                baselineShift = baselineShift,
                background = colorOverride,
                fontWeight = FontWeight.Normal,
                textAlign = textAlign,
            )
            // BodyRegular plus an underline.
            SwiftlyTypography.BodyRegularUnderlined -> bodyLarge.copy(
                fontSize = 16.sp,
                letterSpacing = 0.5.sp,
                lineHeight = 24.sp,
                color = textColor,
                baselineShift = baselineShift,
                background = colorOverride,
                fontWeight = FontWeight.Normal,
                textDecoration = TextDecoration.Underline,
                textAlign = textAlign,
            )
            // Bold variant of the 16sp body metrics.
            SwiftlyTypography.BodyRegularBold -> bodyLarge.copy(
                fontSize = 16.sp,
                letterSpacing = 0.5.sp,
                lineHeight = 24.sp,
                color = textColor,
                baselineShift = baselineShift,
                background = colorOverride,
                fontWeight = FontWeight.Bold,
                textAlign = textAlign,
            )
            // SemiBold variant of the 16sp body metrics.
            SwiftlyTypography.BodyRegularSemibold -> bodyLarge.copy(
                fontSize = 16.sp,
                letterSpacing = 0.5.sp,
                lineHeight = 24.sp,
                color = textColor,
                baselineShift = baselineShift,
                background = colorOverride,
                fontWeight = FontWeight.SemiBold,
                textAlign = textAlign,
            )
            // ExtraBold variant of the 16sp body metrics.
            SwiftlyTypography.BodyRegularExtraBold -> bodyLarge.copy(
                fontSize = 16.sp,
                letterSpacing = 0.5.sp,
                lineHeight = 24.sp,
                color = textColor,
                baselineShift = baselineShift,
                background = colorOverride,
                fontWeight = FontWeight.ExtraBold,
                textAlign = textAlign,
            )
            // The smallest style, 8sp over a 10sp line height. No letter spacing or weight is set,
            // so both stay as labelMedium defines them.
            SwiftlyTypography.BodyRegularTiny -> labelMedium.copy(
                fontSize = 8.sp,
                lineHeight = 10.sp,
                color = textColor,
                baselineShift = baselineShift,
                background = colorOverride,
                textAlign = textAlign,
            )
            // The remaining styles, one per size: the strike-through ones cross the text out,
            // BodyBoldSubScript is always a subscript, and Heavy is the extra-bold weight.
            SwiftlyTypography.BodyRegularStrikeThrough -> bodyLarge.copy(
                fontSize = 16.sp, letterSpacing = 0.5.sp, lineHeight = 24.sp, color = textColor,
                baselineShift = baselineShift, background = colorOverride, fontWeight = FontWeight.Normal, textDecoration = TextDecoration.LineThrough, textAlign = textAlign,
            )
            // Medium weight on the 16sp body metrics, the same values BodyRegular uses.
            SwiftlyTypography.BodyMedium -> bodyLarge.copy(
                fontSize = 16.sp, letterSpacing = 0.5.sp, lineHeight = 24.sp, color = textColor,
                baselineShift = baselineShift, background = colorOverride, fontWeight = FontWeight.Medium, textAlign = textAlign,
            )
            // SemiBold on the same body metrics as BodySemiBold's neighbours.
            SwiftlyTypography.BodySemiBold -> bodyLarge.copy(
                fontSize = 16.sp, letterSpacing = 0.5.sp, lineHeight = 24.sp, color = textColor,
                baselineShift = baselineShift, background = colorOverride, fontWeight = FontWeight.SemiBold, textAlign = textAlign,
            )
            // Bold on the body metrics; this gives the same values as BodyRegularBold.
            SwiftlyTypography.BodyBold -> bodyLarge.copy(
                fontSize = 16.sp, letterSpacing = 0.5.sp, lineHeight = 24.sp, color = textColor,
                baselineShift = baselineShift, background = colorOverride, fontWeight = FontWeight.Bold, textAlign = textAlign,
            )
            // As with DisplayTinySmall, the caller's baselineShift has no effect on this branch.
            SwiftlyTypography.BodyBoldSubScript -> bodyLarge.copy(
                fontSize = 16.sp, letterSpacing = 0.5.sp, lineHeight = 24.sp, color = textColor,
                baselineShift = BaselineShift.Subscript, background = colorOverride, fontWeight = FontWeight.Bold, textAlign = textAlign,
            )
            // Caption metrics with a line-through decoration and Normal weight.
            SwiftlyTypography.CaptionRegularStrikeThrough -> labelMedium.copy(
                fontSize = 12.sp, letterSpacing = 0.4.sp, lineHeight = 16.sp, color = textColor,
                baselineShift = baselineShift, background = colorOverride, fontWeight = FontWeight.Normal, textDecoration = TextDecoration.LineThrough, textAlign = textAlign,
            )
            // Medium caption; same values as CaptionRegularMedium.
            SwiftlyTypography.CaptionMedium -> labelMedium.copy(
                fontSize = 12.sp, letterSpacing = 0.4.sp, lineHeight = 16.sp, color = textColor,
                baselineShift = baselineShift, background = colorOverride, fontWeight = FontWeight.Medium, textAlign = textAlign,
            )
            // Bold caption; same values as CaptionRegularBold.
            SwiftlyTypography.CaptionBold -> labelMedium.copy(
                fontSize = 12.sp, letterSpacing = 0.4.sp, lineHeight = 16.sp, color = textColor,
                baselineShift = baselineShift, background = colorOverride, fontWeight = FontWeight.Bold, textAlign = textAlign,
            )
            // ExtraBold caption; same values as CaptionRegularExtraBold.
            SwiftlyTypography.CaptionHeavy -> labelMedium.copy(
                fontSize = 12.sp, letterSpacing = 0.4.sp, lineHeight = 16.sp, color = textColor,
                baselineShift = baselineShift, background = colorOverride, fontWeight = FontWeight.ExtraBold, textAlign = textAlign,
            )
            // Footnotes use bodyMedium at 14sp, 0.25sp letter spacing and a 20sp line height.
            SwiftlyTypography.FootnoteRegular -> bodyMedium.copy(
                fontSize = 14.sp, letterSpacing = 0.25.sp, lineHeight = 20.sp, color = textColor,
                baselineShift = baselineShift, background = colorOverride, fontWeight = FontWeight.Normal, textAlign = textAlign,
            )
            // Medium footnote variant.
            SwiftlyTypography.FootnoteMedium -> bodyMedium.copy(
                fontSize = 14.sp, letterSpacing = 0.25.sp, lineHeight = 20.sp, color = textColor,
                baselineShift = baselineShift, background = colorOverride, fontWeight = FontWeight.Medium, textAlign = textAlign,
            )
            // Bold footnote variant.
            SwiftlyTypography.FootnoteBold -> bodyMedium.copy(
                fontSize = 14.sp, letterSpacing = 0.25.sp, lineHeight = 20.sp, color = textColor,
                baselineShift = baselineShift, background = colorOverride, fontWeight = FontWeight.Bold, textAlign = textAlign,
            )
            // Subtitles use titleMedium resized to 18sp with a 24sp line height, which is 6sp of
            // leading, and 0.15sp letter spacing.
            SwiftlyTypography.SubtitleRegular -> titleMedium.copy(
                fontSize = 18.sp, letterSpacing = 0.15.sp, lineHeight = 24.sp, color = textColor,
                baselineShift = baselineShift, background = colorOverride, fontWeight = FontWeight.Normal, textAlign = textAlign,
            )
            // Subtitle with a line-through decoration.
            SwiftlyTypography.SubtitleRegularStrikeThrough -> titleMedium.copy(
                fontSize = 18.sp, letterSpacing = 0.15.sp, lineHeight = 24.sp, color = textColor,
                baselineShift = baselineShift, background = colorOverride, fontWeight = FontWeight.Normal, textDecoration = TextDecoration.LineThrough, textAlign = textAlign,
            )
            // Medium subtitle variant.
            SwiftlyTypography.SubtitleMedium -> titleMedium.copy(
                fontSize = 18.sp, letterSpacing = 0.15.sp, lineHeight = 24.sp, color = textColor,
                baselineShift = baselineShift, background = colorOverride, fontWeight = FontWeight.Medium, textAlign = textAlign,
            )
            // Bold subtitle variant.
            SwiftlyTypography.SubtitleBold -> titleMedium.copy(
                fontSize = 18.sp, letterSpacing = 0.15.sp, lineHeight = 24.sp, color = textColor,
                baselineShift = baselineShift, background = colorOverride, fontWeight = FontWeight.Bold, textAlign = textAlign,
            )
            // Titles use titleLarge at 20sp over 28sp. No letter spacing is set, so titleLarge's
            // spacing is kept.
            SwiftlyTypography.TitleMedium -> titleLarge.copy(
                fontSize = 20.sp, lineHeight = 28.sp, color = textColor, baselineShift = baselineShift,
                background = colorOverride, fontWeight = FontWeight.Medium, textAlign = textAlign,
            )
            // SemiBold title variant.
            SwiftlyTypography.TitleSemiBold -> titleLarge.copy(
                fontSize = 20.sp, lineHeight = 28.sp, color = textColor, baselineShift = baselineShift,
                background = colorOverride, fontWeight = FontWeight.SemiBold, textAlign = textAlign,
            )
            // Bold title variant.
            SwiftlyTypography.TitleBold -> titleLarge.copy(
                fontSize = 20.sp, lineHeight = 28.sp, color = textColor, baselineShift = baselineShift,
                background = colorOverride, fontWeight = FontWeight.Bold, textAlign = textAlign,
            )
            // ExtraBold title variant.
            SwiftlyTypography.TitleHeavy -> titleLarge.copy(
                fontSize = 20.sp, lineHeight = 28.sp, color = textColor, baselineShift = baselineShift,
                background = colorOverride, fontWeight = FontWeight.ExtraBold, textAlign = textAlign,
            )
            // Large titles use headlineSmall at 24sp over a 32sp line height, again without
            // overriding letter spacing.
            SwiftlyTypography.TitleLargeRegular -> headlineSmall.copy(
                fontSize = 24.sp, lineHeight = 32.sp, color = textColor, baselineShift = baselineShift,
                background = colorOverride, fontWeight = FontWeight.Normal, textAlign = textAlign,
            )
            // Medium large-title variant.
            SwiftlyTypography.TitleLargeMedium -> headlineSmall.copy(
                fontSize = 24.sp, lineHeight = 32.sp, color = textColor, baselineShift = baselineShift,
                background = colorOverride, fontWeight = FontWeight.Medium, textAlign = textAlign,
            )
            // SemiBold large-title variant.
            SwiftlyTypography.TitleLargeSemiBold -> headlineSmall.copy(
                fontSize = 24.sp, lineHeight = 32.sp, color = textColor, baselineShift = baselineShift,
                background = colorOverride, fontWeight = FontWeight.SemiBold, textAlign = textAlign,
            )
            // ExtraBold large-title variant.
            SwiftlyTypography.TitleLargeHeavy -> headlineSmall.copy(
                fontSize = 24.sp, lineHeight = 32.sp, color = textColor, baselineShift = baselineShift,
                background = colorOverride, fontWeight = FontWeight.ExtraBold, textAlign = textAlign,
            )
            // Display styles use headlineLarge at 32sp with a 40sp line height.
            SwiftlyTypography.DisplayRegular -> headlineLarge.copy(
                fontSize = 32.sp, lineHeight = 40.sp, color = textColor, baselineShift = baselineShift,
                background = colorOverride, fontWeight = FontWeight.Normal, textAlign = textAlign,
            )
            // Display text with a line-through decoration and Normal weight.
            SwiftlyTypography.DisplayRegularStrikeThrough -> headlineLarge.copy(
                fontSize = 32.sp, lineHeight = 40.sp, color = textColor, baselineShift = baselineShift,
                background = colorOverride, fontWeight = FontWeight.Normal, textDecoration = TextDecoration.LineThrough, textAlign = textAlign,
            )
            // SemiBold display variant.
            SwiftlyTypography.DisplaySemiBold -> headlineLarge.copy(
                fontSize = 32.sp, lineHeight = 40.sp, color = textColor, baselineShift = baselineShift,
                background = colorOverride, fontWeight = FontWeight.SemiBold, textAlign = textAlign,
            )
            // Bold display variant.
            SwiftlyTypography.DisplayBold -> headlineLarge.copy(
                fontSize = 32.sp, lineHeight = 40.sp, color = textColor, baselineShift = baselineShift,
                background = colorOverride, fontWeight = FontWeight.Bold, textAlign = textAlign,
            )
            // Same values as the DisplayLargeRegular branch: headlineMedium at 28sp/36sp in
            // SemiBold.
            SwiftlyTypography.DisplayLargeSemiBold -> headlineMedium.copy(
                fontSize = 28.sp, lineHeight = 36.sp, color = textColor, baselineShift = baselineShift,
                background = colorOverride, fontWeight = FontWeight.SemiBold, textAlign = textAlign,
            )
            // Tab bar labels use labelSmall at 11sp, 0.5sp letter spacing and a 16sp line height,
            // the only 11sp size in this mapping.
            SwiftlyTypography.TabBarSmallRegular -> labelSmall.copy(
                fontSize = 11.sp, letterSpacing = 0.5.sp, lineHeight = 16.sp, color = textColor,
                baselineShift = baselineShift, background = colorOverride, fontWeight = FontWeight.Normal, textAlign = textAlign,
            )
        }
    }
    // Nothing here is remembered, so the TextStyle is rebuilt on every call, including each
    // recomposition of the calling SwiftlyText.
    return composedStyle
}
