/*
 * Renders a full-width, tappable row built from a SwiftlyPrireTixViewState: an optional leading
 * icon, a text of one or two lines and an optional trailing icon. The background color, icon tints
 * and tap callback all come from the state, and colors are mapped to theme colors.
 */
package com.caltano.platform.componentlibrary.compose.molecule.swiftlyfulfillmentselector

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import com.caltano.platform.componentlibrary.compose.painter
import com.caltano.platform.componentlibrary.compose.atom.text.SwiftlyText
import com.caltano.platform.componentlibrary.compose.toThemeColor
import com.caltano.platform.componentlibrary.compose.util.testTag
import com.caltano.platform.ui.componentCore.SpacingStyle
import com.caltano.platform.ui.componentCore.SwiftlyPrireTixViewState
import com.caltano.platform.util.testTag.TestTag

@Composable
public fun SwiftlyPrireTix(
    state: SwiftlyPrireTixViewState,
    modifier: Modifier = Modifier,
) {
    // Background and clickable come before padding, so the color and the tap area cover the padded
    // edges too. A tap passes state.id to tapAction, and does nothing when tapAction is null.
    Row(
        modifier = modifier
            .background(state.backgroundColor.toThemeColor(), shape = RectangleShape)
            .fillMaxWidth()
            .testTag(TestTag.SwiftlyPrireTix)
            .clickable { state.tapAction?.invoke(state.id) }
            .padding(
                horizontal = SpacingStyle.LargeSpacing.double.dp,
                vertical = SpacingStyle.MiddleSpacing.double.dp,
            ),
        horizontalArrangement = Arrangement.spacedBy(SpacingStyle.MediumSpacing.double.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The leading icon is drawn only when the state has one, using the icon's name as its
        // content description.
        state.leadingIcon?.let { leadingIcon ->
            Icon(
                painter = leadingIcon.icon.painter(),
                contentDescription = leadingIcon.icon.name,
                modifier = Modifier.testTag(TestTag.SwiftlyPrireTixLeadingIcon),
                tint = leadingIcon.foregroundColor.toThemeColor(),
            )
        }
        // The weight of 1f gives the text all width the icons leave, so it wraps rather than
        // pushing them out.
        SwiftlyText(
            state = state.text,
            modifier = Modifier
                .weight(1f)
                .testTag(TestTag.SwiftlyPrireTixText),
            minLines = 1,
            maxLines = 2,
        )
        // Because the text takes the remaining width, this optional icon sits flush at the row's
        // end.
        state.trailingIcon?.let { trailingIcon ->
            Icon(
                painter = trailingIcon.icon.painter(),
                contentDescription = trailingIcon.icon.name,
                tint = trailingIcon.foregroundColor.toThemeColor(),
            )
        }
    }
}
