/*
 * Calls the captured onClear when it is not null and does nothing otherwise; in either case invoke
 * returns Unit.
 */
package app.ui.input;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class InvokeOptionalAction implements Function0 {

    public final Function0 $onClear;

    public InvokeOptionalAction(Function0 onClear) {
        this.$onClear = onClear;
    }

    @Override
    public final Object invoke() {
        Function0 function0 = this.$onClear;
        if (function0 != null) {
            function0.invoke();
        }
        return Unit.INSTANCE;
    }
}
