/*
 * Function0 that, when invoked, runs a callback only if the given cart interactor has a pending
 * quantity update job, and then sets that job field on the interactor to null.
 */
package domain.cart;

import com.caltano.platform.domain.cart.impl.DefaultCartInteractor;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CartInteractorClearAction implements Function0 {
    public final Function0 callback;
    public final DefaultCartInteractor interactor;

    public CartInteractorClearAction(DefaultCartInteractor defaultCartInteractor, Function0 function0) {
        this.interactor = defaultCartInteractor;
        this.callback = function0;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        DefaultCartInteractor defaultCartInteractor = this.interactor;
        // Runs the callback only once while a job is pending, then clears it.
        if (defaultCartInteractor.quantityUpdateJob != null) {
            // The callback runs before the job is cleared, so it still sees the job set; if it
            // throws, the job stays set.
            this.callback.invoke();
            defaultCartInteractor.quantityUpdateJob = null;
        }
        return Unit.INSTANCE;
    }
}
