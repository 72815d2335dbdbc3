/*
 * Zero-argument Kotlin callback that, when invoked, hands the captured Loaded card's id to that
 * same card's action and returns Unit.
 */
package app.productcard;

import com.caltano.platform.ui.componentCore.SwiftlyVProductCardViewState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LoadedCardActionLambda implements Function0 {
    public final SwiftlyVProductCardViewState.Loaded loadedState;

    public LoadedCardActionLambda(SwiftlyVProductCardViewState.Loaded loadedState) {
        this.loadedState = loadedState;
    }

    @Override
    public final Object invoke() {
        SwiftlyVProductCardViewState.Loaded loaded = loadedState;
        // Action and id are read from one captured state, so the action gets this card's own id.
        loaded.getCardAction().invoke(loaded.getId());
        return Unit.INSTANCE;
    }
}
