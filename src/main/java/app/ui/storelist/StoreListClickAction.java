/*
 * Adapts a one-argument click callback into a no-argument action. Invoking it passes a fixed
 * string to onClick, or does nothing when onClick is null, and it returns Unit either way.
 */
package app.ui.storelist;

import com.caltano.platform.ui.componentCore.SwiftlyStoreListItemViewState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class StoreListClickAction implements Function0 {
    public final Function1 onClick;

    public StoreListClickAction(Function1 onClick, SwiftlyStoreListItemViewState viewState) {
        this.onClick = onClick;
    }

    @Override
    public final Object invoke() {
        Function1 onClick = this.onClick;
        if (onClick != null) {
            onClick.invoke("12345");
        }
        return Unit.INSTANCE;
    }
}
