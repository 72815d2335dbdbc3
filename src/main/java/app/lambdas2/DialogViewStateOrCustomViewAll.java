/*
 * Returns a serializer chosen by kind. 0 yields the dialog view state serializer, and any other
 * value yields the one for the custom view-all selection event. No other state is read.
 */
package app.lambdas2;

import com.caltano.platform.ui.componentCore.SwiftlyDialogViewState;
import com.caltano.platform.ui.loyalty.rebates.widget.RebatesWidgetExternalEvent;

import kotlin.jvm.functions.Function0;

public final class DialogViewStateOrCustomViewAll implements Function0 {
    // Selects which of the merged lambda bodies runs.
    public final int kind;

    public DialogViewStateOrCustomViewAll(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return SwiftlyDialogViewState.Companion.serializer();
            default:
                return RebatesWidgetExternalEvent.DidSelectCustomViewAll.INSTANCE.serializer();
        }
    }
}
