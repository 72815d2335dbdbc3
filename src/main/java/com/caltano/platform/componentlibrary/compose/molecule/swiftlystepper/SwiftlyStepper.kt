/*
 * Draws a stepper control as one row: a tappable leading icon, a single-line centred label and a
 * tappable trailing icon, all read from a SwiftlyStepperViewState. SwiftlyStepper turns the
 * state's height enum into the row height, adds the shadow, the themed background and the rounded
 * shape, and passes the same enum to each icon. Each icon then uses getVerticalPadding to size
 * itself to that row. The label's width follows the state's width setting through fillOrHug. Tap
 * handlers come straight from the state, and the code keeps no state of its own.
 */
package com.caltano.platform.componentlibrary.compose.molecule.swiftlystepper

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.caltano.platform.componentlibrary.compose.LocalSwiftlyContentDefaults
import com.caltano.platform.componentlibrary.compose.SwiftlySpacing
import com.caltano.platform.componentlibrary.compose.painter
import com.caltano.platform.componentlibrary.compose.toThemeColor
import com.caltano.platform.componentlibrary.compose.atom.text.SwiftlyText
import com.caltano.platform.componentlibrary.compose.particle.swiftlyshadow.swiftlyShadow
import com.caltano.platform.componentlibrary.compose.util.testTag
import com.caltano.platform.ui.componentCore.SwiftlyButtonWidth
import com.caltano.platform.ui.componentCore.SwiftlyIconViewState
import com.caltano.platform.ui.componentCore.SwiftlyStepperHeight
import com.caltano.platform.ui.componentCore.SwiftlyStepperViewState
import com.caltano.platform.ui.componentCore.SwiftlyTextViewState
import com.caltano.platform.util.testTag.TestTag

@Composable
fun SwiftlyStepper(
    state: SwiftlyStepperViewState,
    modifier: Modifier = Modifier,
) {
    // These heights equal twice the getVerticalPadding value plus the 18dp icon, so the icons fill
    // the row exactly.
    val height = when (state.height) {
        SwiftlyStepperHeight.Tall -> 48.dp
        SwiftlyStepperHeight.Short -> 40.dp
    }
    val shape = LocalSwiftlyContentDefaults.current.roundedCornerStandard
    val backgroundColor = state.backgroundViewState.backgroundColor.toThemeColor()

    // The caller's modifier comes first, so its size or padding applies outside the fixed height,
    // shadow and background.
    val buttonModifier = modifier
        .height((height))
        .swiftlyShadow(state.shadowViewState)
        .background(backgroundColor, shape)
        .testTag(TestTag.SwiftlyStepper)

    Row(
        modifier = buttonModifier,
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(0.dp),
    ) {
        LeadingIcon(
            state = state.leadingIconViewState,
            height = state.height,
            tapAction = state.leadingTapAction,
        )

        // With Fill, weight(1f) gives the label all the row width left between the two fixed-width
        // icons. With Hug, the label wraps its text and the row shrinks to fit its content.
        Label(
            modifier = if (state.width == SwiftlyButtonWidth.Fill) {
                Modifier
                    .weight(1f)
                    .fillOrHug(state.width)
            } else {
                Modifier.fillOrHug(state.width)
            },
            state = state.labelViewState,
        )

        TrailingIcon(
            state = state.trailingIconViewState,
            height = state.height,
            tapAction = state.trailingTapAction,
        )
    }
}

@Composable
private fun LeadingIcon(
    state: SwiftlyIconViewState,
    height: SwiftlyStepperHeight,
    tapAction: () -> Unit,
) {
    // The icon's enum name doubles as the accessibility content description.
    val iconPainter = state.icon.painter()
    val iconContentDescription = state.icon.name
    val iconColor = state.foregroundColor.toThemeColor()
    // The width is the 18dp icon plus the edge and icon-text spacing. The paddings then take those
    // spacings back out, so the drawn glyph stays an 18dp square. Because clickable follows the
    // paddings, only that inner square responds to taps.
    val leadingIconSizeRegular: Dp = 18.dp

    Icon(
        painter = iconPainter,
        contentDescription = iconContentDescription,
        modifier = Modifier.height(getVerticalPadding(height).dp + leadingIconSizeRegular + getVerticalPadding(height).dp)
            .width(leadingIconSizeRegular + SwiftlySpacing.edgeSpacing + SwiftlySpacing.iconTextSpacing)
            .padding(end = SwiftlySpacing.iconTextSpacing)
            .padding(start = SwiftlySpacing.edgeSpacing)
            .padding(vertical = getVerticalPadding(height).dp)
            .clickable(onClick = { tapAction() })
            .testTag(TestTag.SwiftlyStepperMinus),
        tint = iconColor,
    )

}

@Composable
private fun Label(modifier: Modifier, state: SwiftlyTextViewState) {
    // The label is one line, centred between the icons, and is tagged for tests in addition to any
    // tag the modifier already carries.
    SwiftlyText(
        state = state,
        modifier = modifier.then(Modifier.testTag(TestTag.SwiftlyStepperText)),
        textAlign = TextAlign.Center,
        maxLines = 1,
    )
}

@Composable
private fun TrailingIcon(
    state: SwiftlyIconViewState,
    height: SwiftlyStepperHeight,
    tapAction: () -> Unit,
) {
    val iconPainter = state.icon.painter()
    val iconContentDescription = state.icon.name
    val iconColor = state.foregroundColor.toThemeColor()
    // This mirrors LeadingIcon with the start and end paddings swapped, so the edge spacing sits
    // on the outer right side. It uses the Plus test tag.
    val leadingIconSize: Dp = 18.dp

    Icon(
        painter = iconPainter,
        contentDescription = iconContentDescription,
        modifier = Modifier.height(getVerticalPadding(height).dp + leadingIconSize + getVerticalPadding(height).dp)
            .width(leadingIconSize + SwiftlySpacing.edgeSpacing + SwiftlySpacing.iconTextSpacing)
            .padding(start = SwiftlySpacing.iconTextSpacing)
            .padding(end = SwiftlySpacing.edgeSpacing)
            .padding(vertical = getVerticalPadding(height).dp)
            .clickable(onClick = { tapAction() })
            .testTag(TestTag.SwiftlyStepperPlus),
        tint = iconColor,
    )
}

/**
 * Padding in dp per side. For example, Tall gives 15 + 18 + 15 = 48dp and Short gives 11 + 18 + 11
 * = 40dp, which match the row heights in SwiftlyStepper.
 */
private fun getVerticalPadding(height: SwiftlyStepperHeight): Int {
    return when (height) {
        SwiftlyStepperHeight.Tall -> 15
        SwiftlyStepperHeight.Short -> 11
    }
}

@Composable
fun Modifier.fillOrHug(width: SwiftlyButtonWidth): Modifier {
    return this.then(
        when (width) {
            SwiftlyButtonWidth.Fill -> Modifier.fillMaxWidth()
            SwiftlyButtonWidth.Hug -> Modifier.wrapContentWidth()
        },
    )
}
