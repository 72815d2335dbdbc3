/*
 * Click handler for a loaded product card that passes the card's own id to the card's action
 * callback.
 */
package swiftly.productcard;

import com.caltano.platform.ui.componentCore.SwiftlyHProductCardViewState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LoadedCardActionClick implements Function0 {
    public final SwiftlyHProductCardViewState.Loaded loaded;

    public LoadedCardActionClick(SwiftlyHProductCardViewState.Loaded loaded) {
        this.loaded = loaded;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Both the action and the id are read from the loaded state at click time, not when the
        // handler is built.
        this.loaded.getCardAction().invoke(this.loaded.getId());
        return Unit.INSTANCE;
    }
}
