/*
 * Renders a single-line outlined text input whose look and behaviour are chosen from the variant
 * of SwiftlyTextInputViewState it receives. SwiftlyTextInput keeps three pieces of local state:
 * the text, whether the field has focus, and the masking transformation. From these and the
 * variant it derives the icons, colours, label style, keyboard type and autofill types, then
 * passes them all to OutlinedTextField. Typing, clear-icon taps and autofill fills each write the
 * local text first and then report it through onValueChanged. getIcon and getSecureIcon build
 * trailing-icon lambdas, and the secure one toggles the masking state shared with the field. The
 * autofill modifier registers a node and asks for or cancels autofill as focus changes.
 */
package com.caltano.platform.componentlibrary.compose.molecule.swiftlytextinput

import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.autofill.AutofillNode
import androidx.compose.ui.autofill.AutofillType
import androidx.compose.ui.composed
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalAutofill
import androidx.compose.ui.platform.LocalAutofillTree
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextOverflow
import com.caltano.platform.componentlibrary.compose.LocalComposeSwiftlyColor
import com.caltano.platform.componentlibrary.compose.SwiftlyTheme
import com.caltano.platform.componentlibrary.compose.SwiftlyTypography
import com.caltano.platform.componentlibrary.compose.atom.text.SwiftlyText
import com.caltano.platform.componentlibrary.compose.atom.text.SwiftlyTextStyle
import com.caltano.platform.componentlibrary.compose.atom.text.createTextStyle
import com.caltano.platform.componentlibrary.compose.painter
import com.caltano.platform.componentlibrary.compose.util.clickableWithRipple
import com.caltano.platform.resources.images.SemanticIcon
import com.caltano.platform.ui.componentCore.SwiftlyAutofillType
import com.caltano.platform.ui.componentCore.SwiftlyInputType
import com.caltano.platform.ui.componentCore.SwiftlyTextInputViewState

/**
 * A text field lets users enter and edit text
 *
 * @param state The state of the text input including text, label, and icons.
 * @param modifier The modifier to be applied to the text input.
 * @param onValueChanged A callback invoked when the text value changes.
 * @param options The keyboard options for configuring input type.
 * @param actions The keyboard actions configuration for the text input.
 */
@Composable
public fun SwiftlyTextInput(
    state: SwiftlyTextInputViewState,
    modifier: Modifier = Modifier,
    onValueChanged: (String) -> Unit,
    options: KeyboardOptions? = null,
    actions: KeyboardActions = KeyboardActions.Default,
) {
    // Keyed on state.text, so a new value from the caller replaces the local copy, while
    // recompositions with the same value keep what the user typed. For example, if the caller
    // passes "ab" and the user types "c", textState becomes "abc" and is shown at once. If the
    // caller then passes "abc", the key changes and the state is re-created with "abc".
    var textState by remember(state.text) { mutableStateOf(state.text) }
    // Only the onFocusChanged handler below writes this.
    var hasFocusedInputState by remember { mutableStateOf(false) }
    // Remembered with no key, so the mask is picked from the inputType of the first composition
    // only. Later changes to state.inputType do not reset it. After that, only the toggle built by
    // getSecureIcon writes it, switching between PasswordVisualTransformation and
    // VisualTransformation.None.
    val textVisualTransformationState: MutableState<VisualTransformation> = remember {
        val transformation = when (state.inputType) {
            SwiftlyInputType.SecureText -> PasswordVisualTransformation()
            else -> VisualTransformation.None
        }
        mutableStateOf(transformation)
    }

    // Maps the design-system autofill kind to the Compose autofill hints handed to the autofill
    // modifier. A phone number offers three hints so more autofill providers can match. Any other
    // kind yields an empty list, but a node is still registered.
    val types: List<AutofillType> = when (state.autofillType) {
        SwiftlyAutofillType.FirstName -> listOf(AutofillType.PersonFirstName)
        SwiftlyAutofillType.LastName -> listOf(AutofillType.PersonLastName)
        SwiftlyAutofillType.Birthday -> listOf(AutofillType.BirthDateFull)
        SwiftlyAutofillType.Email -> listOf(AutofillType.EmailAddress)
        SwiftlyAutofillType.PostalCode -> listOf(AutofillType.PostalCode)
        SwiftlyAutofillType.PhoneNumber -> listOf(
            AutofillType.PhoneNumberDevice,
            AutofillType.PhoneNumber,
            AutofillType.PhoneNumberNational,
        )
        SwiftlyAutofillType.OneTimeCode -> listOf(AutofillType.SmsOtpCode)
        SwiftlyAutofillType.NewPassword -> listOf(AutofillType.NewPassword)
        SwiftlyAutofillType.StreetAddress -> listOf(AutofillType.AddressStreet)
        SwiftlyAutofillType.City -> listOf(AutofillType.AddressLocality)
        SwiftlyAutofillType.State -> listOf(AutofillType.AddressRegion)
        else -> emptyList()
    }

    // These five variants are the error ones. The flag goes to OutlinedTextField's isError, which
    // makes the field draw with the error* colours set further down.
    val isError = when (state) {
        is SwiftlyTextInputViewState.SecureError,
        is SwiftlyTextInputViewState.NumericError,
        is SwiftlyTextInputViewState.Error,
        is SwiftlyTextInputViewState.PhoneError,
        is SwiftlyTextInputViewState.ScanError,
        -> true

        else -> false
    }

    // This one flag both turns off editing, through enabled, and chooses the dimmed text colour.
    val isDisabled = state is SwiftlyTextInputViewState.Disabled
    val textColor = if (isDisabled) {
        LocalComposeSwiftlyColor.current.disabledSupportingTextColor
    } else {
        LocalComposeSwiftlyColor.current.layoutOnSurface
    }
    // The typed text uses body typography in the colour chosen above.
    val textStyle = createTextStyle(textColor, SwiftlyTypography.BodyRegular)
    // Copied into a local val so the null check below smart-casts it for use inside the lambda.
    val leadingIconValue = state.leadingIcon
    // Passing null instead of an empty lambda leaves the field with no leading-icon slot at all.
    val leadingIcon = if (leadingIconValue != null) {
        @Composable {
            Icon(
                painter = painter(leadingIconValue),
                contentDescription = leadingIconValue.name,
                tint = if (state is SwiftlyTextInputViewState.Disabled) {
                    // Disabled inputs dim the leading icon. Every other variant uses the secondary
                    // on-surface tint.
                    LocalComposeSwiftlyColor.current.disabledLeadingIconColor
                } else {
                    LocalComposeSwiftlyColor.current.layoutOnSurfaceSecondary
                },
            )
        }
    } else {
        // No leading icon was supplied.
        null
    }

    // Only scan inputs have a clickable trailing action.
    val scanOnClick: (() -> Unit)? = when (state) {
        is SwiftlyTextInputViewState.ScanDefault -> {
            { state.onClick?.invoke() }
        }
        is SwiftlyTextInputViewState.ScanError -> {
            { state.onClick?.invoke() }
        }
        else -> null
    }

    // Picks the trailing icon for each variant. The when has no else branch, so adding a variant
    // forces a decision here. A null result leaves the field with no trailing slot.
    val trailingIcon: (@Composable () -> Unit)? = when (state) {
        is SwiftlyTextInputViewState.Bare -> if (hasFocusedInputState) {
            // A Bare field shows its trailing icon only while it has focus.
            @Composable {
                Icon(
                    painter = painter(state.trailingIcon),
                    contentDescription = state.trailingIcon.name,
                    tint = LocalComposeSwiftlyColor.current.layoutOnSurfaceSecondary,
                    modifier = Modifier.clickableWithRipple {
                        // The tap is forwarded to the caller's handler, and nothing happens when
                        // no handler is set.
                        state.onTrailingIconClick?.invoke()
                    },
                )
            }
        } else {
            null
        }
        is SwiftlyTextInputViewState.Default -> if (textState.isEmpty()) {
            // Default and Numeric fields hide the clear icon while the text is empty, since there
            // is nothing to clear.
            null
        } else {
            // A clear icon that empties the field when tapped.
            @Composable {
                Icon(
                    painter = painter(state.trailingIcon),
                    contentDescription = state.trailingIcon.name,
                    tint = LocalComposeSwiftlyColor.current.layoutOnSurfaceSecondary,
                    modifier = Modifier.clickableWithRipple {
                        // The local text is emptied first, so the field updates even if the caller
                        // never sends a new state.text.
                        textState = ""
                        // Reads the value just written, so the caller receives "".
                        onValueChanged(textState)
                    },
                )
            }
        }
        is SwiftlyTextInputViewState.Error -> getIcon(state.trailingIcon, LocalComposeSwiftlyColor.current.textInputError)
        is SwiftlyTextInputViewState.ScanDefault -> (@Composable {
            // Scan fields always show their icon. A tap runs scanOnClick, which calls
            // state.onClick only when it is non-null.
            Icon(
                painter = painter(state.trailingIcon),
                contentDescription = state.trailingIcon.name,
                tint = LocalComposeSwiftlyColor.current.layoutOnSurfaceSecondary,
                modifier = Modifier.clickableWithRipple { scanOnClick?.invoke() },
            )
        })
        is SwiftlyTextInputViewState.ScanError -> (@Composable {
            // Same as ScanDefault, but the icon is tinted with the error colour.
            Icon(
                painter = painter(state.trailingIcon),
                contentDescription = state.trailingIcon.name,
                tint = LocalComposeSwiftlyColor.current.textInputError,
                modifier = Modifier.clickableWithRipple { scanOnClick?.invoke() },
            )
        })
        is SwiftlyTextInputViewState.Numeric -> if (textState.isEmpty()) {
            // Same rule as Default: no clear icon on empty text.
            null
        } else {
            // A clear icon, as in Default.
            @Composable {
                Icon(
                    painter = painter(state.trailingIcon),
                    contentDescription = state.trailingIcon.name,
                    tint = LocalComposeSwiftlyColor.current.layoutOnSurfaceSecondary,
                    modifier = Modifier.clickableWithRipple {
                        // The local text is cleared before reporting, exactly as in the Default
                        // branch.
                        textState = ""
                        // Reports "", the value just written.
                        onValueChanged(textState)
                    },
                )
            }
        }
        is SwiftlyTextInputViewState.NumericError -> getIcon(state.trailingIcon, LocalComposeSwiftlyColor.current.textInputError)
        is SwiftlyTextInputViewState.SecureDefault -> getSecureIcon(textVisualTransformationState, state)
        // While focused, the error state offers the visibility toggle instead of the error icon.
        is SwiftlyTextInputViewState.SecureError -> if (hasFocusedInputState) {
            // Shares the same masking state as SecureDefault, so toggling visibility here also
            // changes how the text is drawn.
            getSecureIcon(textVisualTransformationState, state)
        } else {
            // When not focused, the error variant shows its own icon in the error tint.
            getIcon(state.trailingIcon, LocalComposeSwiftlyColor.current.textInputError)
        }
        is SwiftlyTextInputViewState.Disabled,
        is SwiftlyTextInputViewState.PhoneDefault,
        is SwiftlyTextInputViewState.PhoneError,
        -> null
    }

    // Copied into a local val so the null check smart-casts it for use inside the lambda.
    val supportingTextValue = state.supportingText
    // Null, empty or whitespace-only supporting text removes the supporting slot entirely.
    val supportingText = if (supportingTextValue.isNullOrBlank()) {
        null
    } else {
        // The caption colour follows the variant: secondary for normal variants, error for error
        // variants, dimmed for Disabled.
        @Composable {
            SwiftlyText(
                text = supportingTextValue,
                style = SwiftlyTextStyle(
                    typography = SwiftlyTypography.CaptionRegular,
                    color = when (state) {
                        is SwiftlyTextInputViewState.Default,
                        is SwiftlyTextInputViewState.Numeric,
                        is SwiftlyTextInputViewState.PhoneDefault,
                        is SwiftlyTextInputViewState.SecureDefault,
                        is SwiftlyTextInputViewState.ScanDefault,
                        is SwiftlyTextInputViewState.Bare,
                        -> LocalComposeSwiftlyColor.current.layoutOnSurfaceSecondary

                        is SwiftlyTextInputViewState.Error,
                        is SwiftlyTextInputViewState.NumericError,
                        is SwiftlyTextInputViewState.PhoneError,
                        is SwiftlyTextInputViewState.SecureError,
                        is SwiftlyTextInputViewState.ScanError,
                        -> LocalComposeSwiftlyColor.current.textInputError

                        is SwiftlyTextInputViewState.Disabled -> LocalComposeSwiftlyColor.current.disabledSupportingTextColor
                    },
                ),
            )
        }
    }

    // Options passed by the caller replace the derived ones entirely. Otherwise the keyboard type
    // comes from inputType.
    val keyboardOptions = options ?: KeyboardOptions(
        keyboardType = when (state.inputType) {
            SwiftlyInputType.Text -> KeyboardType.Text
            SwiftlyInputType.SecureText -> KeyboardType.Password
            SwiftlyInputType.Phone -> KeyboardType.Phone
            // URL inputs get the plain text keyboard.
            SwiftlyInputType.Url -> KeyboardType.Text
            SwiftlyInputType.Number -> KeyboardType.Number
        },
    )
    // Normal variants set the focused and unfocused colours. Error variants set the error*
    // colours, which OutlinedTextField uses because isError is true for them. Bare makes both
    // borders clear, so no outline is drawn.
    val inputTextFieldColors = when (state) {
        is SwiftlyTextInputViewState.Default,
        is SwiftlyTextInputViewState.Numeric,
        is SwiftlyTextInputViewState.PhoneDefault,
        is SwiftlyTextInputViewState.SecureDefault,
        is SwiftlyTextInputViewState.ScanDefault,
        -> OutlinedTextFieldDefaults.colors(
            focusedTextColor = SwiftlyTheme.colors.textInputTextColor,
            focusedLabelColor = SwiftlyTheme.colors.textInputFocused,
            focusedContainerColor = SwiftlyTheme.colors.layoutSurfaceLow,
            focusedBorderColor = SwiftlyTheme.colors.accentsPrimary,
            cursorColor = SwiftlyTheme.colors.textInputFocused,
            unfocusedTextColor = SwiftlyTheme.colors.textInputTextColor,
            unfocusedLabelColor = SwiftlyTheme.colors.layoutOnSurfaceSecondary,
            unfocusedContainerColor = SwiftlyTheme.colors.layoutSurfaceLow,
            unfocusedLeadingIconColor = SwiftlyTheme.colors.layoutOnSurfaceSecondary,
            unfocusedBorderColor = SwiftlyTheme.colors.layoutStrokes,
        )

        is SwiftlyTextInputViewState.Error,
        is SwiftlyTextInputViewState.NumericError,
        is SwiftlyTextInputViewState.PhoneError,
        is SwiftlyTextInputViewState.SecureError,
        is SwiftlyTextInputViewState.ScanError,
        -> OutlinedTextFieldDefaults.colors(
            errorTextColor = SwiftlyTheme.colors.textInputTextColor,
            errorLabelColor = SwiftlyTheme.colors.textInputError,
            errorContainerColor = SwiftlyTheme.colors.layoutSurfaceLow,
            errorCursorColor = SwiftlyTheme.colors.textInputError,
            errorLeadingIconColor = SwiftlyTheme.colors.layoutOnSurfaceSecondary,
            errorTrailingIconColor = SwiftlyTheme.colors.textInputError,
            focusedContainerColor = SwiftlyTheme.colors.layoutSurfaceLow,
            errorBorderColor = SwiftlyTheme.colors.additionalFail,
        )

        // Disabled inputs use the filled text field colors.
        is SwiftlyTextInputViewState.Disabled -> TextFieldDefaults.colors(
            disabledTextColor = LocalComposeSwiftlyColor.current.disabledPlaceholderColor,
            disabledLabelColor = LocalComposeSwiftlyColor.current.disabledPlaceholderColor,
            disabledContainerColor = LocalComposeSwiftlyColor.current.layoutSurfaceLow,
            disabledLeadingIconColor = LocalComposeSwiftlyColor.current.disabledLeadingIconColor,
        )

        is SwiftlyTextInputViewState.Bare -> OutlinedTextFieldDefaults.colors(
            focusedTextColor = LocalComposeSwiftlyColor.current.textInputTextColor,
            focusedLabelColor = LocalComposeSwiftlyColor.current.textInputFocused,
            focusedBorderColor = LocalComposeSwiftlyColor.current.clear,
            cursorColor = LocalComposeSwiftlyColor.current.textInputFocused,
            unfocusedTextColor = LocalComposeSwiftlyColor.current.textInputTextColor,
            unfocusedLabelColor = LocalComposeSwiftlyColor.current.layoutOnSurfaceSecondary,
            unfocusedBorderColor = LocalComposeSwiftlyColor.current.clear,
        )
    }

    // For Numeric, NumericError, PhoneDefault and PhoneError, an edit is accepted only if every
    // character is a digit. For example, with "12" shown, typing "a" proposes "12a", which is
    // rejected, and onValueChanged still receives "12". An empty string passes the all-digits
    // check, so deleting everything is allowed. Other variants accept any edit. The focus handler
    // comes before the autofill modifier, so the focus flag and the autofill request both see each
    // focus change.
    OutlinedTextField(
        value = textState,
        onValueChange = {
            when (state) {
                is SwiftlyTextInputViewState.Numeric -> if (it.all { char -> char.isDigit() }) { textState = it }
                is SwiftlyTextInputViewState.NumericError -> if (it.all { char -> char.isDigit() }) { textState = it }
                is SwiftlyTextInputViewState.PhoneDefault -> if (it.all { char -> char.isDigit() }) { textState = it }
                is SwiftlyTextInputViewState.PhoneError -> if (it.all { char -> char.isDigit() }) { textState = it }
                else -> textState = it
            }
            onValueChanged(textState)
        },
        modifier = modifier
            .onFocusChanged {
                // hasFocus is also true when a child of this node holds focus. This flag drives
                // the Bare and SecureError trailing icons and the label style.
                hasFocusedInputState = it.hasFocus
            }
            .autofill(
                autofillTypes = types,
                onFill = {
                    textState = it
                    onValueChanged(it)
                },
            ),
        enabled = !isDisabled,
        textStyle = textStyle,
        label = {
            // The label shrinks to a caption once the input is focused or holds text.
            val labelStyle = if (hasFocusedInputState) {
                // While focused, the label turns the accent colour, or the error colour for error
                // variants. SecureError is treated as normal here, and Bare's label becomes clear,
                // which hides it.
                SwiftlyTextStyle(
                    typography = SwiftlyTypography.CaptionRegular,
                    color = when (state) {
                        is SwiftlyTextInputViewState.Default,
                        is SwiftlyTextInputViewState.Numeric,
                        is SwiftlyTextInputViewState.SecureDefault,
                        is SwiftlyTextInputViewState.PhoneDefault,
                        is SwiftlyTextInputViewState.SecureError,
                        is SwiftlyTextInputViewState.ScanDefault,
                        -> LocalComposeSwiftlyColor.current.accentsPrimary

                        is SwiftlyTextInputViewState.PhoneError,
                        is SwiftlyTextInputViewState.ScanError,
                        is SwiftlyTextInputViewState.NumericError,
                        is SwiftlyTextInputViewState.Error,
                        -> LocalComposeSwiftlyColor.current.textInputError

                        is SwiftlyTextInputViewState.Disabled -> LocalComposeSwiftlyColor.current.disabledSupportingTextColor
                        is SwiftlyTextInputViewState.Bare -> LocalComposeSwiftlyColor.current.clear
                    },
                )
            } else if (textState.isNotEmpty()) {
                // Unfocused but holding text: the label stays at caption size in the secondary or
                // error colour. Bare again hides its label with the clear colour.
                SwiftlyTextStyle(
                    typography = SwiftlyTypography.CaptionRegular,
                    color = when (state) {
                        is SwiftlyTextInputViewState.Default,
                        is SwiftlyTextInputViewState.Numeric,
                        is SwiftlyTextInputViewState.SecureDefault,
                        is SwiftlyTextInputViewState.PhoneDefault,
                        is SwiftlyTextInputViewState.SecureError,
                        is SwiftlyTextInputViewState.ScanDefault,
                        -> LocalComposeSwiftlyColor.current.layoutOnSurfaceSecondary

                        is SwiftlyTextInputViewState.PhoneError,
                        is SwiftlyTextInputViewState.ScanError,
                        -> LocalComposeSwiftlyColor.current.textInputError

                        is SwiftlyTextInputViewState.Disabled -> LocalComposeSwiftlyColor.current.disabledSupportingTextColor

                        is SwiftlyTextInputViewState.Error,
                        is SwiftlyTextInputViewState.NumericError,
                        -> LocalComposeSwiftlyColor.current.textInputError

                        is SwiftlyTextInputViewState.Bare -> LocalComposeSwiftlyColor.current.clear
                    },
                )
            } else {
                // Unfocused and empty: the label is shown at body size, where a placeholder would
                // be.
                SwiftlyTextStyle(
                    typography = SwiftlyTypography.BodyRegular,
                    color = if (state is SwiftlyTextInputViewState.Disabled) {
                        LocalComposeSwiftlyColor.current.disabledSupportingTextColor
                    } else {
                        LocalComposeSwiftlyColor.current.layoutOnSurfaceSecondary
                    },
                )
            }
            SwiftlyText(
                text = state.label.orEmpty(),
                style = labelStyle,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
        },
        leadingIcon = leadingIcon,
        trailingIcon = trailingIcon,
        supportingText = supportingText,
        isError = isError,
        visualTransformation = textVisualTransformationState.value,
        keyboardOptions = keyboardOptions,
        keyboardActions = actions,
        singleLine = true,
        colors = inputTextFieldColors,
    )
}

/**
 * Returns a non-clickable icon lambda drawn with the given tint. Its content description is the
 * icon's name.
 */
@Composable
private fun getIcon(
    icon: SemanticIcon,
    tint: Color,
): @Composable () -> Unit {
    // The icon and tint are captured when the lambda is built, so the caller decides the tint at
    // that point.
    return {
        Icon(
            painter = painter(icon),
            contentDescription = icon.name,
            tint = tint,
        )
    }
}

/**
 * Builds the visibility toggle used by both secure variants. Each tap flips the shared masking
 * state that the text field reads through visualTransformation. The icon shown is kept in its own
 * remembered state and starts as visibilityOnIcon.
 */
private fun getSecureIcon(
    textVisualTransformationState: MutableState<VisualTransformation>,
    state: SwiftlyTextInputViewState.Secure,
): @Composable () -> Unit = {
    var visibilityAnimation: SemanticIcon by remember { mutableStateOf(state.visibilityOnIcon) }
    Icon(
        painter = painter(visibilityAnimation),
        contentDescription = visibilityAnimation.name,
        tint = LocalComposeSwiftlyColor.current.layoutOnSurfaceSecondary,
        modifier = Modifier.clickableWithRipple {
            // A fresh PasswordVisualTransformation compares equal to the stored one because its
            // equality is based on the mask character. Masked text therefore switches to plain,
            // and plain text switches back to masked.
            textVisualTransformationState.value = if (textVisualTransformationState.value == PasswordVisualTransformation()) {
                // Text becomes readable, so the icon changes to the off icon.
                visibilityAnimation = state.visibilityOffIcon
                VisualTransformation.None
            } else {
                // Text is masked again, so the icon returns to the on icon.
                visibilityAnimation = state.visibilityOnIcon
                PasswordVisualTransformation()
            }
        },
    )
}

/**
 * Wraps the legacy Compose autofill API, which needs the experimental opt-in. The modifier is
 * composed so it can read the autofill composition locals for the element it is attached to.
 */
@OptIn(ExperimentalComposeUiApi::class)
private fun Modifier.autofill(
    autofillTypes: List<AutofillType>,
    onFill: (String) -> Unit,
): Modifier = composed {
    // May be null; the ?.run below then skips the request and cancel calls.
    val autofill = LocalAutofill.current
    // The node carries the hints and the callback that writes filled text back into the input.
    val autofillNode = AutofillNode(autofillTypes = autofillTypes, onFill = onFill)
    // The node is added to the tree so the autofill framework can find it by its id.
    LocalAutofillTree.current += autofillNode

    this
        .onGloballyPositioned {
            // Keeps the node's box in window coordinates up to date, so the autofill UI is placed
            // next to the field.
            autofillNode.boundingBox = it.boundsInWindow()
        }
        .onFocusChanged {
            autofill?.run {
                // Autofill is requested when the field gains focus and cancelled when it loses
                // focus.
                if (it.isFocused) {
                    requestAutofillForNode(autofillNode)
                } else {
                    // Cancelling on focus loss keeps suggestions from staying open for a field
                    // that is no longer active.
                    cancelAutofillForNode(autofillNode)
                }
            }
        }
}
