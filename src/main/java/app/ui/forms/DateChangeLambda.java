/*
 * Date-change callback: given a Long date, it reports the captured attribute's id and the date to
 * onDateChanged, then stores the date in dateState, and returns Unit.
 */
package app.ui.forms;

import androidx.compose.runtime.MutableState;

import com.caltano.platform.domain.auth.model.ShopperAttributeInput;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DateChangeLambda implements Function1 {
    public final Function2 onDateChanged;
    public final ShopperAttributeInput.Date dateAttribute;
    public final MutableState dateState;

    public DateChangeLambda(Function2 onDateChanged, ShopperAttributeInput.Date dateAttribute, MutableState dateState) {
        this.onDateChanged = onDateChanged;
        this.dateAttribute = dateAttribute;
        this.dateState = dateState;
    }

    @Override
    public final Object invoke(Object dateArg) {
        // The cast lets null pass through to both the callback and the state; a non-Long argument
        // throws ClassCastException.
        Long date = (Long) dateArg;
        String id = this.dateAttribute.getId();
        // The callback runs before the state update, so anything it reads from dateState is still
        // the previous value.
        this.onDateChanged.invoke(id, date);
        this.dateState.setValue(date);
        return Unit.INSTANCE;
    }
}
