/*
 * Renders a themed switch for a SwiftlyToggleViewState, or an empty Box drawn with
 * backgroundShimmer while the state is Loading. In the Loaded case, the checked value comes from
 * the state on every recomposition, and a remembered local flag mirrors it. When the user flips
 * the switch, the flag is updated first and then the state's toggleAction is called with the new
 * value, so the owner of the state decides what the next isChecked will be. Thumb, track, border
 * and icon colors come from the Swiftly color composition local and the Material color scheme.
 */
package com.caltano.platform.componentlibrary.compose.atom.toggle

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.compositeOver
import androidx.compose.ui.unit.dp
import com.caltano.platform.componentlibrary.compose.LocalComposeSwiftlyColor
import com.caltano.platform.componentlibrary.compose.SwiftlySpacing
import com.caltano.platform.componentlibrary.compose.util.backgroundShimmer
import com.caltano.platform.componentlibrary.compose.util.testTag
import com.caltano.platform.ui.componentCore.SwiftlyToggleViewState
import com.caltano.platform.util.testTag.TestTag

@Composable
fun SwiftlyToggle(
    state: SwiftlyToggleViewState
) {
    // The flag survives recompositions but starts false and is only a copy, because the Loaded
    // branch overwrites it with state.isChecked before each read.
    val checkedState = remember {
        mutableStateOf(false)
    }
    when (state) {
        is SwiftlyToggleViewState.Loaded -> {
            // Writing state.isChecked into the flag and then reading it back means a tap's value
            // is replaced on the next recomposition by whatever isChecked the state carries. If
            // the caller does not supply a state with the changed value, the switch shows the old
            // value again.
            val checked = checkedState.apply { value = state.isChecked }.value

            // The disabled colors are opaque blends made by compositeOver. For example, onSurface
            // at alpha 0.12 over surface gives each channel 0.12 times onSurface plus 0.88 times
            // surface, so black over white yields a light grey of 0.88.
            val colors = SwitchColors(
                /*checkedThumbColor = */LocalComposeSwiftlyColor.current.layoutSurfaceLow,
                /*checkedTrackColor = */LocalComposeSwiftlyColor.current.rowToggleOnColor,
                /*checkedBorderColor = */LocalComposeSwiftlyColor.current.rowToggleOnColor,
                /*checkedIconColor = */MaterialTheme.colorScheme.onPrimaryContainer,
                /*uncheckedThumbColor = */LocalComposeSwiftlyColor.current.rowToggleOnColor,
                /*uncheckedTrackColor = */LocalComposeSwiftlyColor.current.layoutSurfaceLow,
                /*uncheckedBorderColor = */LocalComposeSwiftlyColor.current.rowToggleOnColor,
                /*uncheckedIconColor = */MaterialTheme.colorScheme.surfaceContainerHighest,
                /*disabledCheckedThumbColor = */MaterialTheme.colorScheme.surface
                    .copy(alpha = 1.0f).compositeOver(
                        MaterialTheme.colorScheme.surface
                    ),
                /*disabledCheckedTrackColor = */MaterialTheme.colorScheme.onSurface
                    .copy(alpha = 0.12f)
                    .compositeOver(MaterialTheme.colorScheme.surface),
                /*disabledCheckedBorderColor = */Color.Transparent,
                /*disabledCheckedIconColor = */MaterialTheme.colorScheme.onSurface
                    .copy(alpha = 0.38f)
                    .compositeOver(
                        MaterialTheme.colorScheme.surface
                    ),
                /*disabledUncheckedThumbColor = */MaterialTheme.colorScheme.onSurface
                    .copy(alpha = 0.38f)
                    .compositeOver(
                        MaterialTheme.colorScheme.surface
                    ),
                /*disabledUncheckedTrackColor = */MaterialTheme.colorScheme.surfaceContainerHighest
                    .copy(alpha = 0.12f)
                    .compositeOver(
                        MaterialTheme.colorScheme.surface
                    ),
                /*disabledUncheckedBorderColor = */MaterialTheme.colorScheme.onSurface
                    .copy(alpha = 0.12f)
                    .compositeOver(
                        MaterialTheme.colorScheme.surface
                    ),
                /*disabledUncheckedIconColor = */MaterialTheme.colorScheme.surfaceContainerHighest
                    .copy(
                        alpha = 0.38f
                    )
                    .compositeOver(MaterialTheme.colorScheme.surface)
            )

            // End padding comes from SwiftlySpacing while top and bottom are pinned to zero. The
            // change handler is remembered per state object, so a new state gets a new lambda that
            // calls its own toggleAction rather than one left over from an earlier state.
            Switch(
                modifier = Modifier
                    .padding(top = 0.dp, end = SwiftlySpacing.toggleEndPadding, bottom = 0.dp)
                    .testTag(TestTag.SwiftlyToggleSwitch),
                checked = checked,
                onCheckedChange = remember(state) {
                    { isChecked: Boolean ->
                        checkedState.value = isChecked
                        // Setting the local flag first makes the switch move at once, and
                        // toggleAction then reports the new value to the owner of the state.
                        state.toggleAction(isChecked)
                    }
                },
                thumbContent = null,
                enabled = true,
                colors = colors,
                interactionSource = null
            )
        }

        is SwiftlyToggleViewState.Loading -> Box(modifier = Modifier.backgroundShimmer())

    }
}
