/*
 * Renders one selectable row from a SwiftlySelectViewState: a checkbox or radio indicator, chosen
 * by the ordinal of state.style, followed by an optional text label. The row only reads checked,
 * text and style from the state. Every tap reports the negated current checked value through
 * state.onCheckedChange, so the caller owns the selection and must update the state for the
 * indicator to change. Indicator and label colours are read from LocalComposeSwiftlyColor during
 * composition.
 */
package com.caltano.platform.componentlibrary.compose.molecule.swiftlyselect

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Checkbox
import androidx.compose.material.CheckboxDefaults
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.LocalMinimumInteractiveComponentEnforcement
import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.caltano.platform.componentlibrary.compose.LocalComposeSwiftlyColor
import com.caltano.platform.componentlibrary.compose.SwiftlySpacing
import com.caltano.platform.componentlibrary.compose.SwiftlyTypography
import com.caltano.platform.componentlibrary.compose.atom.text.SwiftlyText
import com.caltano.platform.componentlibrary.compose.atom.text.SwiftlyTextStyle
import com.caltano.platform.componentlibrary.compose.util.testTag
import com.caltano.platform.ui.componentCore.SwiftlySelectViewState
import com.caltano.platform.util.testTag.TestTag

/**
 * The opt-in is required because LocalMinimumInteractiveComponentEnforcement is part of Material's
 * experimental API.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun SwiftlySelect(
    state: SwiftlySelectViewState,
    modifier: Modifier = Modifier,
) {
    // The padding is chained after the caller's modifier, so it sits inside any size or background
    // the caller sets. With Top alignment, the indicator stays at the top when the label makes the
    // row taller.
    Row(
        modifier = modifier
            .padding(all = SwiftlySpacing.contentPadding)
            .testTag(TestTag.SwiftlySelect),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // Turning enforcement off lets the indicator keep its own size instead of growing to the
        // Material minimum touch target. This keeps it compact next to the label.
        CompositionLocalProvider(
            LocalMinimumInteractiveComponentEnforcement provides false,
        ) {
            // Style ordinal 0 shows a checkbox, 1 a radio button
            when (state.style.ordinal) {
                0 -> {
                    // The new checked value passed to the callback is ignored; the flipped value
                    // of checked goes to onCheckedChange.
                    Checkbox(
                        checked = state.checked,
                        onCheckedChange = { state.onCheckedChange(!state.checked) },
                        modifier = Modifier.testTag(TestTag.CheckboxIndicator),
                        colors = CheckboxDefaults.colors(
                            checkedColor = LocalComposeSwiftlyColor.current.accentsPrimary,
                            uncheckedColor = LocalComposeSwiftlyColor.current.layoutOnSurfaceSecondary,
                        ),
                    )
                }
                // A style with any ordinal other than 0 or 1 reaches the else branch, which throws
                // NoWhenBranchMatchedException during composition.
                1 -> {
                    // Clicking an already selected radio button still calls onCheckedChange.
                    RadioButton(
                        selected = state.checked,
                        onClick = { state.onCheckedChange(!state.checked) },
                        modifier = Modifier.testTag(TestTag.RadioButtonIndicator),
                        colors = RadioButtonDefaults.colors(
                            selectedColor = LocalComposeSwiftlyColor.current.accentsPrimary,
                            unselectedColor = LocalComposeSwiftlyColor.current.layoutOnSurfaceSecondary,
                        ),
                    )
                }
                else -> throw NoWhenBranchMatchedException()
            }
        }
        // An empty text skips the label entirely, so no start padding is added and the row holds
        // only the indicator.
        if (state.text.isNotEmpty()) {
            // The start padding spaces the label from the indicator. CenterVertically overrides
            // the row's Top alignment for the label only, so a single-line label lines up with the
            // indicator's middle.
            SwiftlyText(
                text = state.text,
                modifier = Modifier
                    .padding(start = SwiftlySpacing.contentPadding)
                    .align(Alignment.CenterVertically)
                    .testTag(TestTag.SwiftlySelectSwiftlyText),
                style = SwiftlyTextStyle(
                    typography = SwiftlyTypography.BodyRegular,
                    color = LocalComposeSwiftlyColor.current.layoutOnSurface,
                ),
            )
        }
    }
}
