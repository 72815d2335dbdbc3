/*
 * Supplies one of two serializers on demand. Kind 0 gives the close button type serializer. Any
 * other kind, negatives included, gives the serializer for the All rebates widget arguments
 * object.
 */
package app.lambdas2;

import com.caltano.platform.ui.componentCore.SwiftlyCloseButtonType;
import com.caltano.platform.ui.loyalty.rebates.widget.RebatesWidgetArguments;

import kotlin.jvm.functions.Function0;

public final class CloseButtonTypeOrRebatesArgs implements Function0 {
    // Selects which of the merged lambda bodies runs.
    public final int kind;

    public CloseButtonTypeOrRebatesArgs(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return SwiftlyCloseButtonType.Companion.serializer();
            default:
                return RebatesWidgetArguments.All.INSTANCE.serializer();
        }
    }
}
