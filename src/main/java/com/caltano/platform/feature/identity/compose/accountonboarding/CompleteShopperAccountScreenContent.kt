/*
 * Builds the onboarding form that completes a shopper account from a view state, drawing an
 * optional alert, a logo, one field per entry in viewState.inputs and a sign-up button. The public
 * screen composable sends each ShopperAttributeInput variant to a private renderer: a checkbox
 * with links, a plain or scan text field, a password field with its rule list, or a date picker.
 * Every renderer reports edits upward through callbacks keyed by the input's id, and the caller
 * must push an updated viewState for those edits to show. Text, scan and password fields are the
 * exception: each keeps its own remembered copy of the typed value, seeded once from the view
 * state and updated on every keystroke before the callback runs. Validation states come from the
 * input models, and here they only choose error styling and messages.
 */
package com.caltano.platform.feature.identity.compose.accountonboarding

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.input.KeyboardType
import com.caltano.platform.componentlibrary.compose.LocalComposeSwiftlyColor
import com.caltano.platform.componentlibrary.compose.SwiftlySpacing
import com.caltano.platform.componentlibrary.compose.SwiftlyTypography
import com.caltano.platform.componentlibrary.compose.atom.button.SwiftlyButton
import com.caltano.platform.componentlibrary.compose.atom.text.SwiftlyText
import com.caltano.platform.componentlibrary.compose.atom.text.SwiftlyTextStyle
import com.caltano.platform.componentlibrary.compose.molecule.alert.InContentAlert
import com.caltano.platform.componentlibrary.compose.molecule.swiftlydateinput.SwiftlyDateInput
import com.caltano.platform.componentlibrary.compose.molecule.swiftlylogo.SwiftlyLogo
import com.caltano.platform.componentlibrary.compose.molecule.swiftlyselect.SwiftlySelect
import com.caltano.platform.componentlibrary.compose.molecule.swiftlytextinput.SwiftlyTextInput
import com.caltano.platform.componentlibrary.compose.util.testTag
import com.caltano.platform.domain.auth.model.ShopperAttributeInput
import com.caltano.platform.feature.identity.presentation.completeshopperaccount.CompleteShopperAccountViewState
import com.caltano.platform.ui.componentCore.DateInputStatus
import com.caltano.platform.ui.componentCore.DateRange
import com.caltano.platform.ui.componentCore.SwiftlyAutofillType
import com.caltano.platform.ui.componentCore.SwiftlyButtonContent
import com.caltano.platform.ui.componentCore.SwiftlyButtonHeight
import com.caltano.platform.ui.componentCore.SwiftlyButtonState
import com.caltano.platform.ui.componentCore.SwiftlyButtonStyle
import com.caltano.platform.ui.componentCore.SwiftlyButtonViewState
import com.caltano.platform.ui.componentCore.SwiftlyDateInputViewState
import com.caltano.platform.ui.componentCore.SwiftlyLogoType
import com.caltano.platform.ui.componentCore.SwiftlyLogoViewState
import com.caltano.platform.ui.componentCore.SwiftlySelectStyle
import com.caltano.platform.ui.componentCore.SwiftlySelectViewState
import com.caltano.platform.ui.componentCore.SwiftlyTextInputViewState
import com.caltano.platform.util.testTag.TestTag

/**
 * Stateless wrapper that draws SwiftlySelect in checkbox style. The box shows exactly the checked
 * value it is given, so a tap appears only after the caller feeds back the new value through
 * recomposition.
 */
@Composable
private fun CheckBox(
    modifier: Modifier,
    label: String,
    onChange: (checked: Boolean) -> Unit,
    checked: Boolean,
) {
    SwiftlySelect(
        state =
        SwiftlySelectViewState(
            text = label,
            style = SwiftlySelectStyle.Checkbox,
            checked = checked,
            onCheckedChange = onChange,
        ),
        modifier = modifier,
    )
}

/**
 * Stacks the checkbox above one tertiary button per link, all inside a column padded from the
 * previous field by spacing c. A checkbox toggle is reported with the checkbox's id, and a link
 * click is reported with that link's href.
 */
@Composable
private fun CheckBoxInput(
    checkBox: ShopperAttributeInput.CheckBox,
    onLinkClick: (String) -> Unit,
    onChanged: (String, Boolean) -> Unit,
) {
    Column(
        modifier = Modifier.padding(top = SwiftlySpacing.c),
    ) {
        CheckBox(
            modifier = Modifier.fillMaxWidth(),
            label = checkBox.infoText,
            onChange = { onChanged(checkBox.id, it) },
            checked = checkBox.isChecked,
        )
        // Buttons appear in the order of the links list. A link with a null title still renders
        // and stays clickable, but its button text is empty.
        checkBox.links.forEach { link ->
            SwiftlyButton(
                viewState =
                SwiftlyButtonViewState(
                    content =
                    SwiftlyButtonContent.Text(
                        text = link.title ?: "",
                    ),
                    style = SwiftlyButtonStyle.Tertiary,
                    state = SwiftlyButtonState.Active,
                    height = SwiftlyButtonHeight.Tall,
                ),
                onClick = { onLinkClick(link.href) },
            )
        }
    }
}

/**
 * Top-level screen that holds no form state of its own, apart from the remembered text values
 * inside the field helpers. Inputs are drawn in the order of viewState.inputs, so reordering that
 * list reorders the form. Each callback receives the id of the input that changed, except the
 * sign-up and scan callbacks, which take no arguments.
 */
@Composable
@Suppress("LocalVariableName")
fun CompleteShopperAccountScreenContent(
    viewState: CompleteShopperAccountViewState,
    onTextInputValueChange: (id: String, value: String) -> Unit,
    onPasswordInputValueChange: (id: String, value: String) -> Unit,
    onCheckBoxInputChange: (id: String, value: Boolean) -> Unit,
    onLinkClicked: (url: String) -> Unit,
    onSignUpClicked: () -> Unit,
    onScanClicked: () -> Unit,
    onDateInputDateValueChange: (id: String, date: ShopperAttributeInput.DateValue) -> Unit,
) {
    Box(
        modifier = Modifier,
    ) {
        // The column fills the screen and scrolls vertically, so a long list of inputs stays
        // reachable. It centres its children horizontally, which the password rule text overrides
        // for itself.
        Column(
            modifier =
            Modifier
                .fillMaxSize()
                .background(
                    color = LocalComposeSwiftlyColor.current.layoutSurfaceLow,
                    shape = RectangleShape,
                )
                .verticalScroll(rememberScrollState()),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Copying each nullable property into a local lets it smart-cast to non-null. At most
            // one alert is shown: the toast alert wins when both are set, the skip error shows
            // only when there is no toast, and nothing shows when both are null.
            val toastAlertViewState = viewState.toastAlertViewState
            if (toastAlertViewState != null) {
                InContentAlert(toastAlertViewState)
            } else {
                val showSkipError = viewState.showSkipError
                if (showSkipError != null) {
                    InContentAlert(showSkipError)
                }
            }

            // Swiftly logo at the top
            SwiftlyLogo(state = SwiftlyLogoViewState(logoType = SwiftlyLogoType.Standard))
            // Rest of the content
            for (input in viewState.inputs) {
                // Each input is sent to the renderer for its variant.
                when (input) {
                    is ShopperAttributeInput.CheckBox -> {
                        CheckBoxInput(
                            checkBox = input,
                            onLinkClick = onLinkClicked,
                            onChanged = onCheckBoxInputChange,
                        )
                    }

                    is ShopperAttributeInput.Text -> {
                        // Only a text input whose id equals "MANUAL_LOYALTY_ID" gets the scan
                        // field, which adds a scan action wired to onScanClicked but sets no
                        // autofill hint. Every other text input uses the plain field, which sets
                        // an autofill hint from its attribute.
                        if (input.id == "MANUAL_LOYALTY_ID") {
                            ScanInput(
                                text = input,
                                onScanClick = onScanClicked,
                                onValueChange = onTextInputValueChange,
                            )
                        } else {
                            TextInput(
                                text = input,
                                onValueChange = onTextInputValueChange,
                            )
                        }
                    }

                    is ShopperAttributeInput.Password -> {
                        PasswordInput(
                            password = input,
                            onValueChange = onPasswordInputValueChange,
                        )
                    }

                    is ShopperAttributeInput.Date -> {
                        DateInput(
                            date = input,
                            onDateChange = onDateInputDateValueChange,
                        )
                    }
                }
            }

            // The button's label, style and enabled state all come from
            // viewState.signUpButtonViewState. The test tag lets UI tests find this button.
            SwiftlyButton(
                viewState = viewState.signUpButtonViewState,
                modifier =
                Modifier
                    .padding(SwiftlySpacing.e)
                    .testTag(TestTag.CompleteShopperAccountSignUpButton),
                onClick = onSignUpClicked,
            )
        }
    }
}

/**
 * Draws one date field whose label is the input's hint and whose text is the already formatted
 * date. A picked date is reported upward as a DateValue, keyed by the input's id.
 */
@Composable
private fun DateInput(
    date: ShopperAttributeInput.Date,
    onDateChange: (id: String, date: ShopperAttributeInput.DateValue) -> Unit,
) {
    val label = date.hint
    // Only INVALID counts as an error. NOT_VALIDATED, NO_INPUT and VALID all draw the field in its
    // resting status.
    val isError = date.getValidationState() == ShopperAttributeInput.ValidationState.INVALID
    val inputStatus =
        if (isError) {
            DateInputStatus.Error
        } else {
            DateInputStatus.Rest
        }
    // The invalid message appears as supporting text only while the field is in error, and is null
    // otherwise.
    val content = if (isError) date.invalidMessage else null
    // A missing bound becomes the extreme Long value, leaving that side of the range open. For
    // example, a null min with a set max allows any date up to the max.
    val dateRange =
        DateRange(
            minDateTimestamp = date.minDateTimestamp ?: Long.MIN_VALUE,
            maxDateTimestamp = date.maxDateTimestamp ?: Long.MAX_VALUE,
        )

    // A null formattedDate shows as an empty date text.
    val presentationState =
        SwiftlyDateInputViewState(
            prefixText = label,
            dateText = date.formattedDate ?: "",
            supportingText = content,
            status = inputStatus,
            validDateRange = dateRange,
            onDateChanged = { picked ->
                picked?.let { onDateChange(date.id, ShopperAttributeInput.DateValue(it.year, it.month, it.day)) }
            },
        )
    // The padding matches the other fields: spacing e on the start, top and end, with nothing on
    // the bottom.
    val e = SwiftlySpacing.e
    val modifier = Modifier.fillMaxWidth().padding(start = e, top = e, end = e)
    SwiftlyDateInput(modifier = modifier, state = presentationState)
}

/**
 * Declared on ColumnScope so each rule caption can call align(Alignment.Start) inside the parent
 * column. Without it the captions would follow the parent's centred alignment.
 */
@Composable
private fun ColumnScope.PasswordInput(
    password: ShopperAttributeInput.Password,
    onValueChange: (String, String) -> Unit,
) {
    // The field counts as in error if any rule is INVALID for the current text. An empty rule list
    // therefore never marks an error.
    val isError =
        password.passwordRules
            .any { it.getValidationState(password.textValue) == ShopperAttributeInput.ValidationState.INVALID }

    // The field keeps its own copy of what has been typed. passwordRules are checked against
    // password.textValue, so the rule colours update only once the caller sends back the new text.
    SwiftlySecureInput(
        modifier = Modifier.fillMaxWidth().padding(start = SwiftlySpacing.e, top = SwiftlySpacing.e, end = SwiftlySpacing.e),
        hint = password.hint,
        value = password.textValue,
        onChange = { onValueChange(password.id, it) },
        isError = isError,
    )

    // Spacing b separates the field from the first rule caption.
    Spacer(modifier = Modifier.height(SwiftlySpacing.b))
    // Each rule gets one caption in the list's order, coloured by its own state for the same text.
    // NOT_VALIDATED and NO_INPUT use the secondary colour, VALID uses the success colour and
    // INVALID uses the fail colour.
    for (rule in password.passwordRules) {
        val textStyle =
            SwiftlyTextStyle(
                typography = SwiftlyTypography.CaptionRegular,
                color =
                    when (rule.getValidationState(password.textValue)) {
                        ShopperAttributeInput.ValidationState.NOT_VALIDATED, ShopperAttributeInput.ValidationState.NO_INPUT -> {
                            LocalComposeSwiftlyColor.current.layoutOnSurfaceSecondary
                        }

                        ShopperAttributeInput.ValidationState.VALID -> {
                            LocalComposeSwiftlyColor.current.additionalSuccess
                        }

                        ShopperAttributeInput.ValidationState.INVALID -> {
                            LocalComposeSwiftlyColor.current.additionalFail
                        }
                    },
            )
        // The caption is indented by spacing h on both sides and aligned to the start edge.
        SwiftlyText(
            text = rule.ruleText,
            style = textStyle,
            modifier =
            Modifier
                .fillMaxWidth()
                .padding(horizontal = SwiftlySpacing.h)
                .align(Alignment.Start),
        )
    }
}

/**
 * Plain text field that passes the input's validation, keyboard type and autofill hint into
 * SwiftlyDefaultInput, and reports each new value with the input's id.
 */
@Composable
private fun TextInput(
    text: ShopperAttributeInput.Text,
    onValueChange: (String, String) -> Unit,
) {
    val isError = text.getValidationState() == ShopperAttributeInput.ValidationState.INVALID
    // Only KeyboardOption.NUMBER selects the numeric keyboard. Every other option falls back to
    // the text keyboard.
    val isNumberKeyboard = text.keyboardOption == ShopperAttributeInput.KeyboardOption.NUMBER
    val modifier = Modifier.fillMaxWidth().padding(start = SwiftlySpacing.e, top = SwiftlySpacing.e, end = SwiftlySpacing.e)
    val keyboardOptions =
        if (isNumberKeyboard) {
            KeyboardOptions(keyboardType = KeyboardType.Number)
        } else {
            KeyboardOptions(keyboardType = KeyboardType.Text)
        }

    // The field's attribute picks the autofill hint; attributes without one set none.
    val autofillType = text.shopperAttribute.autofillType()
    SwiftlyDefaultInput(
        modifier = modifier,
        value = text.textValue,
        hint = text.hint,
        invalidMessage = text.invalidMessage,
        options = keyboardOptions,
        onChange = { onValueChange(text.id, it) },
        isError = isError,
        type = autofillType,
    )
}

/**
 * Uses the same error and keyboard rules as TextInput, but draws a scan-style field with a scan
 * action instead of an autofill hint.
 */
@Composable
private fun ScanInput(
    text: ShopperAttributeInput.Text,
    onScanClick: () -> Unit,
    onValueChange: (String, String) -> Unit,
) {
    val isError = text.getValidationState() == ShopperAttributeInput.ValidationState.INVALID
    val isNumberKeyboard = text.keyboardOption == ShopperAttributeInput.KeyboardOption.NUMBER
    val modifier = Modifier.fillMaxWidth().padding(start = SwiftlySpacing.e, top = SwiftlySpacing.e, end = SwiftlySpacing.e)
    val keyboardOptions =
        if (isNumberKeyboard) {
            KeyboardOptions(keyboardType = KeyboardType.Number)
        } else {
            KeyboardOptions(keyboardType = KeyboardType.Text)
        }
    SwiftlyScanInput(
        modifier = modifier,
        value = text.textValue,
        hint = text.hint,
        invalidMessage = text.invalidMessage,
        options = keyboardOptions,
        onScanClick = onScanClick,
        onChange = { onValueChange(text.id, it) },
        isError = isError,
    )
}

/**
 * Shared body for the scan field. It chooses between the error and default scan states, and both
 * states carry the scan click.
 */
@Composable
private fun SwiftlyScanInput(
    actions: KeyboardActions = KeyboardActions.Default,
    options: KeyboardOptions,
    modifier: Modifier = Modifier,
    value: String,
    hint: String,
    invalidMessage: String?,
    onScanClick: () -> Unit,
    onChange: (String) -> Unit,
    isError: Boolean,
) {
    // The initial value is read only on the first composition. A later value from the caller does
    // not replace what the field shows while it stays in composition.
    val inputValue = remember { mutableStateOf(value) }
    val presentationState =
        if (isError) {
            // The error variant adds the invalid message as supporting text. A null invalidMessage
            // simply means the error shows no text.
            SwiftlyTextInputViewState.ScanError(
                text = inputValue.value,
                label = hint,
                supportingText = invalidMessage,
                onClick = onScanClick,
            )
        } else {
            SwiftlyTextInputViewState.ScanDefault(
                text = inputValue.value,
                label = hint,
                onClick = onScanClick,
            )
        }

    // Each keystroke first updates the local copy so the field redraws at once, then forwards the
    // text to onChange.
    SwiftlyTextInput(
        state = presentationState,
        modifier = modifier,
        onValueChanged = {
            inputValue.value = it
            onChange(it)
        },
        options = options,
        actions = actions,
    )
}

/**
 * Shared body for the plain text field. It works like SwiftlyScanInput but has no scan action and
 * can carry an autofill type, which defaults to null for no hint.
 */
@Composable
private fun SwiftlyDefaultInput(
    actions: KeyboardActions = KeyboardActions.Default,
    options: KeyboardOptions,
    modifier: Modifier = Modifier,
    value: String,
    hint: String,
    invalidMessage: String?,
    onChange: (String) -> Unit,
    isError: Boolean,
    type: SwiftlyAutofillType? = null,
) {
    // Seeded once from value, as in the scan field, so later values passed in by the caller are
    // not shown.
    val inputValue = remember { mutableStateOf(value) }
    val presentationState =
        if (isError) {
            SwiftlyTextInputViewState.Error(
                text = inputValue.value,
                label = hint,
                supportingText = invalidMessage,
                autofillType = type,
            )
        } else {
            SwiftlyTextInputViewState.Default(
                text = inputValue.value,
                label = hint,
                autofillType = type,
            )
        }

    // The local copy is updated before onChange, so typing appears without waiting for new state
    // from the parent.
    SwiftlyTextInput(
        state = presentationState,
        modifier = modifier,
        onValueChanged = {
            inputValue.value = it
            onChange(it)
        },
        options = options,
        actions = actions,
    )
}

/**
 * Secure text field for passwords. Apart from the secure state, it follows the same
 * remember-and-forward pattern as the other field helpers.
 */
@Composable
private fun SwiftlySecureInput(
    modifier: Modifier,
    value: String,
    hint: String,
    onChange: (String) -> Unit,
    isError: Boolean,
) {
    // The typed text lives in this remembered state, seeded from value on first composition only.
    val inputValue = remember { mutableStateOf(value) }
    val presentationState =
        if (isError) {
            SwiftlyTextInputViewState.SecureDefault(
                text = inputValue.value,
                label = hint,
            )
        } else {
            SwiftlyTextInputViewState.SecureDefault(
                text = inputValue.value,
                label = hint,
            )
        }

    // No keyboard options or actions are passed, so the component's own defaults apply to the
    // password field.
    SwiftlyTextInput(
        state = presentationState,
        modifier = modifier,
        onValueChanged = {
            inputValue.value = it
            onChange(it)
        },
    )
}

/**
 * Maps an attribute to the autofill hint for its field. Nine attributes have a hint, and any other
 * attribute returns null, which SwiftlyDefaultInput passes on as no hint.
 */
internal fun ShopperAttributeInput.InputShopperAttribute.autofillType(): SwiftlyAutofillType? =
    when (this) {
        ShopperAttributeInput.InputShopperAttribute.GIVEN_NAME -> SwiftlyAutofillType.FirstName
        ShopperAttributeInput.InputShopperAttribute.SUR_NAME -> SwiftlyAutofillType.LastName
        ShopperAttributeInput.InputShopperAttribute.DOB -> SwiftlyAutofillType.DateOfBirth
        ShopperAttributeInput.InputShopperAttribute.PHONE -> SwiftlyAutofillType.PhoneNumber
        ShopperAttributeInput.InputShopperAttribute.EMAIL -> SwiftlyAutofillType.Email
        ShopperAttributeInput.InputShopperAttribute.STREET -> SwiftlyAutofillType.Street
        ShopperAttributeInput.InputShopperAttribute.CITY -> SwiftlyAutofillType.City
        ShopperAttributeInput.InputShopperAttribute.STATE -> SwiftlyAutofillType.State
        ShopperAttributeInput.InputShopperAttribute.ZIP_CODE -> SwiftlyAutofillType.ZipCode
        else -> null
    }
