/*
 * Shows a SwiftlyDialogViewState as a modal dialog: a rounded, padded surface column holding an
 * optional icon, a title, an optional description and a set of buttons. The state's variant
 * decides whether an icon is drawn, whether the text is centered or start-aligned, and whether an
 * extra gap comes before the buttons. DialogButtons lays the buttons out vertically or in a row,
 * depending on how many there are. addTestTag gives each button a test tag taken from its role.
 */
@file:JvmName("SwiftlyDialogKt")

package com.caltano.platform.componentlibrary.compose.container.swiftlydialog

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.window.Dialog

import com.caltano.platform.componentlibrary.compose.LocalComposeSwiftlyColor
import com.caltano.platform.componentlibrary.compose.LocalSwiftlyContentDefaults
import com.caltano.platform.componentlibrary.compose.SwiftlySpacing
import com.caltano.platform.componentlibrary.compose.SwiftlyTypography
import com.caltano.platform.componentlibrary.compose.atom.button.SwiftlyButton
import com.caltano.platform.componentlibrary.compose.atom.text.SwiftlyText
import com.caltano.platform.componentlibrary.compose.atom.text.SwiftlyTextStyle
import com.caltano.platform.componentlibrary.compose.painter
import com.caltano.platform.componentlibrary.compose.util.testTag
import com.caltano.platform.ui.componentCore.ModalButtonRole
import com.caltano.platform.ui.componentCore.ModalButtonViewState
import com.caltano.platform.ui.componentCore.SwiftlyButtonContent
import com.caltano.platform.ui.componentCore.SwiftlyButtonHeight
import com.caltano.platform.ui.componentCore.SwiftlyButtonState
import com.caltano.platform.ui.componentCore.SwiftlyButtonStyle
import com.caltano.platform.ui.componentCore.SwiftlyButtonViewState
import com.caltano.platform.ui.componentCore.SwiftlyButtonWidth
import com.caltano.platform.ui.componentCore.SwiftlyDialogViewState
import com.caltano.platform.util.testTag.TestTag

@Composable
fun SwiftlyDialog(modifier: Modifier = Modifier, state: SwiftlyDialogViewState) {
    // Dialog forwards outside taps and back presses to state.onDismissRequest and does not hide
    // itself, so the caller has to stop composing this dialog for it to close.
    Dialog(onDismissRequest = state.onDismissRequest) {
        // The clip comes before the background, so the surface colour is cut to the large rounded
        // corners, which is why the background itself can use RectangleShape. The padding comes
        // last, so it insets the content inside the coloured area.
        Column(
            modifier = modifier
                .clip(LocalSwiftlyContentDefaults.current.roundedCornerLarge)
                .background(
                    color = LocalComposeSwiftlyColor.current.layoutSurfaceLow,
                    shape = RectangleShape
                )
                .padding(all = SwiftlySpacing.large),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Only the two icon variants supply an icon. ModalWithTextInput and ModalNoIcon yield
            // null, so no Icon is composed for them.
            val icon = when (state) {
                is SwiftlyDialogViewState.ModalWithTextInput -> null
                is SwiftlyDialogViewState.ModalWithIconVertical -> state.icon
                is SwiftlyDialogViewState.ModalWithIconHorizontal -> state.icon
                is SwiftlyDialogViewState.ModalNoIcon -> null
            }
            // The icon is centered on its own even though the column aligns children to Start. Its
            // name serves as the content description.
            icon?.let {
                Icon(
                    painter = it.painter(),
                    contentDescription = it.name,
                    modifier = Modifier
                        .align(Alignment.CenterHorizontally)
                        .padding(bottom = SwiftlySpacing.medium),
                    tint = LocalComposeSwiftlyColor.current.layoutOnSurface
                )
            }

            // Only ModalNoIcon start-aligns the text. Every other variant, including
            // ModalWithTextInput, which has no icon, centers the title and description.
            val alignment = if (state is SwiftlyDialogViewState.ModalNoIcon) {
                Alignment.Start
            } else {
                Alignment.CenterHorizontally
            }

            // TextAlign.Center only centers lines within the text's own width. The alignment
            // modifier decides where that text block sits in the column.
            SwiftlyText(
                text = state.title,
                modifier = Modifier
                    .align(alignment)
                    .testTag(TestTag.SwiftlyDialogTitle),
                style = SwiftlyTextStyle(
                    typography = SwiftlyTypography.TitleLargeRegular,
                    color = LocalComposeSwiftlyColor.current.layoutOnSurface
                ),
                textAlign = TextAlign.Center
            )

            // When the description is null, neither the message nor its vertical padding is added,
            // so the buttons follow the title directly.
            state.description?.let {
                SwiftlyText(
                    text = it,
                    modifier = Modifier
                        .padding(vertical = SwiftlySpacing.medium)
                        .align(alignment)
                        .testTag(TestTag.SwiftlyDialogMessage),
                    style = SwiftlyTextStyle(
                        typography = SwiftlyTypography.BodyMedium,
                        color = LocalComposeSwiftlyColor.current.layoutOnSurfaceSecondary
                    )
                )
            }

            // Only the vertical-icon variant adds a large gap above the buttons.
            if (state is SwiftlyDialogViewState.ModalWithIconVertical) {
                Spacer(modifier = Modifier.size(SwiftlySpacing.large))
            }
            DialogButtons(buttons = state.buttons)
        }
    }
}

/**
 * Maps a button's role to its dialog test tag. A null role returns the receiver unchanged, so the
 * button gets no tag.
 */
fun Modifier.addTestTag(ownerRole: ModalButtonRole?): Modifier {
    return when (ownerRole) {
        ModalButtonRole.CONFIRMATION -> testTag(
            tag = TestTag.SwiftlyDialogButtonConfirm
        )
        ModalButtonRole.CANCEL -> testTag(
            tag = TestTag.SwiftlyDialogButtonCancel
        )
        null -> this
    }
}

@Composable
private fun DialogButtons(buttons: List<ModalButtonViewState>) {
    // Three or more buttons are stacked in a centered column, and zero to two go in a row packed
    // to the End. For example, two buttons sit side by side, four buttons stack vertically, and an
    // empty list gives an empty row.
    if (buttons.size > 2) {
        // render vertical
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Only the first three buttons are drawn, so with five buttons the last two are never
            // shown.
            for (modal in buttons.take(3)) {
                SwiftlyButton(
                    modifier = Modifier.addTestTag(modal.role),
                    viewState = SwiftlyButtonViewState(
                        content = SwiftlyButtonContent.Text(text = modal.label),
                        style = SwiftlyButtonStyle.Tertiary,
                        state = SwiftlyButtonState.Active,
                        height = SwiftlyButtonHeight.Tall
                    ),
                    onClick = modal.action
                )
            }
        }
    } else {
        // render horizontal
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.Top
        ) {
            // In the row, each button uses Hug width so it sizes to its label. The vertical path
            // leaves width at SwiftlyButtonViewState's default.
            for (modal in buttons) {
                SwiftlyButton(
                    modifier = Modifier.addTestTag(modal.role),
                    viewState = SwiftlyButtonViewState(
                        content = SwiftlyButtonContent.Text(text = modal.label),
                        style = SwiftlyButtonStyle.Tertiary,
                        state = SwiftlyButtonState.Active,
                        width = SwiftlyButtonWidth.Hug,
                        height = SwiftlyButtonHeight.Tall
                    ),
                    onClick = modal.action
                )
            }
        }
    }
}
