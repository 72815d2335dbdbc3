/*
 * Renders the shopper account editing screen as a scrolling column built from an
 * UpdateShopperAccountViewState: an optional loading indicator and alert, one field per shopper
 * attribute input, and a save button. The screen holds no account data of its own. Every edit
 * leaves through the callbacks passed to UpdateShopperAccountScreenContent, tagged with the
 * input's id, and new values come back in the next view state. Text inputs go to a plain field or
 * a scan-capable field, chosen by id, and date inputs go to a read-only row that opens a bounded
 * Material 3 date picker dialog. Whether that dialog shows is decided by the view state's
 * showDatePicker flag, not locally, so the caller must turn it on and off through the show and
 * dismiss callbacks.
 */
package com.caltano.platform.feature.identity.compose.updateshopperaccount

import com.caltano.platform.feature.identity.compose.accountonboarding.autofillType
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SelectableDates
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import com.caltano.platform.componentlibrary.compose.LocalComposeSwiftlyColor
import com.caltano.platform.componentlibrary.compose.SwiftlyRadius
import com.caltano.platform.componentlibrary.compose.SwiftlySpacing
import com.caltano.platform.componentlibrary.compose.SwiftlyTypography
import com.caltano.platform.componentlibrary.compose.atom.button.SwiftlyButton
import com.caltano.platform.componentlibrary.compose.atom.text.SwiftlyText
import com.caltano.platform.componentlibrary.compose.atom.text.SwiftlyTextStyle
import com.caltano.platform.componentlibrary.compose.molecule.alert.InContentAlert
import com.caltano.platform.componentlibrary.compose.molecule.swiftlytextinput.SwiftlyTextInput
import com.caltano.platform.domain.auth.model.ShopperAttributeInput
import com.caltano.platform.feature.identity.presentation.updateshopperaccount.UpdateShopperAccountViewState
import com.caltano.platform.framework.compose.views.SwiftlyLoadingView
import com.caltano.platform.framework.mvi.LoadState
import com.caltano.platform.ui.componentCore.SwiftlyAutofillType
import com.caltano.platform.ui.componentCore.SwiftlyTextInputViewState

@Composable
public fun UpdateShopperAccountScreenContent(
    viewState: UpdateShopperAccountViewState,
    onTextInputValueChange: (String, String) -> Unit,
    onSaveClicked: () -> Unit,
    onShowDatePickerClicked: () -> Unit,
    onDatePickerDismissed: () -> Unit,
    onScanClicked: () -> Unit,
    onDateInputDateValueChange: (String, Long) -> Unit,
) {
    // The scroll state is remembered so the scroll position survives recomposition when the view
    // state changes.
    val scrollState = rememberScrollState()

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(LocalComposeSwiftlyColor.current.layoutSurfaceLow, shape = RectangleShape)
            .verticalScroll(scrollState),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Any state other than Loaded shows the spinner, yet the alert, inputs and button below
        // are still composed, so the form stays visible while loading.
        if (viewState.commonViewState.dataLoadState != LoadState.Loaded) {
            SwiftlyLoadingView(
                modifier = Modifier.weight(1f),
                color = LocalComposeSwiftlyColor.current.layoutOnSurface,
            )
        }

        // The alert is drawn only when the view state carries one; a null value draws nothing.
        viewState.toastAlertViewState?.let { InContentAlert(it) }

        // Fields appear in the order of viewState.inputs; input types other than Text and Date
        // fall into the empty else branch and draw nothing.
        viewState.inputs.forEach { shopperAttributeInput ->
            when (shopperAttributeInput) {
                is ShopperAttributeInput.Text -> {
                    // Only the text input with exactly this id gets the scan field; every other
                    // text input gets the plain field.
                    if (shopperAttributeInput.id == "MANUAL_LOYALTY_ID") {
                        ScanInput(shopperAttributeInput, onScanClicked, onTextInputValueChange)
                    } else {
                        TextInput(shopperAttributeInput, onTextInputValueChange)
                    }
                }
                is ShopperAttributeInput.Date -> DateInput(
                    shopperAttributeInput,
                    onShowDatePickerClicked,
                    onDatePickerDismissed,
                    onDateInputDateValueChange,
                    viewState.showDatePicker,
                )
                else -> {}
            }
        }

        // The save button comes after all inputs and takes its appearance from
        // saveButtonViewState; the screen does no checking of its own before calling
        // onSaveClicked.
        SwiftlyButton(
            viewState.saveButtonViewState,
            modifier = Modifier.padding(horizontal = SwiftlySpacing.standard),
            onClick = onSaveClicked,
        )
    }
}

@Composable
private fun DateInput(
    input: ShopperAttributeInput.Date,
    onDatePickerClick: () -> Unit,
    onDatePickerDismiss: () -> Unit,
    updateShopperAttribute: (String, Long) -> Unit,
    showDatePicker: Boolean,
) {
    val spacing = SwiftlySpacing.standard

    // Holds the last date confirmed in the dialog so that reopening it starts on that date; it is
    // null until a date is confirmed and is lost if this input leaves composition.
    var datePickerSelection = remember { mutableStateOf<Long?>(null) }

    TempDateInput(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                top = 0.dp,
                start = spacing,
                end = spacing,
                bottom = spacing,
            ),
        hint = input.hint,
        value = input.formattedDate,
        onClick = onDatePickerClick,
        mutable = input.isMutable,
    )

    // The flag is one screen-wide value passed to every DateInput, not tied to this input's id.
    if (showDatePicker) {
        TempDatePicker(
            minDate = input.minDateTimestamp,
            maxDate = input.maxDateTimestamp,
            initialSelectedDate = datePickerSelection.value,
            onDatePickerDismiss = onDatePickerDismiss,
            onDateSelected = { selectedDate ->
                datePickerSelection.value = selectedDate
                if (selectedDate != null) {
                    // A confirm with no day selected gives null and is ignored; confirming does
                    // not itself close the dialog, which stays until the view state clears
                    // showDatePicker.
                    updateShopperAttribute(input.id, selectedDate)
                }
            },
        )
    }
}

@Composable
private fun ScanInput(
    input: ShopperAttributeInput.Text,
    onClick: () -> Unit,
    updateShopperAttribute: (String, String) -> Unit,
) {
    // Only INVALID maps to the error look; any other validation state shows the normal scan field.
    val isError = input.getValidationState() == ShopperAttributeInput.ValidationState.INVALID
    val spacing = SwiftlySpacing.standard

    // The scan field is padded on top and not on the bottom, the reverse of the plain and date
    // fields.
    SwiftlyScanInput(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                top = spacing,
                start = spacing,
                end = spacing,
                bottom = 0.dp,
            ),
        keyboardOptions = if (input.keyboardOption == ShopperAttributeInput.KeyboardOption.NUMBER) {
            // Scan fields only recognize NUMBER; a PHONE option here falls through to the text
            // keyboard.
            KeyboardOptions(keyboardType = KeyboardType.Number)
        } else {
            KeyboardOptions(keyboardType = KeyboardType.Text)
        },
        hint = input.hint,
        value = input.textValue,
        errorMessage = input.invalidMessage,
        onClick = onClick,
        isError = isError,
        onValueChange = { newValue -> updateShopperAttribute(input.id, newValue) },
    )
}

@Composable
private fun TextInput(input: ShopperAttributeInput.Text, updateShopperAttribute: (String, String) -> Unit) {
    // Same rule as the scan field: only INVALID shows the error state, with invalidMessage as
    // supporting text.
    val isError = input.getValidationState() == ShopperAttributeInput.ValidationState.INVALID
    val spacing = SwiftlySpacing.standard

    SwiftlyDefaultInput(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                top = 0.dp,
                start = spacing,
                end = spacing,
                bottom = spacing,
            ),
        autofillType = input.shopperAttribute.autofillType(),
        keyboardOptions = if (input.keyboardOption == ShopperAttributeInput.KeyboardOption.NUMBER) {
            // Three keyboard types are mapped: NUMBER, PHONE, and everything else as plain text.
            KeyboardOptions(keyboardType = KeyboardType.Number)
        } else if (input.keyboardOption == ShopperAttributeInput.KeyboardOption.PHONE) {
            KeyboardOptions(keyboardType = KeyboardType.Phone)
        } else {
            KeyboardOptions(keyboardType = KeyboardType.Text)
        },
        hint = input.hint,
        value = input.textValue,
        errorMessage = input.invalidMessage,
        isError = isError,
        isMutable = input.isMutable,
        isWriteOnce = input.isWriteOnce,
        onValueChange = { newValue -> updateShopperAttribute(input.id, newValue) },
    )
}

@Composable
private fun SwiftlyDefaultInput(
    modifier: Modifier,
    autofillType: SwiftlyAutofillType?,
    keyboardOptions: KeyboardOptions,
    hint: String,
    value: String,
    isError: Boolean,
    isMutable: Boolean,
    isWriteOnce: Boolean,
    errorMessage: String?,
    onValueChange: (String) -> Unit,
) {
    // Remembered without a key, so text is seeded from value only on first composition; later
    // changes to value from the view state don't replace what the field shows.
    val text = remember { mutableStateOf(value) }

    // Only mutable inputs that are not write-once stay editable.
    val state = if (isError) {
        // Error is checked first, so an invalid value shows the error state even when the input is
        // not mutable or is write-once.
        SwiftlyTextInputViewState.Error(
            label = hint,
            text = text.value,
            supportingText = errorMessage,
            autofillType = autofillType,
        )
    } else if (isMutable && !isWriteOnce) {
        SwiftlyTextInputViewState.Default(
            label = hint,
            text = text.value,
            autofillType = autofillType,
        )
    } else {
        // For example, isMutable true and isWriteOnce true with no error ends here, so the field
        // is shown disabled and the autofill type is dropped.
        SwiftlyTextInputViewState.Disabled(
            label = hint,
            text = text.value,
        )
    }

    // The local text is updated before the callback so the typed character shows at once, without
    // waiting for a new view state.
    SwiftlyTextInput(
        modifier = modifier,
        state = state,
        options = keyboardOptions,
        actions = KeyboardActions.Default,
        onValueChanged = { newValue ->
            text.value = newValue
            onValueChange(newValue)
        },
    )
}

@Composable
private fun SwiftlyScanInput(
    modifier: Modifier,
    keyboardOptions: KeyboardOptions,
    hint: String,
    value: String,
    isError: Boolean,
    errorMessage: String?,
    onValueChange: (String) -> Unit,
    onClick: () -> Unit,
) {
    // Seeded from value and re-seeded whenever value changes, so a scanned id replaces the
    // shown text.
    val text = remember(value) { mutableStateOf(value) }

    // Both scan states carry onClick, which is how onScanClicked reaches the text input component;
    // unlike the plain field there is no disabled branch, so mutability plays no part here.
    val state = if (isError) {
        SwiftlyTextInputViewState.ScanError(
            label = hint,
            text = text.value,
            supportingText = errorMessage,
            onClick = onClick,
        )
    } else {
        SwiftlyTextInputViewState.ScanDefault(
            label = hint,
            text = text.value,
            onClick = onClick,
        )
    }

    // As in the plain field, local text is set before forwarding; when the view state later
    // returns a different value, the keyed remember above starts a fresh state from it.
    SwiftlyTextInput(
        modifier = modifier,
        state = state,
        options = keyboardOptions,
        actions = KeyboardActions.Default,
        onValueChanged = { newValue ->
            text.value = newValue
            onValueChange(newValue)
        },
    )
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun TempDatePicker(
    minDate: Long?,
    maxDate: Long?,
    initialSelectedDate: Long?,
    onDateSelected: (Long?) -> Unit,
    onDatePickerDismiss: () -> Unit,
) {
    // The dialog is composed only while showDatePicker is true, so this state is created anew on
    // each opening, reading the bounds and initialSelectedDate at that moment.
    val datePickerState = rememberDatePickerState(
        // Only dates within the input's bounds can be picked.
        selectableDates = object : SelectableDates {
            // Both bounds are inclusive and a null bound is open: with minDate 1000 and maxDate
            // 5000, 999 and 5001 are rejected while 1000 and 5000 are allowed.
            override fun isSelectableDate(utcTimeMillis: Long): Boolean =
                (minDate == null || utcTimeMillis >= minDate) && (maxDate == null || utcTimeMillis <= maxDate)
        },
        initialSelectedDateMillis = initialSelectedDate,
    )

    // Tapping outside and pressing Cancel both go to the same dismiss callback; only OK reports a
    // date.
    DatePickerDialog(
        onDismissRequest = onDatePickerDismiss,
        confirmButton = {
            TextButton(
                onClick = { onDateSelected(datePickerState.selectedDateMillis) },
            ) {
                // Platform string resources are used for the button labels, so they follow the
                // device language.
                Text(stringResource(android.R.string.ok))
            }
        },
        dismissButton = {
            TextButton(onClick = onDatePickerDismiss) {
                Text(stringResource(android.R.string.cancel))
            }
        },
    ) {
        DatePicker(
            state = datePickerState,
        )
    }
}

@Composable
@Suppress("LongParameterList")
private fun TempDateInput(
    modifier: Modifier,
    hint: String,
    value: String,
    onClick: () -> Unit,
    mutable: Boolean,
) {
    // Only mutable date inputs get the border and the click handler; an immutable one is plain
    // text and cannot open the picker.
    val background = if (mutable) {
        Modifier
            .border(
                width = 1.dp,
                color = LocalComposeSwiftlyColor.current.layoutStrokes,
                shape = RoundedCornerShape(SwiftlyRadius.standard),
            )
            .clickable(onClick = { onClick() })
    } else {
        Modifier
    }

    val spacing = SwiftlySpacing.standard

    // SpaceBetween pushes the hint to the start of the row and the formatted date to the end.
    Row(
        modifier = modifier
            .then(background),
        horizontalArrangement = Arrangement.SpaceBetween,
    ) {
        SwiftlyText(
            text = hint,
            style = SwiftlyTextStyle(
                SwiftlyTypography.BodyRegular,
                LocalComposeSwiftlyColor.current.layoutOnSurface,
            ),
            modifier = Modifier
                .padding(spacing),
        )

        // The value uses the accent color to stand apart from the hint; it arrives already
        // formatted from the input, so no date formatting happens here.
        SwiftlyText(
            text = value,
            style = SwiftlyTextStyle(
                SwiftlyTypography.BodyRegular,
                LocalComposeSwiftlyColor.current.accentsOnNeutralSurface,
            ),
            modifier = Modifier
                .padding(spacing),
        )
    }
}

