/*
 * Renders a read-only outlined text field that opens a Material 3 date picker dialog when pressed,
 * and reports the chosen day back through the view state. A custom interaction source sets
 * showDialog on a press release. The dialog's Done button copies the picker's selection into
 * selectedDate and, when a day is chosen, converts it to year, month and day for
 * state.onDateChanged. One UTC Calendar is shared by the Done handler and the suffix, and each
 * sets its time before reading fields. The suffix shows the locally selected date once Done has
 * set one, otherwise state.dateText, while state.status picks the colors and the enabled and error
 * flags.
 */
@file:JvmName("SwiftlyDateInputKt")

package com.caltano.platform.componentlibrary.compose.molecule.swiftlydateinput

import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerDefaults
import androidx.compose.material3.DatePickerDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.SelectableDates
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.channels.BufferOverflow

import com.caltano.platform.componentlibrary.R
import com.caltano.platform.componentlibrary.compose.LocalComposeSwiftlyColor
import com.caltano.platform.componentlibrary.compose.SwiftlyTheme
import com.caltano.platform.componentlibrary.compose.SwiftlyTypography
import com.caltano.platform.componentlibrary.compose.atom.button.SwiftlyButton
import com.caltano.platform.componentlibrary.compose.atom.text.SwiftlyText
import com.caltano.platform.componentlibrary.compose.atom.text.SwiftlyTextStyle
import com.caltano.platform.ui.componentCore.DateInputStatus
import com.caltano.platform.ui.componentCore.DateValue
import com.caltano.platform.ui.componentCore.SwiftlyButtonContent
import com.caltano.platform.ui.componentCore.SwiftlyButtonHeight
import com.caltano.platform.ui.componentCore.SwiftlyButtonState
import com.caltano.platform.ui.componentCore.SwiftlyButtonStyle
import com.caltano.platform.ui.componentCore.SwiftlyButtonViewState
import com.caltano.platform.ui.componentCore.SwiftlyDateInputViewState
import com.caltano.platform.util.date.DateFormat
import com.caltano.platform.util.date.DefaultMultiplatformDateTimeFormatter

import java.util.Calendar
import java.util.TimeZone

@OptIn(ExperimentalMaterial3Api::class)
@Composable
public fun SwiftlyDateInput(
    modifier: Modifier,
    state: SwiftlyDateInputViewState,
) {
    // Kept in UTC because the picker reports days as UTC-midnight millis, so reading YEAR, MONTH
    // and DATE here gives the picked day whatever the device zone is. Both the Done handler and
    // the suffix mutate this instance, so every read must follow a fresh timeInMillis assignment.
    val calendar = remember { Calendar.getInstance(TimeZone.getTimeZone("UTC")) }
    // Remembered so the suffix reuses one formatter across recompositions.
    val formatter = remember { DefaultMultiplatformDateTimeFormatter() }
    val dateFormat = remember { DateFormat.ThreeLetterMonthDoubleDigitDayFullYear }

    // The initial selection is read from calendar.timeInMillis, which holds the current instant
    // when the calendar is first created, so on first display the picker highlights today.
    val datePickerState = rememberDatePickerState(
        initialSelectedDateMillis = calendar.timeInMillis,
        selectableDates = object : SelectableDates {
            // Both bounds are inclusive: with minDateTimestamp 100 and maxDateTimestamp 200, both
            // 100 and 200 are selectable and 201 is not. A null validDateRange makes every date
            // selectable.
            override fun isSelectableDate(utcTimeMillis: Long): Boolean =
                state.validDateRange?.let { utcTimeMillis in it.minDateTimestamp..it.maxDateTimestamp } ?: true
        },
    )
    // Stays null until Done is pressed; until then the suffix shows the view state's date text.
    var selectedDate by remember { mutableStateOf<Long?>(null) }
    var isFocused by remember { mutableStateOf(false) }
    // Controls whether the dialog is composed at all. Only a press release on the field sets it to
    // true, and Done, Cancel or a dismiss request set it back to false.
    var showDialog by remember { mutableStateOf(false) }
    if (showDialog) {
        // Tapping outside or pressing back calls onDismissRequest, which, like Cancel, only hides
        // the dialog and leaves selectedDate and the view state untouched.
        DatePickerDialog(
            onDismissRequest = { showDialog = false },
            confirmButton = {
                SwiftlyButton(
                    viewState = SwiftlyButtonViewState(
                        content = SwiftlyButtonContent.Text(stringResource(R.string.label_done)),
                        style = SwiftlyButtonStyle.Tertiary,
                        state = SwiftlyButtonState.Active,
                        height = SwiftlyButtonHeight.Short,
                    ),
                    onClick = remember(datePickerState, state, calendar) {
                        {
                            // Copied even when the picker has no selection. In that case the
                            // suffix clears and onDateChanged is not called.
                            selectedDate = datePickerState.selectedDateMillis
                            showDialog = false
                            datePickerState.selectedDateMillis?.let {
                                // Writes the shared UTC calendar, so the DateValue carries the UTC
                                // calendar day of the picked millis. The suffix resets the
                                // calendar from selectedDate before it reads the fields again.
                                calendar.timeInMillis = it
                                // onDateChanged receives a 1-based month: Calendar.MONTH 0 is
                                // passed as 1.
                                state.onDateChanged(
                                    DateValue(
                                        calendar[Calendar.YEAR],
                                        calendar[Calendar.MONTH] + 1, // month is 0-based
                                        calendar[Calendar.DATE],
                                    )
                                )
                            }
                        }
                    },
                )
            },
            dismissButton = {
                SwiftlyButton(
                    viewState = SwiftlyButtonViewState(
                        content = SwiftlyButtonContent.Text(stringResource(R.string.label_cancel)),
                        style = SwiftlyButtonStyle.Tertiary,
                        state = SwiftlyButtonState.Active,
                        height = SwiftlyButtonHeight.Short,
                    ),
                    onClick = remember { { showDialog = false } },
                )
            },
        ) {
            // Shares datePickerState with the Done handler, which reads selectedDateMillis from
            // it. The colors give the selected day and year an accentsPrimary container with
            // accentsOnPrimary content.
            DatePicker(
                state = datePickerState,
                colors = DatePickerDefaults.colors(
                    selectedDayContentColor = SwiftlyTheme.colors.accentsOnPrimary,
                    selectedYearContainerColor = SwiftlyTheme.colors.accentsPrimary,
                    selectedDayContainerColor = SwiftlyTheme.colors.accentsPrimary,
                    todayDateBorderColor = SwiftlyTheme.colors.accentsPrimary,
                    todayContentColor = SwiftlyTheme.colors.accentsPrimary,
                    currentYearContentColor = SwiftlyTheme.colors.accentsPrimary,
                    titleContentColor = SwiftlyTheme.colors.systemBlack,
                    headlineContentColor = SwiftlyTheme.colors.systemBlack,
                    subheadContentColor = SwiftlyTheme.colors.systemGrayDark,
                ),
            )
        }
    }

    // Remembered so one source survives recompositions. OutlinedTextField emits its press
    // interactions into it, which is how a tap on the read-only field opens the dialog.
    val interactionSource = remember {
        // Shows the date picker when the field is pressed
        object : MutableInteractionSource {
            /**
             * With no replay, 16 extra slots and DROP_OLDEST, emit never suspends and tryEmit
             * always succeeds. Under a burst of more than 16 uncollected interactions, the oldest
             * are discarded.
             */
            private val interactionFlow = MutableSharedFlow<Interaction>(
                replay = 0,
                extraBufferCapacity = 16,
                onBufferOverflow = BufferOverflow.DROP_OLDEST,
            )

            override suspend fun emit(interaction: Interaction) {
                // Only Release opens the dialog, so a press that is still held or is cancelled
                // does not. Every interaction is still forwarded, so collectors of interactions,
                // such as the field's indication, still see it.
                when (interaction) {
                    is PressInteraction.Release -> {
                        showDialog = true
                    }
                }
                interactionFlow.emit(interaction)
            }

            override val interactions: SharedFlow<Interaction>
                get() = interactionFlow

            /**
             * Forwards without checking for Release, so only interactions sent through emit can
             * open the dialog.
             */
            override fun tryEmit(interaction: Interaction): Boolean = interactionFlow.tryEmit(interaction)
        }
    }

    val onFocusChanged = remember { { focusState: FocusState -> isFocused = focusState.isFocused } }

    // Only Disabled turns the field off and only Error marks it as an error; Rest and Active
    // behave alike here.
    val enabled = state.status != DateInputStatus.Disabled
    val isError = state.status == DateInputStatus.Error

    // Each branch sets only the color slots the field reads in that mode. Error sets the error
    // slots because isError is true, and Disabled sets the disabled slots because enabled is
    // false. Rest and Active set the focused and unfocused slots, and every slot left out keeps
    // its TextFieldDefaults value.
    val textFieldColors = when (state.status) {
        DateInputStatus.Rest, DateInputStatus.Active -> TextFieldDefaults.colors(
            focusedTextColor = SwiftlyTheme.colors.textInputTextColor,
            unfocusedTextColor = SwiftlyTheme.colors.textInputTextColor,
            focusedContainerColor = SwiftlyTheme.colors.layoutSurfaceLow,
            unfocusedContainerColor = SwiftlyTheme.colors.layoutSurfaceLow,
            cursorColor = SwiftlyTheme.colors.textInputFocused,
            focusedIndicatorColor = SwiftlyTheme.colors.textInputFocused,
            unfocusedLeadingIconColor = SwiftlyTheme.colors.layoutOnSurfaceSecondary,
            focusedLabelColor = SwiftlyTheme.colors.textInputFocused,
            unfocusedLabelColor = SwiftlyTheme.colors.layoutOnSurfaceSecondary,
        )

        DateInputStatus.Error -> {
            val color = LocalComposeSwiftlyColor.current
            TextFieldDefaults.colors(
                errorTextColor = color.textInputTextColor,
                errorContainerColor = color.layoutSurfaceLow,
                errorCursorColor = color.textInputError,
                errorLeadingIconColor = color.layoutOnSurfaceSecondary,
                errorTrailingIconColor = color.textInputError,
                errorLabelColor = color.textInputError,
            )
        }

        DateInputStatus.Disabled -> {
            val color = LocalComposeSwiftlyColor.current
            TextFieldDefaults.colors(
                disabledTextColor = color.disabledPlaceholderColor,
                disabledContainerColor = color.layoutSurfaceLow,
                disabledLeadingIconColor = color.disabledLeadingIconColor,
                disabledPlaceholderColor = color.disabledPlaceholderColor,
            )
        }
    }

    // The field's own value is always empty, and readOnly with a no-op onValueChange means typing
    // changes nothing. All visible text comes from the prefix, suffix and supporting slots.
    OutlinedTextField(
        value = "",
        onValueChange = remember { { _: String -> } },
        modifier = modifier.onFocusChanged(onFocusChanged),
        enabled = enabled,
        readOnly = true,
        prefix = {
            SwiftlyText(
                text = state.prefixText,
                style = SwiftlyTextStyle(
                    typography = SwiftlyTypography.BodyRegular,
                    color = when (state.status) {
                        // Disabled dims the prefix; every other status uses layoutOnSurface.
                        DateInputStatus.Disabled -> LocalComposeSwiftlyColor.current.disabledSupportingTextColor
                        else -> LocalComposeSwiftlyColor.current.layoutOnSurface
                    },
                ),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
        },
        suffix = {
            val date = selectedDate?.let {
                // Reuses the shared UTC calendar to split the saved millis into fields, shifting
                // MONTH to 1-based as in the Done handler before formatting. Once selectedDate is
                // set, later changes to state.dateText are not shown until a Done with no
                // selection resets it to null.
                calendar.timeInMillis = it
                val year = calendar[Calendar.YEAR]
                val month = calendar[Calendar.MONTH] + 1 // month is 0-based
                val day = calendar[Calendar.DATE]
                formatter.format(year, month, day, dateFormat)
            } ?: state.dateText

            SwiftlyText(
                text = date,
                style = SwiftlyTextStyle(
                    typography = SwiftlyTypography.BodyRegular,
                    color = LocalComposeSwiftlyColor.current.layoutOnSurface,
                ),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
        },
        supportingText = {
            state.supportingText
                ?.takeIf { it.isNotBlank() }
                ?.let {
                    // Composed only when supportingText is non-null and not blank, so an empty or
                    // whitespace-only string leaves the slot empty. The color follows the status:
                    // secondary for Rest and Active, error for Error, dimmed for Disabled.
                    SwiftlyText(
                        text = it,
                        style = SwiftlyTextStyle(
                            typography = SwiftlyTypography.CaptionRegular,
                            color = when (state.status) {
                                DateInputStatus.Rest, DateInputStatus.Active -> LocalComposeSwiftlyColor.current.layoutOnSurfaceSecondary
                                DateInputStatus.Error -> LocalComposeSwiftlyColor.current.textInputError
                                DateInputStatus.Disabled -> LocalComposeSwiftlyColor.current.disabledSupportingTextColor
                            },
                        ),
                    )
                }
        },
        isError = isError,
        singleLine = true,
        interactionSource = interactionSource,
        colors = textFieldColors,
    )
}
