/*
 * Builds the decoration around a single-line text field for a manual shopping list item: Material
 * 3's DecorationBox wraps the caller's inner text field with theme colors and hidden indicator
 * lines. The caller owns textValue and focused; this function only reads them, so the trailing
 * slot recomposes whenever either changes. While the field is focused and holds text, the trailing
 * slot shows a close icon whose click handler is built from textValue. Otherwise it shows a search
 * icon and the view state's action label as one clickable row, whose handler is built from
 * viewState and textValue.
 */
package com.caltano.platform.componentlibrary.compose.organism.swiftlyshoppinglistitem

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.material3.internal.TextFieldImplKt
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import app.shoppinglist.ui.ClearTextFieldLambda
import handlers.DialogStateSetterAction
import com.caltano.platform.componentlibrary.compose.LocalComposeSwiftlyColor
import com.caltano.platform.componentlibrary.compose.SwiftlySpacing
import com.caltano.platform.componentlibrary.compose.SwiftlyTypography
import com.caltano.platform.componentlibrary.compose.atom.text.SwiftlyText
import com.caltano.platform.componentlibrary.compose.atom.text.SwiftlyTextStyle
import com.caltano.platform.componentlibrary.compose.painter
import com.caltano.platform.resources.images.SemanticIcon
import com.caltano.platform.ui.componentCore.OldSwiftlyShoppingListItemViewState

@Composable
private fun ManualListItemDecorator(
    textValue: MutableState<TextFieldValue>,
    focused: MutableState<Boolean>,
    viewState: OldSwiftlyShoppingListItemViewState.Manual,
    innerTextField: @Composable () -> Unit
) {
    // Used for both indicator colors, so no underline is drawn in either the focused or the
    // unfocused state.
    val transparentColor = Color.Transparent
    // DecorationBox uses this string to tell whether the field is empty, so it must follow the
    // same state the inner field edits.
    val decorationBoxValue = textValue.value.text
    // The enabled, singleLine and visualTransformation arguments must match those of the inner
    // text field; otherwise the decoration is laid out for a different field.
    TextFieldDefaults.DecorationBox(
        decorationBoxValue,
        innerTextField,
        enabled = true,
        singleLine = true,
        visualTransformation = VisualTransformation.None,
        colors = TextFieldDefaults.colors(
            focusedTextColor = LocalComposeSwiftlyColor.current.textInputTextColor,
            unfocusedTextColor = LocalComposeSwiftlyColor.current.textInputTextColor,
            focusedContainerColor = LocalComposeSwiftlyColor.current.layoutSurfaceHigh,
            unfocusedContainerColor = LocalComposeSwiftlyColor.current.layoutSurfaceHigh,
            cursorColor = LocalComposeSwiftlyColor.current.textInputFocused,
            focusedIndicatorColor = transparentColor,
            unfocusedIndicatorColor = transparentColor,
            focusedLabelColor = LocalComposeSwiftlyColor.current.layoutOnSurfaceSecondary,
            unfocusedLabelColor = LocalComposeSwiftlyColor.current.layoutOnSurfaceSecondary
        ),
        interactionSource = remember { MutableInteractionSource() },
        isError = false,
        trailingIcon = {
            if (textValue.value.text.isNotEmpty() && focused.value) {
                // Only reached when the text is non-empty and the field is focused; for example,
                // "milk" after focus is lost falls through to the search row. The unkeyed remember
                // builds the clear handler once, and it holds the MutableState itself rather than
                // a copy of the text.
                Icon(
                    painter = painter(SemanticIcon.Close),
                    contentDescription = "Close",
                    tint = LocalComposeSwiftlyColor.current.layoutOnSurfaceSecondary,
                    modifier = Modifier
                        .padding(horizontal = SwiftlySpacing.medium)
                        .clickable(
                            onClick = remember { ClearTextFieldLambda(textValue) }
                        )
                )
            } else {
                // The row makes the icon and the label one click target, and it pads only the
                // start edge.
                Row(
                    modifier = Modifier
                        .padding(start = SwiftlySpacing.medium)
                        .clickable(
                            onClick = remember(viewState) {
                                // Keyed on viewState, so a new handler is built when a different
                                // view state arrives instead of keeping one tied to the old state.
                                DialogStateSetterAction(viewState, textValue)
                            }
                        )
                ) {
                    Icon(
                        painter = painter(SemanticIcon.Search),
                        contentDescription = "Search",
                        tint = LocalComposeSwiftlyColor.current.accentsPrimary
                    )
                    // The label text comes from viewState.actionLabel, in the same accent color as
                    // the search icon.
                    SwiftlyText(
                        text = viewState.actionLabel,
                        modifier = Modifier
                            .padding(start = SwiftlySpacing.small),
                        style = SwiftlyTextStyle(
                            typography = SwiftlyTypography.BodyRegular,
                            color = LocalComposeSwiftlyColor.current.accentsPrimary
                        )
                    )
                }
            }
        },
        contentPadding = PaddingValues(
            top = TextFieldImplKt.b,
            bottom = TextFieldImplKt.b,
            end = TextFieldImplKt.b
        )
    )
}
