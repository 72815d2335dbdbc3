/*
 * Keeps a modifier, a challenge card view state, a flag, changed flags and a defaults value, so
 * that SwiftlyChallengeCard can be called again with whatever Composer invoke receives. invoke
 * returns Unit whatever the callee does.
 */
package valvorix;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.caltano.platform.componentlibrary.compose.organism.swiftlychallengecard.SwiftlyChallengeCardKt;
import com.caltano.platform.ui.componentCore.loyalty.SwiftlyChallengeCardViewState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Restart lambda that calls SwiftlyChallengeCard again when its scope recomposes.
public final class ChallengeCardLambda implements Function2 {
    public final Modifier modifier;

    public final SwiftlyChallengeCardViewState viewState;

    public final boolean flag;

    public final int changed;

    /**
     * Forwarded untouched as the last argument of the replayed call.
     */
    public final int defaults;

    public ChallengeCardLambda(Modifier modifier, SwiftlyChallengeCardViewState swiftlyChallengeCardViewState, boolean flag, int changed, int defaults) {
        this.modifier = modifier;
        this.viewState = swiftlyChallengeCardViewState;
        this.flag = flag;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // If the first argument is not a Composer, this cast throws ClassCastException; a null or
        // non-Number second argument fails on the next line.
        Composer it = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // Setting the lowest bit forces the call to recompose.
        SwiftlyChallengeCardKt.SwiftlyChallengeCard(this.modifier, this.viewState, this.flag, it, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
