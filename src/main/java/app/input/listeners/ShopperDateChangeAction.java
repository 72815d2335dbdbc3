/*
 * Bridges a date picker result to the shopper form's update callback, keyed by the captured date
 * field's id, and always returns Unit.
 */
package app.input.listeners;

import com.caltano.platform.domain.auth.model.ShopperAttributeInput;
import com.caltano.platform.ui.componentCore.DateValue;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ShopperDateChangeAction implements Function1 {
    public final Function2 onFieldUpdated;
    public final ShopperAttributeInput.Date field;

    public ShopperDateChangeAction(Function2 onFieldUpdated, ShopperAttributeInput.Date field) {
        this.onFieldUpdated = onFieldUpdated;
        this.field = field;
    }

    @Override
    public final Object invoke(Object valueArg) {
        // Forwards a picked date to the field's update callback, ignoring a cleared value
        DateValue value = (DateValue) valueArg;
        if (value != null) {
            int month = value.month;
            int day = value.day;
            int year = value.year;
            // The picker value is read as month, day and year, but this constructor takes year,
            // month and day. For example, month 3, day 14, year 1990 becomes DateValue(1990, 3,
            // 14).
            ShopperAttributeInput.DateValue dateValue = new ShopperAttributeInput.DateValue(year, month, day);
            String fieldId = this.field.getId();
            this.onFieldUpdated.invoke(fieldId, dateValue);
        }
        return Unit.INSTANCE;
    }
}
