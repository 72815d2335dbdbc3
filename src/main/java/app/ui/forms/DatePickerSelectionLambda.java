/*
 * No-argument action that reads the picker's currently selected date in milliseconds and hands it
 * to onDateSelected, returning Unit.
 */
package app.ui.forms;

import androidx.compose.material3.DatePickerState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DatePickerSelectionLambda implements Function0 {
    public final Function1 onDateSelected;
    public final DatePickerState datePickerState;

    public DatePickerSelectionLambda(Function1 function1, DatePickerState datePickerState) {
        this.onDateSelected = function1;
        this.datePickerState = datePickerState;
    }

    @Override
    public final Object invoke() {
        // getSelectedDateMillis is null when no date is selected, and that null is passed on
        // unchanged.
        Long selectedDateMillis = this.datePickerState.getSelectedDateMillis();
        this.onDateSelected.invoke(selectedDateMillis);
        return Unit.INSTANCE;
    }
}
