/*
 * Adapts a one-argument checked-state callback to a two-argument one by pairing each new Boolean
 * with the checkbox's id.
 */
package app.input.listeners;

import com.caltano.platform.domain.auth.model.ShopperAttributeInput;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class CheckBoxChangeHandler implements Function1 {
    public final Function2 onChanged;
    public final ShopperAttributeInput.CheckBox checkBox;

    public CheckBoxChangeHandler(Function2 onChanged, ShopperAttributeInput.CheckBox checkBox) {
        this.onChanged = onChanged;
        this.checkBox = checkBox;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object value) {
        Boolean checked = (Boolean) value;
        // Unboxing throws on a null value, and the cast throws on a non-Boolean, so onChanged is
        // reached only with a real Boolean.
        checked.booleanValue();
        String id = this.checkBox.getId();
        this.onChanged.invoke(id, checked);
        return Unit.INSTANCE;
    }
}
