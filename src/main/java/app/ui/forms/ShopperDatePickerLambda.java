/*
 * Function2 that, invoked with a Composer, passes the captured minimum, maximum and selected
 * milliseconds plus the dismiss and selection callbacks to recomposeDatePicker, returning its
 * result.
 */
package app.ui.forms;

import androidx.compose.runtime.Composer;

import com.caltano.platform.feature.identity.compose.updateshopperaccount.UpdateShopperAccountScreenContentKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ShopperDatePickerLambda implements Function2 {
    public final int $$changed;
    public final Long $maxMillis;
    public final Long $minMillis;
    public final Function0 $onDismiss;
    public final Function1 $onDateSelected;
    public final Long $selectedMillis;

    /**
     * Constructor order is min, max, onDismiss, onDateSelected, selected, flags; the delegate
     * takes the selected value right after max.
     */
    public ShopperDatePickerLambda(Long l, Long l2, Function0 function0, Function1 function1, Long l3, int i) {
        this.$minMillis = l;
        this.$maxMillis = l2;
        this.$onDismiss = function0;
        this.$onDateSelected = function1;
        this.$selectedMillis = l3;
        this.$$changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        Long l = this.$selectedMillis;
        return UpdateShopperAccountScreenContentKt.recomposeDatePicker(this.$$changed, composer, this.$minMillis, this.$maxMillis, l, this.$onDismiss, this.$onDateSelected);
    }
}
