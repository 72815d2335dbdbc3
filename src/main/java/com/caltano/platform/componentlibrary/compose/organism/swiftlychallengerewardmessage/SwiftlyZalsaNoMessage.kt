/*
 * Lays out one full-width row that shows a message with an icon and an expiration line on the
 * left, and an action button on the right. Every value shown comes from the passed
 * SwiftlyZalsaNoMessageViewState: its messageIcon, message, expiration and button. Colours come
 * from the current Swiftly colour palette. Test tags on the row and on the expiration text let UI
 * tests find them.
 */
package com.caltano.platform.componentlibrary.compose.organism.swiftlychallengerewardmessage

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.caltano.platform.componentlibrary.compose.LocalComposeSwiftlyColor
import com.caltano.platform.componentlibrary.compose.SwiftlySpacing
import com.caltano.platform.componentlibrary.compose.SwiftlyTypography
import com.caltano.platform.componentlibrary.compose.atom.button.SwiftlyButton
import com.caltano.platform.componentlibrary.compose.atom.text.SwiftlyText
import com.caltano.platform.componentlibrary.compose.atom.text.SwiftlyTextStyle
import com.caltano.platform.componentlibrary.compose.painter
import com.caltano.platform.componentlibrary.compose.util.testTag
import com.caltano.platform.ui.componentCore.loyalty.SwiftlyZalsaNoMessageViewState
import com.caltano.platform.util.testTag.TestTag

@Composable
internal fun SwiftlyZalsaNoMessage(state: SwiftlyZalsaNoMessageViewState, modifier: Modifier = Modifier) {

    // One palette lookup feeds all three coloured parts: the icon tint and message share
    // additionalSuccess, so they always match, while the expiration uses layoutOnSurface.
    val colors = LocalComposeSwiftlyColor.current

    // The caller's modifier comes first and fillMaxWidth is chained after it. SpaceBetween then
    // pins the button to the row's end edge however short the text is.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .testTag(TestTag.SwiftlyZalsaNoMessage),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) gives the text column only the width left after the button is measured, so a
        // long message wraps inside the column instead of pushing the button out of the row.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The accessibility label is the icon's name as given. The icon is sized with the
                // l spacing token, so it scales with the spacing scale.
                Icon(
                    painter = state.messageIcon.painter(),
                    contentDescription = state.messageIcon.name,
                    modifier = Modifier.size(SwiftlySpacing.l),
                    tint = colors.additionalSuccess,
                )
                // The xs start padding is the only gap between the icon and the message text.
                SwiftlyText(
                    text = state.message,
                    modifier = Modifier.padding(start = SwiftlySpacing.xs),
                    style = SwiftlyTextStyle(
                        typography = SwiftlyTypography.CaptionBold,
                        color = colors.additionalSuccess,
                    ),
                )
            }
            // The expiration sits under the icon-and-message row, separated by xxs top padding.
            // Its own test tag lets tests check it apart from the message.
            SwiftlyText(
                text = state.expiration,
                modifier = Modifier
                    .padding(top = SwiftlySpacing.xxs)
                    .testTag(TestTag.SwiftlyZalsaNoMessageExpiration),
                style = SwiftlyTextStyle(
                    typography = SwiftlyTypography.CaptionRegular,
                    color = colors.layoutOnSurface,
                ),
            )
        }
        // The xxs start padding keeps the button from touching the weighted text column when the
        // text fills its width.
        SwiftlyButton(
            viewState = state.button,
            modifier = Modifier.padding(start = SwiftlySpacing.xxs),
        )
    }
}
