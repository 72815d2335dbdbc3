/*
 * Invokes the primary callback with null, falling back to the second callback only when the first
 * is null, and returns Unit.
 */
package ads.callbacks;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class NullableCallbackInvoker implements Function0 {
    public final Function1 primary;
    public final Function1 fallback;

    public NullableCallbackInvoker(Function1 primary, Function1 fallback) {
        this.primary = primary;
        this.fallback = fallback;
    }

    @Override
    public final Object invoke() {
        Function1 callback = this.primary;
        if (callback == null) {
            callback = this.fallback;
        }
        // With both callbacks null this throws NullPointerException.
        callback.invoke(null);
        return Unit.INSTANCE;
    }
}
