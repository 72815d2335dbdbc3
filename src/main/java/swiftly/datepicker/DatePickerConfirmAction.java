/*
 * Confirm handler for a date picker dialog. It hides the dialog, stores the picked millis in a
 * MutableState, and reports the picked day to the view state's onDateChanged callback as a
 * DateValue, or as null when nothing is selected. The shared Calendar is overwritten for the
 * conversion, so its time zone decides which calendar day a millisecond value falls on.
 */
package swiftly.datepicker;

import androidx.compose.material3.DatePickerState;
import androidx.compose.runtime.MutableState;

import com.caltano.platform.ui.componentCore.DateValue;
import com.caltano.platform.ui.componentCore.SwiftlyDateInputViewState;

import java.util.Calendar;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DatePickerConfirmAction implements Function0 {
    public final DatePickerState datePickerState;
    public final SwiftlyDateInputViewState state;
    public final MutableState showDialog;
    public final MutableState selectedDate;
    public final Calendar calendar;

    /**
     * The parameter order differs from the field order: the first MutableState becomes showDialog
     * and the second becomes selectedDate.
     */
    public DatePickerConfirmAction(DatePickerState datePickerState, MutableState mutableState, MutableState mutableState2, SwiftlyDateInputViewState swiftlyDateInputViewState, Calendar calendar) {
        this.datePickerState = datePickerState;
        this.state = swiftlyDateInputViewState;
        this.showDialog = mutableState;
        this.selectedDate = mutableState2;
        this.calendar = calendar;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The dialog is hidden before the selection is read.
        this.showDialog.setValue(Boolean.FALSE);
        DatePickerState datePickerState = this.datePickerState;
        Long selectedDateMillis = datePickerState.getSelectedDateMillis();
        // The stored value may be null when the picker has no selection.
        this.selectedDate.setValue(selectedDateMillis);
        SwiftlyDateInputViewState swiftlyDateInputViewState = this.state;
        // The selection is read a second time here for the callback instead of reusing
        // selectedDateMillis.
        Number number = datePickerState.getSelectedDateMillis();
        DateValue b = null;
        if (number != null) {
            long longValue = number.longValue();
            Calendar calendar = this.calendar;
            // Fields 1, 2 and 5 are Calendar.YEAR, MONTH and DAY_OF_MONTH, so millis 0 in a UTC
            // calendar gives DateValue(1970, 1, 1).
            calendar.setTimeInMillis(longValue);
            // Calendar months are zero-based.
            b = new DateValue(calendar.get(1), calendar.get(2) + 1, calendar.get(5));
        }
        Function1<DateValue, Unit> function1 = swiftlyDateInputViewState.getOnDateChanged();
        // A null value reaches the callback whenever no date is selected.
        function1.invoke(b);
        return Unit.INSTANCE;
    }
}
