/*
 * Dismiss handler that only sets the dialog-visibility state to false, leaving any selected date
 * and the view state's callback untouched.
 */
package swiftly.datepicker;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DatePickerDismissAction implements Function0 {
    public final MutableState showDialog;

    public DatePickerDismissAction(MutableState mutableState) {
        this.showDialog = mutableState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        this.showDialog.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
