/*
 * Returns a serializer chosen by kind. 0 yields the decorator style serializer, and any other
 * value yields the serializer for the view-all-rebates click event. The result depends on kind
 * alone.
 */
package app.lambdas2;

import com.caltano.platform.ui.componentCore.SwiftlyDecoratorStyle;
import com.caltano.platform.ui.loyalty.rebates.widget.RebatesWidgetExternalEvent;

import kotlin.jvm.functions.Function0;

public final class DecoratorStyleOrViewAllRebates implements Function0 {
    // Selects which of the merged lambda bodies runs.
    public final int kind;

    public DecoratorStyleOrViewAllRebates(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return SwiftlyDecoratorStyle.Companion.serializer();
            default:
                return RebatesWidgetExternalEvent.DidClickViewAllRebates.INSTANCE.serializer();
        }
    }
}
