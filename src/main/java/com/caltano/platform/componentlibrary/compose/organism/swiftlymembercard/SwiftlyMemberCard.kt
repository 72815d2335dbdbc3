/*
 * Renders a member card from a SwiftlyMemberCardViewState, either as a fixed-height shimmer
 * placeholder when the state is flagged as a skeleton or as a bordered column of optional parts.
 * SwiftlyMemberCard picks the branch. Content turns the raw optional text and button fields into
 * text and button view states and hands each to a small composable that draws nothing when given
 * null. Parts stack top to bottom as title, barcode, member row, button and instructions, centred
 * and separated by medium spacing.
 */
package com.caltano.platform.componentlibrary.compose.organism.swiftlymembercard

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.caltano.platform.componentlibrary.compose.SwiftlySpacing
import com.caltano.platform.componentlibrary.compose.atom.button.SwiftlyButton
import com.caltano.platform.componentlibrary.compose.atom.swiftlybarcode.SwiftlyBarcode
import com.caltano.platform.componentlibrary.compose.atom.text.SwiftlyText
import com.caltano.platform.componentlibrary.compose.toThemeColor
import com.caltano.platform.componentlibrary.compose.util.backgroundShimmer
import com.caltano.platform.componentlibrary.compose.util.roundedCorners
import com.caltano.platform.componentlibrary.compose.util.testTag
import com.caltano.platform.resources.color.SemanticColor
import com.caltano.platform.ui.componentCore.SemanticTypography
import com.caltano.platform.ui.componentCore.SwiftlyBarcodeViewState
import com.caltano.platform.ui.componentCore.SwiftlyButtonHeight
import com.caltano.platform.ui.componentCore.SwiftlyButtonState
import com.caltano.platform.ui.componentCore.SwiftlyButtonStyle
import com.caltano.platform.ui.componentCore.SwiftlyButtonViewState
import com.caltano.platform.ui.componentCore.SwiftlyButtonWidth
import com.caltano.platform.ui.componentCore.SwiftlyMemberCardViewState
import com.caltano.platform.ui.componentCore.SwiftlyTextViewState
import com.caltano.platform.util.testTag.TestTag

import java.util.UUID
import unnamed.double

@Composable
fun SwiftlyMemberCard(state: SwiftlyMemberCardViewState, modifier: Modifier = Modifier) {
    // Both branches receive the caller's modifier unchanged, so outer sizing and placement apply
    // to the placeholder as well as the real card.
    if (state.isSkeleton) {
        // The skeleton uses only the background's corner radius; border width and both colours are
        // ignored here.
        Skeleton(
            cornerRadius = state.background.cornerRadius.double.dp,
            modifier = modifier,
        )
    } else {
        Content(
            state = state,
            modifier = modifier,
        )
    }
}

@Composable
private fun Content(state: SwiftlyMemberCardViewState, modifier: Modifier) {
    val cornerRadius = state.background.cornerRadius.double.dp
    // A button state exists only when buttonContent is non-null; it reuses the card's own id and
    // wires onClick straight to buttonAction.
    val buttonState = state.buttonContent?.let {
        SwiftlyButtonViewState(
            id = state.id,
            content = it,
            style = SwiftlyButtonStyle.Tertiary,
            state = SwiftlyButtonState.Active,
            height = SwiftlyButtonHeight.Short,
            width = SwiftlyButtonWidth.Fill,
            onClick = state.buttonAction,
        )
    }
    // A fresh random id is created every time Content runs, because the UUID call is not
    // remembered across recompositions.
    val instructionsText = state.instructionsText?.let {
        SwiftlyTextViewState(
            id = UUID.randomUUID().toString(),
            semanticText = it,
            typography = SemanticTypography.CaptionRegular,
            color = SemanticColor.LayoutOnSurfaceSecondary,
        )
    }
    // The title uses bold body text in the primary on-surface colour, while the instructions use
    // secondary-colour caption text.
    val titleText = state.titleText?.let {
        SwiftlyTextViewState(
            id = UUID.randomUUID().toString(),
            semanticText = it,
            typography = SemanticTypography.BodyBold,
            color = SemanticColor.LayoutOnSurface,
        )
    }
    // Both the label and the id must be present; if only one is set, the whole member row is
    // hidden rather than shown half-filled.
    val showMember = state.memberLabelViewState != null && state.memberIdViewState != null
    // Padding comes after the border and background, so those cover the full box while the
    // children are inset by medium spacing. The fill uses RectangleShape, so its corners depend on
    // the earlier roundedCorners step.
    Box(
        modifier = modifier.then(
            Modifier
                .roundedCorners(cornerRadius)
                .border(
                    state.background.borderWidth.double.dp,
                    state.background.borderColor.toThemeColor(),
                    RoundedCornerShape(cornerRadius),
                )
                .background(state.background.backgroundColor.toThemeColor(), RectangleShape)
                .padding(SwiftlySpacing.Medium)
                .testTag(TestTag.SwiftlyMemberCard),
        ),
    ) {
        // Parts given null emit nothing, so spacedBy leaves no empty gap where a part is missing.
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(SwiftlySpacing.Medium),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Title(state = titleText)
            Barcode(state.barcodeViewState)
            Member(
                label = state.memberLabelViewState,
                id = state.memberIdViewState,
                visible = showMember,
            )
            Button(buttonState)
            Instructions(state = instructionsText)
        }
    }
}

@Composable
private fun Skeleton(cornerRadius: Dp, modifier: Modifier) {
    // The placeholder has a fixed height of 174 dp and always fills the width, whatever the size
    // of the real content.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .roundedCorners(cornerRadius)
            .height(174.dp)
            .backgroundShimmer()
            .testTag(TestTag.Skeleton),
    )
}

@Composable
private fun Title(state: SwiftlyTextViewState?) {
    state?.let {
        SwiftlyText(
            state = state,
            modifier = Modifier.testTag(TestTag.SwiftlyMemberCardTitle)
        )
    }
}

@Composable
private fun Barcode(state: SwiftlyBarcodeViewState?) {
    state?.let {
        SwiftlyBarcode(state)
    }
}

@Composable
private fun Member(label: SwiftlyTextViewState?, id: SwiftlyTextViewState?, visible: Boolean) {
    // The plain Modifier means the row only wraps its content, unlike the full-width column around
    // it.
    val memberModifier = Modifier
    if (visible) {
        // Label and id sit side by side, top-aligned, so a wrapping label keeps the id level with
        // its first line.
        Row(
            memberModifier,
            horizontalArrangement = Arrangement.spacedBy(SwiftlySpacing.Medium),
            verticalAlignment = Alignment.Top,
        ) {
            MemberLabel(label)
            MemberId(id)
        }
    }
}

/**
 * Unlike the member id, the label gets no test tag.
 */
@Composable
private fun MemberLabel(state: SwiftlyTextViewState?) {
    state?.let {
        SwiftlyText(
            state = state,
        )
    }
}

@Composable
private fun MemberId(state: SwiftlyTextViewState?) {
    state?.let {
        SwiftlyText(
            state = state,
            modifier = Modifier.testTag(TestTag.SwiftlyMemberCardMemberId)
        )
    }
}

@Composable
private fun Button(state: SwiftlyButtonViewState?) {
    state?.let {
        SwiftlyButton(
            viewState = state,
            modifier = Modifier.testTag(TestTag.SwiftlyMemberCardButton)
        )
    }
}

@Composable
private fun Instructions(state: SwiftlyTextViewState?) {
    // Instructions are capped at three lines, however long the supplied text is.
    state?.let {
        SwiftlyText(
            state = state,
            modifier = Modifier.testTag(TestTag.SwiftlyMemberCardInstructions),
            maxLines = 3,
        )
    }
}
