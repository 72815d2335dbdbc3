/*
 * Zero-argument click handler that sends the singleton FlyersListIntent.OnSetYouStoreClicked to
 * the captured onEvent function and returns Unit.
 */
package app.ui.flyers;

import com.caltano.platform.flyers.presentation.list.FlyersListIntent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SetYouStoreClickedAction implements Function0 {
    public final Function1 onEvent;

    public SetYouStoreClickedAction(Function1 onEvent) {
        this.onEvent = onEvent;
    }

    @Override
    public final Object invoke() {
        // Every click sends the same INSTANCE object, with no per-click data attached.
        FlyersListIntent.OnSetYouStoreClicked event = FlyersListIntent.OnSetYouStoreClicked.INSTANCE;
        this.onEvent.invoke(event);
        return Unit.INSTANCE;
    }
}
