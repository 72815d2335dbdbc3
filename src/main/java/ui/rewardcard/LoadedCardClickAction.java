/*
 * A no-argument action that reports a click on a loaded reward card. It calls the card's own
 * onCardClick callback with that card's id, then returns Unit.
 */
package ui.rewardcard;

import com.caltano.platform.ui.componentCore.SwiftlyHRewardCardViewState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LoadedCardClickAction implements Function0 {
    public final SwiftlyHRewardCardViewState.Content.Loaded loaded;

    public LoadedCardClickAction(SwiftlyHRewardCardViewState.Content.Loaded loaded) {
        this.loaded = loaded;
    }

    @Override
    public final Object invoke() {
        SwiftlyHRewardCardViewState.Content.Loaded loaded = this.loaded;
        loaded.getOnCardClick().invoke(loaded.getId());
        return Unit.INSTANCE;
    }
}
