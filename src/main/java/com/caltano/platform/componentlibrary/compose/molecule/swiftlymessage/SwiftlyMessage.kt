/*
 * Renders one inbox message row from a SwiftlyMessageViewState, optionally inside a
 * swipe-to-dismiss container. SwiftlyMessage decides whether swiping applies and passes the same
 * state to the private MessageContent. MessageContent lays out a status dot, a text column whose
 * lines depend on the content variant, and the received date. A New style fills the dot and bolds
 * the title. Skeleton mode keeps the layout but hides the text and dot and turns off the tap.
 */
package com.caltano.platform.componentlibrary.compose.molecule.swiftlymessage

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.SwipeToDismissBox
import androidx.compose.material3.SwipeToDismissBoxValue
import androidx.compose.material3.rememberSwipeToDismissBoxState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.caltano.platform.componentlibrary.compose.LocalComposeSwiftlyColor
import com.caltano.platform.componentlibrary.compose.SwiftlySpacing
import com.caltano.platform.componentlibrary.compose.SwiftlyTypography
import com.caltano.platform.componentlibrary.compose.atom.text.SwiftlyText
import com.caltano.platform.componentlibrary.compose.atom.text.SwiftlyTextStyle
import com.caltano.platform.ui.componentCore.SwiftlyMessageContent
import com.caltano.platform.ui.componentCore.SwiftlyMessageStyle
import com.caltano.platform.ui.componentCore.SwiftlyMessageViewState

/**
 * An inbox message row: an unread mark for a new message, the title and/or a two-line preview,
 * and the received date. A tap reports the message id. With deleting enabled, the row can be
 * swiped away from the end, which calls [onDismiss].
 */
@Composable
fun SwiftlyMessage(
    viewState: SwiftlyMessageViewState,
    modifier: Modifier = Modifier,
    isMessageDeleteEnabled: Boolean = false,
    onDismiss: () -> Unit = {},
) {
    // Without deleting, no swipe state is remembered and the caller's modifier goes straight onto
    // the row.
    if (!isMessageDeleteEnabled) {
        MessageContent(viewState, modifier)
        return
    }
    // confirmValueChange fires onDismiss and accepts the change only for an end-to-start swipe.
    // Any other target value returns false, so the row does not settle there.
    val dismissState = rememberSwipeToDismissBoxState(
        confirmValueChange = { value ->
            if (value == SwipeToDismissBoxValue.EndToStart) onDismiss()
            value == SwipeToDismissBoxValue.EndToStart
        },
    )
    // The caller's modifier goes on the swipe box rather than the row, so size and placement apply
    // to the whole swiping area. The area behind the row is left empty, and swiping from start to
    // end is switched off.
    SwipeToDismissBox(
        state = dismissState,
        backgroundContent = {},
        modifier = modifier,
        enableDismissFromStartToEnd = false,
    ) {
        // A fresh Modifier here, since the caller's modifier is already applied to the box around
        // it.
        MessageContent(viewState, Modifier)
    }
}

@Composable
private fun MessageContent(state: SwiftlyMessageViewState, modifier: Modifier) {
    val colors = LocalComposeSwiftlyColor.current
    // A skeleton keeps the layout but draws its text and mark transparent.
    val textColor = if (state.skeleton) Color.Transparent else colors.layoutOnSurface
    // Only the New style counts as new; every other style draws a transparent dot and a
    // regular-weight title.
    val isNew = state.style == SwiftlyMessageStyle.New
    // Modifier order matters: the background and click area are applied before the padding, so the
    // padded space is coloured and tappable too. A tap passes the state's own id to
    // onMessageClicked, and it is disabled while skeleton is set.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(colors.layoutSurfaceLow)
            .clickable(enabled = !state.skeleton) { state.onMessageClicked(state.id) }
            .padding(SwiftlySpacing.e),
        horizontalArrangement = Arrangement.spacedBy(SwiftlySpacing.e),
        verticalAlignment = Alignment.Top,
    ) {
        // An 8 dp circle nudged down by xxSmall. It keeps its place even when transparent, so text
        // lines up the same in new and read rows.
        Box(
            modifier = Modifier
                .padding(top = SwiftlySpacing.xxSmall)
                .size(8.dp)
                .background(if (isNew && !state.skeleton) colors.layoutOnSurface else Color.Transparent, CircleShape),
        )
        // Weight 1 gives the text column all the width left between the dot and the date.
        Column(modifier = Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(SwiftlySpacing.xxSmall)) {
            // Title and preview are each read from the content variant: Title yields only a title,
            // Preview only a preview, and TitleWithPreview yields both.
            val title = when (val content = state.content) {
                is SwiftlyMessageContent.Title -> content.title
                is SwiftlyMessageContent.TitleWithPreview -> content.title
                is SwiftlyMessageContent.Preview -> null
            }
            val preview = when (val content = state.content) {
                is SwiftlyMessageContent.Preview -> content.preview
                is SwiftlyMessageContent.TitleWithPreview -> content.preview
                is SwiftlyMessageContent.Title -> null
            }
            // A title takes one line and is cut with an ellipsis when it is too long.
            if (title != null) {
                SwiftlyText(
                    text = title,
                    style = SwiftlyTextStyle(
                        typography = if (isNew) SwiftlyTypography.BodyBold else SwiftlyTypography.BodyRegular,
                        color = textColor,
                    ),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
            }
            // The preview gets up to two caption lines before the ellipsis, and it has no bold
            // form for new messages.
            if (preview != null) {
                SwiftlyText(
                    text = preview,
                    style = SwiftlyTextStyle(typography = SwiftlyTypography.CaptionRegular, color = textColor),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                )
            }
        }
        // The date comes after the weighted column at its own natural width, so long text never
        // pushes it out of the row.
        SwiftlyText(
            text = state.receivedDate,
            style = SwiftlyTextStyle(typography = SwiftlyTypography.CaptionRegular, color = textColor),
        )
    }
}
