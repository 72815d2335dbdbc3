/*
 * Holds a modifier, a reward-core view state and changed flags. When invoked with a Composer, it
 * hands all of them to the library helper that updates the reward image, and returns that helper's
 * result.
 */
package app.compose.rewards;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.caltano.platform.componentlibrary.compose.organism.swiftlyrewardcore.SwiftlyRewardCoreKt;
import com.caltano.platform.ui.componentCore.SwiftlyRewardCoreViewState;

import kotlin.jvm.functions.Function2;

public final class RewardCoreContent implements Function2 {
    public final Modifier modifier;
    public final SwiftlyRewardCoreViewState state;
    public final int changed;

    public RewardCoreContent(Modifier modifier, SwiftlyRewardCoreViewState state, int changed) {
        this.modifier = modifier;
        this.state = state;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // The flag argument passed to invoke is discarded, and the helper receives the captured
        // flags unchanged.
        return SwiftlyRewardCoreKt.updateRewardImage$lambda$12(this.changed, composer, this.modifier, this.state);
    }
}
